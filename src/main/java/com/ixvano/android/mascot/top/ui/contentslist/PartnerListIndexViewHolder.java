/*
 * A RecyclerView row that shows an index bar above the partner list, plus buttons to add and edit
 * partners. The constructor wires the buttons and fills each index label's text from string
 * resources. Each onBind reads the cached left-menu response and enables every label whose pattern
 * matches some partner's kana name, tagging it with that partner's list position. Tapping an
 * enabled label scrolls the list there, and the add and edit buttons open PartnerAddEditActivity.
 * Both kinds of click do nothing until setOnActionListener has supplied a listener.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;

import java.util.ArrayList;

public class PartnerListIndexViewHolder extends ViewHolder {
    /** Context of the item view. */
    final Context mContext = itemView.getContext();
    private static final String CLASS_NAME = "";
    /**
     * Stays null until setOnActionListener is called, and both the activity launch and index
     * scrolling return early while it is null.
     */
    private ContentsListRecyclerAdapter.OnActionListener mOnActionListener;
    // Each row: [0] index label text, [1] pattern matched against the partner's kana name
    private String[][] mKanaMap;

    public PartnerListIndexViewHolder(RecyclerView parent, @NonNull View itemView) {
        super(parent, itemView);

        // Holds ten rows whose label slot starts empty; loadIndexString later fills slot [i][0],
        // so the row order here must match the resource order there.
        mKanaMap = new String[][]{
                new String[]{ "", XorStringDecoder.lastIndexOf(151, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(16, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(5, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(-33, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(-45, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(1785, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(11, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(33, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(4, "") },
                new String[]{ "", XorStringDecoder.lastIndexOf(6, "") } };
        XorStringDecoder.lastIndexOf(-40, "");

        itemView.findViewById(R.id.partner_add_button).setOnClickListener(view -> handleAddButtonClick(view));
        itemView.findViewById(R.id.partner_edit_button).setOnClickListener(view -> handleEditButtonClick(view));
        // Must run after mKanaMap is built, because it writes into the rows created above.
        loadIndexString();
    }

    public static View inflateView(ViewGroup group, LayoutInflater inflater) {
        XorStringDecoder.lastIndexOf(5, "");

        return inflater.inflate(R.layout.contents_list_partner_index_item, group, false);
    }

    /**
     * Returns without touching any view when there is no cached response or the partner list is
     * null or empty, so labels keep whatever state an earlier bind left them in.
     */
    private void buildIndexList() {
        XorStringDecoder.lastIndexOf(75, "");

        LeftMenuListRequestResponse response = LeftMenuRequestHelper.getInstance().getResponseData();
        if (response == null) {
            return;
        }

        ArrayList<LeftMenuListRequestResponse.PartnerList> partnerList = response.getPartnerList();
        if (partnerList == null || partnerList.isEmpty()) {
            return;
        }

        LinearLayout indexContainer = itemView.findViewById(R.id.index_container);
        // Computed once before the loop, so labels are inflated only on the first real build;
        // later binds reuse children by index i, which relies on the container holding exactly one
        // child per mKanaMap row in the same order.
        boolean isEmpty = (indexContainer.getChildCount() <= 0);
        for (int i = 0, I = mKanaMap.length; i < I; i++) {
            String[] indexesAndKana = mKanaMap[i];

            TextView labelView;
            if (isEmpty) {
                ViewGroup indexView = (ViewGroup) LayoutInflater.from(mContext)
                        .inflate(R.layout.partner_index_item, indexContainer, false);
                labelView = indexView.findViewById(R.id.index_label);
                labelView.setText(indexesAndKana[0]);
                labelView.setOnClickListener(view -> handleIndexItemClick(view));
                indexContainer.addView(indexView, indexContainer.getChildCount());
            } else {
                labelView = ((TextView) indexContainer.getChildAt(i).findViewById(R.id.index_label));
            }

            // Only the first matching partner is recorded; for example, if partners 0 and 1 do not
            // match a row but partner 2 does, the label's tag becomes 2 and the scan stops.
            boolean hasIndex = false;
            for (int j = 0, J = partnerList.size(); j < J; j++) {
                LeftMenuListRequestResponse.PartnerList list = partnerList.get(j);
                // Skips partners whose kana name is null or empty, which also keeps matches() from
                // being called on null.
                if (TextUtils.isEmpty(list.getNameKana())) {
                    continue;
                }
                // String.matches succeeds only when the whole kana name fits the row's regular
                // expression, not just a prefix.
                if (list.getNameKana().matches(indexesAndKana[1])) {
                    hasIndex = true;
                    labelView.setTag(j);
                    labelView.setEnabled(true);
                    break;
                }
            }
            // Clears the tag as well as disabling the label, so a position stored by an earlier
            // bind cannot be used after the data changes.
            if (!hasIndex) {
                labelView.setEnabled(false);
                labelView.setTag(null);
            }
        }
    }

    @Override
    public void onBind(int position) {
        TimerTextHelper.insert("", 6);

        super.onBind(position);
        // Runs on every bind so label state follows the latest cached response.
        buildIndexList();
    }

    private void loadIndexString() {
        mKanaMap[0][0] = mContext.getString(R.string.contents_list_partner_index_a);
        mKanaMap[1][0] = mContext.getString(R.string.contents_list_partner_index_k);
        mKanaMap[2][0] = mContext.getString(R.string.contents_list_partner_index_s);
        mKanaMap[3][0] = mContext.getString(R.string.contents_list_partner_index_t);
        mKanaMap[4][0] = mContext.getString(R.string.contents_list_partner_index_n);
        mKanaMap[5][0] = mContext.getString(R.string.contents_list_partner_index_h);
        mKanaMap[6][0] = mContext.getString(R.string.contents_list_partner_index_m);
        mKanaMap[7][0] = mContext.getString(R.string.contents_list_partner_index_y);
        mKanaMap[8][0] = mContext.getString(R.string.contents_list_partner_index_r);
        mKanaMap[9][0] = mContext.getString(R.string.contents_list_partner_index_w);
    }

    public void setOnActionListener(ContentsListRecyclerAdapter.OnActionListener listener) {
        XorStringDecoder.lastIndexOf(-63, "");

        mOnActionListener = listener;
    }

    private void handleAddButtonClick(View v) {
        launchPartnerAddEditActivity(PartnerAddEditActivity.STRING_PARTNER_ADD_URL);
    }

    private void handleEditButtonClick(View v) {
        launchPartnerAddEditActivity(PartnerAddEditActivity.STRING_PARTNER_EDIT_URL);
    }

    /**
     * The chosen URL constant is passed to the activity as an intent extra, and the listener
     * starts the activity.
     */
    private void launchPartnerAddEditActivity(String url) {
        TimerTextHelper.insert("", 6);

        if (mOnActionListener == null) {
            return;
        }
        Intent intent = new Intent(mContext, PartnerAddEditActivity.class);
        intent.putExtra(TimerTextHelper.insert("", -45), url);
        mOnActionListener.startActivity(intent);
    }

    private void handleIndexItemClick(View v) {
        // The tag is null for labels disabled in buildIndexList, and the null check turns that
        // case into a no-op.
        Integer position = (Integer) v.getTag();
        if (position != null && mOnActionListener != null) {
            // Offsets the partner index by the fixed row where partners begin; if PARTNER_ITEM's
            // ordinal were 3 and the tag were 2, the list would scroll to position 5.
            mOnActionListener.scrollListToPosition(ContentsListRecyclerAdapter.FixedItemPosition.PARTNER_ITEM.ordinal() + position);
        }
    }

    // ---- entry points of PartnerListIndexClickListener

    public static void onAddButtonClick(PartnerListIndexViewHolder holder, View view) {
        // Static forwarders let an external click listener reach the private handlers, and the
        // same null-listener rules apply through them.
        holder.handleAddButtonClick(view);
    }

    public static void onEditButtonClick(PartnerListIndexViewHolder holder, View view) {
        holder.handleEditButtonClick(view);
    }

    public static void onIndexItemClick(PartnerListIndexViewHolder holder, View view) {
        holder.handleIndexItemClick(view);
    }
}
