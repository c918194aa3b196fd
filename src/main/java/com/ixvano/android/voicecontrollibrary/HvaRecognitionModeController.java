/*
 * Abstract recognition-mode controller for engine models that must report whether they are HVA
 * models; construction adds only entry and exit logging on top of the parent, and subclasses
 * supply isHVA.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * HVA関連の音声認識モード管理.
 *
 */
public abstract class HvaRecognitionModeController extends BaseRecognitionModeController {

    /**
     * TAG.
     */
    private static final String TAG = "";

    /**
     * コンストラクタ.
     *
     * @param context
     *            Context
     * @param listener
     *            エラー発生時コールバック
     */
    public HvaRecognitionModeController(Context context, WeakErrorListener listener) {
        // The context and error listener go straight to BaseRecognitionModeController, whose
        // constructor Java requires to run first; this class stores nothing of its own.
        super(context, listener);
        String tag = TAG;
        // メソッド実行ログ
        int key = StringSlicer.key();
        DcmLog.enter(tag, StringSlicer.slice(175, key * 3 % key == 0 ? "" : StringDecoder.decode("", 83)));
        // メソッド終了ログ
        key = StringSlicer.key();
        DcmLog.exit(tag, StringSlicer.slice(513, key * 2 % key != 0 ? StringSlicer.slice(92, "") : ""));
    }

    /**
     * HVA or not.
     *
     * @return true:HVAの音声認識エンジンモデル false:NON-HVAの音声認識エンジンモデル
     */
    abstract public boolean isHVA();
}
