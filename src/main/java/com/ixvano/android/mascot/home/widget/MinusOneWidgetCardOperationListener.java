package com.ixvano.android.mascot.home.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;

import java.util.ArrayList;

/**
 * The card listener of the -1 screen's widget customize list ({@link MinusOneWidgetCustomizeFragment}).
 * The list shows sample widget cards that are moved and deleted, not used: card taps, clips, feedback
 * and menus do nothing here, no content is created, and the sample images come from the fragment's own
 * sample-image requests rather than from the card image cache. The list's own operations are left to
 * the fragment: a drag paused, a card about to be deleted and a card deleted at a position.
 */
abstract class MinusOneWidgetCardOperationListener implements BaseCardView.CardOperationListener {

    /** A drag or scroll of the list paused. */
    public abstract void startPause();

    /** The card at the position is about to be deleted. */
    public abstract void delete(int position);

    /** The card at the position was deleted. */
    public abstract void deleted(int position);

    @Override
    public ContentsCreateSupporter getContentsCreateSupporter() {
        return null;
    }

    @Override
    public Bitmap loadBitmapCache(String url, String cardHash, int imageType, String key) {
        return null;
    }

    @Override
    public void onAlarmListCardClick(Intent intent, CardInfo requestAction) {
    }

    @Override
    public void onCardIconClick(String transitionCardId, CardInfo item) {
    }

    @Override
    public void onCarouselScrollStart() {
    }

    @Override
    public void onClipCommunicatingAuthError(String tabId) {
    }

    @Override
    public void onClipCommunicatingError(String tabId) {
    }

    @Override
    public void onContentsClick(String url, CardInfo item) {
    }

    @Override
    public void onFirstAlarmCardClick(Intent intent, CardInfo requestAction) {
    }

    @Override
    public void onInteractiveCharaImageLoadCompleted(String cardHash) {
    }

    @Override
    public void onOptimizedAlarmCardClick(ArrayList<AlarmData> alarmList, CardInfo requestAction) {
    }

    @Override
    public void onReceivedClipResponse(String tabId, int clipState) {
    }

    @Override
    public void onRecommendAppCardClick(CardInfo item, int position, OperationLogDefines.RecommendAppTapType tapType) {
    }

    @Override
    public boolean onSelectedClip(String cardHash) {
        return false;
    }

    @Override
    public void onSelectedFeedback(int feedback, CardInfo item) {
    }

    @Override
    public void onTransitionDayScheduleCardClick(String selectedDate, CardInfo item) {
    }

    @Override
    public void onTransitionScheduleDetailCardClick(int specificKey1, int specificKey2, int specificKey3, CardInfo item) {
    }

    @Override
    public void showCardMenuPopup(PopupWindow popupWindow, View anchor, int x, int y, int rootViewTop) {
    }

    @Override
    public void updateCardFocusRequest(boolean isOnFocus) {
    }

    @Override
    public void updateClipSuggestiveIndication(String tabId, String cardHash, int clipState) {
    }
}
