/*
 * Base for the cards in this card list, built on the carousel card base. Setting card info clears
 * the destroyed flag, and destroy tears down the scroll-changed listener at most once until the
 * card is set up again. A shared helper shows a text, or applies a chosen visibility when the text
 * is empty.
 */
package com.ixvano.android.mascot.home.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.view.CarouselBaseCardView;

/**
 * カルーセルカードViewベース
 *
 */
public abstract class MinusOneBaseCardView extends CarouselBaseCardView{

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public MinusOneBaseCardView(final Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        // The flag makes repeated destroy calls harmless: the listener is released once, and again
        // only after setCarouselCardInfo clears the flag.
        if (!isDestroyed()) {
            setIsDestroyed(true);
            destroyScrollChangedListener();
        }
    }


    /**
     * カルーセルカード情報を設定します
     *  @param cardInfo   カード情報
     * @param targetPos  カードの位置
     * @param container  カードを格納するコンテナ
     * @param attachRoot 関連付けを行うか
     */
    public void setCarouselCardInfo(final CardInfo cardInfo,
            final int targetPos, final View container,
            final boolean attachRoot) {

        setIsDestroyed(false);
        // The fourth argument is always false here, while attachRoot is passed on as given.
        initInfo(cardInfo, targetPos, container, false, attachRoot);
    }

    /**
     * テキストエリアを表示します
     * @param textView   表示先のTextView
     * @param text       表示するテキスト
     * @param visibility テキストが空のときの表示状態
     */
    public void setShowTextArea(final TextView textView, final String text, final int visibility) {
        // Null and empty text both count as empty; for example, null with GONE clears the view and
        // hides it, while "abc" always makes it VISIBLE.
        boolean isEmpty = TextUtils.isEmpty(text);
        textView.setText(isEmpty ? "" : text);
        textView.setVisibility(isEmpty ? visibility : View.VISIBLE);
    }
}
