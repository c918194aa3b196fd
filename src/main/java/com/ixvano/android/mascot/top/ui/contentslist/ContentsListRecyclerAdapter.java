/*
 * Adapter for a list of four fixed rows followed by the partner rows. The row count and row types
 * come from the left-menu answer held by LeftMenuRequestHelper's singleton. Each position maps to
 * a view type, and onCreateViewHolder builds the matching holder, giving every holder except the
 * header holder the action listener. Each holder then binds itself from its position.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;

import java.util.List;

/**
 * List of the contents and partner screen: the contents header and contents, the partner header
 * and index, then one row per partner (or the "no partner" row). The rows read the left-menu
 * answer of {@link LeftMenuRequestHelper} for their position.
 */
public class ContentsListRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    /** Rows at fixed positions; the partners start at PARTNER_ITEM. */
    public enum FixedItemPosition {
        /**
         * The ordinals are the adapter positions of the rows, so reordering these constants moves
         * the rows and changes getItemCount.
         */
        CONTENTS_HEADER,
        CONTENTS_ITEM,
        PARTNER_HEADER,
        PARTNER_INDEX,
        PARTNER_ITEM
    }

    /** Actions of the rows that the screen carries out. */
    public interface OnActionListener {
        void scrollListToPosition(int position);

        void startActivity(@NonNull Intent startIntent, int enterAnim, int exitAnim);

        /**
         * Passes 0 for both animations to the three-argument form.
         */
        default void startActivity(@NonNull Intent startIntent) {
            startActivity(startIntent, 0, 0);
        }
    }

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENTS = 1;
    private static final int TYPE_INDEX = 2;
    private static final int TYPE_PARTNER = 3;
    private static final int TYPE_NO_PARTNER = 4;

    private final Activity mActivity;
    private final OnActionListener mOnActionListener;

    public ContentsListRecyclerAdapter(Activity activity, OnActionListener listener) {
        mActivity = activity;
        mOnActionListener = listener;
    }

    /**
     * Read anew on every call. A null answer or a null partner list counts as zero partners.
     */
    private int partnerCount() {
        LeftMenuListRequestResponse response = LeftMenuRequestHelper.getInstance().getResponseData();
        List<?> partners = response == null ? null : response.getPartnerList();
        return partners == null ? 0 : partners.size();
    }

    @Override
    public int getItemCount() {
        // At least one row follows the fixed ones, so an empty partner list still shows the
        // no-partner row. For example, 3 partners give 4 + 3 = 7 rows, and none give 4 + 1 = 5.
        return FixedItemPosition.PARTNER_ITEM.ordinal() + Math.max(1, partnerCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == FixedItemPosition.CONTENTS_HEADER.ordinal() || position == FixedItemPosition.PARTNER_HEADER.ordinal()) {
            return TYPE_HEADER;
        }
        if (position == FixedItemPosition.CONTENTS_ITEM.ordinal()) {
            return TYPE_CONTENTS;
        }
        if (position == FixedItemPosition.PARTNER_INDEX.ordinal()) {
            return TYPE_INDEX;
        }
        // Every position from PARTNER_ITEM on gets the same type, chosen by the current partner
        // count rather than by the position.
        return partnerCount() == 0 ? TYPE_NO_PARTNER : TYPE_PARTNER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assumes the parent is a RecyclerView; each holder receives it along with the inflated
        // view.
        RecyclerView recyclerView = (RecyclerView) parent;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(recyclerView, HeaderViewHolder.inflateView(parent, inflater));
            case TYPE_CONTENTS: {
                ContentsListViewHolder holder = new ContentsListViewHolder(recyclerView, ContentsListViewHolder.inflateView(parent, inflater));
                holder.setOnActionListener(mOnActionListener);
                return holder;
            }
            case TYPE_INDEX: {
                PartnerListIndexViewHolder holder = new PartnerListIndexViewHolder(recyclerView,
                        PartnerListIndexViewHolder.inflateView(parent, inflater));
                holder.setOnActionListener(mOnActionListener);
                return holder;
            }
            case TYPE_NO_PARTNER: {
                NoPartnerViewHolder holder = new NoPartnerViewHolder(recyclerView, NoPartnerViewHolder.inflateView(parent, inflater));
                holder.setOnActionListener(mOnActionListener);
                return holder;
            }
            // TYPE_PARTNER falls through to default, as does any unknown type.
            default: {
                PartnerListViewHolder holder = new PartnerListViewHolder(recyclerView, PartnerListViewHolder.inflateView(parent, inflater));
                holder.setOnActionListener(mOnActionListener);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each holder picks its own data for the position.
        holder.onBind(position);
    }
}
