/*
 * Draws a round training progress gauge split into five 72-degree segments running clockwise from
 * the top, and lets the training screen drive its state. onDraw paints a full base ring, then an
 * OK-colored arc over finished attempts, then the current segment in mActiveGageColor, then white
 * divider spokes. Callers move the attempt count with setTrainingTimes, completionProgress or
 * cancelProgress. They color the current segment with the activeGage methods or the looping
 * acceptanceProgress animation. setTrainingTimes does not repaint by itself, while the other count
 * and color setters call invalidate. The view measures itself as a square no larger than twice the
 * radius attribute.
 */
package com.ixvano.android.mascot.training;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvano.android.mascot.R;

/**
 * 音声モデルの学習画面のプログレスバーの描画クラス。
 */
public class SoundModelTrainingProgressView extends View {

    private static final String TAG = "mascot";
    private static final boolean DEBUG = false;

    private static final int MAX_VALUE = 360;
    /**
     * 360 / 72 gives five segments, so five attempts fill the ring.
     */
    private static final int ONCE_VALUE = 72;
    /**
     * Canvas angles run clockwise from three o'clock, so 270 puts the first segment boundary at
     * the top.
     */
    private static final int START_ANGLE = 270;
    private static final int DEFAULT_RADIUS = 30;
    /**
     * Gives an offset of 72 * (6 - 1) = 360, so the OK arc covers the whole ring.
     */
    private static final int TRAINING_COMPLETE = 6;
    /**
     * Duration in milliseconds of one pass from the waiting color to the base color.
     */
    private static final int ACCEPTANCE_PROGRESS_ANIMATION_TIME = 500 + 333;

    private ValueAnimator mAcceptanceAnimator;

    private int mRadius;
    private int mWeight;
    private int mLineWidth;
    private int mBaseColor;
    private int mWaitingColor;
    private int mOkColor;
    private int mNgColor;
    /**
     * Stays at the int default of 0 until an activeGage method or the animator assigns a color.
     */
    private int mActiveGageColor;
    private int mTrainingTimes;

    public SoundModelTrainingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWeight(1);
        // Attribute values are read by numeric index into the styleable array, so these indices
        // must match its declared order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SoundModelTrainingProgressView );
        mRadius = typedArray.getDimensionPixelSize(5, DEFAULT_RADIUS);
        // Weight and line width default to 0 here and are raised to 1 by their setters.
        setWeight(typedArray.getDimensionPixelSize(6, 0));
        setLineWidth(typedArray.getDimensionPixelSize(2, 0));
        mBaseColor = typedArray.getColor(1, Color.WHITE);
        mWaitingColor = typedArray.getColor(0, Color.WHITE);
        mOkColor = typedArray.getColor(4, Color.WHITE);
        mNgColor = typedArray.getColor(3, Color.WHITE);
        typedArray.recycle();
    }

    /**
     * プロセスバーの値をクリアする。
     */
    public void cancelProgress() {
        if (mAcceptanceAnimator != null) {
            mAcceptanceAnimator.end();
        }
        setTrainingTimes(0);
        invalidate();
    }

    /**
     * Returns the angle where the current segment begins: 0 or 1 attempt gives 0, and 3 attempts
     * give 72 * 2 = 144, so the OK arc spans the first two segments.
     */
    private int getActiveGageStartAngle() {
        return mTrainingTimes > 0 ? ONCE_VALUE * (mTrainingTimes - 1) : 0;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        int weight = getWeight();
        // A stroke is centered on its path, so insetting by half the weight keeps it inside the
        // view; integer division makes a weight of 5 inset by 2.
        float inset = weight / 2;
        RectF rect = new RectF(inset, inset, getWidth()-inset, getHeight()-inset);
        mPaint.setColor(mBaseColor);
        mPaint.setStrokeWidth(weight);
        canvas.drawArc(rect, START_ANGLE, MAX_VALUE, false, mPaint);

        mPaint.setColor(mOkColor);
        mPaint.setStrokeWidth(weight);
        // The sweep equals the completed-attempts offset, so the OK arc ends exactly where the
        // current segment starts.
        canvas.drawArc(rect, START_ANGLE, getActiveGageStartAngle(), false, mPaint);

        // アクティブゲージ
        mPaint.setColor(mActiveGageColor);
        mPaint.setStrokeWidth(weight);
        // Drawn after the OK arc so it stays on top; at 6 attempts it starts at 270 + 360 and
        // overlaps the first segment.
        canvas.drawArc(rect, START_ANGLE + getActiveGageStartAngle(), ONCE_VALUE, false, mPaint);

        setPunctuationLine(mPaint, canvas);
    }

    /**
     * 句読点の表示をする
     * @param paint
     * @param canvas
     */
    private void setPunctuationLine(final Paint paint, final Canvas canvas) {
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getLineWidth());
        // Visits 270, 342, 414, 486 and 558 degrees, giving five spokes; angles past 360 wrap
        // naturally through cos and sin.
        for (int i = START_ANGLE; i < MAX_VALUE + START_ANGLE; i += ONCE_VALUE) {
            float innerCosX = (float) mRadius * (float) Math.cos(Math.toRadians(i));
            float innerSinY = (float) mRadius * (float) Math.sin(Math.toRadians(i));
            // Spokes run from (mRadius, mRadius), which is the view's center only when onMeasure
            // grants the full diameter.
            float[] pts = new float[]{
                    mRadius , mRadius,
                    innerCosX + mRadius, innerSinY + mRadius
            };
            canvas.drawLines(pts, paint);
        }
    }

    /**
     * アクティブゲージの色を待ち色と基本色の間で往復アニメーションさせる。
     */
    public void acceptanceProgress() {
        int[] colors = new int[2];
        colors[0] = mWaitingColor;
        colors[1] = mBaseColor;
        // ofArgb interpolates each color channel separately rather than the packed integer.
        mAcceptanceAnimator = ValueAnimator.ofArgb(colors);
        mAcceptanceAnimator.setDuration(ACCEPTANCE_PROGRESS_ANIMATION_TIME);
        // Infinite reverse repetition swings the color back and forth until end is called.
        mAcceptanceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAcceptanceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAcceptanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    mActiveGageColor = (Integer) animation.getAnimatedValue();
                    invalidate();
                } catch (ProgressViewException ignore) {
                }
            }
        });
        mAcceptanceAnimator.start();
    }

    /**
     * acceptanceProgressアニメーションを終了する。
     */
    public void acceptanceProgressCancel(){
        // Null until acceptanceProgress has run at least once.
        if (mAcceptanceAnimator != null) {
            mAcceptanceAnimator.end();
        }
    }

    /**
     * 学習完了時のアニメーションなし設定。
     */
    public void completionProgress() {
        try {
            setTrainingTimes(TRAINING_COMPLETE);
            invalidate();
        } catch (ProgressViewException ignore) {
        }
    }

    /**
     * 成功時の成否色の設定及び色の設定。
     */
    public void activeGageOk() {
        try {
            mActiveGageColor = this.mOkColor;
            invalidate();
        } catch (ProgressViewException ignore) {
        }
    }

    /**
     * 失敗時の成否色の設定及び色の設定。
     */
    public void activeGageNg() {
        try {
            mActiveGageColor = this.mNgColor;
            invalidate();
        } catch (ProgressViewException ignore) {
        }
    }

    /**
     * アクティブゲージの色をwaitingにする。
     */
    public void activeGageWaiting() {
        try {
            mActiveGageColor = this.mWaitingColor;
            invalidate();
        } catch (ProgressViewException ignore) {
        }
    }

    /**
     * 句読点の太さを取得する
     * @return 句読点の太さ
     */
    public int getLineWidth() {
        return mLineWidth;
    }

    /**
     * 句読点の太さを設定する。
     *
     * @param lineWidth 句読点の太さ
     */
    public void setLineWidth(int lineWidth) {
        // Values below 1 become 1, so a missing attribute still draws one-pixel spokes.
        this.mLineWidth = lineWidth < 1 ? 1 : lineWidth;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        this.mWeight = weight < 1 ? 1 : weight;
    }

    /**
     * Stores the count without repainting; callers need invalidate or another repainting call
     * afterwards.
     */
    public void setTrainingTimes(int trainingTimes) {
        try {
            this.mTrainingTimes = trainingTimes;
        } catch (ProgressViewException ignore) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure mode is ignored; only the offered sizes cap the result.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int diameter = mRadius * 2;
        // For example, radius 30 with width 100 and height 40 gives min(60, 100, 40) = 40.
        int size = Math.min(diameter, widthSize);
        size = Math.min(size, heightSize);
        setMeasuredDimension(size, size);
    }
}
