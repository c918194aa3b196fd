/*
 * Shows a string-resource toast for a requested time by re-showing it on the main looper.
 * showToast stores the text, resets the show count and, when the app is in the background,
 * computes how many shows are needed. It then posts SHOW_TOAST at once and CANCEL_TOAST after
 * toastLen ms. Each SHOW_TOAST shows the toast and reposts itself every 2000 ms. In the background
 * it stops after the computed count; in the foreground it runs until CANCEL_TOAST removes the
 * pending messages.
 */
package com.ixvano.android.mascot.chara.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アプリ内でトーストを共通で利用する機能<br>
 */
public class CustomToast {

    private static final String CLASS = CustomToast.class.getSimpleName();

    private static final String TAG = "";

    private static final boolean UI_LOG = false;

    // トーストを出す間隔[ms]
    private static final long TOAST_SHOW_INTERVAL = 2000;

    // トーストの表示時間
    private static final int LONG_TOAST_TIME = 4000;

    // トースト表示メッセージ
    private static final int SHOW_TOAST = 1;

    // トーストキャンセルメッセージ
    private static final int CANCEL_TOAST = 2;

    /**
     * Must be an ApplicationContext, because it is cast to that type to read the foreground state.
     */
    private Context mContext;

    /** 表示中のトースト */
    private Toast mToast = null;

    /** トーストの表示回数 */
    private int mShowToastCount = 0;

    /**
     * トーストを指定の時間表示させるためのリトライ回数<br>
     * リトライ回数は ="表示させたい時間[ms] / 4000[ms]"　回
     */
    private int mShowToastRetryCount = 0;

    /** アプリが表示状態かどうか */
    private boolean mIsAppForeground = false;

    /** 実際に表示するトーストの文字列ID */
    private int mTextId;

    /** メッセージを送るハンドラー */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TOAST:
                    // アプリ表示状態
                    String str = "0";
                    boolean isAppForeground;
                    if (Integer.parseInt(str) != 0) {
                        isAppForeground = false;
                    } else {
                        isAppForeground = ((ApplicationContext) mContext).isAppForeground();
                    }

                    // Toast生成
                    if (mIsAppForeground != isAppForeground || !isAppForeground || mToast == null) {
                        mToast = Toast.makeText(mContext, mTextId, Toast.LENGTH_LONG);
                    }

                    // アプリの表示状態更新
                    mIsAppForeground = isAppForeground;

                    // トーストを表示し、表示回数をカウント
                    mToast.show();
                    // Counts shows so that background looping can stop.
                    mShowToastCount++;

                    // Example: toastLen 9000 in the background gives a limit of 3, so the third
                    // show ends the loop. In the foreground only CANCEL_TOAST stops it.
                    if (!mIsAppForeground && mShowToastCount >= mShowToastRetryCount) {
                        // アプリが非表示でかつ、トーストの表示回数が規定数以上になったらループを抜ける
                        break;
                    }

                    // 再度トーストを送る
                    mHandler.sendEmptyMessageDelayed(SHOW_TOAST, TOAST_SHOW_INTERVAL);

                    break;

                case CANCEL_TOAST:
                    // 表示中のトーストをキャンセルする
                    cancel();
                    break;

                default:
                    // Any message code other than show or cancel throws.
                    int seed = XorStringDecoder.getSeed();
                    throw new IllegalArgumentException(XorStringDecoder.decode(4,
                            seed * 3 % seed != 0 ? TimerTextHelper.decode("", 68) : ""));
            }
        }
    };

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public CustomToast(final Context context) {
        mContext = context;
    }

    /**
     * トーストをキャンセルする
     */
    private void cancel() {
        String str = "0";
        if (Integer.parseInt(str) != 0) {
        } else {
            // Toastが表示中の場合、Toastをキャンセルする
            if (mToast != null) {
                // Cleared after cancel so the next SHOW_TOAST builds a fresh toast.
                mToast.cancel();
                mToast = null;
            }
        }

        // メッセージを削除
        String str2 = "0";
        if (Integer.parseInt(str2) != 0) {
        } else {
            // Removing the pending SHOW_TOAST breaks the repeat loop; otherwise the delayed
            // message would show the toast again.
            mHandler.removeMessages(SHOW_TOAST);
        }
        mHandler.removeMessages(CANCEL_TOAST);
    }

    /**
     * トーストを表示する
     *
     * @param resId    使用するStringのリソースID
     * @param toastLen 表示時間[ms]
     */
    public void showToast(final int resId, final boolean useCommon, final int toastLen) {
        try {
            String str = "0";
            if (Integer.parseInt(str) == 0) {
                // The count is reset so shows from an earlier request do not count toward the new
                // limit.
                mTextId = resId;
                mShowToastCount = 0;
            }

            // アプリの表示状態
            mIsAppForeground = ((ApplicationContext) mContext).isAppForeground();
            if (!mIsAppForeground) {
                if (Integer.parseInt(str) == 0) {
                    // トーストの表示回数を算出
                    mShowToastRetryCount = toastLen / LONG_TOAST_TIME;
                }

                // あまりが出る場合は、余裕をもって表示回数+1にする
                if (toastLen % LONG_TOAST_TIME != 0) {
                    mShowToastRetryCount++;
                }
            }

            if (Integer.parseInt(str) != 0) {
            } else {
                mHandler.sendEmptyMessage(SHOW_TOAST);
            }
            Handler handler;
            if (!(Integer.parseInt(str) != 0)) {
                handler = mHandler;
                // The cancel fires toastLen ms after the first show and is the only thing that
                // ends a foreground loop.
                handler.sendEmptyMessageDelayed(CANCEL_TOAST, toastLen);
            }
        } catch (CustomToastException e) {
        }
    }
}
