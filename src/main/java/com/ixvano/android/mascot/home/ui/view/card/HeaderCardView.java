/*
 * Draws the header card of the -1 screen. applyInfo keeps the CardInfo, writes today's date,
 * redraws the d-point area with the current show status and sets a CardClickListener of kind 5 on
 * the header area. loadLayout passes the header layout to init and then calls applyInfo. The show
 * status and a secrecy flag are kept in fields, so setDPointSecrecyStatus can redraw with the last
 * card and status. The mascot view is shown or hidden together with a matching running flag.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.ui.view.DPointView;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

import java.util.Date;

/** Header card of the -1 screen: today's date, the d-point area and the mascot; a tap opens the header's link. */
public class HeaderCardView extends MinusOneBaseCardView {

    /** How the d-point area is shown. */
    public enum DPointShowStatus {
        SHOW_PROGRESS,
        SHOW_POINT,
        /**
         * Masks the points; setDPointSecrecyStatus(true) gives the same mask whatever status is
         * stored.
         */
        SHOW_MASK,
        SHOW_HIDE
    }

    /**
     * Last status asked for; it starts from the constructor and changes only through
     * changeDPointInfo, and redraws reuse it.
     */
    private DPointShowStatus mDPointShowStatus;
    private boolean mMascotRunning;
    private boolean mSecrecy;
    /**
     * Card from the last applyInfo; while it is null, redraws skip the point values.
     */
    private CardInfo mCardInfo;

    public HeaderCardView(Context context, DPointShowStatus status) {
        super(context);
        // A null status falls back to SHOW_PROGRESS.
        mDPointShowStatus = status == null ? DPointShowStatus.SHOW_PROGRESS : status;
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        mCardInfo = cardInfo;
        updateHeaderData();
        changeDPointInfo(mDPointShowStatus, cardInfo);
        View area = findViewById(R.id.minus_one_header_area);
        if (area != null) {
            area.setOnClickListener(new CardClickListener(this, cardInfo, 5));
        }
        return true;
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int position, View parentView) {
        init(R.layout.minus_one_header_card, cardInfo, position, parentView);
        return applyInfo(cardInfo, position);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout(R.layout.minus_one_header_card);
    }

    /** Header tap: the header's link opens. */
    public static void onHeaderClick(HeaderCardView view, CardInfo cardInfo, View clicked) {
        if (view.getCardOperationListener() != null && cardInfo != null) {
            view.getCardOperationListener().onContentsClick(cardInfo.getCategoryUrl(), cardInfo);
        }
    }

    /** Shows today's date. */
    public void updateHeaderData() {
        TextView date = findViewById(R.id.minus_one_header_date);
        if (date != null) {
            // Month and day without leading zeros, then the short weekday name in the device
            // locale.
            date.setText(DateFormat.format("M/d (E)", new Date()));
        }
    }

    public boolean isDPointShowProgress() {
        return mDPointShowStatus == DPointShowStatus.SHOW_PROGRESS;
    }

    /** Shows the d-point area in the given state with the card's points. */
    public void changeDPointInfo(DPointShowStatus status, CardInfo cardInfo) {
        // Stored before the view lookup, so a missing view still leaves the status for later
        // redraws.
        mDPointShowStatus = status;
        DPointView dPointView = findViewById(R.id.minus_one_header_dpoint);
        if (dPointView == null) {
            return;
        }
        if (status == DPointShowStatus.SHOW_PROGRESS) {
            dPointView.showProgress();
        } else if (cardInfo != null) {
            dPointView.updateState(cardInfo);
        }
        // Runs after updateState so the forced state wins, and secrecy beats SHOW_HIDE: secrecy
        // true with SHOW_HIDE masks the points instead of hiding them.
        if (mSecrecy || status == DPointShowStatus.SHOW_MASK) {
            dPointView.forceShowMaskState();
        } else if (status == DPointShowStatus.SHOW_HIDE) {
            dPointView.forceShowHideState();
        }
    }

    /** While the screen is a cached capture, the points are masked. */
    public void setDPointSecrecyStatus(boolean secrecy) {
        mSecrecy = secrecy;
        changeDPointInfo(mDPointShowStatus, mCardInfo);
    }

    public void setCardStyle() {
        setBackgroundResource(R.drawable.minus_one_card_group_header_area_background);
    }

    public void startMascot() {
        // The flag changes even when the layout has no mascot view.
        mMascotRunning = true;
        View mascot = findViewById(R.id.minus_one_header_mascot);
        if (mascot != null) {
            mascot.setVisibility(VISIBLE);
        }
    }

    public void stopMascot() {
        mMascotRunning = false;
        View mascot = findViewById(R.id.minus_one_header_mascot);
        if (mascot != null) {
            mascot.setVisibility(INVISIBLE);
        }
    }

    public boolean isMascotRunning() {
        return mMascotRunning;
    }
}
