/*
 * Holds the state of one chat balloon and turns it into a TextView on demand: the message, whether
 * the mascot or the user speaks, a feelings code and a history status. setFeelings maps the
 * feelings code to a background, start and finish animations and an optional vibration array, and
 * the getters load these through the inflater's context. getView inflates one of several layouts
 * once and caches it. For an interpreting balloon it also starts a periodic timer that cycles the
 * text through a string array on the main thread. Setters therefore need to run before getView,
 * and detach stops that timer when the balloon is no longer shown.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.rx.RxTimer;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 吹き出しの表示情報を保持するクラスです。
 */
public class BalloonInfo {

    /**
     * Period passed to RxTimer.createPeriodicTimer for each step of the interpreting-balloon text
     * cycle.
     */
    private static final int LEADER_ANIMATION_DURATION = 300;

    /**
     * ボイス吹出文言
     */
    private String mMessage = null;

    /**
     * ボイス吹出種別.
     */
    private boolean mMascotSpeak = true;

    /**
     * マスコット吹出感情.
     */
    private int mFeelings = 0;

    /**
     * マスコット吹出感情背景.
     */
    private int mFeelingBackgroundId = -1;
    
    /**
     * マスコット吹出表示アニメーション.
     */
    private int mFeelingStartAnimResId = -1;
    
    /**
     * マスコット吹出非表示アニメーション.
     */
    private int mFeelingFinishAnimResId = -1;
    
    /**
     * マスコット吹出振動設定.
     */
    private int mFeelingVibratorResId = -1;
    
    /**
     * チャット履歴ステータス.
     */
    private int mHistory = 0;

    /**
     * インフレータ
     */
    private LayoutInflater mInflater;

    /**
     * テキスト文言View
     */
    TextView mTextView = null;

    /**
     * Subscription of the running text cycle; it is non-null only while the timer runs, and is
     * cleared on termination, disposal or detach.
     */
    Disposable mLeaderAnimationDisposable = null;

    /**
     * カテゴリー画像ファイルパス
     */
    private String mCategoryImagePath = null;

    /**
     * コンストラクタ
     *
     * @param inflater インフレータ
     */
    public BalloonInfo(LayoutInflater inflater) {
        // The inflater supplies the layouts and also the Context used to load animations,
        // vibration arrays and strings.
        mInflater = inflater;
    }

    /**
     * Needs mTextView to be inflated already; getView calls it right after inflating the
     * interpreting layout. Each tick shows entry number modulo the array length, so with a
     * four-entry array tick 5 shows entry 1.
     */
    private void startLeaderAnimation() {
        Resources resources = mTextView.getResources();
        // The TypedArray stays open for the whole subscription, because onNext reads from it on
        // every tick.
        TypedArray progresses = resources.obtainTypedArray(R.array.balloon_leader_progress);

        // 終了時・破棄時に購読を解除済みとし、TypedArrayを解放する
        Observable observable = RxTimer.createPeriodicTimer(LEADER_ANIMATION_DURATION)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    // Clearing the field lets detach skip a timer that has already ended.
                    mLeaderAnimationDisposable = null;
                    progresses.recycle();
                })
                .doOnDispose(() -> {
                    // Same cleanup when the subscription is disposed, for example by detach.
                    mLeaderAnimationDisposable = null;
                    progresses.recycle();
                });

        Observer<Integer> observer = new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that detach can stop the timer from outside the observer.
                mLeaderAnimationDisposable = d;
            }

            @Override
            public void onNext(Integer number) {
                // This runs on the main thread because of observeOn, so touching the view here is
                // allowed.
                TextView textView = mTextView;
                String text = progresses.getString(number % progresses.length());
                textView.setText(text);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        observable.subscribe(observer);
    }

    /**
     * 表示が不要になった場合の終了処理.
     */
    public void detach() {
        // The null check makes detach harmless when no animation ran or when it is called twice.
        if (null != mLeaderAnimationDisposable) {
            mLeaderAnimationDisposable.dispose();
            mLeaderAnimationDisposable = null;
        }
    }

    /**
     * 感情ビューの非表示アニメーションオブジェクトを取得する.
     * @return Animation
     */
    public final Animation getFeelingFinishAnim() {
        // -1 is the "none" marker that setFeelings resets to, so callers must handle null. Each
        // call loads a new Animation instance.
        if (mFeelingFinishAnimResId == -1) {
            return null;
        }
        return AnimationUtils.loadAnimation(mInflater.getContext(), mFeelingFinishAnimResId);
    }

    /**
     * 感情ビューの表示開始アニメーションオブジェクトを取得する.
     * @return Animation
     */
    public final Animation getFeelingStartAnim() {
        if (mFeelingStartAnimResId == -1) {
            return null;
        }
        return AnimationUtils.loadAnimation(mInflater.getContext(), mFeelingStartAnimResId);
    }

    /**
     * 感情ビューの振動パターンを取得する.
     * @return 振動パターン
     */
    public final long[] getFeelingVibratorPattern() {
        // Returns null when the current feelings code has no vibration flag or maps to no case in
        // setFeelings.
        if (mFeelingVibratorResId == -1) {
            return null;
        }
        Resources r = mInflater.getContext().getResources();
        int array[] = r.getIntArray(mFeelingVibratorResId);
        if (array == null) {
            return null;
        }

        // Widens each int to a long, for example {0, 100, 50} becomes {0L, 100L, 50L}.
        long vibratePattern[] = new long[array.length];
        for (int i = 0; i < array.length; i++) {
            vibratePattern[i] = (long) array[i];
        }
        return vibratePattern;
    }

    /**
     * 現在保持している吹き出しの種別を取得する.
     *
     * @return 吹き出しの種別
     */
    public final int getFeelings() {
        return mFeelings;
    }

    /**
     * 現在保持しているチャット履歴ステータスを取得する.
     *
     * @return チャット履歴ステータス
     */
    public final int getHistory() {
        return mHistory;
    }

    /**
     * 保持している内容を基にViewを生成して取得する.
     *
     * @param parent Viewを配置する親ViewGroup
     *
     * @return 生成したView
     */
    public final View getView(ViewGroup parent) {
        // The first built view is cached, so setter calls made after this point do not change it.
        if (null != mTextView) {
            return mTextView;
        }

        // Order of choice: a user balloon uses the user layout; a mascot balloon with a feeling
        // background uses the feeling layout; an interpreting balloon uses the interpreting
        // layout; anything else uses the plain mascot layout.
        if (mMascotSpeak) {
            if (mFeelingBackgroundId != -1) {
                mTextView = (TextView) mInflater.inflate(R.layout.voice_balloon_mascot_feeling, parent, false);
                mTextView.setBackgroundResource(mFeelingBackgroundId);
            } else {
                if (isInterpretationBalloon()) {
                    mTextView = (TextView) mInflater.inflate(
                            R.layout.voice_balloon_mascot_interpreting, parent, false);

                    startLeaderAnimation();

                    // Returns early without setText, because the timer supplies the text for this
                    // balloon.
                    return mTextView;
                } else {
                    mTextView = (TextView) mInflater.inflate(R.layout.voice_balloon_mascot, parent, false);
                    // mFeelings holds the raw value given to setFeelings, vibration flag included,
                    // so only exactly 11 selects the image loaded from mCategoryImagePath as the
                    // background.
                    if (mFeelings == 11) {
                        String uri = mCategoryImagePath;
                        Drawable categoryImage= Drawable.createFromPath(uri);
                        mTextView.setBackground(categoryImage);
                    }
                }
             }
        } else {
            mTextView = (TextView) mInflater.inflate(R.layout.voice_balloon_user, parent, false);
        }
        // The message goes through EmojiUtils.changeEmojiString with mode 1 before being shown.
        mTextView.setText(EmojiUtils.changeEmojiString(mMessage, 1));
        return mTextView;
    }

    /**
     * 通訳通信中の吹き出しか判定する.
     *
     * @return true(通訳通信中吹き出し)
     */
    public boolean isInterpretationBalloon() {
        try {
            // True only for mascot speech with history status 2 whose message equals the
            // voice_balloon_interpreting string. equals is called on mMessage, so the message must
            // be non-null whenever the first two conditions hold.
            if (mMascotSpeak && (mHistory == 2)) {
                if (mMessage.equals(mInflater.getContext().getString(R.string.voice_balloon_interpreting))) {
                    return true;
                }
            }
        } catch (BalloonInfoException e) {
        }
        return false;
    }

    /**
     * カテゴリー画像ファイルパスを設定する.
     * @param categoryImagePath カテゴリー画像ファイルパス
     */
    public final void setCategoryImagePath(String categoryImagePath) {
        try {
            // Read only by getView when feelings is exactly 11.
            mCategoryImagePath = categoryImagePath;
        } catch (BalloonInfoException e) {
        }
    }

    /**
     * 保持している吹き出し種別を設定する.
     * @param feelings 吹き出し種別
     */
    public final void setFeelings(int feelings) {
        // All four ids are reset first, so a code with no matching case leaves no feeling
        // resources. getView then falls back to the interpreting or plain mascot layout.
        mFeelingBackgroundId = -1;
        mFeelingStartAnimResId = -1;
        mFeelingFinishAnimResId = -1;
        mFeelingVibratorResId = -1;
        mFeelings = feelings;
        // The vibration flag is read from the raw value, while the switch uses the value with that
        // flag stripped. A vibrating and a non-vibrating variant therefore share the same visuals.
        boolean isVibrate = UIViewControl.BalloonFeeling.isVibrator(feelings);
        switch(UIViewControl.BalloonFeeling.withoutVibrator(mFeelings)) {
        // Only this case uses the scale_alpha animations; every other case uses the scale
        // animations.
        case 5:
            mFeelingBackgroundId = R.drawable.balloon_feeling_cloud;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_alpha_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_alpha_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_cloud;
            }
            break;

        case 1:
            mFeelingBackgroundId = R.drawable.balloon_feeling_shock;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_shock;
            }
            break;

        case 8:
            mFeelingBackgroundId = R.drawable.balloon_feeling_tere;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_tere;
            }
            break;

        case 7:
            mFeelingBackgroundId = R.drawable.balloon_feeling_ikari;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_ikari;
            }
            break;

        case 4:
            mFeelingBackgroundId = R.drawable.balloon_feeling_kirakira;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_kirakira;
            }
            break;

        case 6:
            mFeelingBackgroundId = R.drawable.balloon_feeling_gizagiza;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_gizagiza;
            }
            break;

        case 10:
            mFeelingBackgroundId = R.drawable.balloon_feeling_gokigen;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_gokigen;
            }
            break;

        case 3:
            mFeelingBackgroundId = R.drawable.balloon_feeling_heart;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_heart;
            }
            break;

        case 2:
            mFeelingBackgroundId = R.drawable.balloon_feeling_ase;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_ase;
            }
            break;

        case 9:
            mFeelingBackgroundId = R.drawable.balloon_feeling_douyou;

            mFeelingStartAnimResId = R.anim.balloon_feeling_scale_start;
            mFeelingFinishAnimResId = R.anim.balloon_feeling_scale_finish;
            if (isVibrate) {
                mFeelingVibratorResId = R.array.balloon_feeling_douyou;
            }
            break;
        }
    }

    /**
     * 保持しているチャット履歴ステータスを設定する.
     * @param sending チャット履歴ステータス
     */
    public final void setHistory(int sending) {
        try {
            // Read by isInterpretationBalloon, where status 2 is one of its conditions.
            mHistory = sending;
        } catch (BalloonInfoException e) {
        }
    }

    /**
     * 保持しているボイス吹出種別を設定する.
     * @param mascotSpeak ボイス吹出種別
     */
    public final void setMascotSpeak(boolean mascotSpeak) {
        try {
            // false selects the user layout in getView and makes isInterpretationBalloon return
            // false.
            mMascotSpeak = mascotSpeak;
        } catch (BalloonInfoException e) {
        }
    }

    /**
     * 保持しているボイス吹出文字列を設定する.
     * @param message ボイス吹出文言
     */
    public final void setMessage(String message) {
        try {
            // Has an effect only if getView has not yet built and cached the view.
            mMessage = message;
        } catch (BalloonInfoException e) {
        }
    }

    // Static entry points of BalloonAction: the leader animation ended (kind 0) or was disposed.

    static void stopLeaderAnimation(BalloonInfo info, TypedArray progresses) {
        // Same steps as the doOnTerminate action in startLeaderAnimation: it clears the
        // subscription field and recycles the array.
        info.mLeaderAnimationDisposable = null;
        progresses.recycle();
    }

    /**
     * Same steps as the doOnDispose action in startLeaderAnimation.
     */
    static void releaseLeaderAnimation(BalloonInfo info, TypedArray progresses) {
        info.mLeaderAnimationDisposable = null;
        progresses.recycle();
    }
}
