/*
 * Embeds a video ad player in a black, full-size FrameLayout and reports playback events to a
 * DSPlayerViewEventListener. The constructor prepares a MediaPlayer synchronously. display then
 * builds the view tree once: a centered wrapper holding the SurfaceView, a fullscreen button at
 * bottom right and a replay button at bottom left. play and pause drive both the player and a
 * one-second Timer that reports Start, Progress and Rewind, while completion swaps the buttons and
 * reports Complete. onFullScreen hands the same MediaPlayer to DSPlayerActivity through its static
 * fields, and the timer keeps running while playback is full screen.
 */
package jp.fensavia.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.fensavia.android.DSUtil;
import jp.fensavia.android.SDKConstants;

public class DSPlayerView extends FrameLayout {

    /**
     * toString gives each event's lowerCamel name. Every constant has a case, so the trailing null
     * is never reached.
     */
    public enum DSPlayerViewEvent {
        Start, Complete, Mute, UnMute, Pause, Rewind, Fullscreen, ExitFullscreen, Progress, CreativeView;

        @Override
        public String toString() {
            switch (this) {
                case Start:          return "start";
                case Complete:       return "complete";
                case Mute:           return "mute";
                case UnMute:         return "unMute";
                case Pause:          return "pause";
                case Rewind:         return "rewind";
                case Fullscreen:     return "fullscreen";
                case ExitFullscreen: return "exitFullscreen";
                case Progress:       return "progress";
                case CreativeView:   return "creativeView";
            }
            return null;
        }
    }

    /**
     * Positions come from MediaPlayer in milliseconds and are widened to double.
     */
    public interface DSPlayerViewEventListener {
        void onActionEvent(DSPlayerViewEvent event, double position);
        void onClick(double position);
    }

    private FrameLayout videoWrapper;
    private MediaPlayer mPlayer;
    private Timer timer;
    private ImageButton fullscreenBtn;
    private ImageButton replayBtn;
    /**
     * While true, play() will not restart playback; only replay clears it.
     */
    private boolean isComplete = false;
    /**
     * Set by onFullScreen and cleared when ExitFullscreen arrives. While it is true, stopTimer
     * does nothing.
     */
    private boolean isFullScreen = false;
    /**
     * Last position the timer sampled, in ms. A later sample smaller than this counts as a rewind.
     */
    private int current = 0;
    private DSPlayerViewEventListener listener;
    /**
     * Lets only the first display call build the view tree, even if calls come from several
     * threads.
     */
    private AtomicBoolean isDiaplayed = new AtomicBoolean(false);
    private static final String TAG = "DSPlayerView";

    public DSPlayerView(Context context, Uri uri, DSPlayerViewEventListener listener) throws IOException {
        super(context);
        this.listener = listener;
        loadVideo(context, uri);
    }

    private void loadVideo(Context context, Uri uri) throws IOException {
        mPlayer = new MediaPlayer();
        mPlayer.setDataSource(context, uri);
        // prepare blocks until the source is ready, so the video width and height are known before
        // display sizes the wrapper. A failure propagates as IOException out of the constructor.
        mPlayer.prepare();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setIsComplete(true);
                listener.onActionEvent(DSPlayerViewEvent.Complete, mp.getCurrentPosition());
            }
        });
    }

    public void display(final Context context) {
        // getAndSet returns the previous value, so every call after the first returns here.
        if (isDiaplayed.getAndSet(true)) return;

        this.setBackgroundColor(0xFF000000);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps outside the buttons report a click with the current position.
                listener.onClick(mPlayer.getCurrentPosition());
            }
        });

        videoWrapper = new FrameLayout(context);
        FrameLayout.LayoutParams videoWrapperParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        videoWrapper.setLayoutParams(videoWrapperParams);
        this.addView(videoWrapper);

        final SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
                // The wrapper is refit both when the surface is created and when it changes.
                adjustSizeVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                adjustSizeVideo();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // Also refits when this view's own bounds change, for example after it is first laid out
        // inside its parent.
        this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adjustSizeVideo();
            }
        });

        videoWrapper.addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // initButtons must run before setIsComplete, which reads both button fields.
        initButtons(context);
        setIsComplete(false);
    }

    private void initButtons(Context context) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Gives a 40dp button width and a 10dp edge margin; at density 2.0 these are 80px and
        // 20px.
        int buttonSize = (int) (40 * dm.density);
        int margin = (int) (10 * dm.density);

        // Each button is constructed before its try block, so the field is set even when its
        // drawable fails to load. In that case the IOException is swallowed and that button is
        // never added to the layout.
        fullscreenBtn = new ImageButton(context);
        try {
            fullscreenBtn.setAdjustViewBounds(true);
            fullscreenBtn.setImageDrawable(DSUtil.getImageDrawable(context, SDKConstants.DAISY_AD_FULL_SCREEN_NAME));
            fullscreenBtn.setBackgroundColor(Color.TRANSPARENT);
            fullscreenBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFullScreen();
                }
            });
            fullscreenBtn.setVisibility(VISIBLE);

            LayoutParams layoutParams = new LayoutParams(buttonSize, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.rightMargin = margin;
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(layoutParams);
            ll.addView(fullscreenBtn);

            this.addView(ll);
        }catch (IOException e) {
        }

        replayBtn = new ImageButton(context);
        try {
            replayBtn.setAdjustViewBounds(true);
            replayBtn.setImageDrawable(DSUtil.getImageDrawable(context, SDKConstants.DAISY_AD_REPEAT_NAME));
            replayBtn.setBackgroundColor(Color.TRANSPARENT);
            replayBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    replay();
                }
            });
            replayBtn.setVisibility(VISIBLE);

            LayoutParams layoutParams = new LayoutParams(buttonSize, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            layoutParams.leftMargin = margin;
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(layoutParams);
            ll.addView(replayBtn);

            this.addView(ll);
        }catch (IOException e) {
        }
    }

    /**
     * Exactly one of the two buttons is visible: replay after completion, fullscreen otherwise.
     */
    private void setIsComplete(boolean complete) {
        isComplete = complete;

        replayBtn.setVisibility(complete ? VISIBLE : INVISIBLE);
        fullscreenBtn.setVisibility(complete ? INVISIBLE : VISIBLE);
    }

    public void play() {
        if (!mPlayer.isPlaying() && !isComplete) {
            mPlayer.start();
            startTimer();
        }
    }

    public void pause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            stopTimer();
        }
    }

    /**
     * Leaves the timer as it is. If the timer is still running, the first tick after seekTo(0)
     * sees a position below current and reports Rewind, for example 15000 against about 0.
     */
    private void replay() {
        setIsComplete(false);
        mPlayer.seekTo(0);
        mPlayer.start();
    }

    private void onFullScreen() {
        isFullScreen = true;
        // The activity gets this same player object, so playback continues there from the current
        // position.
        DSPlayerActivity.mPlayer = this.mPlayer;
        // Wraps the caller's listener so that ExitFullscreen also clears isFullScreen before every
        // event and click is forwarded unchanged.
        DSPlayerActivity.listener = new DSPlayerViewEventListener() {
            @Override
            public void onActionEvent(DSPlayerViewEvent event, double position) {
                if (event == DSPlayerViewEvent.ExitFullscreen) {
                    isFullScreen = false;
                }
                listener.onActionEvent(event, position);
            }

            @Override
            public void onClick(double position) {
                listener.onClick(position);
            }
        };

        Intent intent = new Intent(getContext(), DSPlayerActivity.class);
        getContext().startActivity(intent);
    }

    private void startTimer() {
        if (timer != null) return;

        timer = new Timer();
        // TimerTask runs on the Timer's own background thread, so these listener calls arrive off
        // the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mPlayer.isPlaying()) return;

                // On each 1000 ms tick a backward jump reports Rewind; otherwise any positive
                // position reports both Start and Progress, so Start repeats on every forward
                // tick.
                if (current > mPlayer.getCurrentPosition()) {
                    listener.onActionEvent(DSPlayerViewEvent.Rewind, mPlayer.getCurrentPosition());
                } else if (mPlayer.getCurrentPosition() > 0) {
                    listener.onActionEvent(DSPlayerViewEvent.Start, mPlayer.getCurrentPosition());
                    listener.onActionEvent(DSPlayerViewEvent.Progress, mPlayer.getCurrentPosition());
                }
                current = mPlayer.getCurrentPosition();
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        // While full screen, pausing does not stop the timer, so ticks keep reporting positions
        // from the activity's playback.
        if (isFullScreen) return;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Fits the video inside the view keeping its aspect ratio. It resizes the centered wrapper, and
     * the surface fills the wrapper.
     */
    private void adjustSizeVideo() {
        int videoWidth = mPlayer.getVideoWidth();
        int videoHeight = mPlayer.getVideoHeight();
        int viewHeight = this.getHeight();
        int viewWidth = this.getWidth();

        ViewGroup.LayoutParams layoutParams = videoWrapper.getLayoutParams();
        float ratioVideo = 0;
        // For example, a 1920x1080 view with 640x480 video gives ratios of 3.0 and 2.25. Height
        // wins, so the wrapper becomes 1440x1080.
        if ((float) viewWidth / videoWidth < (float) viewHeight / videoHeight) {
            ratioVideo = (float) viewWidth / videoWidth;
        } else {
            ratioVideo = (float) viewHeight / videoHeight;
        }
        float width = ratioVideo * videoWidth;
        float height = ratioVideo * videoHeight;
        if (layoutParams.height != (int) height || layoutParams.width != (int) width) {
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            videoWrapper.setLayoutParams(layoutParams);
        }
    }
}
