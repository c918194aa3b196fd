/*
 * Shows a widget-customize sample inside a carousel card. applyInfo inflates the sample layout
 * into the card's content area, finds the widget list entry whose id matches the card info, and
 * shows that entry's cached sample image scaled to the screen's short side. If setError was called
 * before layout, the card shows its error view instead. A later image-load callback can also fill
 * in the image, and destroy clears the bitmap and the content area. Clicks on the sample setting
 * button reach the card operation listener through forwardContentsClick.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.home.ui.view.card.ActionClickListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.Iterator;
import java.util.List;

/**
 * ミニカードのウィジェットカスタマイズカードクラス
 */
public class WidgetSampleCardView extends CarouselBaseCardView {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * These alphas apply only when the background is translucent: 0.75 once an image is shown, and
     * 0.85 while no bitmap was available.
     */
    private static final float SAMPLE_WIDGET_BACKGROUND_ALPHA = 0.75f;
    private static final float SAMPLE_WIDGET_BACKGROUND_LOADING_ALPHA = 0.85f;

    /**
     * Only setError sets this flag; when it is true, applyInfo skips the sample lookup and shows
     * the error view.
     */
    private boolean mIsErrimage = false;
    /**
     * 透明背景フラグ
     */
    private boolean mIsTranslucentBackground = true;

    /**
     * コンストラクタ
     *
     * @param context アプリケーションコンテキスト
     */
    public WidgetSampleCardView(final Context context) {
        this(context, true);
    }

    /**
     * コンストラクタ
     *
     * @param context アプリケーションコンテキスト
     * @param transparentBackground 透明背景フラグ
     */
    public WidgetSampleCardView(final Context context, final boolean transparentBackground) {
        super(context);
        mIsTranslucentBackground = transparentBackground;
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout();
    }

    @Override
    public boolean loadLayout(CardInfo info, int pagerPosition, View loadingView) {
        init(info, pagerPosition, loadingView);

        return applyInfo(info, pagerPosition);
    }

    @Override
    public boolean applyInfo(CardInfo info, int pagerPosition) {
        ViewGroup contentArea = findViewById(R.id.card_content_area);
        // Each call inflates and appends a fresh sample layout, so repeated calls stack layouts
        // until destroy clears the content area.
        View layout = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.widget_customize_sample_view,
                contentArea,
                false);

        contentArea.addView(layout);

        boolean result = false;
        if (!mIsErrimage) {
            setDisplayStyle(false);

            String userActionType = info.getWidgetId();
            String link = null;
            Bitmap bitmap = null;

            MinusOneManager minusOneManager = MinusOneManager.getInstance(getContext());
            // Without the manager the method returns false before any image lookup, and the error
            // view stays hidden as just set.
            if (minusOneManager == null) {
                return result;
            }

            List<WidgetCustomizeListInfo.WidgetListData> widgetListDataList = minusOneManager.createWidgetListDataList();
            ContentImageCache contentImageCache = ContentImageCache.getInstance();
            Iterator<WidgetCustomizeListInfo.WidgetListData> iterator = widgetListDataList.iterator();
            // The scan is linear, and only the first entry whose id equals the card's widget id is
            // used. With no match, both bitmap and link stay null.
            while (iterator.hasNext()) {
                WidgetCustomizeListInfo.WidgetListData widgetListData = iterator.next();
                String widgetId = widgetListData.getWidgetId();
                if (widgetId.equals(userActionType)) {
                    bitmap = contentImageCache.loadBitmap(getContext(), widgetListData.getSampleUrl());
                    link = widgetListData.getSampleTapUrl();
                    break;
                }
            }
            ImageView imageView = layout.findViewById(R.id.sample_image_view);
            // With a null bitmap, the setting button stays unwired and the method returns false.
            if (bitmap == null) {
                if (mIsTranslucentBackground) {
                    imageView.setAlpha(SAMPLE_WIDGET_BACKGROUND_LOADING_ALPHA);
                }
            } else {
                fitViewSizeToSampleImage(imageView, bitmap);
                setImageBitmap(imageView, bitmap);

                View cardImageView = getRootView();
                if (cardImageView != null) {
                    View settingView = cardImageView.findViewById(R.id.sample_setting_button);
                    // The setting button is wired and shown only when a sample tap URL exists and
                    // the root view contains the button.
                    if (!TextUtils.isEmpty(link) && settingView != null) {
                        settingView.setOnClickListener(
                                new ActionClickListener(this, 8, link, info));
                        settingView.setVisibility(View.VISIBLE);
                    }
                    if (mIsTranslucentBackground) {
                        imageView.setAlpha(SAMPLE_WIDGET_BACKGROUND_ALPHA);
                    }
                }
                result = true;
            }
        } else {
            setDisplayStyle(true);
            result = true;
        }

        return result;

    }


    /**
     * 画像表示時にサイズを調整する。
     *
     * @param sampleImageView サンプル画像表示領域
     * @param bitmap サンプル画像
     */
    private void fitViewSizeToSampleImage(ImageView sampleImageView, Bitmap bitmap) {
        // The target width is the display's short side minus the start and end margins, and the
        // height keeps the bitmap's aspect ratio. For example, with a 1080 short side, 16px
        // margins and a 600x300 bitmap, the width is 1048, the ratio 0.5 and the height 524.
        Resources resources = getContext().getResources();
        int margin = resources.getDimensionPixelSize(R.dimen.minus_one_card_area_margin_start_end);
        int screenWidth = DeviceUtils.getDisplayShortSize(getContext()) - (margin * 2);

        int orgImageHeight = bitmap.getHeight();
        int orgImageWidth = bitmap.getWidth();

        float imageSizeRatio = (float)orgImageHeight / (float)orgImageWidth;
        ViewGroup.LayoutParams layoutParams = sampleImageView.getLayoutParams();
        // Only the height field of the existing layout params changes; the width stays as the
        // layout defines it.
        layoutParams.height = (int)(imageSizeRatio * screenWidth);
    }

    @Override
    public boolean onLoadBitmapImageCompleted(int requestId, String url, Bitmap bitmap) {
        // The base class gets the first chance to handle the result, and the url is compared here
        // only when the base class declines.
        if (super.onLoadBitmapImageCompleted(requestId, url, bitmap)) {
            return true;
        }

        boolean result = false;
        // Only a url equal to the string built by TimerTextHelper.insert is treated as the sample
        // image; any other url returns false.
        if (TimerTextHelper.insert("", 851).equals(url)) {
            ImageView imageView = findViewById(R.id.sample_image_view);
            if (imageView != null) {
                fitViewSizeToSampleImage(imageView, bitmap);
                if (mIsTranslucentBackground) {
                    imageView.setAlpha(SAMPLE_WIDGET_BACKGROUND_ALPHA);
                }
            }

            setImageBitmap(imageView, bitmap);
            result = true;
        }

        return result;
    }

    @Override
    public boolean isHeaderOverlay(CardInfo info) {
        // The base result is discarded, and this card always reports its header as overlaid.
        super.isHeaderOverlay(info);
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();

        ViewGroup contentArea = findViewById(R.id.card_content_area);
        ImageView imageView = findViewById(R.id.sample_image_view);
        // The bitmap is dropped from the image view before the inflated layouts are removed.
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
        if (contentArea != null) {
            contentArea.removeAllViews();
        }
    }

    @Override
    public CardUtil.CardType getCardType() {
        super.getCardType();
        return CardUtil.CardType.SAMPLE_WIDGET;
    }

    public void setError() {
        mIsErrimage = true;
    }

    /**
     * This assumes the error image view exists in the card. Passing true shows it, and passing
     * false removes it from layout with GONE.
     */
    public void setDisplayStyle(boolean isError) {
        View contentErrorView = findViewById(R.id.error_image_view);

        if (isError) {
            contentErrorView.setVisibility(VISIBLE);
        } else {
            contentErrorView.setVisibility(GONE);
        }
    }

    @Override
    public int getTransparentBackground(String type) {
        super.getTransparentBackground(type);
        // Both the type argument and the base result are ignored; the method always returns the
        // card transparent background color resource.
        int bgColor = getResources().getColor(R.color.card_transparent_background_color, null);
        return bgColor;
    }

    /**
     * サンプル設定ボタン押下時の処理
     */
    private void handleContentsClick(String url, CardInfo info, View view) {
        getCardOperationListener().onContentsClick(url, info);
    }

    /**
     * This static entry point lets callers reach the private click handler, which passes the url
     * and card info to the card operation listener.
     */
    public static void forwardContentsClick(WidgetSampleCardView cardView, String url, CardInfo info, View view) {
        cardView.handleContentsClick(url, info, view);
    }

}
