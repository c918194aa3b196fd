/*
 * Shows the microphone input level as one of fifteen icon frames. A Handler loop, begun by start,
 * repeats every 66 ms (about fifteen times a second) while the playing flag is set. setVolume
 * feeds a seven-slot history only while playing; each tick averages part of that history, maps the
 * result to a frame through a table of volume ranges and swaps the icon. start and stop also run
 * and halt a background color animation, and detaching from the window calls stop.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.animation.ColorSwitchAnimation;

import java.util.HashMap;
import java.util.Map;

/**
 * 音声対話画面 マイク音量可視化  ビュークラス
 */
public class VoiceMicroVolumeView extends FrameLayout {
    /** 背景色切り替えアニメーション時間 */
    private static final int BACKGROUND_COLOR_ANIMATION_DURATION = 750;
    /** コマ間隔 */
    private static final int CHANGE_FRAME_DELAY_TIME = 66;

    /** 音声レベルの最大値 */
    private static final int MAX_VOLUME = 100;

    /** アニメーションのフレーム一覧 */
    private static final int[] FRAME;

    /** 音声レベルとアニメーションフレーム対応マップ */
    private static final Map<Range<Integer>, Integer> FRAME_RANGE_MAP;

    /** マイクアイコン表示部 */
    private ImageView   mVolumeImageView = null;

    /** 背景色切り替えアニメーション */
    private ColorSwitchAnimation    mBackgroundColorAnimation = null;
    /** 現在 再生中 フラグ */
    private boolean isPlaying;
    /** 現在表示中のフレーム */
    private int mCurrentFrame;

    /** 音量保持 */
    private int[] mSavedVolume = new int[7];

    /** マイク音量可視化ハンドラー */
    private VolumeChangeHandler mVolumeChangeHandler = new VolumeChangeHandler(Looper.myLooper());


    /***
     * static初期化
     */
    static {
        // アニメーションに使用するフレーム一覧
        try {
            // The index into this array is the frame number; every value in FRAME_RANGE_MAP must
            // be a valid index, 0 to 14.
            FRAME = new int[]{
                    R.drawable.mic_volume_00,
                    R.drawable.mic_volume_01,
                    R.drawable.mic_volume_02,
                    R.drawable.mic_volume_03,
                    R.drawable.mic_volume_04,
                    R.drawable.mic_volume_05,
                    R.drawable.mic_volume_06,
                    R.drawable.mic_volume_07,
                    R.drawable.mic_volume_08,
                    R.drawable.mic_volume_09,
                    R.drawable.mic_volume_10,
                    R.drawable.mic_volume_11,
                    R.drawable.mic_volume_12,
                    R.drawable.mic_volume_13,
                    R.drawable.mic_volume_14,
            };

            // 音量と対応するアニメーションフレーム マップ
            FRAME_RANGE_MAP = new HashMap<>();
            // Ranges are inclusive, do not overlap and together cover 0 to 100, so each volume in
            // that span matches exactly one entry and the unordered HashMap iteration still finds
            // the right frame. Steps widen from two units to three at 11, and everything from 35
            // up shares the top frame.
            FRAME_RANGE_MAP.put(Range.create(0, 0), 0);
            FRAME_RANGE_MAP.put(Range.create(1, 2), 1);
            FRAME_RANGE_MAP.put(Range.create(3, 4), 2);
            FRAME_RANGE_MAP.put(Range.create(5, 6), 3);
            FRAME_RANGE_MAP.put(Range.create(7, 8), 4);
            FRAME_RANGE_MAP.put(Range.create(9, 10), 5);
            FRAME_RANGE_MAP.put(Range.create(11, 13), 6);
            FRAME_RANGE_MAP.put(Range.create(14, 16), 7);
            FRAME_RANGE_MAP.put(Range.create(17, 19), 8);
            FRAME_RANGE_MAP.put(Range.create(20, 22), 9);
            FRAME_RANGE_MAP.put(Range.create(23, 25), 10);
            FRAME_RANGE_MAP.put(Range.create(26, 28), 11);
            FRAME_RANGE_MAP.put(Range.create(29, 31), 12);
            FRAME_RANGE_MAP.put(Range.create(32, 34), 13);
            FRAME_RANGE_MAP.put(Range.create(35, MAX_VOLUME), 14);
        } catch (VoiceMicroVolumeViewException e) {
            throw new RuntimeException("VoiceMicroVolumeView Exception", e);
        }
    }

    /***
     * コンストラクタ
     * @param context コンテキスト
     * @param attrs 属性
     */
    public VoiceMicroVolumeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // レイアウト初期化
        LayoutInflater.from(context).inflate(R.layout.voice_micro_volume_view, this);

        // 部品取得
        mVolumeImageView = findViewById(R.id.voice_micro_input);

        // 背景色切り替えアニメーション（初期化）
        mBackgroundColorAnimation = new ColorSwitchAnimation(this,
                R.color.voice_micro_input_background_color_thin,
                R.color.voice_micro_input_background_color_thick);
        // Duration and interpolator are set once here; start and stop only run and halt this same
        // animation object.
        mBackgroundColorAnimation.setDuration(BACKGROUND_COLOR_ANIMATION_DURATION);
        mBackgroundColorAnimation.setInterpolator(new LinearInterpolator());
    }

    /***
     * ビューが親ウィンドウからデタッチされたことを通知
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Stopping on detach clears the playing flag so the frame loop does not reschedule,
            // and it halts the background animation once the view leaves its window.
            stop();
        } catch (VoiceMicroVolumeViewException e) {
        }
    }

    /**
     * 音量設定
     *
     * @param volume 音量
     */
    public void setVolume(int volume) {
        try {
            // Volumes given before start or after stop are dropped; the history is not cleared by
            // start, so samples from an earlier run remain.
            if(this.isPlaying == false) {
                // 未スタート時 処理しない
                return;
            }

            // 音量調整
            if(MAX_VOLUME < volume) {
                // Only the upper end is clamped; a value above 100 counts as 100.
                volume = MAX_VOLUME;
            }

            // 過去の音量を補正に使用
            for(int i = 0; i < 6; i++) {
                // Shifts the history one slot toward index 0, discarding the oldest sample, so
                // index 6 holds the latest volume.
                this.mSavedVolume[i] = this.mSavedVolume[i + 1];
            }
            this.mSavedVolume[6] = volume;
        } catch (VoiceMicroVolumeViewException e) {
        }
    }

    /**
     * マイク音量可視化のコマ切り替えハンドラークラス
     */
    public class VolumeChangeHandler extends Handler {
        /** コマ切り替え通知 ID */
        private static final int ACTION_CHANGE_FRAME = 0;

        /**
         * コンストラクタ
         * @param looper ルーパー
         */
        public VolumeChangeHandler(final Looper looper) {
            super(looper);
        }

        /**
         * メッセージ受信処理
         * @param msg メッセージ
         */
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            // アクション毎の処理
            if(msg.what == ACTION_CHANGE_FRAME) {
            // コマを切り替え
                // 直近3件の音量平均と6件の音量平均のうち、大きい方から設定するコマを決定
                int recentVolume = (getVolumeView().mSavedVolume[5]
                        + getVolumeView().mSavedVolume[4]
                        + getVolumeView().mSavedVolume[3]) / 3;
                // recentVolume averages slots 3 to 5 and averageVolume slots 0 to 5, both with
                // truncating integer division; taking the larger lets the icon rise quickly but
                // fall slowly. Example: slots 0 to 5 holding 30, 30, 30, 0, 0, 0 give recent 0 and
                // average 15, so volume 15 shows frame 7.
                int averageVolume = (getVolumeView().mSavedVolume[5]
                        + getVolumeView().mSavedVolume[4]
                        + getVolumeView().mSavedVolume[3]
                        + getVolumeView().mSavedVolume[2]
                        + getVolumeView().mSavedVolume[1]
                        + getVolumeView().mSavedVolume[0]) / 6;

                int volume = recentVolume;
                if(recentVolume < averageVolume) {
                    volume = averageVolume;
                }

                // 音量に対応するフレームを取得
                int frame= 0;
                // A negative volume matches no range and leaves frame at 0.
                for (Map.Entry<Range<Integer>, Integer> entry : VoiceMicroVolumeView.FRAME_RANGE_MAP.entrySet()) {
                    if(entry.getKey().contains(volume)) {
                        frame = entry.getValue();
                        break;
                    }
                }
                // Repeating a non-zero frame steps it down by one, so a steady level makes the
                // icon flicker between two frames. Example: a steady volume of 20 maps to frame 9;
                // the next tick sees 9 again and shows 8, and the tick after that shows 9 again.
                if((frame == getVolumeView().mCurrentFrame) &&
                    (0 < frame)) {
                    // 前回と同じフレーム、
                    // かつ ０以外の場合は
                    // 一つずらす
                    frame--;
                }

                // フレームを変更
                VoiceMicroVolumeView.this.mVolumeImageView.setImageResource(FRAME[frame]);
                // Remembers the frame actually shown, after any step down, for the next tick's
                // comparison.
                getVolumeView().mCurrentFrame = frame;

                // The loop continues only through this self-reschedule, so clearing isPlaying ends
                // it after the current tick.
                if(VoiceMicroVolumeView.this.isPlaying) {
                    // 再生中の場合　待ち時間後に　再度実行する
                    sendEmptyMessageDelayed(ACTION_CHANGE_FRAME, CHANGE_FRAME_DELAY_TIME);
                }
            }
        }

        /**
         * 外側のビューを返却
         * @return 外側のビュー
         */
        private VoiceMicroVolumeView getVolumeView() {
            // Returns the enclosing instance, which this inner handler class holds a reference to.
            return VoiceMicroVolumeView.this;
        }

    }

	/**
	 * 開始
	 */
	public void start() {
	    try {
            // 再生する
            this.isPlaying = true;

            // フレーム切り替えのスケジュールを行う
            this.mVolumeChangeHandler.removeMessages(VolumeChangeHandler.ACTION_CHANGE_FRAME);
            // Removing queued frame messages first keeps a repeated start from running two loops
            // at once; the new message runs the first frame without delay.
            this.mVolumeChangeHandler.sendEmptyMessage(VolumeChangeHandler.ACTION_CHANGE_FRAME);

            // 背景アニメーションを始める
            mBackgroundColorAnimation.start();

        } catch (VoiceMicroVolumeViewException e) {
        }
	}

    /**
     * 停止
     */
    public void stop() {
        // 再生を終了する
        this.isPlaying = false;

        // マイクアイコンを停止状態にする（１つ目のフレームにセット）
        this.mVolumeImageView.setImageResource(FRAME[0]);

        // 背景アニメーションを止める
        mBackgroundColorAnimation .stop();
    }
}
