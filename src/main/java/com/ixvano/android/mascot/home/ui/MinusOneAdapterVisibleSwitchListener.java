/*
 * Responds to a visible-switch notification by scanning the adapter's grouped card list and, for
 * each wallet card found, posting a change notification for its position to the main thread. The
 * post uses DispatchRunnable in mode 0, which calls dispatchNotifyItemChanged and then refreshItem
 * on this listener.
 */
package com.ixvano.android.mascot.home.ui;

import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;

/**
 * <pre>
 *    表示切り替えの通知に関わるリスナークラス
 * </pre>
 */
class MinusOneAdapterVisibleSwitchListener implements FelicaManager.NotifyVisibleSwitchCallBack {

    /**
     * MinusOneAdapterのインスタンス
     */
    private final MinusOneAdapter owner;

    /**
     * <pre>
     * コンストラクタ
     * Adapterのインスタンスを持つ
     * @param  owner MinusOneAdapterのインスタンス
     * </pre>
     */
    public MinusOneAdapterVisibleSwitchListener(final MinusOneAdapter owner) {
        this.owner = owner;
    }

    /**
     * <pre>
     * DispatchRunnableから呼ばれ、指定位置のアイテム更新を行う。
     * </pre>
     */
    public static void dispatchNotifyItemChanged(final MinusOneAdapterVisibleSwitchListener listener, final int position) {
        listener.refreshItem(position);
    }

    /**
     * <pre>
     * 表示切り替えの通知時に呼び出される。
     *  ウォレットカードの位置のアイテム更新をメインスレッドで行う。
     * </pre>
     */
    @Override
    public void onNotifyVisibleSwitch() {

        // The counter advances for every entry, wallet or not, so it matches the adapter index;
        // for example, a wallet card third in the list is refreshed at position 2.
        int position = 0;

        // ★カード情報リストの中からウォレットの位置を見つける。★
        for (final CardInfo cardInfo : owner.mCardInfoGroupedList) {

            if (cardInfo.getType().equals(CardUtil.CardType.WALLET)) {
                final Handler handler = new Handler(Looper.getMainLooper());
                // Each wallet match gets its own post, so two wallet cards lead to two separate
                // refreshes.
                handler.post(new DispatchRunnable(this, position, 0));
            }
            position++;
        }
    }

    /**
     * <pre>
     * 指定位置のアイテムの変更をAdapterに通知する。
     * </pre>
     */
    private void refreshItem(final int position){

        // A MinusOneAdapter$ParseException thrown by the notification is caught and ignored here.
        try {
            owner.notifyItemChanged(position);
        } catch (MinusOneAdapter$ParseException exception) {
        }
    }
}
