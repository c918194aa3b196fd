/*
 * Builds a warning card: for each item in a card's item list it inflates one contents row into the
 * card's content area. Each row shows or hides its special alarm, alarm, warning and address
 * sections depending on whether their text is null, and requests each shown section's icon bitmap
 * under the item's index. Finished loads come back through onLoadBitmapImageCompleted, which uses
 * that index to find the row as a child of the content area, so row order must match item order.
 * destroy clears the three images of every row after the parent's teardown.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.util.List;

/**
 * 警報(Carousel型)
 */
public class WarningCardView extends CarouselBaseCardView {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * コンストラクタ
     *
     * @param context context
     * @param cardInfo カード情報リスト
     */
    public WarningCardView(Context context, List<CardInfo> cardInfo) {
        // The card info list is not read here; rows are built later from the CardInfo passed to
        // loadLayout or applyInfo.
        super(context);
        TimerTextHelper.decode("", 4);
    }

    /**
     * Whatever the parent returns is discarded, and this card always reports false; the private
     * exception type, if the parent throws it, is caught and ignored.
     */
    @Override
    public boolean isCarouselCard() {
        try {
            super.isCarouselCard();
        } catch (ArrayOutOfBoundsException e) {
        }
        return false;
    }

    /**
     * init must run first because applyInfo looks up the content area on this view; the result is
     * applyInfo's, which returns true whenever it finishes.
     */
    @Override
    public boolean loadLayout(CardInfo info, int position, View view) {
        XorStringDecoder.decode(15, "");

        // カードレイアウトの初期化
        init(info, position, view);

        // カード内のレイアウトの組み立て
        return applyInfo(info, position);
    }

    /**
     * Rows are appended to whatever the content area already holds. The item index cnt used for
     * bitmap loads equals the row's child index only when the area was empty before this call.
     */
    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        TimerTextHelper.decode("", 64);

        // レイアウト基準ビューの取得
        View view = this;

        // カード内のコンテンツ領域を取得
        int contentAreaId = R.id.card_content_area;
        ViewGroup contentArea = view.findViewById(contentAreaId);

        // ViewInflaterを取得
        Context context = getBaseContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // カードコンテンツリストの情報を取得
        List<CardItemInfo> contentsList = cardInfo.getItemInfoList();
        // Reassigned on each pass, so after the loop it holds the last item; an empty item list
        // adds no rows and still returns true.
        CardItemInfo info = null;

        // カードコンテンツリストからコンテンツを追加
        int cardCount = contentsList.size();
        for (int cnt = 0; cnt < cardCount; cnt++) {
            // Viewインスタンスの生成
            int layoutResId = R.layout.ui_card_parts_h_alarm_warning_contents;
            View cardContents = inflater.inflate(layoutResId, contentArea, false);

            // カードアイテムの情報設定
            info = contentsList.get(cnt);

            // アイテムごとのクリック設定
            {
                // A per-iteration copy is captured so each row's listener reports its own item's
                // URL. The listener is read at click time, so one set after the rows are built is
                // still used.
                CardItemInfo itemInfo = info;
                cardContents.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimerTextHelper.decode("", 73);
                        if (getCardOperationListener() != null) {
                            getCardOperationListener().onContentsClick(itemInfo.getUrl(), cardInfo);
                        }
                    }
                });
            }

            // アイテムのレイアウトを更新

            // 特別アラームの情報を取得
            String specialAlarmText = info.getSpecialAlarmText();
            String specialAlarmIconUrl = info.getSpecialAlarmIconUrl();

            // 特別アラーム（エリア）
            boolean specialLayoutActive = false;
            // Only null hides the whole area; an empty string still shows it with empty text. The
            // icon request carries cnt so the completed bitmap can be routed back to this row.
            if (specialAlarmText == null) {
                cardContents.findViewById(R.id.special_alarm_area).setVisibility(View.GONE);
            } else {
                TextView specialAlarmTextView = cardContents.findViewById(R.id.special_alarm_text);
                specialAlarmTextView.setVisibility(View.VISIBLE);
                specialAlarmTextView.setText(specialAlarmText);
                // bitmapイメージの読み込み
                loadBitmapImage(specialAlarmIconUrl, cnt, TimerTextHelper.decode("", 74));
                specialLayoutActive = true;
            }

            // アラーム
            boolean alarmLayoutActive = false;
            String alarmText = info.getAlarmText();
            String alarmIconUrl = info.getAlarmIconUrl();
            // Same pattern as the special alarm: a null alarm text hides the alarm area, otherwise
            // the text is shown and its icon is requested under index cnt.
            if (alarmText == null) {
                cardContents.findViewById(R.id.alarm_area).setVisibility(View.GONE);
            } else {
                TextView alarmTextView = cardContents.findViewById(R.id.alarm_text);
                alarmTextView.setVisibility(View.VISIBLE);
                alarmTextView.setText(alarmText);
                // bitmapイメージの読み込み
                loadBitmapImage(alarmIconUrl, cnt, TimerTextHelper.decode("", 28));
                alarmLayoutActive = true;
            }

            //警報
            boolean warningLayoutActive = false;
            String warningText = info.getWarningText();
            String warningIconUrl = info.getWarningIconUrl();
            // A null warning text hides the warning area; otherwise the text is shown and its icon
            // is requested.
            if (warningText == null) {
                cardContents.findViewById(R.id.warning_area).setVisibility(View.GONE);
            } else {
                TextView warningTextView = cardContents.findViewById(R.id.warning_text);
                warningTextView.setVisibility(View.VISIBLE);
                warningTextView.setText(warningText);
                // bitmapイメージの読み込み
                loadBitmapImage(warningIconUrl, cnt, TimerTextHelper.decode("", 19));
                warningLayoutActive = true;
            }

            // アラーム間マージン制御
            View marginView = cardContents.findViewById(R.id.special_alarm_margin);
            // The margin view is optional in the layout, hence the null check. Example: special
            // and warning shown, alarm hidden gives this margin VISIBLE, while the alarm margin
            // below is GONE.
            if (marginView != null) {
                if (specialLayoutActive && (alarmLayoutActive || warningLayoutActive)) {
                    marginView.setVisibility(View.VISIBLE);
                } else {
                    marginView.setVisibility(View.GONE);
                }
            }
            marginView = cardContents.findViewById(R.id.alarm_area_margin);
            if (marginView != null) {
                // Shown only between two visible sections; alarm alone, or warning alone, leaves
                // it GONE.
                if (alarmLayoutActive && warningLayoutActive) {
                    marginView.setVisibility(View.VISIBLE);
                } else {
                    marginView.setVisibility(View.GONE);
                }
            }

            // 住所
            TextView addressView = cardContents.findViewById(R.id.address_text);
            // getAddress is called twice, so it must return the same value both times for the
            // shown text to match the null check.
            if (info.getAddress() == null) {
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
                addressView.setText(info.getAddress());
            }

            // リスト型のマージン設定
            setListTypeMargin(cardContents, cnt, false, false);

            // ContentAreaに追加
            contentArea.addView(cardContents);
        }
        return true;
    }

    @Override
    public void loadLayoutMinusOne() {
        XorStringDecoder.decode(885, "");
        // 初期化
        initLayout();
    }

    @Override
    public void destroy() {
        // The parent is torn down first, then each row's images are released.
        XorStringDecoder.decode(4, "");
        // 親クラスの破棄処理の呼び出し
        super.destroy();

        int contentAreaId = (R.id.card_content_area);
        ViewGroup contentArea = ((ViewGroup) this.findViewById(contentAreaId));

        int cardCount = contentArea.getChildCount();
        // Each row is cast-accessed for all three image views, so every child of the content area
        // must be an inflated warning row containing them.
        for (int cnt=0; cnt<cardCount; cnt++) {
            View itemView = contentArea.getChildAt(cnt);
            // 個々のカード内のイメージをリセット
            View imageView = itemView.findViewById(R.id.special_alarm_image);
            ((ImageView) imageView).setImageBitmap(null);
            imageView = itemView.findViewById(R.id.alarm_image);
            ((ImageView) imageView).setImageBitmap(null);
            imageView = itemView.findViewById(R.id.warning_image);
            ((ImageView) imageView).setImageBitmap(null);
        }
    }

    @Override
    public boolean onLoadBitmapImageCompleted(int index, String url, Bitmap bitmap) {
        XorStringDecoder.decode(76, "");
        // The parent gets the first chance; if it handles the result, this card does nothing more.
        if (super.onLoadBitmapImageCompleted(index, url, bitmap)) {
            return true;
        }

        // A URL that equals none of the three decoded strings is left unhandled, reported by
        // returning false.
        if (!XorStringDecoder.decode(6, "").equals(url)
                && !XorStringDecoder.decode(5, "").equals(url)
                && !XorStringDecoder.decode(14, "").equals(url)) {
            return false;
        }

        // 対象アイテムのビューを取得
        ViewGroup contentArea = (ViewGroup) findViewById(R.id.card_content_area);
        // getChildAt gives null for an index with no row, and the null checks below then drop the
        // bitmap.
        View childView = contentArea.getChildAt(index);

        // The branch is chosen by which decoded string the URL equals, and at most one image of
        // the row is set. A match still returns true even when the row is missing.
        if (XorStringDecoder.decode(1677, "").equals(url)) {
            if (childView != null) {
                View imageView = childView.findViewById(R.id.special_alarm_image);
                setImageBitmap((ImageView)imageView, bitmap);
            }
        } else if (XorStringDecoder.decode(88, "").equals(url)) {
            if (childView != null) {
                View imageView = childView.findViewById(R.id.alarm_image);
                setImageBitmap((ImageView)imageView, bitmap);
            }
        } else if (XorStringDecoder.decode(299, "").equals(url)) {
            if (childView != null) {
                View imageView = childView.findViewById(R.id.warning_image);
                setImageBitmap((ImageView)imageView, bitmap);
            }
        }

        return true;
    }


    /**
     * Caught only in isCarouselCard.
     */
    private static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
