/*
 * Plays a frame-by-frame animation into an ImageView. start builds an Observable from a
 * LoadSubscriber that holds this animation, the frame list and the asset manager; emitFrames
 * decodes each frame bitmap on a new thread, and the observer applies each bitmap and optional
 * horizontal offset on the Android main thread. mDisposable marks a running playback: start
 * refuses to run twice, stop disposes the subscription, and the emitting loop checks isDisposed to
 * end early. Frames are paced to INTERVAL and can loop when repeat is set, and the listener hears
 * only of normal completion.
 */
package com.ixvano.android.mascot.chara.framesanim;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.currentsettingmanager.LoadSubscriber;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class CharaFramesAnimation {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * 40 ms per frame, which gives 25 frames per second; the integer division is exact.
     */
    private static final int INTERVAL = (1000 / 25);
    /**
     * Held weakly so a running playback does not keep the view alive; once the view is collected,
     * onNext drops each frame.
     */
    private WeakReference<ImageView> mImageView;
    private CharaFramesAnimationData mCharaFramesData;
    private float mDensity;
    private boolean mRepeat;

    private Disposable mDisposable = null;
    /**
     * Index of the last emitted frame, advanced on the emitting thread. Only the constructor
     * resets it to -1, so start after stop continues from the next frame rather than from frame 0.
     */
    private int mIndex = -1;

    public CharaFramesAnimation(ImageView imageView, CharaFramesAnimationData data, boolean repeat) {
        this.mImageView = new WeakReference<ImageView>(imageView);
        this.mCharaFramesData = data;
        this.mRepeat = repeat;
        // Density converts the frame offsets to pixels in onNext, so the offsets are treated as
        // density-independent units.
        this.mDensity = imageView.getResources().getDisplayMetrics().density;
        this.mIndex = -1;
    }

    private Observable<CharaData> createObservable(Context activity) {
        return Observable.create(new LoadSubscriber(this, this.mCharaFramesData.getCharaData().size(), this.mCharaFramesData
                .getCharaData(), activity.getAssets()));

    }

    private Observer<CharaData> createObserver(final CharaFramesAnimationListener listener) {
        return new Observer<CharaData>() {
            public void onSubscribe(Disposable d) {
                // Stored so that stop can cancel playback and start can tell that one is already
                // running.
                CharaFramesAnimation.this.mDisposable = d;
            }

            public void onNext(CharaData data) {
                if (CharaFramesAnimation.this.mImageView == null) {
                    return;
                }
                ImageView imageView = (ImageView) CharaFramesAnimation.this.mImageView.get();
                if (imageView == null) {
                    return;
                }
                imageView.setImageBitmap(data.mBitmap);

                // Float.MAX_VALUE marks a frame with no offset and leaves the current translation
                // unchanged; otherwise an offset of 10 at density 2.0 becomes 20 px.
                if (data.mTranslateX != Float.MAX_VALUE) {
                    imageView.setTranslationX(data.mTranslateX * CharaFramesAnimation.this.mDensity);
                }
            }

            // Errors end playback silently: the listener is not called, and doOnTerminate still
            // clears mDisposable.
            public void onError(Throwable e) {
            }

            public void onComplete() {
                if (listener != null) {
                    listener.onCharaAnimationComplete();
                }
            }
        };
    }

    public void start(CharaFramesAnimationListener listener) {
        // A non-null disposable means playback is running, so a second call is ignored.
        if (mDisposable != null) {
            return;
        }
        ImageView imageView = mImageView.get();
        if (imageView != null) {
            Context activity = imageView.getContext();
            // Emission runs on its own thread because emitFrames blocks in sleep, and views are
            // touched only on the main thread. Both the terminate hook and the dispose hook clear
            // mDisposable, so start works again afterwards. If the view is already collected,
            // nothing starts.
            createObservable(activity).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> mDisposable = null).doOnDispose(() -> mDisposable = null).subscribe(createObserver(listener));
        }
    }

    public void stop() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Cleared here as well, since a dispose does not fire doOnTerminate.
            mDisposable = null;
        }
    }

    // Decodes the frames one by one and emits them, keeping INTERVAL ms between frames.
    public void emitFrames(int size,
                           List<CharaFramesAnimationData.CharaFrameData> charaData,
                           AssetManager am,
                           ObservableEmitter<CharaData> emitter) {
        // The first frame is emitted as soon as it is decoded; each later frame waits out the rest
        // of the interval.
        boolean first = true;
        while (!emitter.isDisposed()) {
            long time = 0L;

            mIndex++;
            // The timestamp is taken before decoding, so decode time counts toward the interval.
            time = System.currentTimeMillis();
            // Past the last frame, a looping animation wraps to 0; otherwise the loop ends and
            // completes. With an empty list and no repeat, it completes without emitting any
            // frame.
            if (mIndex >= size) {
                if (mRepeat) {
                    mIndex = 0;
                } else {
                    break;
                }
            }

            CharaFramesAnimationData.CharaFrameData frameData;
            frameData = charaData.get(mIndex);
            Bitmap bitmap;

            try {
                bitmap = BitmapFactory.decodeStream(am.open(frameData.getFilePath()));
            } catch (IOException | RuntimeException e) {
                int seed = XorStringDecoder.seed();
                MascotLog.warning(XorStringDecoder.decode(-3, seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 107)) + e);
                // A failed decode still emits a frame with a null bitmap, which clears the view
                // for that slot.
                bitmap = null;
            }

            // Checked after the slow decode so that a stop during decoding emits nothing more.
            if (emitter.isDisposed()) {
                return;
            }
            if (first) {
                first = false;
            } else {
                try {
                    // Sleeps for the rest of the 40 ms slot: a 15 ms decode waits 25 ms, and a 50
                    // ms decode does not wait. An interrupt only cuts the wait short.
                    long duration = INTERVAL - (System.currentTimeMillis() - time);
                    if (duration > 0) {
                        Thread.sleep(duration);
                    }
                } catch (InterruptedException e) {
                }
            }
            if (emitter.isDisposed()) {
                return;
            }

            emitter.onNext(new CharaData(bitmap, (float) frameData.getTranslationX()));
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    public interface CharaFramesAnimationListener {
        void onCharaAnimationComplete();
    }

    /**
     * Carries one decoded frame from the emitting thread to the observer, and onNext reads its
     * fields directly.
     */
    public class CharaData {
        private Bitmap mBitmap;
        private float mTranslateX;

        public CharaData(Bitmap bitmap, float translateX) {
            mBitmap = bitmap;
            mTranslateX = translateX;
        }

    }

    /** LoadSubscriber mode 1: decodes and emits the frames of an animation. */
    public static void emitFrames(CharaFramesAnimation animation, int size, List<CharaFramesAnimationData.CharaFrameData> charaData,
                           AssetManager am, ObservableEmitter<CharaData> emitter) {
        // Forwards to the instance method, so the frame index and repeat flag of that animation
        // are the ones used.
        animation.emitFrames(size, charaData, am, emitter);
    }
}
