/*
 * Renders one compact card. applyInfo inflates a content view into the card's content area, fills
 * its texts from the card's first item and starts loading that item's image. A click on the
 * content sends the item's URL and the card to the card operation listener. A scroll listener on
 * the content area's view tree records, in the base class's item-view map, whether each content
 * view is on screen. loadLayout runs init before applyInfo. Finished image loads whose key matches
 * are put into card_image, and destroy clears that image and the header padding before the base
 * teardown.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.util.List;
import java.util.Map;

/**
 * カードビュー（CompactType）のクラス.
 */
public class CompactCardView extends CarouselBaseCardView {
    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    public CompactCardView(final Context context, List<CardInfo> cardInfoList) {
        super(context);
    }

    /**
     * Fills the main, sub and support texts from the item. A null text hides its view with GONE,
     * so it takes no layout space; otherwise the view is made visible and given the text. A null
     * view or item leaves everything unchanged.
     */
    private void setTextViewCardInfo(View itemView, CardItemInfo item) {

        if (itemView == null || item == null) {
            return;
        }
        // メッセージ
        TextView main = itemView.findViewById(R.id.card_message_main);
        if (item.getMainText() == null) {
            main.setVisibility(View.GONE);
        } else {
            main.setVisibility(View.VISIBLE);
            main.setText(item.getMainText());
        }
        // メッセージ->サブ
        TextView sub = itemView.findViewById(R.id.card_message_sub);
        if (item.getSubText() == null) {
            sub.setVisibility(View.GONE);
        } else {
            sub.setVisibility(View.VISIBLE);
            sub.setText(item.getSubText());
        }
        // 補足文言
        TextView support = itemView.findViewById(R.id.card_message_support);
        if (item.getAdjustText() == null) {
            support.setVisibility(View.GONE);
        } else {
            support.setVisibility(View.VISIBLE);
            support.setText(item.getAdjustText());
            // The support colour is changed only when the item gives a colour string. Whatever
            // setTextColorBuilder returns from that string and the fallback resource id must be a
            // form Color.parseColor accepts, such as #RRGGBB, or it throws
            // IllegalArgumentException.
            if (item.getAdjustTextColor() != null) {
                String colorString = item.getAdjustTextColor();
                int colorId = R.color.card_support_text_color;
                support.setTextColor(Color.parseColor(setTextColorBuilder(colorString, colorId)));
            }
        }
    }

    @Override
    public boolean applyInfo(final CardInfo cardInfo, final int position) {
        ViewGroup cardContentArea = findViewById(R.id.card_content_area);
        List<CardItemInfo> infoList = cardInfo.getItemInfoList();
        final View itemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.ui_card_parts_t_compact_contents, cardContentArea, false);
        // With no items, false is returned before anything is attached. The view inflated above is
        // dropped because it was inflated with attachToRoot false.
        if (infoList == null || infoList.isEmpty()) {
            return false;
        }

        // Only the first item is shown; any further items in the list are not read here.
        final CardItemInfo item = infoList.get(0);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener is read at click time, so one set after this method still gets
                // clicks; with no listener the click is ignored.
                if (getCardOperationListener() != null) {
                    getCardOperationListener().onContentsClick(item.getUrl(), cardInfo);
                }
            }
        });
        // The tag lets the scroll listener read the item back from the view. The map entry starts
        // at false, meaning not yet seen on screen.
        itemView.setTag(item);
        getItemViewMap().put(itemView, false);

        setTextViewCardInfo(itemView, item);

        // 読み込み画像の識別キー
        loadBitmapImage(item.getImageUrl(), 0, XorStringDecoder.lastIndexOf(36, ""));
        cardContentArea.addView(itemView);
        final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect scrollBounds = new Rect();
                for (Map.Entry<View, Boolean> entry : getItemViewMap().entrySet()) {
                    View view = entry.getKey();
                    Object object = view.getTag();
                    CardItemInfo viewInfo = (CardItemInfo) object;
                    boolean oldIsInSight = (Boolean) entry.getValue();
                    // getGlobalVisibleRect returns false when the view is fully clipped or off
                    // screen. Only entries whose state flipped are written back, for example false
                    // to true when the card first scrolls into view.
                    boolean isInSight = view.getGlobalVisibleRect(scrollBounds);
                    if (isInSight != oldIsInSight) {
                        // 表示状態変化
                        getItemViewMap().put(view, isInSight);
                    }
                }
            }
        };
        // The instance is stored in the base class and then read back with the getter, so the
        // observer holds the same object the base class keeps.
        setOnScrollChangedListener(scrollChangedListener);
        ViewTreeObserver vto = cardContentArea.getViewTreeObserver();
        vto.addOnScrollChangedListener(getOnScrollChangedListener());
        return true;
    }

    @Override
    public void destroy() {
        // Drops the bitmap from card_image and resets the header padding that isHeaderOverlay
        // sets, then runs the base class teardown.
        View cardContentArea = findViewById(R.id.card_content_area);
        ImageView cardImage = cardContentArea.findViewById(R.id.card_image);
        if (cardImage != null) {
            cardImage.setImageBitmap(null);
        }
        View headerArea = findViewById(R.id.header_area);
        if (headerArea != null) {
            headerArea.setPadding(0, 0, 0, 0);
        }
        super.destroy();
    }

    @Override
    public boolean isHeaderOverlay(CardInfo cardInfo) {
        super.isHeaderOverlay(cardInfo);

        View cardHeader = findViewById(R.id.header_area);
        cardHeader.bringToFront();
        Resources resources = getContext().getResources();

        int padding = resources.getDimensionPixelSize(R.dimen.header_overlay_title_padding_start);
        cardHeader.setPadding(padding, 0, 0, 0);

        TextView title = findViewById(R.id.card_header_title);

        title.setTextColor(ContextCompat.getColor(getContext(), R.color.card_header_overlay_title_text_color));

        return true;
    }

    /**
     * レイアウトをロードします.
     * @param info カード情報
     * @param cardPosition カード位置
     * @param contentArea カードのコンテンツエリア
     */
    @Override
    public boolean loadLayout(CardInfo info, int cardPosition, View contentArea) {
        // init must run first with the same card, position and content area. The result is whether
        // applyInfo added any content.
        init(info, cardPosition, contentArea);
        return applyInfo(info, cardPosition);
    }

    @Override
    public void loadLayoutMinusOne() {
        // Only the base layout is set up; no card data is applied.
        initLayout();
    }

    @Override
    public boolean onLoadBitmapImageCompleted(final int cardPosition, String key, Bitmap bitmap) {
        // The base class gets the first chance at the bitmap; if it took the key, nothing more is
        // done here.
        if (super.onLoadBitmapImageCompleted(cardPosition, key, bitmap)) {
            return true;
        }

        // Any other key returns false, telling the caller this card did not use the bitmap.
        if (!XorStringDecoder.lastIndexOf(50, "").equals(key)) {
            return false;
        }
        View cardContentArea = findViewById(R.id.card_content_area);
        if (cardContentArea != null) {
            // 0xffffffff is opaque white in ARGB.
            setImageBitmap((ImageView)cardContentArea.findViewById(R.id.card_image), bitmap, ImageView.ScaleType.FIT_CENTER, 0xffffffff);
        }
        return true;
    }
}
