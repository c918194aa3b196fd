package com.ixvano.android.mascot.top.ui.contentslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;

/**
 * partner and contents header ViewHolder.
 * This class sets the header title for the contents and partner sections.
 *
 */
public class HeaderViewHolder extends ViewHolder {

    private static final String CLASS_NAME = "";

    /** {@link TextView} header item. */
    private TextView mTitle;


    /**
     * {@link HeaderViewHolder} constructor
     * @param recyclerView
     * it's Content list RecyclerView
     * @param root
     * it's Holder root {@link View}
     */
    public HeaderViewHolder(RecyclerView recyclerView, @NonNull View root) {
        super(recyclerView, root);
        mTitle = root.findViewById(R.id.header_text);
    }

    /**
     * inflate {@link View}
     * @param parent
     * it's parent viewGroup
     * @param inflater
     * it's {@link LayoutInflater} object
     * @return the inflated {@link View}
     */
    public static View inflateView(final ViewGroup parent, final LayoutInflater inflater) {
        return inflater.inflate(R.layout.contents_list_header_item, parent, false);
    }

    @Override
    public void onBind(final int position) {
        super.onBind(position);
        if (position == ContentsListRecyclerAdapter.FixedItemPosition.CONTENTS_HEADER.ordinal()) {
            mTitle.setText(R.string.contents_list_contents_header);
        } else if (position == ContentsListRecyclerAdapter.FixedItemPosition.PARTNER_HEADER.ordinal()) {
            mTitle.setText(R.string.contents_list_partner_header);
        }
    }
}
