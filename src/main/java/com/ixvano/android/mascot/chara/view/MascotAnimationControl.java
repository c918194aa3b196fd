package com.ixvano.android.mascot.chara.view;

import android.graphics.Bitmap;
import android.view.ScaleGestureDetector;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.data.MascotImageDataLoader;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotAnimation;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotData;
import com.ixvano.android.mascot.chara.data.parser.data.DataMascotDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The frame animation of one mascot window (its number is the select pattern): the event data
 * chosen by the content manager gives a mascot id, the mascot's animation gives the frame image
 * names of each direction, and the frames are played in turn and counted in repeats. Images are
 * loaded from the character package through MascotImageDataLoader.
 */
public class MascotAnimationControl {

    /** Told when the character is pinched and when its picture changes. */
    public interface OnScaleGestureListener {
        void onRedraw(Bitmap bitmap);

        boolean onScale(ScaleGestureDetector detector);

        boolean onScaleBegin(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector);
    }

    private static final int DIRECTION_CENTER = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;

    private final TranslateControlInterface mTranslateControl;
    private final MascotContentManager mProvider;
    private final MascotImageDataLoader mImageLoader = new MascotImageDataLoader();
    private final Random mRandom = new Random();
    private int mSelectPattern;
    private boolean mRandomData;
    private float mResizeScale = 1.0f;
    private DataMascotAnimation mAnimation;
    private List<String> mFrames = new ArrayList<String>();
    private int mFrameIndex = 0;
    private int mRepeatCount = 0;
    private int mDirection = DIRECTION_CENTER;
    private boolean mLoadedOnce = false;

    public MascotAnimationControl(final TranslateControlInterface translateControl,
                                  final MascotContentManager provider, final int selectPattern) {
        mTranslateControl = translateControl;
        mProvider = provider;
        mSelectPattern = selectPattern;
    }

    public MascotContentManager getProvider() {
        return mProvider;
    }

    public void setSelectPattern(final int selectPattern) {
        mSelectPattern = selectPattern;
    }

    public void setAnimationSettingsParam(final boolean randomData, final int selectPattern, final float resizeScale) {
        mRandomData = randomData;
        mSelectPattern = selectPattern;
        mResizeScale = resizeScale > 0 ? resizeScale : 1.0f;
    }

    /**
     * Chooses the event data of an event (Const.DEFAULT, Const.INFOMATION, ...) for this window
     * and the animation of its mascot.
     *
     * @return whether the event has a mascot with frames
     */
    public boolean updateEventData(final String event, final String conditionId, final String actionId, final String subEvent) {
        if (mProvider == null || !mProvider.isLoaded()) {
            return false;
        }
        mProvider.updateEventData(event, conditionId, actionId, mSelectPattern, null, true);
        String mascotId = mProvider.getCurrentMascotId(mSelectPattern);
        DataMascotAnimation animation = findAnimation(mascotId);
        if (animation == null) {
            return false;
        }
        mAnimation = animation;
        mRepeatCount = 0;
        setDirection(DIRECTION_CENTER);
        return !mFrames.isEmpty();
    }

    private DataMascotAnimation findAnimation(final String mascotId) {
        MascotContent content = mProvider.getContent();
        if (content == null || mascotId == null || content.getData() == null) {
            return null;
        }
        mImageLoader.setMascotContent(content);
        for (DataMascotData data : content.getData().getMascotDataList()) {
            if (mascotId.equals(data.getMascotId())) {
                return data.getAnimation();
            }
        }
        return null;
    }

    private void setDirection(final int direction) {
        DataMascotDirection frames = null;
        if (mAnimation != null) {
            if (direction == DIRECTION_LEFT) {
                frames = mAnimation.getLeft();
            } else if (direction == DIRECTION_RIGHT) {
                frames = mAnimation.getRight();
            }
            if (frames == null || frames.getImageName() == null || frames.getImageName().isEmpty()) {
                frames = mAnimation.getCenter();
            }
        }
        mDirection = direction;
        mFrames = frames == null || frames.getImageName() == null ? new ArrayList<String>() : frames.getImageName();
        mFrameIndex = 0;
    }

    /** Turns the character another way: left, right or to the front, at random. */
    public void changeBehavior() {
        setDirection(mRandom.nextInt(3));
    }

    /** Goes to the next frame; after the last one a repeat is counted. */
    public void updateAnimationData() {
        if (mFrames.isEmpty()) {
            return;
        }
        mFrameIndex++;
        if (mFrameIndex >= mFrames.size()) {
            mFrameIndex = 0;
            mRepeatCount++;
        }
    }

    public int getAnimationRepeatCount() {
        return mRepeatCount;
    }

    private Bitmap loadFrame(final String name) {
        if (name == null) {
            return null;
        }
        mImageLoader.loadMascotImage(name, true);
        Bitmap bitmap = mImageLoader.getLoadedImage(name);
        if (bitmap != null) {
            mLoadedOnce = true;
            if (mResizeScale != 1.0f) {
                int width = Math.max(1, Math.round(bitmap.getWidth() * mResizeScale));
                int height = Math.max(1, Math.round(bitmap.getHeight() * mResizeScale));
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        return bitmap;
    }

    /** The picture of the current frame, or null when there is none. */
    public Bitmap getMascotBitmap() {
        return mFrames.isEmpty() ? null : loadFrame(mFrames.get(mFrameIndex));
    }

    public Bitmap getCurrentEventFirstFrameBitmap() {
        return mFrames.isEmpty() ? null : loadFrame(mFrames.get(0));
    }

    /** Whether the current frame's picture is not loaded yet. */
    public boolean isMascotBitmapLoading() {
        return !mFrames.isEmpty() && mImageLoader.getLoadedImage(mFrames.get(mFrameIndex)) == null;
    }

    public boolean isNeverLoadedImages() {
        return !mLoadedOnce;
    }
}
