package com.ixvano.android.mascot.top.ui.contentslist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.ViewClickDispatcher;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;

/**
 * no partner ViewHolder.
 * This class manages the item shown when no partner is registered.
 *
 */
public class NoPartnerViewHolder extends ViewHolder {
    /** Context of the item view. */
    final Context mContext = itemView.getContext();

    private static final String CLASS_NAME = "";

    /**
     * Listener used to start activities.
     */
    private ContentsListRecyclerAdapter.OnActionListener mOnActionListener;

    /**
     * {@link NoPartnerViewHolder} constructor
     * @param parent
     * it's Content list RecyclerView
     * @param view
     * it's Holder root {@link View}
     */
    public NoPartnerViewHolder(RecyclerView parent, @NonNull View view) {
        super(parent, view);
        view.findViewById(R.id.add_member_button).setOnClickListener(
                new ViewClickDispatcher(this, 11));
    }

    /**
     * Entry point used by the click dispatcher for the Add-member button.
     */
    public static void dispatchAddMemberClick(NoPartnerViewHolder holder, View view) {
        holder.onAddMemberClick(view);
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
        return inflater.inflate(R.layout.contents_list_no_partner_item, parent, false);
    }

    @Override
    public void onBind(final int postion) {
        super.onBind(postion);
    }


    /**
     * Set the action listener.
     * @param onActionListener
     * .listener of {@link ContentsListRecyclerAdapter.OnActionListener}.
     */
    public void setOnActionListener(final ContentsListRecyclerAdapter.OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }


    /**
     * Called when the button is pressed Add-member.
     * @param v
     * .{@link View} of the view.
     */
    private void onAddMemberClick(final View v) {
        launchPartnerAddActivity();
    }


    /**
     * start PartnerAddEditActivity
     */
    private void launchPartnerAddActivity() {
        if (mOnActionListener == null) {
            return;
        }
        final Intent intent = new Intent(mContext, PartnerAddEditActivity.class);
        intent.putExtra(TimerTextHelper.insert("", 9), PartnerAddEditActivity.STRING_PARTNER_ADD_URL);
        mOnActionListener.startActivity(intent);
    }
}
