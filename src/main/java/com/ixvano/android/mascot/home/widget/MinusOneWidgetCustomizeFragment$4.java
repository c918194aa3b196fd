/*
 * Card-operation listener for the cards shown on the widget-customize screen. Most callbacks are
 * empty or return false or null, so only content taps and bitmap loading do any work. A content
 * tap first passes ClickControlManager's deterrence check and a card validity check. It then
 * either opens the URL through CooperationUtil's scheme handling or starts MinusOneStartupScreen
 * for the content, and finally logs the tap and requests an operation notice. Bitmap requests go
 * to the shared ContentImageCache with the outer fragment's context.
 */
package com.ixvano.android.mascot.home.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.home.ui.MinusOneStartupScreen;
import com.ixvano.android.mascot.home.util.PdcaLogUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;

class MinusOneWidgetCustomizeFragment$4 implements BaseCardView.CardOperationListener {
    /**
     * Fragment whose activity and mContext are used for navigation, logging, operation notices and
     * image loading.
     */
    final MinusOneWidgetCustomizeFragment this$0;

    public MinusOneWidgetCustomizeFragment$4(MinusOneWidgetCustomizeFragment this$0) {
        this.this$0 = this$0;
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public boolean onSelectedClip(String clipId) {
        return false;
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onClipCommunicatingError(String message) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onClipCommunicatingAuthError(String message) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onReceivedClipResponse(String clipType, int resultCode) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void updateClipSuggestiveIndication(String clipId, String suggestiveIndication, int position) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void showCardMenuPopup(PopupWindow menuPopup, View anchorView, int contentIndex, int offsetX, int offsetY) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onOptimizedAlarmCardClick(ArrayList<AlarmData> list, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onAlarmListCardClick(Intent intent, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onTransitionScheduleDetailCardClick(int kind, int type, int id, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onTransitionDayScheduleCardClick(String date, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onFirstAlarmCardClick(Intent intent, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onRecommendAppCardClick(CardInfo cardInfo, int cardPosition, OperationLogDefines.RecommendAppTapType tapType) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public ContentsCreateSupporter getContentsCreateSupporter() {
        return null;
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void updateCardFocusRequest(boolean isFocus) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onContentsClick(String url, CardInfo cardInfo) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            key = 2;
            divisor = seed;
        }
        // The result of this lookup is discarded
        WaitingDestroyStatus$1.lastIndexOf(key,
                seed * 4 % divisor != 0 ? AbsTimerStatus$1.insert("", 77)
                : "");
        // Shared click controller: while isDeterrence reports true the tap is dropped before
        // anything is recorded, opened or logged.
        ClickControlManager manager = ClickControlManager.getInstance();
        if (manager.isDeterrence()) {
            return;
        }
        // Called before the validity check, so a tap on an invalid card is still reported to the
        // controller.
        manager.notifyClick();
        // An invalid card ends the handler here, with no navigation, no operation log and no
        // notice request.
        if (!cardInfo.isValidCard()) {
            return;
        }
        FragmentActivity activity = this.this$0.getActivity();
        // A true result means the scheme path took the URL; false falls back to the content screen
        // in the else branch.
        if (CooperationUtil.startActivityIfSpecificScheme(activity, url, true)) {
            // Below API level 34 the content open animations are set with
            // overridePendingTransition; on 34 and above no animation override is applied here.
            if (Build.VERSION.SDK_INT < 34) {
                activity.overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
            }
        } else {
            // URLs the scheme check does not take open the content screen, which receives the card
            // info and the fragment's context along with the URL.
            MinusOneStartupScreen.startActivityForContents(activity, url, cardInfo, this.this$0.mContext);
        }
        MinusOneWidgetCustomizeFragment fragment = this.this$0;
        int step;
        if (Integer.parseInt("") != 0) {
            step = 8;
        } else {
            // Records the card tap in the operation log using the fragment's context and the
            // tapped card's info.
            PdcaLogUtil.setCardTapOutputOperationLog(fragment.mContext, cardInfo, true);
            step = 14;
        }
        // Requests a CARDTAP operation notice for the minus-one screen with the fragment's
        // context; this runs after either navigation path.
        OperationNoticeService.requestOperationNoticeMinusOne(step != 0 ? this.this$0.mContext : null,
                OperationNoticeService.OperationType.CARDTAP.getValue());
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onCarouselScrollStart() {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onSelectedFeedback(int position, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onInteractiveCharaImageLoadCompleted(String url) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public void onCardIconClick(String url, CardInfo cardInfo) {
    }

    @Override // com.ixvano.android.mascot.top.ui.card.view.BaseCardView.CardOperationListener
    public Bitmap loadBitmapCache(String imageUrl, String tag, int cardIndex, String id) {
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = WaitingDestroyStatus$1.lastIndexOf();
                key = 56;
                divisor = seed;
            }
            // The result of this lookup is discarded
            WaitingDestroyStatus$1.lastIndexOf(key,
                    seed * 2 % divisor != 0 ? AbsTimerStatus$1.insert("", 46) : "");
            ContentImageCache cache;
            MinusOneWidgetCustomizeFragment$4 self;
            if (Integer.parseInt("") != 0) {
                cache = null;
                self = null;
            } else {
                cache = ContentImageCache.getInstance();
                self = this;
            }
            // The cache is given the outer fragment's context together with the URL.
            return cache.loadBitmap(self.this$0.mContext, imageUrl);
        } catch (MinusOneWidgetCustomizeFragment$ParseException e) {
            // A MinusOneWidgetCustomizeFragment$ParseException raised in the block yields a null
            // bitmap instead of propagating to the card view.
            return null;
        }
    }
}
