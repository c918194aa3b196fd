/*
 * Shows a list-style card adapter inside a RecyclerView. Each holder is a bare FrameLayout, and
 * binding asks the wrapped CardListAdapter for the view at that position, offering the frame's
 * current child for reuse. Counts, item lookups, bitmap updates and clip or group calls all pass
 * straight to the wrapped adapter, which owns the card data. Only removeItem also refreshes the
 * RecyclerView itself.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;

import java.util.List;

/**
 * The card list for several columns (RecyclerView). Each item is the card container that
 * {@link CardListAdapter} makes for the same position, so both lists show the same cards.
 */
public class CardRecyclerAdapter extends RecyclerView.Adapter<CardRecyclerAdapter.Holder> {

    private final CardListAdapter mListAdapter;

    public CardRecyclerAdapter(Context context, String tabId, List<CardInfo> cardInfoList,
                               BaseCardView.CardOperationListener listener) {
        mListAdapter = new CardListAdapter(context, tabId, cardInfoList, listener, 0);
    }

    /** One card container. */
    static class Holder extends RecyclerView.ViewHolder {
        final FrameLayout frame;

        Holder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Width fills the list, and height follows whichever card is put inside at bind time.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The frame holds at most one child: bind clears it before adding a card. That child, from
        // the last bind, is offered back for reuse.
        View old = holder.frame.getChildCount() > 0 ? holder.frame.getChildAt(0) : null;
        View card = mListAdapter.getView(position, old, holder.frame);
        // When a different view comes back, the old child is dropped. The new card is detached
        // from any other parent first, because addView throws IllegalStateException for a view
        // that still has a parent.
        if (card != old) {
            holder.frame.removeAllViews();
            if (card.getParent() instanceof ViewGroup) {
                ((ViewGroup) card.getParent()).removeView(card);
            }
            holder.frame.addView(card);
        }
    }

    @Override
    public int getItemCount() {
        return mListAdapter.getCount();
    }

    public Object getItem(int position) {
        return mListAdapter.getItem(position);
    }

    public Object getItem(FocusInfo focusInfo) {
        return mListAdapter.getItem(focusInfo);
    }

    public boolean isShowingCard(String cardHash) {
        return mListAdapter.isShowingCard(cardHash);
    }

    public BaseCardView getBaseCardViewFromCardHash(String cardHash) {
        return mListAdapter.getBaseCardViewFromCardHash(cardHash);
    }

    public Bitmap getInteractiveCharaImage(String cardHash) {
        return mListAdapter.getInteractiveCharaImage(cardHash);
    }

    public void onUpdateBitmap(String fileName, String cardHash, int resCode, String type) {
        mListAdapter.onUpdateBitmap(fileName, cardHash, resCode, type);
    }

    public void removeItem(CardInfo cardInfo) {
        mListAdapter.removeItem(cardInfo);
        // No removed position is worked out here, so every row is rebound.
        notifyDataSetChanged();
    }

    public void enableGroupClip(String cardHash) {
        mListAdapter.enableGroupClip(cardHash);
    }

    public void updateClipSuggestiveIndication(String cardHash, int status) {
        mListAdapter.updateClipSuggestiveIndication(cardHash, status);
    }
}
