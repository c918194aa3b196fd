/*
 * Chooses at construction between a recycler-based and a list-based card adapter, and forwards
 * each operation to the one it chose. The mIsMulti flag set in the constructor decides every
 * branch. Only the adapter matching that flag is created, and the other field stays null. Calls
 * that read a bitmap, update a bitmap or count items catch CardCommonAdapter$IOException and fall
 * back to null, no action or 0. Every other call passes exceptions straight through.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;

import java.util.List;

/**
 * RecycleView版とListView版をサポートするためAdapterのラッパークラス
 *
 */
public class CardCommonAdapter {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Final, so the adapter chosen in the constructor stays in use for the object's whole
     * lifetime.
     */
    private final boolean mIsMulti;
    private CardListAdapter mCardListAdapter;
    private CardRecyclerAdapter mCardRecyclerAdapter;

    /**
     * aspectRatio reaches only the list adapter; the recycler adapter never receives it.
     */
    public CardCommonAdapter(boolean isMultiFragment, Context context, String parentCard, List<CardInfo> data, BaseCardView.CardOperationListener operationListener, double aspectRatio) {
        mIsMulti = isMultiFragment;
        if( isMultiFragment )
            mCardRecyclerAdapter = new CardRecyclerAdapter( context,parentCard,data ,operationListener);
        else {
            mCardListAdapter = new CardListAdapter( context,parentCard,data ,operationListener,aspectRatio);
        }
    }

    public BaseCardView getBaseCardViewFromCardHash(String cardHash ) {
        if( mIsMulti ) {
            return mCardRecyclerAdapter.getBaseCardViewFromCardHash(cardHash);
        } else {
            return mCardListAdapter.getBaseCardViewFromCardHash(cardHash);
        }
    }

    public boolean isShowingCard( String cardKey ) {
        if( mIsMulti ) {
            return mCardRecyclerAdapter.isShowingCard(cardKey);
        } else {
            return mCardListAdapter.isShowingCard(cardKey);
        }
    }

    public void enableGroupClip(String parentCardHash) {
        if( mIsMulti ) {
            mCardRecyclerAdapter.enableGroupClip(parentCardHash);
        } else {
            mCardListAdapter.enableGroupClip(parentCardHash);
        }
    }

    public void notifyDataSetChanged() {
        if( mIsMulti ) {
            mCardRecyclerAdapter.notifyDataSetChanged();
        } else {
            mCardListAdapter.notifyDataSetChanged();
        }

    }

    public void updateClipSuggestiveIndication(String cardKey, int clipStatus ) {


        if( mIsMulti ) {
            mCardRecyclerAdapter.updateClipSuggestiveIndication(cardKey,clipStatus);
        } else {
            mCardListAdapter.updateClipSuggestiveIndication(cardKey,clipStatus);
        }
    }

    public Bitmap getInteractiveCharaImage(String cardKey) {

        try {

            // Returns null if the chosen adapter throws CardCommonAdapter$IOException.
            return ( mIsMulti ? mCardRecyclerAdapter.getInteractiveCharaImage(cardKey) : mCardListAdapter.getInteractiveCharaImage(cardKey));

        } catch (CardCommonAdapter$IOException e) {
            return null;
        }

    }

    public void onUpdateBitmap( final String cardKey, final String intentAction, final int bitmapIndex, final String objectUrl ) {

        try {

            if( mIsMulti ) {
                mCardRecyclerAdapter.onUpdateBitmap(cardKey,intentAction,bitmapIndex,objectUrl);
            } else {
                mCardListAdapter.onUpdateBitmap(cardKey,intentAction,bitmapIndex,objectUrl);
            }
        } catch (CardCommonAdapter$IOException ignore) {}

    }

    public Object getItem(FocusInfo focusInfo) {

        return mIsMulti ? mCardRecyclerAdapter.getItem(focusInfo) : mCardListAdapter.getItem(focusInfo);

    }

    public Object getItem(int index) {

        return mIsMulti ? mCardRecyclerAdapter.getItem(index) : mCardListAdapter.getItem(index);

    }

    /**
     * Counts through getItemCount for the recycler adapter and getCount for the list adapter.
     * Returns 0 on CardCommonAdapter$IOException.
     */
    public int getCount() {
        try {

            return ( mIsMulti ?  mCardRecyclerAdapter.getItemCount() : mCardListAdapter.getCount());

        } catch (CardCommonAdapter$IOException e) {
            return 0;
        }
    }

    /**
     * Return type is Object, so callers must cast it to the adapter class that matches the mode
     * chosen at construction.
     */
    public Object getAdapter() {
        return mIsMulti ? mCardRecyclerAdapter : mCardListAdapter;
    }

    public void removeItem(CardInfo cardInfo ) {

        if( mIsMulti ) {
            mCardRecyclerAdapter.removeItem(cardInfo);
        } else {
            mCardListAdapter.removeItem(cardInfo);
        }

    }
}
