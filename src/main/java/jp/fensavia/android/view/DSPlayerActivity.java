/*
 * Plays a shared MediaPlayer full screen in its own activity, with a "Done" button in the action
 * bar that finishes it. The player and listener arrive through the static fields, which must be
 * set before the activity starts. onCreate reports Fullscreen and onDestroy reports
 * ExitFullscreen, each with the current position. Once the surface exists, playback starts on it
 * and the video is fitted to the content area. A MediaController, driven through this class's
 * MediaPlayerControl methods, shows for two seconds and again on each tap.
 */
package jp.fensavia.android.view;

import android.app.ActionBar;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.annotation.Nullable;

public class DSPlayerActivity extends Activity implements MediaController.MediaPlayerControl {

    /**
     * Static hand-off from the caller. It is read in onCreate and in every control method without
     * a null check, so it must be non-null before the activity is launched.
     */
    public static MediaPlayer mPlayer;
    /**
     * Receives Fullscreen, ExitFullscreen and Pause events with positions in milliseconds. Like
     * mPlayer, it must be assigned before launch.
     */
    public static DSPlayerView.DSPlayerViewEventListener listener;

    /**
     * Created only in surfaceCreated, so it stays null until the surface exists.
     */
    private MediaController mController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Button button = new Button(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button.setText("Done");

        //Set the button on the right side of the action bar
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.RIGHT;
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(button, layout);

        // The view tree is built first. The Fullscreen event then carries the position at which
        // playback moved into this activity.
        initPlayer();
        listener.onActionEvent(DSPlayerView.DSPlayerViewEvent.Fullscreen, mPlayer.getCurrentPosition());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listener.onActionEvent(DSPlayerView.DSPlayerViewEvent.ExitFullscreen, mPlayer.getCurrentPosition());
    }

    private void initPlayer() {

        // android.R.id.content is the FrameLayout that holds the activity's content, so the cast
        // holds and the surface can be centered in it.
        final FrameLayout rootLayout = (FrameLayout) findViewById(android.R.id.content);
        rootLayout.setBackgroundColor(0xFF000000);

        final SurfaceView surfaceView = new SurfaceView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(layoutParams);

        final DSPlayerActivity thisContext = this;

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player is bound to the surface and started only once the surface exists. The
                // controller is created here too, so mController is set from this point on.
                mPlayer.setDisplay(holder);
                adjustSizeVideo(surfaceView);

                mController = new MediaController(thisContext);
                mController.setMediaPlayer(thisContext);
                mController.setAnchorView(rootLayout);
                mController.show(2000);
                mPlayer.start();

                // Registered inside surfaceCreated, so refitting begins only once the player has a
                // display. Each later layout change, such as a rotation, refits the surface.
                rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        adjustSizeVideo(surfaceView);
                    }
                });

                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on the content re-shows the controller for another 2000
                        // ms.
                        mController.show(2000);
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        rootLayout.addView(surfaceView);
    }

    /**
     * Scales the video by the smaller of the width and height ratios, so it fits inside the view.
     * For example, a 1080x1920 view with 640x360 video gives ratios of 1.6875 and 5.33. Width wins,
     * so the ratio is 1.6875 and the size is 1080x607. Layout params are reassigned only when the
     * pixel size changes, so a layout pass does not trigger another one.
     */
    private void adjustSizeVideo(View surfaceView) {
        int videoWidth = mPlayer.getVideoWidth();
        int videoHeight = mPlayer.getVideoHeight();
        // Sizes against the content root, not the surface itself, because the surface's own size
        // is the thing being changed.
        int viewHeight = findViewById(android.R.id.content).getHeight();
        int viewWidth = findViewById(android.R.id.content).getWidth();

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        float ratioVideo = 0;
        if ((float) viewWidth / videoWidth < (float) viewHeight / videoHeight) {
            ratioVideo = (float) viewWidth / videoWidth;
        } else {
            ratioVideo = (float)viewHeight / videoHeight;
        }
        float width = ratioVideo * videoWidth;
        float height = ratioVideo * videoHeight;
        if (layoutParams.height != (int) height || layoutParams.width != (int) width) {
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            surfaceView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    /**
     * Called by the MediaController. Unlike start, it also reports Pause with the current
     * position.
     */
    @Override
    public void pause() {
        mPlayer.pause();
        listener.onActionEvent(DSPlayerView.DSPlayerViewEvent.Pause, this.getCurrentPosition());
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        mPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /**
     * The values below tell MediaController which controls to offer: pausing and forward seeking
     * are allowed, backward seeking is not, and buffering is always reported as 0 percent.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
