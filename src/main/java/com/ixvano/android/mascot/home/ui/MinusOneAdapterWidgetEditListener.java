/*
 * Handles the delete button on a widget card. It removes the card from the adapter's grouped list
 * and marks its widget hidden through MinusOneManager. It then tells the adapter which position
 * went away and updates the operation guide. The owner's mIsDelete flag turns away repeated taps,
 * and the add button does nothing.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.Context;

import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;

import java.util.List;

/**
 * <pre>
 *     (-1)画面Widget削除ボタンに関わるリスナーの実装クラス。
 *
 *
 * </pre>
 */

class MinusOneAdapterWidgetEditListener implements BaseCardView.WidgetEditButtonListener {

    /**
     * MinusOneAdapterのインスタンス
     */
    private final MinusOneAdapter owner;

    /**
     * <pre>
     * コンストラクタ
     *
     * @param  owner MinusOneAdapterのインスタンス
     * </pre>
     */
    public MinusOneAdapterWidgetEditListener(final MinusOneAdapter owner) {
        this.owner = owner;
    }

    /**
     * <pre>
     *  Widgetの削除ボタン押下時
     *  【処理概要】
     *  ★１　カードの削除　（リストからカードを削除しWidgetを非表示に設定）★
     * @param cardInfo 押されたカードのデータ
     * </pre>
     */
    @Override
    public void onClickWidgetDeleteButton(final CardInfo cardInfo) {

        // 押下連打制御
        if (this.owner.mIsDelete) {
            // A tap that arrives while the flag is set does nothing at all.
            return;
        }
        // The flag is set before any work, so a second tap that follows this one returns early at
        // the check above.
        this.owner.mIsDelete = true;

        // 削除するカードの位置を取得してリストから削除
        final List<CardInfo> wRemovedList = this.owner.mCardInfoGroupedList;
        // The index has to be read before removeItem, because notifyItemRemoved needs the card's
        // old position; deleting the card at index 4 notifies position 4. A card not in the list
        // gives -1.
        final int wPosition = wRemovedList.indexOf(cardInfo);
        this.owner.removeItem(cardInfo);

        final Context wContext = this.owner.mContext;

        // Widgetを非表示に設定
        final MinusOneManager wManager = MinusOneManager.getInstance(wContext);
        // The widget is found by the card's widget id and set to not visible.
        wManager.changeWidgetIsVisible(cardInfo.getWidgetId(), false);

        // 画面のカードを削除
        this.owner.notifyItemRemoved(wPosition);

        // 画面からWidgetを削除した時の表示の制御
        this.owner.showOperationGuide();
    }

    /**
     * <pre>
     *  Widgetの追加ボタン押下時（処理なし）
     *
     * @param widgetId 押されたWidgetId
     * </pre>
     */
    @Override
    public void onClickWidgetAddButton(final String widgetId) {
    }
}
