/*
 * Builds a list-style carousel card in which each item of a CardInfo becomes one inflated row
 * showing a product's texts, sale badges, a main image and optional icons. applyInfo inflates and
 * fills the rows, registers each row in the base class's item view map and installs a scroll
 * listener that keeps each row's visible flag in that map up to date. Images are requested
 * asynchronously with the row index as panelId. onLoadBitmapImageCompleted later uses that index
 * to find the row again and picks the target ImageView by comparing the url key. destroy clears
 * the row bitmaps after the base class cleanup.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.IconsInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.List;
import java.util.Map;

/**
 * Flyerリスト型のカルーセルカード
 */
public class FlyerListThumbnailCardView extends CarouselBaseCardView{

    private static final String CLASS = "";
    private static final boolean DEBUG =false;

    /**
     * When the card is closed on a non-tablet device, every item stays visible
     * (Integer.MAX_VALUE). Otherwise only the column count from resources is always visible.
     */
    public FlyerListThumbnailCardView(final Context context, final List<CardInfo> cardInfoList, final boolean isClosed) {
        super(context);

        if (isClosed && !DeviceUtils.isTabletMode(getContext())) {
            setAlwaysVisibleItemCount(Integer.MAX_VALUE);
        } else {
            setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_a_b_c_k_column_count));
        }
    }

    /**
     * Sets badge visibility from the item's flags, then requests the main image and any matching
     * icons. Each request uses panelId, which is the row index assigned in applyInfo.
     */
    private void setImageViewCardInfo(final View contentsView, final CardItemInfo cardItemInfo, final int panelId, final List<IconsInfo> iconsInfoList) {

        ImageView favoriteFlgImageView = contentsView.findViewById(R.id.favorite_shop_flag_image);
        // The badge is shown only when the flag equals the decoded constant. A null flag makes
        // equals return false, so the badge is then hidden.
        String favoriteFlg = cardItemInfo.getFavoriteShopFlg();
        // お気に入り店舗バッヂ画像
        favoriteFlgImageView.setVisibility(XorStringDecoder.decode(6, "").equals(favoriteFlg) ? View.VISIBLE : View.GONE);

        // タイムセール・今日だけセールのバッヂ画像
        ImageView timeSaleImageView = contentsView.findViewById(R.id.time_sale_image);
        ImageView todaySaleImageView = contentsView.findViewById(R.id.only_today_sale_image);
        // 各バッジ画像の表示制御
        String itemTypeFlg = cardItemInfo.getItemTypeFlg();
        // At most one of the two sale badges is visible. A null or unknown flag reaches the final
        // branch and hides both.
        if (XorStringDecoder.decode(68, "").equals(itemTypeFlg)) {
            //タイムセール
            timeSaleImageView.setVisibility(View.VISIBLE);
            todaySaleImageView.setVisibility(View.GONE);
        } else if (XorStringDecoder.decode(2501, "").equals(itemTypeFlg)) {
            //今日だけセール
            timeSaleImageView.setVisibility(View.GONE);
            todaySaleImageView.setVisibility(View.VISIBLE);
        } else {
            timeSaleImageView.setVisibility(View.GONE);
            todaySaleImageView.setVisibility(View.GONE);
        }

        // The bitmap arrives later through onLoadBitmapImageCompleted, where the decoded third
        // argument is compared against its url parameter to pick the target view.
        loadBitmapImage(cardItemInfo.getImageUrl(), panelId, XorStringDecoder.decode(1785, ""));

        // An icon image is loaded only when an id appears both in the card-wide icon list and in
        // this item's display icons. Only two specific ids lead to a load, so any other matching
        // id is ignored.
        for (IconsInfo iconsItem : iconsInfoList) {
            List<CardListRequestResponse.DisplayIcons> displayIcons = cardItemInfo.getDisPlayIcons();

            // An item without display icons contributes nothing for any card-wide icon.
            if (displayIcons == null) {
                continue;
            }

            for (CardListRequestResponse.DisplayIcons responseItem : displayIcons) {
                String iconId = iconsItem.getIconId();
                // Icons with a null or empty id are skipped, so a blank id never matches a
                // response entry.
                if (TextUtils.isEmpty(iconId)) {
                    continue;
                }

                // For example, with card icons A and B and item icons B and C, only B matches, and
                // it loads only if B is one of the two ids checked below.
                if (iconId.equals(responseItem.getIconId())) {
                    // 一致したアイコン種別のみ画像を読み込む
                    if (iconId.equals(XorStringDecoder.decode(15, ""))) {
                        loadBitmapImage(iconsItem.getUrl(), panelId, XorStringDecoder.decode(6, ""));
                    } else if (iconId.equals(XorStringDecoder.decode(1599, ""))) {
                        loadBitmapImage(iconsItem.getUrl(), panelId, XorStringDecoder.decode(4, ""));
                    }
                }
            }
        }
    }

    /**
     * 表示内容を TextView に設定します。
     */
    private void setTextViewCardInfo(final View contentsView, final CardItemInfo cardItemInfo) {
        //店舗名
        TextView storeNameTextView = contentsView.findViewById(R.id.store_name_text);
        storeNameTextView.setText(cardItemInfo.getSubText());

        //キャンペーン
        TextView campaignTextView = contentsView.findViewById(R.id.campaign_text);
        String campaignText = cardItemInfo.getCampaignText();
        // Only a null campaign text hides the view. An empty string still shows an empty, colored
        // view.
        if (campaignText == null) {
            campaignTextView.setVisibility(View.GONE);
        } else {
            campaignTextView.setVisibility(View.VISIBLE);
            campaignTextView.setText(cardItemInfo.getCampaignText());
            // The color string comes from setTextColorBuilder with a resource fallback.
            // Color.parseColor throws IllegalArgumentException if the string is not a recognized
            // color format.
            campaignTextView.setTextColor(Color.parseColor(setTextColorBuilder(cardItemInfo.getCampaignTextColor(), R.color.card_campaign_text_color)));
        }

        //商品名
        TextView productNameTextView = contentsView.findViewById(R.id.product_name_text);
        productNameTextView.setText(cardItemInfo.getMainText());

        //お買い得
        TextView bargainTextView = contentsView.findViewById(R.id.bargain_text);
        String bargainText = cardItemInfo.getBargainText();
        // Bargain and capacity use INVISIBLE rather than GONE, so the row keeps their space and
        // the surrounding layout does not shift when they are absent.
        if (bargainText == null) {
            bargainTextView.setVisibility(View.INVISIBLE);
        } else {
            bargainTextView.setVisibility(View.VISIBLE);
            bargainTextView.setText(cardItemInfo.getBargainText());
            bargainTextView.setTextColor(Color.parseColor(setTextColorBuilder(cardItemInfo.getBargainTextColor(), R.color.card_bargain_text_color)));
        }

        //容量
        TextView capacityTextView = contentsView.findViewById(R.id.capacity_text);
        String capacityText = cardItemInfo.getCapacityText();
        if (capacityText == null) {
            capacityTextView.setVisibility(View.INVISIBLE);
        } else {
            capacityTextView.setVisibility(View.VISIBLE);
            capacityTextView.setText(cardItemInfo.getCapacityText());
            capacityTextView.setTextColor(Color.parseColor(setTextColorBuilder(cardItemInfo.getCapacityTextColor(), R.color.card_capacity_text_color)));
        }

        //税込
        TextView taxTextView = contentsView.findViewById(R.id.tax_text);
        String taxText = cardItemInfo.getTaxText();
        // Tax text gets no color from the item, so the layout's color is kept.
        if (taxText == null) {
            taxTextView.setVisibility(View.GONE);
        } else {
            taxTextView.setText(cardItemInfo.getTaxText());
            taxTextView.setVisibility(View.VISIBLE);
        }

        //価格
        TextView priceTextView = contentsView.findViewById(R.id.price_text);
        priceTextView.setText(cardItemInfo.getPriceText());
        //カードの情報でカラー変更
        priceTextView.setTextColor(Color.parseColor(setTextColorBuilder(cardItemInfo.getPriceTextColor(), R.color.card_price_text_color)));

        //単位
        TextView unitTextView = contentsView.findViewById(R.id.unit_text);
        String unitText = cardItemInfo.getUnitText();
        // Without a unit, the unit view collapses and the price text is set to the 14dp dimension.
        // With a unit, the price keeps its layout size.
        if (unitText == null) {
            unitTextView.setVisibility(View.GONE);
            // getDimension already returns pixels, so COMPLEX_UNIT_PX is used to avoid scaling the
            // size a second time.
            priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.card_text_size_14dp));
        } else {
            unitTextView.setText(cardItemInfo.getUnitText());
            unitTextView.setVisibility(View.VISIBLE);
            unitTextView.setTextColor(Color.parseColor(setTextColorBuilder(cardItemInfo.getUnitTextColor(), R.color.card_unit_text_color)));
        }
    }

    /**
     * Creates one row per CardItemInfo in list order, so row i in the content area matches item i
     * and panelId i for image callbacks. It always returns true.
     */
    @Override
    public boolean applyInfo(final CardInfo cardInfo, final int panelId) {
        ViewGroup contentArea = findViewById(R.id.card_content_area);
        Context context = getBaseContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        List<CardItemInfo> cardItemInfoList = cardInfo.getItemInfoList();
        List<IconsInfo> iconsInfoList = cardInfo.getIconsInfoList();
        final int SIZE = cardItemInfoList.size();
        for (int i = 0; i < SIZE; i++) {
            // attachToRoot is false, so the row gets the parent's layout params but is added only
            // after it has been configured. The addView call at the end of the loop does the
            // adding.
            View contentsView = layoutInflater.inflate(R.layout.ui_card_parts_k_flyer_list_contents, contentArea, false);
            CardItemInfo cardItemInfo = cardItemInfoList.get(i);
            // The operation listener is read at click time, so a listener set after layout is
            // still used, and a click with no listener does nothing.
            contentsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getCardOperationListener() != null) {
                        getCardOperationListener().onContentsClick(cardItemInfo.getUrl(), cardInfo);
                    }
                }
            });

            // Viewタグに設定するCardItemInfo
            contentsView.setTag(cardItemInfo);

            // カルーセル監視対象のViewMapに追加
            getItemViewMap().put(contentsView, false);

            // TextViewの情報設定
            setTextViewCardInfo(contentsView, cardItemInfo);

            // ImageViewの情報設定
            setImageViewCardInfo(contentsView, cardItemInfo, i, iconsInfoList);

            // リスト型のマージン設定
            setListTypeMargin(contentsView, i,  false,false);

            // Each row is tagged with its CardItemInfo and entered in the item view map as not
            // visible before it is added here.
            contentArea.addView(contentsView);
        }

        //カルーセル画像の上下変更
        updateCarouselState(cardInfo.isOpenCarousel());
        //スクロール通知 カードがフレーム内かを判定する
        //カードがフレーム範囲内にいるかのチェックするリスナー
        ViewTreeObserver.OnScrollChangedListener listener = new ViewTreeObserver.OnScrollChangedListener() {
            // Runs on every scroll of the tree. Each row's stored flag becomes true when any part
            // of it is on screen and false when none is.
            @Override
            public void onScrollChanged() {
                Rect globalVisibleRect = new Rect();
                for (Map.Entry<View, Boolean> entry : getItemViewMap().entrySet()) {
                    View child = entry.getKey();
                    CardItemInfo cardItemInfo = (CardItemInfo) child.getTag();
                    boolean wasVisible = entry.getValue();
                    // getGlobalVisibleRect returns false when the view is fully clipped, detached
                    // or not shown. The rect is reused across rows because only the boolean is
                    // needed.
                    boolean isVisible = child.getGlobalVisibleRect(globalVisibleRect);
                    // The map is written only when the state changes, so repeated scroll events
                    // leave unchanged entries untouched.
                    if (isVisible != wasVisible) {
                        getItemViewMap().put(child, isVisible);
                    }
                }
            }
        };
        // The listener is kept in the base class and registered on the content area's
        // ViewTreeObserver.
        setOnScrollChangedListener(listener);
        contentArea.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangedListener());
        return true;
    }

    /**
     * Releases the bitmaps on the main image and the three badge views of every row, after the
     * base class cleanup.
     */
    @Override
    public void destroy() {
        super.destroy();

        ViewGroup contentArea = findViewById(R.id.card_content_area);
        for (int i = 0; i < contentArea.getChildCount(); i++) {

            View contentsView = contentArea.getChildAt(i);
            //メイン画像
            ImageView imageView = contentsView.findViewById(R.id.card_image);
            imageView.setImageBitmap(null);

            ImageView favoriteImageView = contentsView.findViewById(R.id.favorite_shop_flag_image);
            favoriteImageView.setImageBitmap(null);

            ImageView timeSaleImageView = contentsView.findViewById(R.id.time_sale_image);
            timeSaleImageView.setImageBitmap(null);

            ImageView todaySaleImageView = contentsView.findViewById(R.id.only_today_sale_image);
            todaySaleImageView.setImageBitmap(null);
        }

    }

    /**
     * init runs with the same arguments before applyInfo fills the rows, and applyInfo's result is
     * returned.
     */
    @Override
    public boolean loadLayout(CardInfo cardInfo, int panelId, View view) {
        init(cardInfo, panelId, view);

        return applyInfo(cardInfo, panelId);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout();
    }

    /**
     * Returns true when the bitmap was handled or no longer has a target row, and false only when
     * this card does not recognize the url key.
     */
    @Override
    public boolean onLoadBitmapImageCompleted(final int panelId, final String url, final Bitmap bitmap) {
        // The base class gets the first chance, and if it handles the bitmap this card does
        // nothing more.
        boolean ret = super.onLoadBitmapImageCompleted(panelId, url, bitmap);
        if (ret) {
            return true;
        }

        //カード内の Viewを取得
        ViewGroup cardContentsArea = findViewById(R.id.card_content_area);
        // panelId is the row index passed to loadBitmapImage in setImageViewCardInfo, so it
        // selects the row that made the request.
        View contentView = cardContentsArea.getChildAt(panelId);
        // The url is compared with decoded keys in order. The first match selects the main image
        // or one of two icon views.
        if (contentView != null) {
            //本体画像
            if (TimerTextHelper.decode("", 111).equals(url)) { //カード本体画像
                ImageView cardImageView = contentView.findViewById(R.id.card_image);
                setImageBitmap(cardImageView, bitmap);
            } else if (TimerTextHelper.decode("", 219).equals(url)) {
                ImageView dPointIconImageView = contentView.findViewById(R.id.dpoint_icon);
                // An icon view missing from the row layout is skipped, but the call still reports
                // the bitmap as handled.
                if (dPointIconImageView != null) {
                    setImageBitmap(dPointIconImageView, bitmap);
                    dPointIconImageView.setVisibility(View.VISIBLE);
                }
            } else if (TimerTextHelper.decode("", 3).equals(url)) {
                ImageView dPayIconImageView = contentView.findViewById(R.id.dpay_icon);
                if (dPayIconImageView != null) {
                    setImageBitmap(dPayIconImageView, bitmap);
                    dPayIconImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // An unrecognized key returns false so the caller sees that this card did not use
                // the bitmap.
                return false;
            }

            return true;
        }

        // A panelId with no matching row is treated as handled and the bitmap is dropped.
        return true;
    }

}
