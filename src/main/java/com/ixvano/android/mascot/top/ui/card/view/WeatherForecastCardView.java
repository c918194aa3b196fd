package com.ixvano.android.mascot.top.ui.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.util.List;

/**
 * Weather forecast card: each item is a small web page (the forecast) over a touch area that opens
 * the item's link. The page is loaded again when the card is opened after a failed load.
 */
public class WeatherForecastCardView extends CarouselBaseCardView {

    /** Reload state of the forecast page. */
    public enum InnerCardWeatherCardReloadState {
        NEED_RELOAD,
        OPENED,
        RELOADED
    }

    /** HTTP status of the last page load (0 when none failed). */
    int mHttpStatusCode;
    InnerCardWeatherCardReloadState mStatus = InnerCardWeatherCardReloadState.NEED_RELOAD;

    public WeatherForecastCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);
    }

    public void setStatus(InnerCardWeatherCardReloadState status) {
        mStatus = status;
    }

    /** Opens the item's link through the card operation listener. */
    static void access$000(WeatherForecastCardView view, CardInfo cardInfo, String url) {
        if (view != null && view.getCardOperationListener() != null) {
            view.getCardOperationListener().onContentsClick(url, cardInfo);
        }
    }

    static InnerCardWeatherCardReloadState access$202(WeatherForecastCardView view, InnerCardWeatherCardReloadState state) {
        view.mStatus = state;
        return state;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        ViewGroup area = findViewById(R.id.card_content_area);
        if (area == null || cardInfo.getItemInfoList() == null || cardInfo.getItemInfoList().isEmpty()) {
            return false;
        }
        area.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        for (CardItemInfo itemInfo : cardInfo.getItemInfoList()) {
            View item = inflater.inflate(R.layout.ui_card_parts_weather_contents, area, false);
            WebView webView = item.findViewById(R.id.weather_webview);
            ImageView noContents = item.findViewById(R.id.weather_no_contents);
            View touchArea = item.findViewById(R.id.weather_touch_area);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WeatherWebViewClient(this, webView, noContents, touchArea, cardInfo));
            touchArea.setOnTouchListener(new CardTouchListener(this, touchArea, cardInfo, itemInfo));
            touchArea.setOnClickListener(new WeatherCardClickListener(this, cardInfo, itemInfo));
            if (itemInfo.getWebViewUrl() != null) {
                mHttpStatusCode = 0;
                webView.loadUrl(itemInfo.getWebViewUrl());
            }
            area.addView(item);
            getItemViewMap().put(item, false);
        }
        updateCarouselState(cardInfo.isOpenCarousel());
        return true;
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int position, View parentView) {
        init(cardInfo, position, parentView);
        return applyInfo(cardInfo, position);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout();
    }

    /** Shared callback a_2 (an item's accessibility click): opens the item's link, as a tap does. */
    public static boolean performCardItemAccessibilityAction(WeatherForecastCardView view, CardInfo cardInfo,
            CardItemInfo itemInfo, View target, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        access$000(view, cardInfo, itemInfo.getUrl());
        return true;
    }
}
