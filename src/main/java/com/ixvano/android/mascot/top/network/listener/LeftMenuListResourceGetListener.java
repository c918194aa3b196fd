/*
 * Relays the callbacks that fire after left-menu icon bitmaps have been fetched and saved. Each
 * per-icon bitmap goes to the resource listener held by LeftMenuListInfo, when one is set. A short
 * notification carrying word_first and talk_scenario_id then goes to the notify listener held by
 * the LeftMenuRequestHelper singleton. The completion callbacks become a single call to
 * ContentsCreateSupporter.notifyCompleteGetLeftMenu. It gets true when all partner bitmaps were
 * acquired and false when none were.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.graphics.Bitmap;

import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;
import com.ixvano.android.mascot.top.network.model.LeftMenuListInfo;

/**
 * 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」レスポンス：
 * アイコン画像Urlを取得でき、更にURL(アイコン画像)からのリソースを取得・保存後のリスナ
 *
 */
public class LeftMenuListResourceGetListener implements ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener {

    private static final String CLASS_NAME = "";

    // 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」のレスポンス:アイコン画像Urlを
    // 取得でき、更にURL(アイコン画像)からのリソースを取得・保存後のリスナの管理クラス
    private LeftMenuListInfo mLeftMenuListInfo;
    // 左メニュー(左スワイプエリア)関連クラス
    private ContentsCreateSupporter mContentsCreateSupporter;

    /**
     * コンストラクタ
     * @param info 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」の要求情報管理クラス
     * @param supporter 左メニュー(左スワイプエリア)関連のヘルパクラス
     */
    public LeftMenuListResourceGetListener(LeftMenuListInfo info, ContentsCreateSupporter supporter) {
        mLeftMenuListInfo = info;
        mContentsCreateSupporter = supporter;
    }

    /**
     * 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」レスポンス:アイコン画像Urlを
     * 取得でき、更にURL(アイコン画像)からのリソースを取得・保存した後になるため、
     * View上での各UIコールバック実行は限定的にしておく
     * @param bitmap 取得したビットマップ
     */
    @Override
    public void onAcquiredBitmap(String word_first, int talk_scenario_id, String talk_text, String sheet_id , Bitmap  bitmap) {
        // When the info is null, only the forward to its own listener is skipped; the helper
        // notification below still runs.
        if (mLeftMenuListInfo != null) {
            // Callbackでビットマップをセットアップする。
            ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener leftMenuListResourceListener = mLeftMenuListInfo.getLeftMenuListResourceListener();
            if (leftMenuListResourceListener != null) {
                leftMenuListResourceListener.onAcquiredBitmap(word_first, talk_scenario_id, talk_text, sheet_id, bitmap);
            }
        }
        // This notification passes only word_first and talk_scenario_id, and it runs whether or
        // not an info listener received the bitmap.
        ContentsCreateSupporterCallbackInterface.ContentsMenuResourceAcquiredNotifyListener listener = LeftMenuRequestHelper.getInstance().getResourceNotifyListener();
        if (listener != null) {
            listener.onNotify(word_first, talk_scenario_id);
        }
    }

    /**
     * 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」レスポンス:アイコン画像Urlを
     * 取得でき、更にURL(アイコン画像)からのリソースを取得・保存した後になるため、
     * View上での各UIコールバック実行は限定的にしておく
     */
    @Override
    public void onAcquiredAllPartnerBitmap() {
        // true marks that every partner bitmap was acquired.
        mContentsCreateSupporter.notifyCompleteGetLeftMenu(true);
    }

    /**
     * 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」レスポンス:アイコン画像Urlを
     * 取得でき、更にURL(アイコン画像)からのリソースを取得・保存している中になるため、
     * 以降の処理を行えない状態
     */

    @Override
    public void onNoAcquisitionPartnerBitmap() {
        // false marks that no partner bitmap was acquired, so the left menu is completed without
        // them.
        mContentsCreateSupporter.notifyCompleteGetLeftMenu(false);
    }
}
