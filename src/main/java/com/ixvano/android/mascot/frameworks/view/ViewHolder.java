package com.ixvano.android.mascot.frameworks.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView holders: keeps the list it belongs to and the bound position.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView mParent;
    private int mBindPosition = RecyclerView.NO_POSITION;

    public ViewHolder(RecyclerView parent, @NonNull View itemView) {
        super(itemView);
        mParent = parent;
    }

    /** Binds the item at {@code position}; subclasses fill their views after calling this. */
    public void onBind(int position) {
        mBindPosition = position;
    }

    public View getView() {
        return itemView;
    }

    public RecyclerView getParent() {
        return mParent;
    }

    public int getBindPosition() {
        return mBindPosition;
    }
}
