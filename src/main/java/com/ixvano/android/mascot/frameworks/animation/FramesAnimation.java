/*
 * Plays a frame animation by swapping bitmaps straight into an ImageView. Frame ids come from a
 * typed-array resource. The constructor shows frame 0 at once. start() subscribes an RxJava
 * observable whose emitter loops on a new thread: it advances mIndex with wraparound, decodes that
 * frame, and sleeps mDelayMillis until it is disposed. Each bitmap is delivered on the main
 * thread, where it is set on the view if the soft reference still holds it. mIndex survives stop()
 * and start(), so a restart resumes at the next frame.
 */
package com.ixvano.android.mascot.frameworks.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.ArrayRes;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.SoftReference;

/**
 * Drawableにゃんて使わずに直接Imageを切り替えるように
 */
public class FramesAnimation {
    private static final String CLASS = "";
    private static final String TAG = "";
    private static final boolean DEBUG = false;

    private final Context mContext;
    private final int mFramesResId;
    private int mIndex;
    private int mDelayMillis;
    private SoftReference<ImageView> mSoftReferenceImageView;
    private Disposable mDisposable = null;

    public FramesAnimation(ImageView imageView, @ArrayRes int framesResId, int durationMillis) {
        mContext = imageView.getContext();
        mFramesResId = framesResId;
        // Starting at -1 means the first increment yields index 0, the same image the constructor
        // shows.
        mIndex = -1;
        mSoftReferenceImageView = new SoftReference<>(imageView);
        // The argument acts as frames per second: 10 gives a 100 ms sleep, values above 1000 give
        // 0, and 0 throws ArithmeticException.
        mDelayMillis = 1000 / durationMillis;

        TypedArray animationArray = mContext.getResources().obtainTypedArray(framesResId);
        //初期画像の読み込み
        imageView.setImageResource(animationArray.getResourceId(0, 0));
        animationArray.recycle();
    }


    public void start() {
        if (mDisposable != null) {
            return;
        }

        ObservableOnSubscribe<Bitmap> subscribe = emitter -> {
            TypedArray animationArray = mContext.getResources().obtainTypedArray(mFramesResId);
            // The count is read each time start() subscribes. With 4 frames, mIndex runs 0, 1, 2,
            // 3, 0, and so on.
            int frameCount = animationArray.length();
            while (!emitter.isDisposed()) {
                mIndex++;
                if (mIndex >= frameCount) {
                    mIndex = 0;
                }

                int imageResId = animationArray.getResourceId(mIndex, 0);
                Bitmap bitmap = null;
                try {
                    // When decoding throws, the exception is logged and bitmap stays null, and
                    // that null is still passed to onNext below.
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), imageResId);
                } catch (RuntimeException re) {
                    DcmLog.warning(TimerTextHelper.insert("", -108), TimerTextHelper.insert("", -25));
                }

                emitter.onNext(bitmap);

                try {
                    // This sleep sets the frame rate. An interrupt is logged and the loop
                    // continues, so only disposal ends it.
                    Thread.sleep(mDelayMillis);
                } catch (InterruptedException ie) {
                    DcmLog.warning(TimerTextHelper.insert("", -76), new StringBuilder().append(TimerTextHelper.insert("", 80)).append(ie.getMessage()).toString());
                }
            }

            // Cleanup runs only after the loop sees disposal.
            animationArray.recycle();
            emitter.onComplete();
        };
        Observable<Bitmap> observable = null;
        if (Integer.parseInt("") == 0) {
            observable = Observable.create(subscribe);
        }
        // Each start() gets its own thread for the blocking loop, while observeOn keeps
        // setImageBitmap on the UI thread.
        observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        try {
                            // The disposable is stored during subscribe, so a second start()
                            // returns early while this loop is alive.
                            mDisposable = disposable;
                        } catch (FramesException fe) {
                        }
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        try {
                            // If the view has been cleared, the frame is dropped but decoding
                            // continues until stop().
                            if (mSoftReferenceImageView == null || mSoftReferenceImageView.get() == null) {
                                return;
                            }

                            mSoftReferenceImageView.get().setImageBitmap(bitmap);
                        } catch (FramesException fe) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        try {
                            // Clearing the disposable here lets a later start() subscribe again.
                            mDisposable = null;
                        } catch (FramesException fe) {
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            mDisposable = null;
                        } catch (FramesException fe) {
                        }
                    }
                });

    }

    public void stop() {
        if (mDisposable != null) {
            // Disposal ends the loop at its next isDisposed check, which can take up to one more
            // sleep.
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
