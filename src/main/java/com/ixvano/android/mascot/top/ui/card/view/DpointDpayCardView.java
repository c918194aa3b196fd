/*
 * Builds a card with two launcher areas and a list of item rows, each row inflated from a layout,
 * bound to a click listener and tracked for on-screen visibility. loadLayout runs init and then
 * applyInfo, which fills the launchers and rows only when both launcher infos exist. Image loads
 * are requested through loadBitmapImage with a position and a bitmap id.
 * onLoadBitmapImageCompleted receives each result, offers it to the superclass first, and
 * otherwise places it in the row or launcher view picked by that position and id. Clicks reach the
 * static dispatch methods, whose private handlers pass the URL to the card operation listener, and
 * destroy clears every bitmap these paths set.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.ui.view.card.ActionClickListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.IconsInfo;
import com.ixvano.android.mascot.top.ui.card.LeftLauncherInfo;
import com.ixvano.android.mascot.top.ui.card.RightLauncherInfo;

import java.util.List;
import java.util.Map;

/**
 * dポイント・dPayカード表示描画
 */
public class DpointDpayCardView extends CarouselBaseCardView {

    private final static boolean DEBUG = false;
    private final static String CLASS = "";

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public DpointDpayCardView(final Context context, List<CardInfo> carouselInfoList) {
        super(context);

        // Caps how many item rows addCardItemView will build, read from an integer resource.
        setCardMaxItemCount( getResources().getInteger(R.integer.contents_R_item_max_count) );
    }

    /**
     * Builds one row per item in list order and stops at the first null item or once the cap is
     * reached; for example, a cap of 5 with 8 items gives rows 0 to 4, and items 5 to 7 are never
     * shown.
     */
    private void addCardItemView(ViewGroup itemscrollViewId, List<CardItemInfo> itemInfoList, CardInfo cardInfo, List<IconsInfo> iconsInfoLists, ViewGroup upperscrollViewId) {

        View scollview_base = null;
        int i = 0;
        ActionClickListener listener;
        for (CardItemInfo itemInfo : itemInfoList) {
            if (itemInfo == null) {
                break;
            }
            if (getCardMaxItemCount() <= i) {
                break;
            }
            // upperscrollViewId only supplies layout params here; the row is not attached until
            // addView on itemscrollViewId below.
            scollview_base = LayoutInflater.from(getBaseContext()).inflate(R.layout.ui_card_parts_r_dpointpay_contents_parts, upperscrollViewId, false);
            listener = new ActionClickListener(this, 6, itemInfo, cardInfo);
            scollview_base.setOnClickListener(listener);
            // The tag carries the item so the scroll callback can recover it from the view alone.
            scollview_base.setTag(itemInfo);
            // Each row starts marked as not visible, and the scroll callback flips the flag once
            // the row reaches the screen.
            getItemViewMap().put(scollview_base, Boolean.FALSE);

            // The row index goes into the image requests, and onLoadBitmapImageCompleted uses it
            // with getChildAt to find the same row again.
            setItemViewCardInfo(scollview_base, itemInfo, i, iconsInfoLists);
            setListTypeMargin(scollview_base, i, false, true);
            itemscrollViewId.addView(scollview_base);
            i++;
        }

        // スクロール時に各アイテムの表示状態を更新する
        setOnScrollChangedListener(() -> {
            Rect scrollBounds = new Rect();
            for (Map.Entry entry : getItemViewMap().entrySet()) {
                View targetView = (View) entry.getKey();
                CardItemInfo cardItemInfo = (CardItemInfo) targetView.getTag();
                boolean isCheckFlag = (boolean) entry.getValue();
                boolean visibleViewCheckFlag = targetView.getGlobalVisibleRect(scrollBounds);
                if (visibleViewCheckFlag != isCheckFlag) {
                    getItemViewMap().put(targetView, visibleViewCheckFlag);
                }
            }
        });
        // The callback is stored in the base class first, then read back and registered on the
        // container's tree observer, so it fires whenever anything in that tree scrolls.
        ViewTreeObserver observer = itemscrollViewId.getViewTreeObserver();
        observer.addOnScrollChangedListener(getOnScrollChangedListener());
    }

    /**
     * 各カードのアイテムクリックハンドラ
     *
     * @param stringObj  パラメータ
     * @param cardInfo   カード情報
     * @param targetView クリックされたView
     */
    public static void dispatchItemClick(
            DpointDpayCardView recommendedCardView, final CardItemInfo stringObj,
            final CardInfo cardInfo, final View targetView) {
        // Static entry points take the card view as a parameter and forward to the private
        // handlers.
        recommendedCardView.handleItemClick(stringObj, cardInfo, targetView);
    }

    public static void dispatchRightLauncherClick(
            DpointDpayCardView cardView, final RightLauncherInfo stringObj,
            final CardInfo cardInfo, final View targetView) {
        cardView.handleRightLauncherClick(stringObj, cardInfo, targetView);
    }

    public static void dispatchLeftLauncherClick(
            DpointDpayCardView cardView, final LeftLauncherInfo stringObj,
            final CardInfo cardInfo, final View targetView) {
        cardView.handleLeftLauncherClick(stringObj, cardInfo, targetView);
    }

    /**
     * Passes the item URL and the card to the operation listener; with no listener set, the click
     * does nothing.
     */
    private void handleItemClick(final CardItemInfo stringObj, final CardInfo cardInfo, final View targetView) {
        // OnOperation処理へ
        if (getCardOperationListener() != null) {
            getCardOperationListener().onContentsClick(stringObj.getUrl(), cardInfo);
        }
    }

    /**
     * Same routing as an item click, but the URL comes from the left launcher info.
     */
    private void handleLeftLauncherClick(final LeftLauncherInfo stringObj, final CardInfo cardInfo, final View targetView) {
        // OnOperation処理へ
        if (getCardOperationListener() != null) {

            getCardOperationListener().onContentsClick(stringObj.getUrl(), cardInfo);
        }
    }

    /**
     * Same routing as an item click, but the URL comes from the right launcher info.
     */
    private void handleRightLauncherClick(final RightLauncherInfo stringObj, final CardInfo cardInfo, final View targetView) {
        // OnOperation処理へ
        if (getCardOperationListener() != null) {

            getCardOperationListener().onContentsClick(stringObj.getUrl(), cardInfo);
        }
    }

    /**
     * Fills one row: main text, optional sub text, the store image request, then icon matching.
     * Every icon defined on the card is compared with the item's display icons by id, and only
     * matches with one of two specific ids request an icon image. For example, card icons A and B
     * with an item showing only B checks B alone.
     */
    private void setItemViewCardInfo(View itemBase, CardItemInfo itemInfo, int index, List<IconsInfo> iconsInfoLists) {
        //お店情報
        final TextView dpoint_store_text = itemBase.findViewById(R.id.dpointpay_store_text);
        dpoint_store_text.setText(itemInfo.getMainText());
        final TextView subText = itemBase.findViewById(R.id.card_message_area);
        subText.setText(itemInfo.getSubText());
        if (itemInfo.getSubText() == null) {
            // INVISIBLE rather than GONE keeps the sub text's space, so the row height does not
            // change when sub text is missing.
            subText.setVisibility(View.INVISIBLE);
        }
        loadBitmapImage(itemInfo.getImage(), index, XorStringDecoder.lastIndexOf(68, ""));
        for (IconsInfo iconsInfo : iconsInfoLists) {
            List<CardListRequestResponse.DisplayIcons> displayIconsList = itemInfo.getDisPlayIcons();
            // An item with no display-icon list skips matching for every card icon.
            if(displayIconsList == null){
                continue;
            }
            for (CardListRequestResponse.DisplayIcons displayIcon : displayIconsList) {
                String iconId = iconsInfo.getIconId();
                // Icons with an empty id never match, even when a display icon also has an empty
                // id.
                if (TextUtils.isEmpty(iconId) || !iconId.equals(displayIcon.getIconId())){
                    continue;
                }

                if (iconId.equals(XorStringDecoder.lastIndexOf(14, ""))) {
                    loadBitmapImage(iconsInfo.getUrl(), index, XorStringDecoder.lastIndexOf(137, ""));
                } else if (iconId.equals(XorStringDecoder.lastIndexOf(2035, ""))) {
                    loadBitmapImage(iconsInfo.getUrl(), index, XorStringDecoder.lastIndexOf(645, ""));
                }
            }
        }
    }

    /**
     * dポイント ボタンの設定
     *
     * @param base 最上位親
     */
    private void setLeftLauncherButton(View base, LeftLauncherInfo leftLauncherInfo, CardInfo cardInfo) {

        ActionClickListener listener;

        // The listener covers the whole left area, not just its text or image.
        listener = new ActionClickListener(this, 7, leftLauncherInfo, cardInfo);
        base.findViewById(R.id.d_area).setOnClickListener(listener);
        ((TextView) (base.findViewById(R.id.dpoint_card_text))).setText(leftLauncherInfo.getText());
        // The sub text view is made visible only when there is sub text to show.
        if (leftLauncherInfo.getSubText() != null) {
            TextView subText = base.findViewById(R.id.dpoint_card_subtext);
            subText.setVisibility(View.VISIBLE);
            subText.setText(leftLauncherInfo.getSubText());
        }
        // Position 0 is used because there is a single left launcher, not one per row.
        loadBitmapImage(leftLauncherInfo.getImage(), 0, TimerTextHelper.insert("", 6));
    }

    private void setRightLauncherButton(View base, RightLauncherInfo rightLauncherInfo, CardInfo cardInfo) {
        ActionClickListener listener;

        // Mirrors the left launcher setup, using the right area's views and its own action kind.
        listener = new ActionClickListener(this, 5, rightLauncherInfo, cardInfo);
        base.findViewById(R.id.dpay_area).setOnClickListener(listener);
        ((TextView) (base.findViewById(R.id.dpay_text))).setText(rightLauncherInfo.getText());
        if (rightLauncherInfo.getSubText() != null) {
            TextView subText = base.findViewById(R.id.dpay_card_subtext);
            subText.setVisibility(View.VISIBLE);
            subText.setText(rightLauncherInfo.getSubText());
        }
        // Position 0 here as well; the bitmap id is what tells this result apart from the left
        // launcher image.
        loadBitmapImage(rightLauncherInfo.getImage(), 0, TimerTextHelper.insert("", -104));
    }

    /**
     * Always returns true. When either launcher is missing, the container is still added but set
     * GONE, so later lookups by id in destroy and onLoadBitmapImageCompleted still find its views.
     */
    @Override
    public boolean applyInfo(CardInfo cardInfo, int index) {

        ViewGroup parentBase;

        parentBase = findViewById(R.id.card_content_area);
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        LeftLauncherInfo dpointLauncherInfo = cardInfo.getLeftLauncherInfo();
        RightLauncherInfo dpayLauncherInfo = cardInfo.getRightLauncherInfo();
        List<CardItemInfo> itemInfoList = cardInfo.getItemInfoList();
        List<IconsInfo> iconsInfoLists = cardInfo.getIconsInfoList();
        // The container is inflated unattached and added to parentBase only after it has been
        // filled.
        View dpointPayBase = inflater.inflate(R.layout.ui_card_parts_r_dpointpay_contents, parentBase, false);
        ViewGroup upper_scroll_view_base = dpointPayBase.findViewById(R.id.card_dpointpay_content_area);

        // 左右Launcher両方がNullでない時
        if (dpointLauncherInfo != null && dpayLauncherInfo != null) {
            setLeftLauncherButton(dpointPayBase, dpointLauncherInfo, cardInfo);
            setRightLauncherButton(dpointPayBase, dpayLauncherInfo, cardInfo);
            // Rows get their layout params from parentBase but are added into the inner scroll
            // area.
            addCardItemView(upper_scroll_view_base, itemInfoList, cardInfo, iconsInfoLists, parentBase);
            parentBase.addView(dpointPayBase);
        } else {
            dpointPayBase.setVisibility(View.GONE);
            parentBase.addView(dpointPayBase);
        }
        return true;
    }

    /**
     * Runs the base cleanup first, then clears both launcher images and puts every row back to its
     * pre-load look: the placeholder tray color and no store, left or right icon bitmaps.
     */
    @Override
    public void destroy() {
        super.destroy();
        ((ImageView) findViewById(R.id.dpoint_card_image)).setImageBitmap(null);
        ((ImageView) findViewById(R.id.dpay_image)).setImageBitmap(null);

        ViewGroup scrollViewGroup = findViewById(R.id.card_dpointpay_content_area);
        for (int i=0; i < scrollViewGroup.getChildCount(); i++) {
            View linearLayout = scrollViewGroup.getChildAt(i);
            LinearLayout linearlayout_backgrownd = linearLayout.findViewById(R.id.dpointpay_store_image_tray);
            // This restores the color that the store image load in onLoadBitmapImageCompleted
            // replaces with the click selector background.
            linearlayout_backgrownd.setBackgroundColor(getResources().getColor(R.color.card_image_unacquired_color, null));
            ImageView dpointpay_store_image =  linearLayout.findViewById(R.id.dpointpay_store_image);
            dpointpay_store_image.setImageBitmap(null);
            ImageView dpoint_image = linearLayout.findViewById(R.id.dpoint_card);
            dpoint_image.setImageBitmap(null);
            ImageView dpay_image = linearLayout.findViewById(R.id.dpay_card);
            dpay_image.setImageBitmap(null);
        }
    }

    /**
     * init receives the card, index and base before applyInfo builds the content, and applyInfo's
     * result is returned unchanged.
     */
    @Override
    public boolean loadLayout(CardInfo cardInfo, int index, View base) {
        init(cardInfo, index, base);
        return applyInfo(cardInfo, index);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout();
    }

    /**
     * Returns true if the superclass handled the bitmap or if any id below matched. Otherwise the
     * position selects the child in each of the three groups; for example, position 2 with three
     * rows targets the third row, while a position past the last row gives no row and the method
     * returns false.
     */
    @Override
    public boolean onLoadBitmapImageCompleted(final int position, final String bitmapId, final Bitmap bitmap) {
        boolean isLoadAddBitmap = false;
        if (super.onLoadBitmapImageCompleted(position, bitmapId, bitmap)) {
            return true;
        }

        //dpointpay画像表示処理
        ViewGroup scrollViewGroup = findViewById(R.id.card_dpointpay_content_area);
        ViewGroup recommendViewGroup = findViewById(R.id.d_area);
        ViewGroup contentsViewGroup = findViewById(R.id.dpay_area);
        View recommendView = recommendViewGroup.getChildAt(position);
        View contentsView = contentsViewGroup.getChildAt(position);
        View scrollView = scrollViewGroup.getChildAt(position);
        // Bitmaps are placed only when a row exists at this position.
        if (scrollView != null) {
            if (TimerTextHelper.insert("", 131).equals(bitmapId)) {
                View dpoint_card_image = recommendView.findViewById(R.id.dpoint_card_image);
                setImageBitmap((ImageView) dpoint_card_image, bitmap);
                isLoadAddBitmap = true;
            }
            if (TimerTextHelper.insert("", 4).equals(bitmapId)) {
                View dpay_image = contentsView.findViewById(R.id.dpay_image);
                setImageBitmap((ImageView) dpay_image, bitmap);
                isLoadAddBitmap = true;
            }
            // The row's icon stays hidden until its bitmap arrives, and it is shown here with the
            // image.
            if (TimerTextHelper.insert("", 4).equals(bitmapId)) {
                ImageView dpoint = scrollView.findViewById(R.id.dpoint_card);
                if (dpoint != null) {
                    setImageBitmap(dpoint, bitmap);
                    dpoint.setVisibility(View.VISIBLE);
                }
                isLoadAddBitmap = true;
            }
            // Same as the icon above, for the row's other icon view.
            if (TimerTextHelper.insert("", 3).equals(bitmapId)) {
                ImageView dpay = (ImageView) (scrollView.findViewById(R.id.dpay_card));
                if (dpay != null) {
                    setImageBitmap(dpay, bitmap);
                    dpay.setVisibility(View.VISIBLE);
                }
                isLoadAddBitmap = true;
            }
            // The store image also swaps the tray background from the placeholder color to the
            // click selector; destroy reverses this.
            if (TimerTextHelper.insert("", 28).equals(bitmapId)) {
                ImageView dpointpay_store = scrollView.findViewById(R.id.dpointpay_store_image);
                setImageBitmap(dpointpay_store, bitmap);
                LinearLayout linearlayout_backgrownd = scrollView.findViewById(R.id.dpointpay_store_image_tray);
                linearlayout_backgrownd.setBackgroundResource(R.drawable.ui_card_click_selector);
                isLoadAddBitmap = true;
            }
        }

        return isLoadAddBitmap;
    }
}
