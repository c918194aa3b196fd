/*
 * Builds the card view for a card type and gives lookup for the card under a focus position.
 * getCardView covers the regular card list and returns null for types it does not handle.
 * getCardViewMinusOne covers a larger set, including header, footer, widget, advertisement and
 * appeal cards, and throws for types it does not handle. The two methods share no state.
 * getCardInfo resolves a FocusInfo against a flat card list and a list of parent cards, returning
 * either the parent card or one member of its group.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.home.ui.view.card.AppealCardView;
import com.ixvano.android.mascot.home.ui.view.card.FooterCardView;
import com.ixvano.android.mascot.home.ui.view.card.HeaderCardView;
import com.ixvano.android.mascot.home.ui.view.card.MinusOneCarouselBannerCardView;
import com.ixvano.android.mascot.home.ui.view.card.MinusOneCarouselCardView;
import com.ixvano.android.mascot.home.ui.view.card.MinusOneCarouselIconCardView;
import com.ixvano.android.mascot.home.ui.view.card.NoticeAreaCardView;
import com.ixvano.android.mascot.home.ui.view.card.WidgetCustomizeBlankCardView;
import com.ixvano.android.mascot.home.ui.view.card.WidgetCustomizeCardView;
import com.ixvano.android.mascot.top.ui.card.view.AdvertisementCardView;
import com.ixvano.android.mascot.top.ui.card.view.AlarmCardView;
import com.ixvano.android.mascot.top.ui.card.view.AppealPermissionCardView;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.CarouselBannerCardView;
import com.ixvano.android.mascot.top.ui.card.view.CarouselCardView;
import com.ixvano.android.mascot.top.ui.card.view.CarouselIconCardView;
import com.ixvano.android.mascot.top.ui.card.view.CompactCardView;
import com.ixvano.android.mascot.top.ui.card.view.DpointDpayCardView;
import com.ixvano.android.mascot.top.ui.card.view.FlyerListThumbnailCardView;
import com.ixvano.android.mascot.top.ui.card.view.ImageCardView;
import com.ixvano.android.mascot.top.ui.card.view.ListIconCardView;
import com.ixvano.android.mascot.top.ui.card.view.ListIconDataUsageCardView;
import com.ixvano.android.mascot.top.ui.card.view.ListTextCardView;
import com.ixvano.android.mascot.top.ui.card.view.ListThumbnailCardView;
import com.ixvano.android.mascot.top.ui.card.view.NoticeCardView;
import com.ixvano.android.mascot.top.ui.card.view.RecommendAppCardView;
import com.ixvano.android.mascot.top.ui.card.view.ScheduleCardView;
import com.ixvano.android.mascot.top.ui.card.view.TransitRouteCardView;
import com.ixvano.android.mascot.top.ui.card.view.WalletCardView;
import com.ixvano.android.mascot.top.ui.card.view.WarningCardView;
import com.ixvano.android.mascot.top.ui.card.view.WeatherForecastCardView;
import com.ixvano.android.mascot.top.ui.card.view.WidgetSampleCardView;

import java.util.ArrayList;
import java.util.List;

public class AdapterUtil {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Maps each supported type to a view built from info. The list-style views get false as their
     * third argument, where the minus-one variant passes true. Header, footer, widget, wallet and
     * most appeal types are not listed, so they return null here.
     */
    public static BaseCardView getCardView( Context context , CardUtil.CardType cardType, List<CardInfo> info)  {
        try {

            BaseCardView baseCardView;

            // Switching on a null enum throws NullPointerException, which the catch below does not
            // handle, so cardType must not be null.
            switch( cardType ) {
                case LIST_TEXT:
                    baseCardView = new ListTextCardView(context,info,false );
                    break;
                case LIST_THUMBNAIL:
                    baseCardView = new ListThumbnailCardView(context,info,false);
                    break;
                case LIST_ICON:
                    baseCardView = new ListIconCardView(context,info,false);
                    break;
                case CAROUSEL:
                    baseCardView = new CarouselCardView(context,info);
                    break;
                case CAROUSEL_ICON:
                    baseCardView = new CarouselIconCardView(context,info);
                    break;
                case IMAGE:
                    baseCardView = new ImageCardView(context,info);
                    break;
                case WEATHER_FORECAST:
                    baseCardView = new WeatherForecastCardView(context,info);
                    break;
                case ALARM_WARNING:
                    baseCardView = new WarningCardView(context,info);
                    break;
                case TRANSIT_ROUTE:
                    baseCardView = new TransitRouteCardView(context,info);
                    break;
                case SCHEDULE:
                    baseCardView = new ScheduleCardView(context,info);
                    break;
                case FLYER_LIST_THUMBNAIL:
                    baseCardView = new FlyerListThumbnailCardView(context,info,false);
                    break;
                case CAROUSEL_BANNER:
                    baseCardView = new CarouselBannerCardView(context,info);
                    break;
                case LIST_ICON_DATA_USAGE:
                    baseCardView = new ListIconDataUsageCardView(context,info);
                    break;
                case NOTICE:
                    baseCardView = new NoticeCardView(context,info);
                    break;
                case ALARM:
                    baseCardView = new AlarmCardView(context,info);
                    break;
                case DPOINT_DPAY:
                    baseCardView = new DpointDpayCardView( context, info);
                    break;
                case COMPACT:
                    baseCardView = new CompactCardView(context,info);
                    break;
                // This is the only appeal type handled here, and getCardViewMinusOne has no case
                // for it.
                case APPEAL_ACCESS_BACKGROUND_LOCATION:
                    // カード文言「常に許可」選択設定カード
                    baseCardView = new AppealPermissionCardView( context, info);
                    break;
                // Unknown types give null rather than an exception, so callers must check the
                // result.
                default:
                    return null;
            }
            return baseCardView;
        } catch (AdapterUtil$ParseException e) {
            return null;
        }
    }

    /**
     * dPointShowStatus is used only for the header card and isUnderCarousel only for the footer
     * card. Carousel, carousel icon and carousel banner map to their MinusOne view classes, and
     * list-style views get true as their third argument.
     */
    public static BaseCardView getCardViewMinusOne( Context context , CardUtil.CardType cardType, List<CardInfo> info, HeaderCardView.DPointShowStatus dPointShowStatus, boolean isUnderCarousel)  {
        try {

            BaseCardView baseCardView;

            switch( cardType ) {
                case LIST_TEXT:
                    baseCardView = new ListTextCardView(context,info,true);
                    break;
                case LIST_THUMBNAIL:
                    baseCardView = new ListThumbnailCardView(context,info,true);
                    break;
                case LIST_ICON:
                    baseCardView = new ListIconCardView(context,info,true);
                    break;
                case CAROUSEL:
                    baseCardView = new MinusOneCarouselCardView(context,info);
                    break;
                case CAROUSEL_ICON:
                    baseCardView = new MinusOneCarouselIconCardView(context,info);
                    break;
                case IMAGE:
                    baseCardView = new ImageCardView(context,info);
                    break;
                case WEATHER_FORECAST:
                    baseCardView = new WeatherForecastCardView(context,info);
                    break;
                case ALARM_WARNING:
                    baseCardView = new WarningCardView(context,info);
                    break;
                case TRANSIT_ROUTE:
                    baseCardView = new TransitRouteCardView(context,info);
                    break;
                case SCHEDULE:
                    baseCardView = new ScheduleCardView(context,info);
                    break;
                case FLYER_LIST_THUMBNAIL:
                    baseCardView = new FlyerListThumbnailCardView(context,info,true);
                    break;
                case CAROUSEL_BANNER:
                    baseCardView = new MinusOneCarouselBannerCardView(context,info);
                    break;
                case LIST_ICON_DATA_USAGE:
                    baseCardView = new ListIconDataUsageCardView(context,info);
                    break;
                case NOTICE:
                    baseCardView = new NoticeCardView(context,info);
                    break;
                case ALARM:
                    baseCardView = new AlarmCardView(context,info);
                    break;
                case DPOINT_DPAY:
                    baseCardView = new DpointDpayCardView( context, info);
                    break;
                case COMPACT:
                    baseCardView = new CompactCardView(context,info);
                    break;
                case WIDGET_CUSTOMIZE:
                    // This view is built from the type alone; info is not passed.
                    baseCardView = new WidgetCustomizeCardView( context, cardType);
                    break;
                case MINUS_ONE_HEADER:
                    baseCardView = new HeaderCardView( context , dPointShowStatus);
                    break;
                case MINUS_ONE_FOOTER:
                    baseCardView = new FooterCardView( context , isUnderCarousel);
                    break;
                case SAMPLE_WIDGET:
                    baseCardView = new WidgetSampleCardView(context);
                    break;
                case WIDGET_CUSTOMIZE_BLANK_CARD:
                    baseCardView = new WidgetCustomizeBlankCardView(context);
                    break;
                case NOTICE_AREA:
                    baseCardView = new NoticeAreaCardView( context);
                    break;
                case ADVERTISEMENT:
                    baseCardView = new AdvertisementCardView( context);
                    break;
                // These twelve appeal types share one view class, which receives cardType to tell
                // them apart.
                case APPEAL_ROAMING:
                case APPEAL_VERSION_UP:
                case APPEAL_READ_PHONE_STATE:
                case APPEAL_DOCOMO_ID_SETTING:
                case APPEAL_TERMS_DISAGREE:
                case APPEAL_NO_TARGET_CARD:
                case APPEAL_MAINTENANCE:
                case APPEAL_PERMISSION:
                case APPEAL_SYSTEM_ALERT_WINDOW:
                case APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT:
                case APPEAL_GET_CARD_ERROR_BURST:
                case APPEAL_WIDGET_CUSTOMIZE:
                    baseCardView = new AppealCardView( context , cardType);
                    break;
                case WALLET:
                    baseCardView = new WalletCardView(context,info);
                    break;
                case RECOMMEND_APP_CARD:
                    baseCardView = new RecommendAppCardView(context,info);
                    break;
                default:
                    // Any type not listed, including APPEAL_ACCESS_BACKGROUND_LOCATION, throws
                    // here. The catch below handles only AdapterUtil$ParseException, so this
                    // exception reaches the caller.
                    throw new IllegalStateException();
            }
            return baseCardView;
        } catch (AdapterUtil$ParseException e) {
            return null;
        }
    }

    /**
     * Returns null when any argument is null or the focus parent index is past the end of
     * parentCard. A negative parent index passes that check and makes get throw.
     */
    static public Object getCardInfo(FocusInfo focusInfo , List<CardInfo> cardListItems , List<CardInfo> parentCard)  {

        if( cardListItems == null || parentCard == null || focusInfo == null )
            return null;

        if( focusInfo.getFocusParentIndex() >= parentCard.size())
            return null;

        CardInfo groupCardInfo = parentCard.get(focusInfo.getFocusParentIndex());

        // Focus on the group card itself returns the parent entry directly, without scanning
        // cardListItems.
        if( !focusInfo.isGroupInnerCard())
            return groupCardInfo;

        // Collects, in list order, every card whose non-empty group id equals the group card's id.
        ArrayList<CardInfo> innerCards = new ArrayList<>();

        for( CardInfo info : cardListItems ) {

            String groupId = info.getGroupId();

            // isEmpty skips cards with a null or empty group id before equals is called. If the
            // group card's own id is null, equals is false and nothing is collected.
            if( !TextUtils.isEmpty(groupId) && groupId.equals(groupCardInfo.getGroupId())) {
                innerCards.add(info);
            }
        }

        // Index is shifted by one: with matches [A, B, C], focus index 0 returns B and 1 returns
        // C. There is no bounds check, so index + 1 at or past the match count throws
        // IndexOutOfBoundsException.
        return innerCards.get(focusInfo.getFocusIndexInGroup()+ 1);

    }

}
