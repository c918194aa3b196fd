package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.audio.AudioPlayer;
import com.ixvano.android.mascot.interactive.model.manager.AudioControlEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class AudioControlPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback, AudioPlayer.AudioPlayerCallback, AudioPlayer.AudioTickListener, AudioPlayer.OnAudioCompleteListener {

    private static final boolean DEBUG = false;
    private static final String TAG = "";
    private static final String CLASS = "";
    /**
     * Time units in milliseconds: SECOND is 1000, MINUTE 60000 and HOUR 3600000.
     */
    private final static int SECOND = 1000;
    private final static int MINUTE = 60 * SECOND;
    private final static int HOUR = 60 * MINUTE;

    private AudioControlEntity mAudioControlEntity = null;
    private AudioPlayer mAudioPlayer = null;
    private View mPlayButton = null;
    private View mPauseButton = null;
    private TextView mCountTimeText = null;
    private TextView mMaxTimeText = null;
    private SeekBar mSeekBar = null;
    /**
     * Total duration in ms, or -1 until the first updateAudioTime call sets it; after that it is
     * never reassigned, so later max values change the labels and seek bar but not this field.
     */
    private int mMax = -1;
    /**
     * Last position shown, used to drop non-forced updates that would move the display backwards;
     * set to -1 once the end is reached so playback restarted from zero is accepted again.
     */
    private int mCurrent = -1;

    private Context mContext = null;
    /**
     * Saved resume position from the entity, used by the first play click; cleared to 0 once this
     * URL starts playing so later clicks use the seek bar instead.
     */
    private int mFirstPlayPosition = 0;
    /**
     * Subscription of the latest thumbnail load, kept so stop can cancel it.
     */
    private Disposable mDisposable = null;
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // If the player does not hold this URL, no seek is sent and only the display moves; a
            // later play click then starts from that point through getSeekPosition.
            int progress = seekBar.getProgress();
            if (checkAudioPlayerUrl()) {
                if (mListener != null) {
                    mListener.onSeekAudioControl(progress);
                }
            }
            // Forced, so a drag backwards is shown even though mCurrent is larger than the new
            // progress.
            updateAudioTime(mMax, progress, true);
        }
    };

    public AudioControlPreviewInfo(PreviewEntity entity, ButtonEntity button, UIViewControl.UIEventListener listener, LayoutInflater layoutInflater,
                                   PreviewInfo.StatusCallback statusListener, final AudioPlayer audioPlayer) {
        super(entity, button, listener, layoutInflater, statusListener);
        // Registers this object as the base class's click callback, which the button listener
        // passes on to execButtonClick.
        setCallback(this);
        mAudioPlayer = audioPlayer;
        if (mInflater != null) {
            mContext = mInflater.getContext();
        }
        // Each registration here is undone in stop.
        mAudioPlayer.registerAudioPlayerCallback(this);
        mAudioPlayer.registerAudioTickListener(this);
        mAudioPlayer.registerOnAudioCompleteListener(this);
        // Only the first entry of the preview data is used
        for (final Integer key : entity.getPreviewData().keySet()) {
            mAudioControlEntity = (AudioControlEntity)entity.getPreviewData().get(key);
            break;
        }
    }

    @Override
    public void execPreviewClick(View v) {}

    @Override
    public void execButtonClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                if (mListener != null) {
                    // Start position: the saved resume position when it is nonzero, otherwise the
                    // seek bar's position. For example, with no saved position and the bar at
                    // 30000 of 120000, playback starts at 30000; with the bar at its end, -1 is
                    // passed.
                    int playPosition = mFirstPlayPosition;
                    if (playPosition == 0) {
                        playPosition = getSeekPosition();
                    }
                    mListener.onClickAudioPlayButton(mAudioControlEntity.getStreamingUrl(), playPosition, mAudioControlEntity.isSavePosition());
                }
                // The operation log is written on every play click, even when no listener is set.
                writeLog();
                break;
            case R.id.pause:
                if (mListener != null) {
                    mListener.onClickAudioPauseButton();
                }
                break;
            case R.id.seek_to: {
                // Skip forward ten seconds, clamped to the total: progress 115000 with mMax 120000
                // gives 120000.
                int progress = mSeekBar.getProgress() + (10 * SECOND);
                if (progress > mMax) {
                    progress = mMax;
                }
                if (mListener != null && checkAudioPlayerUrl()) {
                    mListener.onSeekAudioControl(progress);
                }
                updateAudioTime(mMax, progress, true);
            } break;

            case R.id.seek_back: {
                // Skip back ten seconds, clamped at zero: progress 4000 gives 0.
                int progress = mSeekBar.getProgress() - (10 * SECOND);
                if (progress < 0) {
                    progress = 0;
                }
                if (mListener != null && checkAudioPlayerUrl()) {
                    mListener.onSeekAudioControl(progress);
                }
                updateAudioTime(mMax, progress, true);
            } break;
        }
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return false;
    }

    @Override
    public boolean canHoldOnHistory() {
        return true;
    }

    /**
     * Reads the seek bar created in getView, so it is only usable after getView has run.
     */
    public int getSeekPosition() {
        int progress = mSeekBar.getProgress();
        // -1 when the seek bar stands at its end
        if (progress == mSeekBar.getMax()) {
            return -1;
        }
        return progress;
    }

    @Override
    public ViewGroup getView(ViewGroup parent) {
        // The preview is built once and cached, and later calls return the same view.
        ViewGroup preview = getPreview();
        if (preview != null) {
            return preview;
        }

        preview = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);
        setPreview(preview);
        View controls = mInflater.inflate(R.layout.audio_control_panel, preview, false);
        preview.addView(controls);

        TextView copyRight = (TextView)controls.findViewById(R.id.copyRight);
        String copyRightText = mAudioControlEntity.getCopyRight();
        if (copyRightText == null) {
            copyRight.setVisibility(View.GONE);
        } else {
            copyRight.setVisibility(View.VISIBLE);
            copyRight.setText(EmojiUtils.changeEmojiString(copyRightText, 1));
        }

        String smallThumbnail = mAudioControlEntity.getSmallThumbnail();
        String largeThumbnail = mAudioControlEntity.getLargeThumbnail();

        ImageView largeThumbnailImage = (ImageView)controls.findViewById(R.id.largeThumbnail);
        ImageView smallThumbnailImage = (ImageView)controls.findViewById(R.id.smallThumbnail);

        // The large thumbnail wins whenever it is set. The small one is used only when the large
        // one is null, and both are hidden when neither is set.
        if (largeThumbnail != null) {
            largeThumbnailImage.setVisibility(View.VISIBLE);
            smallThumbnailImage.setVisibility(View.GONE);
            loadImage(largeThumbnailImage, largeThumbnail);
        } else {
            largeThumbnailImage.setVisibility(View.GONE);
            if (smallThumbnail != null) {
                smallThumbnailImage.setVisibility(View.VISIBLE);
                loadImage(smallThumbnailImage, smallThumbnail);
            } else {
                smallThumbnailImage.setVisibility(View.GONE);
            }
        }

        mCountTimeText = (TextView)controls.findViewById(R.id.countTime);
        mMaxTimeText = (TextView)controls.findViewById(R.id.maxTime);

        // mMax is still -1 here, so both labels take the minute-and-second format.
        mCountTimeText.setText(format(0, false));
        mMaxTimeText.setText(format(0, true));

        mSeekBar = (SeekBar)controls.findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        // When the player is already playing this URL, the saved position is ignored so that play
        // resumes from the live seek bar instead of jumping back.
        if (mAudioPlayer.isPlaying() && checkAudioPlayerUrl()) {
            mFirstPlayPosition = 0;
        } else {
            mFirstPlayPosition = mAudioControlEntity.getPlayPosition();
        }

        // Keeps the elapsed-time label at least as wide as the total-time label when the latter
        // grows.
        mMaxTimeText.addOnLayoutChangeListener(new SwitchingLayoutChangeListener());

        View play = controls.findViewById(R.id.play);
        View pause = controls.findViewById(R.id.pause);
        View seekTo = controls.findViewById(R.id.seek_to);
        View seekBack = controls.findViewById(R.id.seek_back);

        View.OnClickListener l = getButtonClickListener();
        play.setOnClickListener(l);
        pause.setOnClickListener(l);
        seekTo.setOnClickListener(l);
        seekBack.setOnClickListener(l);

        mPlayButton = play;
        mPauseButton = pause;

        // Play is shown first; switchPlayButton swaps the buttons when state changes for this URL
        // arrive.
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);
        seekTo.setVisibility(View.VISIBLE);
        seekBack.setVisibility(View.VISIBLE);

        return preview;
    }

    /**
     * Objects.equals makes two null URLs count as a match.
     */
    private boolean checkAudioPlayerUrl() {
        final String url = mAudioPlayer.getPlayingUrl();
        final String myUrl = mAudioControlEntity.getStreamingUrl();
        return Objects.equals(url, myUrl);
    }

    private final class SwitchingLayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            updateCountTimeWidth(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }

    // Widens the count time text to the max time text's width when the latter has grown
    private void updateCountTimeWidth(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only growth is handled, so the elapsed label is widened but never narrowed.
        int targetNum = right - left;
        int oldTargetNum = oldRight - oldLeft;
        if (targetNum > oldTargetNum) {
            ViewGroup.LayoutParams layoutParams = mCountTimeText.getLayoutParams();
            layoutParams.width = v.getWidth();
            mCountTimeText.setLayoutParams(layoutParams);
        }
    }

    /**
     * The network fetch runs on a new thread and the bitmap is delivered on the main thread; both
     * disposal and termination clear mDisposable.
     */
    private void loadImage(ImageView imageView, String url) {
        Observable.create(new WebPreviewSubscriber(url))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> mDisposable = null)
                .doOnTerminate(() -> mDisposable = null)
                .subscribe(createLoadImageObserver(imageView));
    }

    /**
     * The observer stores the subscription so stop can cancel it. Errors are ignored, so a failed
     * load leaves the ImageView as the layout set it.
     */
    private Observer<Bitmap> createLoadImageObserver(final ImageView imageView) {
        return new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private final class WebPreviewSubscriber implements ObservableOnSubscribe<Bitmap> {

        private String mUrl = null;

        WebPreviewSubscriber(String url) {
            mUrl = url;
        }

        @Override
        public void subscribe(ObservableEmitter<Bitmap> e) throws MalformedURLException {
            // A null URL or a null bitmap is reported through onError. A malformed URL makes new
            // URL throw, and Observable.create passes that exception on to onError.
            if (e.isDisposed()) {
                return;
            } else {
                if (mUrl == null) {
                    e.onError(new Throwable(TimerTextHelper.decode("", 38)));
                    return;
                }
                URL url = new URL(mUrl);
                Context context = mContext;
                Bitmap bitmap = HttpURLUtils.getUrlImage(context, url.toString());

                if (bitmap == null) {
                    e.onError(new Throwable(TimerTextHelper.decode("", 60)));
                    return;
                }
                e.onNext(bitmap);
                e.onComplete();
            }
        }
    }

    @Override
    public void onAudioPlayError(AudioPlayer.AudioErrorCode audioError) {
    }

    @Override
    public void onAudioStateChange(AudioPlayer.AudioStateCode audioState) {
        // Updates for other URLs are ignored. When playback starts, the resume position is dropped
        // and the display is synced to the player.
        if (!checkAudioPlayerUrl()) return;
        final boolean playing = audioState == AudioPlayer.AudioStateCode.PLAYING;
        switchPlayButton(playing);
        if (playing) {
            mFirstPlayPosition = 0;
            updateAudioTime(mAudioPlayer.getDuration(), mAudioPlayer.getCurrentPosition(), false);
        }
    }

    @Override
    public void onAudioTick(int currentPosition) {
        if (checkAudioPlayerUrl()) {
            updateAudioTime(mAudioPlayer.getDuration(), currentPosition, false);
        }
    }

    @Override
    public void onAudioComplete() {
        if (checkAudioPlayerUrl()) {
            // Passing mMax as the position shows the rounded total and resets mCurrent to -1.
            updateAudioTime(mMax, mMax, false);
        }
    }

    @Override
    public void onAudioSeekComplete(int position) {
        if (checkAudioPlayerUrl()) {
            updateAudioTime(mAudioPlayer.getDuration(), position, false);
        }
    }

    @Override
    public void stop() {
        // Undoes the constructor's registrations and cancels any thumbnail load still running.
        mAudioPlayer.unregisterAudioPlayerCallback(this);
        mAudioPlayer.unregisterAudioTickListener(this);
        mAudioPlayer.unregisterOnAudioCompleteListener(this);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void switchPlayButton(boolean isPlay) {
        if (mPlayButton != null) {
            // A button is hidden only when the other one exists, so at least one of them stays
            // visible.
            mPlayButton.setVisibility((isPlay && mPauseButton != null) ? View.GONE : View.VISIBLE);
        }
        if (mPauseButton != null) {
            mPauseButton.setVisibility((!isPlay && mPlayButton != null) ? View.GONE : View.VISIBLE);
        }
    }

    private void updateAudioTime(int max, int position, boolean force) {
        // Example: on the first call with max 120000, mMax becomes 120000. A later non-forced call
        // with position 40000 while mCurrent is 50000 returns early. A call with position 120000
        // sets mCurrent to -1, and the count label is rounded up.
        if (mMax == -1) {
            mMax = max;
        }

        if (!force) {
            if (mCurrent > position) {
                return;
            }
        }

        if (position >= mMax) {
            mCurrent = -1;
        } else {
            mCurrent = position;
        }

        if (mCountTimeText != null) {
            String count = format(position, (position == mMax));
            mCountTimeText.setText(count);
        }
        if (mMaxTimeText != null) {
            String all = format(max, true);
            mMaxTimeText.setText(all);
        }
        if (mSeekBar != null) {
            mSeekBar.setMax(max);
            mSeekBar.setProgress(position);
        }
    }

    private String format(int position, boolean force) {
        // Rounding up only when forced: 61500 becomes 62000 and shows 1 min 2 sec, while without
        // force it shows 1 min 1 sec.
        if (force) {
            // Round up to the next whole second
            int odd = (position % SECOND);
            if (odd > 0) {
                position = (position - odd) + SECOND;
            }
        }
        int hour = position / HOUR;
        int odd = position - (hour * HOUR);
        int mini = odd / MINUTE;
        int minu = mini * MINUTE;
        odd = position - hour * HOUR - minu;
        int sec = odd / SECOND;
        String time = null;
        // The hour format is chosen from the total duration rather than from this value, so every
        // label of a track an hour or longer shows hours.
        if ((HOUR) <= mMax) {
            time = mContext.getString(R.string.voice_preview_audio_control_time_format_hour);
            time = String.format(Locale.JAPAN, time, hour, mini, sec);
        } else {
            time = mContext.getString(R.string.voice_preview_audio_control_time_format);
            time = String.format(Locale.JAPAN, time, mini, sec);
        }
        return time;
    }

    private void writeLog() {
        // Builds one parameter/value entry and hands it to the operation log, using the
        // application context.
        ArrayList<AppOperationLogData> appOperationLogData = new ArrayList<>();
        final AppOperationLogData operationLogData = new AppOperationLogData();
        operationLogData.setParam(TimerTextHelper.decode("", 26));
        operationLogData.setValue(TimerTextHelper.decode("", 6));
        appOperationLogData.add(operationLogData);

        AppOperationLog appOperationLog = new AppOperationLog(mContext.getApplicationContext());
        appOperationLog.outputOperationLog(TimerTextHelper.decode("", 109), appOperationLogData);
    }

    // Static entry points of the extracted listener classes (AudioControlAction,
    // SwitchingLayoutChangeListener, WebPreviewSubscriber).

    /** The image stream ended: drop the reference. */
    static void clearDisposable(AudioControlPreviewInfo info) {
        info.mDisposable = null;
    }

    /** The image stream was disposed: dispose and drop the reference. */
    static void resetDisposable(AudioControlPreviewInfo info) {
        if (info.mDisposable != null) {
            info.mDisposable.dispose();
            info.mDisposable = null;
        }
    }

    /**
     * Forwards to updateCountTimeWidth.
     */
    static void adjustCountTimeWidth(AudioControlPreviewInfo info, View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        info.updateCountTimeWidth(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    /**
     * Runs a new WebPreviewSubscriber against the given emitter on the caller's thread, so the
     * network fetch blocks that thread.
     */
    static void fetchImage(AudioControlPreviewInfo info, String url, ObservableEmitter emitter) throws MalformedURLException {
        info.new WebPreviewSubscriber(url).subscribe(emitter);
    }
}
