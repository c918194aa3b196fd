/*
 * Shows a card whose content area holds one inflated row per item, each with optional texts and an
 * image. Rows are appended in item order, so a row's child index equals the index given to
 * loadBitmapImage, and onLoadBitmapImageCompleted uses that index to find the ImageView for a
 * finished bitmap. On a size change each image's height is set to 9/16 of its width.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.util.List;

public class ImageCardView extends CarouselBaseCardView {

    private static final boolean		DEBUG			= false;
    private static final String		    CLASS			= "";

    private static final int            RATIO_WIDTH     = 16;
    private static final int            RATIO_HEIGHT    = 9;


    /**
     * The cardInfoList argument is never stored or read; content arrives later through loadLayout
     * or applyInfo.
     */
    public ImageCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);
        XorStringDecoder.decode(56, "");
    }

    @Override
    public void loadLayoutMinusOne() {
        TimerTextHelper.decode("", 1925);
        initLayout();
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int deviceWidth, View cardView) {
        XorStringDecoder.decode(70, "");

        //Viewの設定
        init(cardInfo, deviceWidth, cardView);

        return applyInfo(cardInfo, deviceWidth);
    }

    @Override
    public boolean applyInfo(final CardInfo cardInfo, int deviceWidth) {
        TimerTextHelper.decode("", 507);
        ViewGroup contentRoot = (ViewGroup)findViewById(R.id.card_content_area);
        final LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        final List<CardItemInfo> cardItemInfolist = cardInfo.getItemInfoList();

        for (int i=0; i<cardItemInfolist.size(); i++) {
            final CardItemInfo itemInfo = cardItemInfolist.get(i);
            // Inflated with attachToRoot false so it takes layout params from contentRoot, but it
            // is attached only by the addView at the end of this iteration.
            View contentRootView = inflater.inflate(R.layout.ui_card_parts_f_image_contents, contentRoot, false);

            // Each listener captures this iteration's itemInfo, so a click reports that row's URL;
            // nothing happens while no card operation listener is set.
            contentRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimerTextHelper.decode("", 102);
                    if (getCardOperationListener() != null) {
                        getCardOperationListener().onContentsClick(itemInfo.getUrl(), cardInfo);
                    }
                }
            });

            TextView mainTextView = (TextView) contentRootView.findViewById(R.id.card_message_main);
            if (itemInfo.getMainText() == null) {
                mainTextView.setVisibility(View.GONE);
            } else {
                mainTextView.setVisibility(View.VISIBLE);
                mainTextView.setText(itemInfo.getMainText());
            }

            TextView subTextView = (TextView) contentRootView.findViewById(R.id.card_message_sub);
            if (itemInfo.getSubText() == null) {
                subTextView.setVisibility(View.GONE);
            } else {
                subTextView.setVisibility(View.VISIBLE);
                subTextView.setText(itemInfo.getSubText());
            }

            TextView adjustTextView = (TextView) contentRootView.findViewById(R.id.card_message_support);
            if (itemInfo.getAdjustText() == null) {
                adjustTextView.setVisibility(View.GONE);
            } else {
                adjustTextView.setVisibility(View.VISIBLE);
                adjustTextView.setText(itemInfo.getAdjustText());
                // The string from setTextColorBuilder must be in a form Color.parseColor accepts,
                // otherwise parseColor throws IllegalArgumentException.
                adjustTextView.setTextColor(Color.parseColor(setTextColorBuilder(itemInfo.getAdjustTextColor(), R.color.card_support_text_color)));
            }

            if (itemInfo.getMainText() == null && itemInfo.getSubText() == null && itemInfo.getAdjustText() == null) {
                contentRootView.findViewById(R.id.blank_area_pattern_f).setVisibility(View.GONE);
            }

            //表示画像を取得
            final String displayUrl = itemInfo.getDisplayUrl();
            // The loop index i becomes the cnt later given to onLoadBitmapImageCompleted; it
            // matches the row's child index only if contentRoot had no children before this loop.
            loadBitmapImage(displayUrl, i, TimerTextHelper.decode("", 6));

            contentRoot.addView(contentRootView);
        }
        return true;
    }

    @Override
    public boolean onLoadBitmapImageCompleted(int cnt, String url, Bitmap bitmap) {
        XorStringDecoder.decode(1551, "");
        if (super.onLoadBitmapImageCompleted(cnt, url, bitmap)) {
            return true;
        }

        if (XorStringDecoder.decode(186, "").equals(url)) {

            ViewGroup contentRoot = (ViewGroup)findViewById(R.id.card_content_area);
            // セットするImageViewを保持しているViewを取得する
            View targetContentView = contentRoot.getChildAt(cnt);

            if (null != targetContentView) {
                ImageView imageView = (ImageView)targetContentView.findViewById(R.id.card_imageView);
                setImageBitmap(imageView, bitmap);
            }
            return true;
        }

        return false;
    }

    @Override
    public void onSizeChanged (int w, int h, int oldw, int oldh) {
        TimerTextHelper.decode("", 207);
        super.onSizeChanged(w, h, oldw, oldh);

        ViewGroup contentRoot = (ViewGroup)findViewById(R.id.card_content_area);

        for (int i=0; i<contentRoot.getChildCount(); i++) {
            final ImageView imageView = contentRoot.getChildAt(i).findViewById(R.id.card_imageView);

            ViewTreeObserver vto = imageView.getViewTreeObserver();
            // レイアウト確定後に画像の高さを幅から16:9で設定する
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ImageCardView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width  = imageView.getWidth();
                    // Integer arithmetic rounds down: a width of 320 gives 320 * 9 / 16 = 180, and
                    // a width of 100 gives 900 / 16 = 56.
                    int height = width * RATIO_HEIGHT / RATIO_WIDTH;
                    ViewGroup.LayoutParams params = null;
                    params = imageView.getLayoutParams();
                    params.height = height;
                    imageView.setLayoutParams(params);
                }
            });
        }
    }

    @Override
    public boolean isCarouselCard() {
        try {
            super.isCarouselCard();
        } catch (ImageCardView$Exception e) {
        }

        return false;
    }


    @Override
    public void destroy() {
        XorStringDecoder.decode(18, "");

        super.destroy();

        ViewGroup contentRoot = (ViewGroup)findViewById(R.id.card_content_area);

        for (int i=0; i<contentRoot.getChildCount(); i++) {
            View imageView = contentRoot.getChildAt(i);
            imageView = imageView.findViewById(R.id.card_imageView);
            ((ImageView)imageView).setImageBitmap(null);
        }
    };

}
