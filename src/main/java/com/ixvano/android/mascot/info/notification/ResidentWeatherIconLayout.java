/*
 * Static helpers that size and position the weather icon view inside a resident notification's
 * RemoteViews. Width and height use one dimension resource, so the icon is square.
 */
package com.ixvano.android.mascot.info.notification;

import android.widget.RemoteViews;

import com.ixvano.android.mascot.R;

/**
 * 常駐通知の天気アイコンをセットする幅と高さ
 *
 */
public final class ResidentWeatherIconLayout {

    /**
     * ビューの幅設定.
     */
    public static void applyWeatherIconWidth(final RemoteViews contentView) {
        contentView.setViewLayoutWidthDimen(R.id.info_weather_setting, R.dimen.resident_weather_conversation_icon_size);

    }

    /**
     * 上マージン設定.
     */
    public static void applyWeatherIconMargin(final RemoteViews contentView) {
        // The second argument selects which margin is set. Per this method's doc, that is the top
        // margin.
        contentView.setViewLayoutMarginDimen(R.id.info_weather_setting, 1, R.dimen.resident_conversation_icon_margin_top);

    }

    /**
     * ビューの高さ設定.
     */
    public static void applyWeatherIconHeight(final RemoteViews contentView) {
        contentView.setViewLayoutHeightDimen(R.id.info_weather_setting, R.dimen.resident_weather_conversation_icon_size);

    }

}
