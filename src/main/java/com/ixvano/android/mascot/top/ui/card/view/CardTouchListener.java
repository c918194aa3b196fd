/*
 * Handles touches on one weather card item by giving it pressed feedback and forwarding its link
 * on release. On press it paints the target view with the card click colour. On release it hands
 * the card info and the item's URL to the card view's access$000 and plays a click sound. It then
 * falls through to restore the selector background, which cancel and outside touches also do.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

/**
 * Each instance is bound to one card item, so the URL sent on release always comes from the
 * itemInfo given at construction.
 */
class CardTouchListener implements View.OnTouchListener {
    final WeatherForecastCardView cardView;
    /**
     * The view whose background is switched; it can differ from the view v that receives the
     * touch.
     */
    final View targetView;
    final CardInfo cardInfo;
    final CardItemInfo itemInfo;

    public CardTouchListener(WeatherForecastCardView cardView, View targetView, CardInfo cardInfo, CardItemInfo itemInfo) {
        this.cardView = cardView;
        this.targetView = targetView;
        this.cardInfo = cardInfo;
        this.itemInfo = itemInfo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int length;
        int key;
        if (Integer.parseInt("") != 0) {
            length = 1;
            key = 1;
        } else {
            length = XorStringDecoder.lastIndexOf();
            key = 142;
        }
        XorStringDecoder.lastIndexOf(
                key, length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 47));
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Solid colour while the finger is down, read through the card view's base context
            // because the listener has no context of its own.
            this.targetView.setBackgroundColor(
                    (Integer.parseInt("") != 0 ? null : cardView.getBaseContext())
                            .getColor(R.color.card_click_color));
            break;
        case MotionEvent.ACTION_UP:
            WeatherForecastCardView weatherForecastCardView = cardView;
            CardTouchListener listener = null;
            CardInfo info;
            if (Integer.parseInt("") != 0) {
                info = null;
            } else {
                info = cardInfo;
                listener = this;
            }
            // The URL comes from this listener's own item, not from the touched view.
            WeatherForecastCardView.access$000(
                    weatherForecastCardView,
                    info,
                    listener.itemInfo.getUrl());
            v.playSoundEffect(SoundEffectConstants.CLICK);
            // 背景画像を通常へ戻す。breakせず次のcaseへ
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            this.targetView.setBackgroundResource(R.drawable.ui_card_click_selector);
            break;
        default:
            break;
        }
        // Returning true consumes every event, ACTION_DOWN included, so the later ACTION_UP and
        // ACTION_CANCEL of the same gesture reach this listener.
        return true;
    }
}
