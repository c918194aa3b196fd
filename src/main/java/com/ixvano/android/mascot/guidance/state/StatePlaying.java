/*
 * Event handlers for the playing state. Each handler either forwards work through callback, with a
 * NavigationManager.ProcHandle and optional payload, or issues no callback, and then returns the
 * AbsState.State to move to. playById and requestStartVoiceData keep the state at PLAYING.
 * Completion, failure, suspension and URL display drop it to IDLE, a text lookup moves it to
 * LOADING, and destroy resets it to INIT. Handlers that send several callbacks send them in a
 * fixed order, with HANDLE_REMOVE_DATA last where it appears.
 */
package com.ixvano.android.mascot.guidance.state;

import android.os.Handler;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Holds no fields of its own, so each handler's effect comes only from the callbacks it sends
 * through StateBase and the state it returns.
 */
public class StatePlaying extends StateBase {

    private static final String CLASS = "";

    /**
     * コンストラクタ。
     * @param handler
     */
    public StatePlaying(Handler handler) {
        super(handler);
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(43, "")
                : "", 5);
    }

    /**
     * ステート終了処理。
     */
    @Override
    public AbsState.State destroy() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 95;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 126));
        StateBase base;
        NavigationManager.ProcHandle handle;
        if (Integer.parseInt("") != 0) {
            base = null;
            handle = null;
        } else {
            // On the branch where base is this, playback suspension is requested before
            // HANDLE_REMOVE_DATA, so the guidance data is removed only after suspension has been
            // asked for.
            handle = NavigationManager.ProcHandle.HANDLE_PLAY_SUSPENSION;
            base = this;
        }
        base.callback(handle);
        callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);

        // Returns INIT rather than IDLE, so destroying the playing state sends the machine back to
        // its starting state instead of leaving it ready for a new request.
        return AbsState.State.INIT;
    }

    /**
     * 指定URLを表示する。
     * @param url
     * @return
     */
    @Override
    public AbsState.State displayUrl(String url) {
        String numberText = "";
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 26;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(82, ""));
        StateBase base;
        String pendingText;
        int step;
        NavigationManager.ProcHandle handle;
        if (Integer.parseInt("") != 0) {
            base = null;
            pendingText = "";
            step = 7;
            handle = null;
        } else {
            handle = NavigationManager.ProcHandle.HANDLE_PLAY_SUSPENSION;
            pendingText = "";
            step = 9;
            base = this;
        }
        int offset;
        // On the path where step is 9, this branch sends the suspension callback, moves the handle
        // on to HANDLE_DISPLAY_URL and starts offset at 0.
        if (step != 0) {
            base.callback(handle);
            handle = NavigationManager.ProcHandle.HANDLE_DISPLAY_URL;
            offset = 0;
            base = this;
        } else {
            offset = step + 10;
            numberText = pendingText;
        }
        // The handle changes only after its callback is sent. On the path through the else branch,
        // the sequence is suspension, URL display and then URL save.
        if (Integer.parseInt(numberText) != 0) {
            offset += 8;
        } else {
            // Sends the display-URL callback without the url, then prepares HANDLE_SAVE_URL.
            // Offset becomes 0 + 12 = 12, which lets the url be sent in the next step.
            base.callback(handle);
            handle = NavigationManager.ProcHandle.HANDLE_SAVE_URL;
            offset += 12;
            base = this;
        }
        // Only a nonzero offset passes the url, paired with the current handle. After the path
        // traced above, that handle is HANDLE_SAVE_URL.
        if (offset != 0) {
            base.callback(handle, url);
            base = this;
        }
        // Data removal follows the url hand-off, and the machine then drops to IDLE.
        base.callback(NavigationManager.ProcHandle.HANDLE_REMOVE_DATA);

        return AbsState.State.IDLE;
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.mascot.guidance.state.StateBase#entry()
     */
    @Override
    public void entry() {
        // Base entry runs first, and this state adds no setup of its own beyond the helper call.
        super.entry();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerTextHelper.insert();
            factor = 5;
            divisor = seed;
        }
        TimerTextHelper.insert(seed * factor % divisor != 0
                ? XorStringDecoder.lastIndexOf(126,
                "") : "", 6);
    }

    /* (non-Javadoc)
     * @see com.ixvano.android.mascot.guidance.state.StateBase#exit()
     */
    @Override
    public void exit() {
        // Base exit runs first, and nothing specific to playback is torn down here.
        super.exit();
        int flag = Integer.parseInt("");
        int seed = 1;
        int step;
        int key;
        if (flag != 0) {
            step = 13;
            key = 1;
        } else {
            key = 585;
            step = 15;
        }
        int factor;
        int divisor;
        if (step != 0) {
            seed = XorStringDecoder.lastIndexOf();
            factor = 5;
            divisor = seed;
        } else {
            factor = 1;
            divisor = 1;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * factor % divisor == 0 ? "" : TimerTextHelper.insert("", 124));
    }

    /**
     * 音声データ取得結果を返す。
     * @param guidanceData
     * @return
     */
    @Override
    public AbsState.State getDataByText(GuidanceData guidanceData) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0
                ? TimerTextHelper.insert("", 99) : "",
                217);
        // The guidance data is not read. A text lookup moves the machine to LOADING without
        // sending any callback.
        return AbsState.State.LOADING;
    }

    /**
     * ステートを返す。
     * @return
     */
    @Override
    public AbsState.State getState() {
        // The base result is discarded, so this state always reports PLAYING no matter what
        // StateBase returns.
        super.getState();
        int minuend;
        int step;
        int subtrahend;
        if (Integer.parseInt("") != 0) {
            minuend = 0;
            step = 7;
            subtrahend = 0;
        } else {
            minuend = -10;
            subtrahend = -41;
            step = 5;
        }
        int key;
        int seed;
        if (step != 0) {
            // On the path where step is 5, key is -10 - (-41) = 31.
            key = minuend - subtrahend;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            key = 1;
            seed = 1;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 94) : "");

        return AbsState.State.PLAYING;
    }

    /**
     * ナビゲーション中の場合 trueを返す。それ以外 falseを返す。
     * @return
     */
    @Override
    public boolean isNavigating() {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(10, "")
                : "", 10);
        // Playing counts as navigating, so this returns true unconditionally.
        return true;
    }

    /**
     * 音声データ再生完了
     * @param id
     * @return
     */
    @Override
    public AbsState.State onPlayComplete(int id) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2491;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(21, ""));
        // The id is not checked, so completion of any clip sends the machine to IDLE with no
        // callback.
        return AbsState.State.IDLE;
    }

    /**
     * 音声データ再生失敗
     * @param id
     * @return
     */
    @Override
    public AbsState.State onPlayFail(int id) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -18;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(121, "") : "");

        // Handled the same way as completion: the id is ignored, no callback is sent and the state
        // goes to IDLE.
        return AbsState.State.IDLE;
    }

    /**
     * 音声データ再生
     * @param data
     * @param isShort
     * @return
     */
    @Override
    public AbsState.State playById(GuidanceData data, boolean isShort) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(114, "") : "");
        StateBase base;
        NavigationManager.ProcHandle handle;
        if (Integer.parseInt("") != 0) {
            base = null;
            handle = null;
        } else {
            // Only data is forwarded with HANDLE_PLAY_BY_ID, and isShort is not passed on. The
            // machine stays in PLAYING.
            handle = NavigationManager.ProcHandle.HANDLE_PLAY_BY_ID;
            base = this;
        }
        base.callback(handle, data);

        return AbsState.State.PLAYING;
    }

    /**
     * 音声データ再生開始依頼。
     * @param data
     * @return
     */
    @Override
    public AbsState.State requestStartVoiceData(GuidanceData data) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 132;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(66, ""));
        StateBase base;
        NavigationManager.ProcHandle handle;
        if (Integer.parseInt("") != 0) {
            base = null;
            handle = null;
        } else {
            handle = NavigationManager.ProcHandle.HANDLE_REQUEST_START_VOICE_DATA;
            base = this;
        }
        // Forwards data under HANDLE_REQUEST_START_VOICE_DATA and stays in PLAYING, without the
        // suspension step that destroy and displayUrl send first.
        base.callback(handle, data);
        return AbsState.State.PLAYING;
    }

    /**
     * 再生中断通知。
     * @return
     */
    @Override
    public AbsState.State suspend() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 3;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 111));

        // Unlike destroy, this sends no suspension or removal callback. It only returns IDLE.
        return AbsState.State.IDLE;
    }
}
