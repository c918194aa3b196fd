/*
 * Handles a tap on a card. If the click gate from ClickControlManager's single instance lets the
 * tap through, it either reports a "don't show again" feedback selection to the card view's
 * operation listener and logs it, or starts the card's click animation.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.View;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.FeedbackOperationLog;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

class CardClickListener implements View.OnClickListener {
    final BaseCardView cardView;
    final CardInfo cardInfo;

    public CardClickListener(BaseCardView cardView,CardInfo cardInfo) {
        this.cardView = cardView;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onClick(View v) {
        // 文字列をデコードする (結果は使用しない)
        int key = TimerTextHelper.key();
        String encoded = key * 4 % key == 0 ? "s11Cmk`o"
                : XorStringDecoder.decode(4, "336780oh!;k9r<&\"u!;./*~6z$(}063647gd");
        TimerTextHelper.decode(encoded, 637);

        ClickControlManager clickManager = ClickControlManager.getInstance();

        // While the manager reports deterrence, the tap is dropped before any work. Otherwise
        // notifyClick arms the gate first, so taps that follow are held back.
        if (clickManager.isDeterrence()) {
            return;
        }
        // 二重起動抑止を行う
        clickManager.notifyClick();

        // Only a flag value of exactly 1 takes the feedback path. Any other value falls through to
        // the animation.
        if (cardInfo.getDontShowAgainFlag() == 1) {
            // フィードバック「もう表示しない」のカード
            if (cardView.mCardOperationListener != null) {
                cardView.mCardOperationListener.onSelectedFeedback(3, cardInfo);
                // The log runs after the callback, so it records only a selection that was
                // delivered.
                FeedbackOperationLog.outputFeedbackDontShowAgainLog(cardView.getContext(), cardInfo.getCardId(), cardInfo.getSpecificKey(), cardView.mIsMinusOneView);
            }
        } else {
            // クリックカード用アニメーション更新
            cardView.startCardClickAnimation(v, v.getContext(), cardInfo);
        }


    }
}
