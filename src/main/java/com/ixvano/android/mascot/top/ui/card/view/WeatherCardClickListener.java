/*
 * Click listener for one weather forecast item; it holds the card view, its card and the item.
 * onClick ends by passing the card and the item's url to WeatherForecastCardView.access$000. That
 * method calls the card operation listener's onContentsClick, and does nothing when the view or
 * that listener is null.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.View;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

class WeatherCardClickListener implements View.OnClickListener {
    final WeatherForecastCardView cardView;

    final CardInfo cardInfo;

    final CardItemInfo itemInfo;

    /**
     * Built for each item in WeatherForecastCardView.applyInfo and set on that item's touch area.
     */
    public WeatherCardClickListener(WeatherForecastCardView cardView, CardInfo cardInfo, CardItemInfo itemInfo) {
        this.cardView = cardView;
        this.cardInfo = cardInfo;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View v) {
        int length = TimerTextHelper.insert();
        String string = length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 6);
        String strParseInt = "";
        if (Integer.parseInt("") != 0) {
            string = null;
            length = 7;
        } else {
            TimerTextHelper.insert(string, 4);
            length = 4;
        }
        WeatherCardClickListener cardClickListener = null;
        WeatherForecastCardView weatherForecastCardView = length != 0 ? this.cardView : null;
        CardInfo cardInfo;
        if (Integer.parseInt(strParseInt) != 0) {
            cardInfo = null;
        } else {
            cardInfo = this.cardInfo;
            cardClickListener = this;
        }
        WeatherForecastCardView.access$000(weatherForecastCardView, cardInfo, cardClickListener.itemInfo.getUrl());
    }
}
