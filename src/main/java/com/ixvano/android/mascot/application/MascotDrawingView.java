/*
 * Draws a mascot character over a background on a SurfaceView, animates it, and lets the user drag
 * or tap it. A surface change with the option menu closed calls resetter. It prepares the
 * background and either the first mascot frame or a two-line notice bitmap, draws two full frames,
 * and starts a Handler loop that calls updateAnimation every 125 ms. Each frame asks
 * MascotPartsWrapper for the next step and picks a left, right or front bitmap from
 * MascotContentWrapper. It then repaints through renderOnlyMascot, which redraws only bands of the
 * background when the mascot has not moved vertically. Touch handling stops the loop while the
 * mascot is held, moves it with the finger inside the 16:15 background area, and restarts the loop
 * on release.
 */
package com.ixvano.android.mascot.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;

/**
 * All drawing state lives in fields shared by the frame loop, the touch handlers and the gesture
 * listener; positions are view pixels, except inside MascotPartsWrapper, where x is kept at eight
 * times pixel scale.
 */
public class MascotDrawingView extends SurfaceView implements SurfaceHolder.Callback {

	// PUBLIC Methods
	public final void openedOptionMenu() {
		// While this flag is set, surfaceChanged skips resetter, so nothing is rebuilt or drawn on
		// a surface change.
		mIsOptionMenuOpenning = true;
	}

	public final void closedOptionMenu() {
		mIsOptionMenuOpenning = false;
	}

	/**
	 * Takes effect only at the next resetter, which then places the mascot at the centre of the
	 * background area again.
	 */
	public final void resetCharacterPosition() {
		mIsFirstSurfaceChanged = true;
	}

	/**
	 * Replaces the content used by every later draw and frame; the current bitmaps and position
	 * stay until the next reset or frame.
	 */
	public final void setMascotContent(MascotContentWrapper mContent) {
		MascotLog.enter("MascotApplication.MascotDrawingView.setMascotContent");
		mMascotContent = mContent;

		if ((mMascotContent.hasMascotData() != true)
				|| (mMascotContent.hasMascotSetting() != true)) {
			// Clearing the mascot bitmap also makes onTouchEvent ignore touches, since it checks
			// this field first.
			mScaledMascotBmp = null;
		}

		MascotLog.exit("MascotApplication.MascotDrawingView.setMascotContent");
	}

	// PRIVATE final member instances
	private final Context mContext;
	/**
	 * Drives the frame loop by posting mRunnable; it is bound to the looper of the thread that
	 * constructs the view.
	 */
	private final Handler mHandler;
	private final Runnable mRunnable;
	private final Paint mBmpPaint;
	private final Point mCurrentPos;
	/**
	 * Where inside the mascot the finger landed, so dragging keeps that point under the finger.
	 */
	private final Point mOffsetPos;
	/**
	 * Finger position at touch-down, the origin for the drag distance test.
	 */
	private final Point mTouchOnPos;
	/**
	 * Top-left of the notice bitmap: x is 0 and y is half the view height at the time the bitmap
	 * was built.
	 */
	private final Point mNoMascotPos;
	private final GestureDetector mGestureDetector;
	private final OnGestureListener mOnGestureListener;

	// PRIVATE instances
	private MascotPartsWrapper mMascotParts;
	private MascotContentWrapper mMascotContent;

	/**
	 * Either the content's own background, scaled at draw time, or the default resource scaled
	 * once to width by 16:15 height.
	 */
	private Bitmap mScaledBgBmp;
	/**
	 * Current mascot frame; null means there is no mascot to draw or touch.
	 */
	private Bitmap mScaledMascotBmp;
	private Bitmap mNoMascotBmp;

	private boolean mIsOptionMenuOpenning;
	/**
	 * True between animationStart and animationStop; the runnable re-posts itself only while it
	 * holds.
	 */
	private boolean mIsAnimationRunning;
	/**
	 * Set by a touch-down inside the mascot and cleared on release; dragging happens only while it
	 * is true.
	 */
	private boolean mIsTouchingMascot;
	/**
	 * When true, the next resetter centres the mascot; resetCharacterPosition sets it again.
	 */
	private boolean mIsFirstSurfaceChanged;
	/**
	 * Move events counted since touch-down, capped at 8 by hasEnoughDelayToDragging.
	 */
	private int mDraggingDelayCount;
	/**
	 * Left true, this silences the per-frame enter, exit and trace logs in the render and update
	 * paths.
	 */
	private boolean mStopAnimationLogging = true;

	// old y
	private int mOldY = 0;

	public MascotDrawingView(
			Context context, MascotContentWrapper content,
			boolean isOptionMenuOpenning) {
		super(context);
		MascotLog.enter("MascotApplication.MascotDrawingView.Constructor");

		// setup final instances
		getHolder().addCallback(this);

		// setup instances
		mIsOptionMenuOpenning = isOptionMenuOpenning;
		mIsTouchingMascot = false;

		// allocate instances
		mCurrentPos = new Point();
		mOffsetPos = new Point();
		mTouchOnPos = new Point();
		mNoMascotPos = new Point();

		mBmpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mIsAnimationRunning = false;
		mIsFirstSurfaceChanged = true;

		mOnGestureListener = new OnGestureListener();
		mGestureDetector = new GestureDetector(context, mOnGestureListener);
		// With long press off, a held finger reaches this view only as down and move events, which
		// it handles itself.
		mGestureDetector.setIsLongpressEnabled(false);

		mMascotContent = content;
		mContext = context;
		mDraggingDelayCount = 0;
		mHandler = new Handler();
		// Re-posts itself before drawing the frame, giving about eight frames a second. Once
		// mIsAnimationRunning is false a pending run does nothing, and animationStop also removes
		// it from the queue.
		mRunnable = new Runnable() {
			@Override
			public void run() {
				if (mIsAnimationRunning) {
					mHandler.postDelayed(this, 125);
					updateAnimation();
				}
			}
		};

		MascotLog.exit("MascotApplication.MascotDrawingView.Constructor");
	}

	private final void createTextBitmap(Context context, int width) {
		MascotLog.enter("MascotApplication.MascotDrawingView.createTextBitmap");

		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setTextSize(MascotApplicationUtils.getPixelByDip(context, 15));
		text.setColor(Color.WHITE);

		// calc rect
		Paint.FontMetrics fontMetrics = text.getFontMetrics();
		String string1 = context
				.getString(R.string.view_info_character_setting_is_off_1);
		String string2 = context
				.getString(R.string.view_info_character_setting_is_off_2);
		if (mMascotContent.hasMascotData() == false) {
			MascotLog
					.trace("MascotApplication.MascotDrawingView.createTextBitmap: no MascotData");
			string1 = context
					.getString(R.string.view_info_character_data_is_off_1);
			string2 = context
					.getString(R.string.view_info_character_data_is_off_2);
		}
		int st1 = (int) text.measureText(string1);
		int st2 = (int) text.measureText(string2);
		int max = Math.max(st1, st2);
		// Ascent is negative in FontMetrics, hence the abs before adding descent.
		int stHeight = (int) (Math.abs(fontMetrics.ascent)
				+ Math.abs(fontMetrics.descent));

		// create bitmap
		mNoMascotBmp = Bitmap.createBitmap(width, (int) (stHeight * 2.5),
				Bitmap.Config.ARGB_8888);

		// create canvas and draw text
		Canvas canvas = new Canvas(mNoMascotBmp);
		int xOffset = (canvas.getWidth() - max) / 2;
		int yOffset = stHeight;
		canvas.drawText(string1, xOffset, yOffset, text);

		yOffset = stHeight * 2;
		canvas.drawText(string2, xOffset, yOffset, text);

		// set pos
		mNoMascotPos.set(0, (int) (((double) getHeight()) * 0.5));

		MascotLog.exit("MascotApplication.MascotDrawingView.createTextBitmap");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		MascotLog.enter("MascotApplication.MascotDrawingView.surfaceCreated");
		MascotLog.exit("MascotApplication.MascotDrawingView.surfaceCreated");
	}

	/**
	 * Called by the surface holder on every size or format change, including the first one after
	 * creation.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		MascotLog.enter("MascotApplication.MascotDrawingView.surfaceChanged");
		// Bitmaps, layout and animation are rebuilt here only while the option menu is closed.
		// Otherwise a surface change draws nothing.
		if (mIsOptionMenuOpenning == false) {
			resetter();
		}
		MascotLog.exit("MascotApplication.MascotDrawingView.surfaceChanged");
	}

	/**
	 * Rebuilds everything that depends on view size and restarts the frame loop; the size comes
	 * from getWidth and getHeight, not from surfaceChanged arguments. Background height uses
	 * integer division first: width 720 gives 720/16 = 45, times 15 is 675.
	 */
	public final void resetter() {
		int width = getWidth();
		int height = getHeight();
		int heightForBG = ((width / 16) * 15);

		// setup bg bitmap
		Bitmap oriBgBmp = mMascotContent.getBackgroundBitmap();
		// A missing or recycled content background is replaced by the bundled default.
		if ((oriBgBmp == null) || (oriBgBmp.isRecycled())) {
			// use internal bg
			MascotLog
					.trace("MascotApplication.MascotDrawingView.RESETTER: Using Default BG");
			Resources res = mContext.getResources();
			Bitmap tempBmp = BitmapFactory.decodeResource(res,
					R.drawable.mascot_application_default_background);
			mScaledBgBmp = Bitmap
					.createScaledBitmap(tempBmp, width, heightForBG, true);
		} else {
			mScaledBgBmp = oriBgBmp;
		}

		// キャラクタのサイズを保持
		int characterSize = MascotApplicationUtils.getPixelByDip(mContext, 72);

		if ((mMascotContent.hasMascotSetting() == true)
				&& (mMascotContent.hasMascotData() == true)) {
			MascotLog
					.info("MascotApplication.MascotDrawingView.RESETTER: prepair to show mascot");
			// setup initial mascot bitmap
			mScaledMascotBmp = mMascotContent.getFrontBitmap(0);
			// A null frame is only logged; render then skips the mascot and onTouchEvent ignores
			// touches.
			if (mScaledMascotBmp == null) {
				MascotLog
						.error("MascotApplication.MascotDrawingView.RESETTER: NO front image. using dummy");
			}
			// A new parts object on every reset; animationStart(true) later seeds it from
			// mCurrentPos.x.
			mMascotParts = new MascotPartsWrapper(width - characterSize);

			// Centres the mascot in the visible part of the background. With width 720, height
			// 1000 and a 144 px mascot, the viewport height is 675 and the position is (288, 265).
			// Later resets keep the current position.
			if (mIsFirstSurfaceChanged == true) {
				int viewportHeight = Math.min(heightForBG, height);
				mCurrentPos.set((width - characterSize) / 2,
						(viewportHeight - characterSize) / 2);
				mIsFirstSurfaceChanged = false;
			}
		} else {
			// mMascotParts is left as it was, so if no mascot was ever prepared, animationStart
			// returns at its null check.
			MascotLog
					.info("MascotApplication.MascotDrawingView.RESETTER: prepair to show text");
			// マスコット表示設定がオフ OR マスコットデータが無い場合はマスコットの代りに
			// 「キャラクタ表示機能」がオフになっている旨を表示する
			createTextBitmap(mContext, width);
		}

		// Two full frames are drawn before the loop starts; after this, animation frames repaint
		// only background bands around the mascot in renderOnlyMascot.
		render();

		render();

		// Seeds the band tracking in renderOnlyMascot with the current y, so the first animation
		// frame clips instead of redrawing the whole background.
		mOldY = mCurrentPos.y;

		// アニメーション開始
		animationStart(true);
	}

	/**
	 * Only stops the loop; bitmaps and position are kept for the next surfaceChanged.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		MascotLog.enter("MascotApplication.MascotDrawingView.surfaceDestroyed");

		// safe check
		if (holder == null) {
			MascotLog
					.error("MascotApplication.MascotDrawingView.surfaceDestroyed: invalid holder");
			return;
		}

		// stop animation
		animationStop();
		MascotLog.exit("MascotApplication.MascotDrawingView.surfaceDestroyed");
	}

	/**
	 * Stops frames and drops any drag in progress; resetting the counter means the next drag needs
	 * eight move events again.
	 */
	public void pause() {
		MascotLog.enter("MascotApplication.MascotDrawingView.pause");
		animationStop();
		mIsTouchingMascot = false;
		mDraggingDelayCount = 0;
		MascotLog.exit("MascotApplication.MascotDrawingView.pause");
	}

	/**
	 * Restarts frames with the parts reseeded from the current x; it does nothing while the loop
	 * already runs or before any mascot has been prepared.
	 */
	public void start() {
		MascotLog.enter("MascotApplication.MascotDrawingView.start");
		animationStart(true);
		mIsTouchingMascot = false;
		mDraggingDelayCount = 0;
		MascotLog.exit("MascotApplication.MascotDrawingView.start");
	}

	// PRIVATE Methods
	private final void animationStart(boolean isResetPos) {
		// With isResetPos, the parts start a fresh animation at the current x. Without it, only
		// their position is replaced, so a released drag continues the same animation from the
		// drop point. The shift stores x at eight times scale: x 100 becomes 800. Returns without
		// effect if no parts exist, the loop already runs, or the content lacks setting or data.
		MascotLog.enter("MascotApplication.MascotDrawingView.animationStart");
		if (mMascotParts == null) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.animationStart: mMascotParts is not yet prepared.");
			return;
		}

		if (mIsAnimationRunning == true) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.animationStart: already running");
			return;
		}

		// マスコット表示設定オン＆マスコットデータ存在チェック
		if ((mMascotContent.hasMascotSetting() == false)
				|| (mMascotContent.hasMascotData() == false)) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.animationStart: no mascot setting.");
			return;
		}

		if (isResetPos == true) {
			mMascotParts.animationStart(mMascotContent, mCurrentPos.x);
		} else {
			mMascotParts.setPosition(mCurrentPos.x << 3);
		}

		mIsAnimationRunning = true;
		// The first frame waits the same 125 ms as every later one.
		mHandler.postDelayed(mRunnable, 125);
		MascotLog.exit("MascotApplication.MascotDrawingView.animationStart");
	}

	private final void animationStop() {
		MascotLog.enter("MascotApplication.MascotDrawingView.animationStop");
		if (mIsAnimationRunning == false) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.animationStop: already stopped");
			return;
		}
		mIsAnimationRunning = false;
		// Removing the pending frame keeps it from running alongside the one a later
		// animationStart posts, which would otherwise double the frame rate.
		mHandler.removeCallbacks(mRunnable);
		MascotLog.exit("MascotApplication.MascotDrawingView.animationStop");
	}

	/**
	 * Advances one step: the next frame of the running behaviour, or, when that has ended, a new
	 * behaviour chosen by the content and started at the current x. It then picks the bitmap for
	 * the parts' direction and frame index, reloads the background from the content, converts x
	 * back to pixels and repaints. y is never changed here.
	 */
	private final void updateAnimation() {
		if (mStopAnimationLogging == false) {
			MascotLog
					.enter("MascotApplication.MascotDrawingView.updateAnimation");
		}

		if (mMascotParts.isEnd() == false) {
			// next frame
			mMascotParts.next();
		} else {
			mMascotContent.changeBehavior(mContext);
			mMascotParts.animationStart(mMascotContent, mCurrentPos.x);
		}

		// update bitmap
		int index = mMascotParts.getAnimeFrameIndex();
		Bitmap newBitmap;
		switch (mMascotParts.getDirection()) {
		case LEFT:
			newBitmap = mMascotContent.getLeftBitmap(index);
			break;
		case RIGHT:
			newBitmap = mMascotContent.getRightBitmap(index);
			break;
		case FRONT:
			newBitmap = mMascotContent.getFrontBitmap(index);
			break;
		default:
			// Any other direction falls back to the first front frame.
			newBitmap = mMascotContent.getFrontBitmap(0);
			break;
		}

		mScaledMascotBmp = newBitmap;

		// bg bitmap
		mScaledBgBmp = mMascotContent.getBackgroundBitmap();

		// cache old pos
		int oldX = mCurrentPos.x;
		// The old position is passed on so renderOnlyMascot can repaint where the mascot was. The
		// parts' x is then divided by 8, rounding toward zero: 803 becomes 100, and -5 becomes 0
		// where a signed shift would give -1.
		int oldY = mCurrentPos.y;
		// update pos
		mCurrentPos.x = mMascotParts.getPosition();
		// cannacot use >>> (shift-right)
		mCurrentPos.x /= 8;

		// draw
		renderOnlyMascot(oldX, oldY);

		if (mStopAnimationLogging == false) {
			MascotLog.exit("MascotApplication.MascotDrawingView.updateAnimation");
		}
	}

	// renderer
	private final void render(SurfaceHolder holder) {
		// Draws only while the view is shown; lockCanvas can return null, which render(Canvas)
		// treats as nothing to draw, and the post is then skipped.
		if (mStopAnimationLogging == false) {
			MascotLog.enter("MascotApplication.MascotDrawingView.render");
		}

		// safe check
		if (isShown() == false) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.render: Not shown");
			return;
		}

		// render
		Canvas canvas = holder.lockCanvas();
		render(canvas);
		if (canvas != null) {
			holder.unlockCanvasAndPost(canvas);
		}

		if (mStopAnimationLogging == false) {
			MascotLog.exit("MascotApplication.MascotDrawingView.render");
		}
	}

	/**
	 * Full redraw on the view's own surface.
	 */
	public final void render() {
		render(getHolder());
	}

	/**
	 * Paints black first, so any area below the 16:15 background stays black. The background is
	 * then stretched to width by 16:15 height whatever its own size, and either the mascot at
	 * mCurrentPos or the notice bitmap is drawn on top. Null or recycled bitmaps are logged and
	 * skipped.
	 */
	public final void render(Canvas canvas) {
		if (mStopAnimationLogging == false) {
			MascotLog.enter("MascotApplication.MascotDrawingView.render()");
		}

		// safe check
		if (canvas == null) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.render(): No canvas.");
			return;
		}

		//
		// step.1 draw bg
		//
		canvas.drawColor(Color.BLACK);

		// マスコットを表示　→　背景描画
		// キャラクタを表示しない状態　→　説明メッセージを表示
		if (mScaledBgBmp == null) {
			MascotLog
					.warning("MascotApplication.MascotDrawingView.render(): background image is null.");
		} else if (mScaledBgBmp.isRecycled() == true) {
			MascotLog
					.warning("MascotApplication.MascotDrawingView.render(): background image was recycled.");
		} else {
			// scaling
			int width = getWidth();
			int height = (width / 16) * 15;

			int bgw = mScaledBgBmp.getWidth();
			int bgh = mScaledBgBmp.getHeight();
			Rect src = new Rect(0, 0, bgw, bgh);
			Rect dst = new Rect(0, 0, width, height);
			canvas.drawBitmap(mScaledBgBmp, src, dst, mBmpPaint);
		}

		//
		// step.2 draw mascot
		//
		// マスコットを表示（アニメーション）　OR　説明メッセージを表示
		// （キャラクタを表示しない状態）
		// マスコット表示設定オン＆マスコットデータ存在チェック
		if ((mMascotContent.hasMascotData() == true)
				&& (mMascotContent.hasMascotSetting() == true)) {

			if (mScaledMascotBmp == null) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.render(): Mascot image is null.");
			} else if (mScaledMascotBmp.isRecycled() == true) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.render(): Mascot image was recycled.");
			} else {
				// マスコットを表示するための座標を計算
				int size = MascotApplicationUtils.getPixelByDip(getContext(), 72);
				// The frame is scaled into a 72 dp square whatever the bitmap's own size.
				int rw = mScaledMascotBmp.getWidth();
				int rh = mScaledMascotBmp.getHeight();
				Rect src = new Rect(0, 0, rw, rh);
				Rect dst = new Rect(mCurrentPos.x, mCurrentPos.y, mCurrentPos.x
						+ size, mCurrentPos.y + size);
				canvas.drawBitmap(mScaledMascotBmp, src, dst, mBmpPaint);
				if (mStopAnimationLogging == false) {
					MascotLog
							.trace("MascotApplication.MascotDrawingView.render(): draw Mascot");
				}
			}

		} else {
			if (mNoMascotBmp == null) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.render(): text image is null.");
			} else if (mNoMascotBmp.isRecycled() == true) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.render(): text image was recycled.");
			} else {
				// 説明メッセージを表示
				canvas.drawBitmap(mNoMascotBmp, mNoMascotPos.x, mNoMascotPos.y,
						mBmpPaint);
				if (mStopAnimationLogging == false) {
					MascotLog
							.trace("MascotApplication.MascotDrawingView.render(): draw Text");
				}
			}
		}
		if (mStopAnimationLogging == false) {
			MascotLog.exit("MascotApplication.MascotDrawingView.render()");
		}
	}

	// old position
	private final void renderOnlyMascot(SurfaceHolder holder, int oldX, int oldY) {
		// Same lock, draw and post as render(SurfaceHolder), but skips drawing entirely when no
		// canvas is available.
		if (mStopAnimationLogging == false) {
			MascotLog
					.enter("MascotApplication.MascotDrawingView.renderOnlyMascot");
		}

		// safe check
		if (isShown() == false) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.renderOnlyMascot: Not shown");
			return;
		}

		// render
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			renderOnlyMascot(canvas, oldX, oldY);
			holder.unlockCanvasAndPost(canvas);
		}

		if (mStopAnimationLogging == false) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.renderOnlyMascot");
		}
	}

	public final void renderOnlyMascot(int oldX, int oldY) {
		renderOnlyMascot(getHolder(), oldX, oldY);
	}

	/**
	 * Frame repaint used by the animation and by dragging. The canvas is painted black only when
	 * the background is missing or recycled; otherwise the background is redrawn whole or within
	 * bands, then the mascot or notice goes on top. Afterwards mOldY takes the oldY passed in, so
	 * the next call also repaints this call's old row.
	 */
	public final void renderOnlyMascot(Canvas canvas, int oldX, int oldY) {
		if (mStopAnimationLogging == false) {
			MascotLog
					.enter("MascotApplication.MascotDrawingView.renderOnlyMascot()");
		}

		// safe check
		if (canvas == null) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.renderOnlyMascot(): No canvas.");
			return;
		}

		//
		// step.1 draw bg
		//
		if (mScaledBgBmp == null) {
			canvas.drawColor(Color.BLACK);
			MascotLog
					.warning("MascotApplication.MascotDrawingView.renderOnlyMascot(): background image is null.");
		} else if (mScaledBgBmp.isRecycled() == true) {
			canvas.drawColor(Color.BLACK);
			MascotLog
					.warning("MascotApplication.MascotDrawingView.renderOnlyMascot(): background image was recycled.");
		} else {
			// scaling
			int width = getWidth();
			int height = (width / 16) * 15;

			int bgw = mScaledBgBmp.getWidth();
			int bgh = mScaledBgBmp.getHeight();
			Rect src = new Rect(0, 0, bgw, bgh);
			Rect dst = new Rect(0, 0, width, height);

            // mascot size
            int size = MascotApplicationUtils.getPixelByDip(getContext(), 72);
            // Vertical movement, which only dragging causes, repaints the whole background;
            // animation frames move only x and take the clipped branch.
            if (mOldY != mCurrentPos.y) {
                // y軸方向に移動していれば切取りせずに背景全体をDrawする

                // old pos is mOldY, current pos is mCurrentPos.y
                canvas.drawBitmap(mScaledBgBmp, src, dst, mBmpPaint);

            } else {
	            // y軸方向に移動していなければ切取りを行う

                // (1) mOldY の位置の帯
                canvas.save();
                // The clip is the union of two full-width bands, each one mascot high, at mOldY
                // and at oldY. Example with a 144 px mascot and both at 265: one band from 265 to
                // 409 is repainted, covering the old and new x because only x changed.
                Path mascotPosPath = new Path();
                mascotPosPath.addRect(
                        new RectF(
                                0,
                                mOldY,
                                width,
                                mOldY + size),
                        Path.Direction.CCW
                );

                // (2) oldY の位置の帯
                mascotPosPath.addRect(
                        new RectF(
                                0,
                                oldY,
                                width,
                                oldY + size),
                        Path.Direction.CCW
                );

                //　背景画像切り出しに基づいた描画を行う
                canvas.clipPath(mascotPosPath);
                canvas.drawBitmap(mScaledBgBmp, src, dst, mBmpPaint);
	            // Removes the clip before the mascot is drawn; save and restore must stay paired.
	            canvas.restore();
            }

            // ドロイド君表示後に、ドロイド君の前回のy座標値を保持する
            mOldY = oldY;
		}

		//
		// step.2 draw mascot
		//
		// マスコットを表示（アニメーション）　OR　説明メッセージを表示
		// （キャラクタを表示しない状態）
		// マスコット表示設定オン＆マスコットデータ存在チェック
		if ((mMascotContent.hasMascotData() == true)
				&& (mMascotContent.hasMascotSetting() == true)) {

			if (mScaledMascotBmp == null) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.renderOnlyMascot(): Mascot image is null.");
			} else if (mScaledMascotBmp.isRecycled() == true) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.renderOnlyMascot(): Mascot image was recycled.");
			} else {
				// マスコットを表示するための座標を計算
				int size = MascotApplicationUtils.getPixelByDip(getContext(), 72);
				int rw = mScaledMascotBmp.getWidth();
				int rh = mScaledMascotBmp.getHeight();
				Rect src = new Rect(0, 0, rw, rh);
				Rect dst = new Rect(mCurrentPos.x, mCurrentPos.y, mCurrentPos.x
						+ size, mCurrentPos.y + size);
				canvas.drawBitmap(mScaledMascotBmp, src, dst, mBmpPaint);
				if (mStopAnimationLogging == false) {
					MascotLog
							.trace("MascotApplication.MascotDrawingView.renderOnlyMascot(): draw Mascot");
				}
			}
		} else {
			if (mNoMascotBmp == null) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.renderOnlyMascot(): text image is null.");
			} else if (mNoMascotBmp.isRecycled() == true) {
				MascotLog
						.warning("MascotApplication.MascotDrawingView.renderOnlyMascot(): text image was recycled.");
			} else {
				// 説明メッセージを表示
				canvas.drawBitmap(mNoMascotBmp, mNoMascotPos.x, mNoMascotPos.y,
						mBmpPaint);
				if (mStopAnimationLogging == false) {
					MascotLog
							.trace("MascotApplication.MascotDrawingView.renderOnlyMascot(): draw Text");
				}
			}
		}
		if (mStopAnimationLogging == false) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.renderOnlyMascot()");
		}
	}

	/**
	 * Counts move events while the mascot is held; from the eighth call on it returns true, and
	 * the count stays at 8 until touch-off or pause resets it.
	 */
	private final boolean hasEnoughDelayToDragging() {
		boolean ret = false;
		mDraggingDelayCount++;
		if (mDraggingDelayCount >= 8) {
			mDraggingDelayCount = 8;
			ret = true;
		}
		return ret;
	}

	/**
	 * True when the finger is more than half a mascot from the touch-down point, compared squared
	 * to avoid a square root. Example with a 144 px mascot: the limit is 72 squared, 5184; a move
	 * of 60 and 40 gives 3600 + 1600 = 5200, so it counts as a drag.
	 */
	private final boolean hasDistanceToDragging(int newX, int newY) {
		MascotLog
				.enter("MascotApplication.MascotDrawingView..hasDistanceToDragging");

		// 計算には累乗を使わずに掛け算にして比較する
		boolean ret = false;
		int size = MascotApplicationUtils.getPixelByDip(mContext, 72);
		int distance = size / 2;
		distance *= distance;

		int distance2 = mTouchOnPos.x - newX;
		int distance3 = mTouchOnPos.y - newY;
		distance2 *= distance2;
		distance3 *= distance3;
		distance2 += distance3;

		MascotLog
				.trace("MascotApplication.MascotDrawingView..hasDistanceToDragging:new pos = "
						+ String.valueOf(newX) + "," + String.valueOf(newY));
		MascotLog
				.trace("MascotApplication.MascotDrawingView..hasDistanceToDragging:TouchOn = "
						+ mTouchOnPos.toString());
		MascotLog
				.trace("MascotApplication.MascotDrawingView..hasDistanceToDragging:distance = "
						+ String.valueOf(distance2));
		MascotLog
				.trace("MascotApplication.MascotDrawingView..hasDistanceToDragging:size = "
						+ String.valueOf(distance));

		if (distance2 > distance) {
			ret = true;
		}
		MascotLog
				.trace("MascotApplication.MascotDrawingView..hasDistanceToDragging: "
						+ String.valueOf(ret));
		MascotLog
				.exit("MascotApplication.MascotDrawingView..hasDistanceToDragging");
		return ret;
	}

	// touch
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false with no mascot bitmap means the view does not take the down event, so
		// later events of that gesture do not reach it; otherwise every event is consumed.
		MascotLog.enter("MascotApplication.MascotDrawingView.onTouchEvent");
		boolean ret = false;
		if (mScaledMascotBmp == null) {
			// マスコット表示OFF又はマスコットデータ無しなのでマスコットに関するイベントは拾わない
			MascotLog
					.exit("MascotApplication.MascotDrawingView.onTouchEvent:nop");
			return ret;
		}
		ret = true;

		// The detector sees every event first, so single taps can be confirmed later, apart from
		// the drag handling below.
		mGestureDetector.onTouchEvent(event);
		// ジャスチャー検知を優先する　その後、TouchOnやTouchOffを処理

		// get pos
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			actionToucnOn(x, y);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Both checks run only while the mascot is held. The counter call runs first on every
			// such move, and the distance test runs only while the count is below 8.
			if ((mIsTouchingMascot == true)
					&& ((hasEnoughDelayToDragging() == true)
							|| (hasDistanceToDragging(x, y) == true))) {

				actionDraggingMove(x, y);
			}
			break;
		}

		// Cancel is handled like release, so the animation resumes either way.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			actionTouchOff();
			break;
		}
		default:
			MascotLog
					.trace("MascotApplication.MascotDrawingView.onTouchEvent: Detected other ACTION="
							+ String.valueOf(event.getAction()));
			break;
		}
		MascotLog.exit("MascotApplication.MascotDrawingView.onTouchEvent");
		return ret;
	}

	/**
	 * Moves the mascot so the finger keeps its offset inside it, then clamps it to the visible
	 * background. With width 720, height 1000 and a 144 px mascot, x stays in 0..576 and y in
	 * 0..531. If the finger itself crosses an edge, the drag ends through actionTouchOff; later
	 * moves are ignored until a new touch-down.
	 */
	private final void actionDraggingMove(int newX, int newY) {
		MascotLog
				.enter("MascotApplication.MascotDrawingView.actionDraggingMove");

		// dragging
		if (mIsTouchingMascot == true) {
			int oldX = mCurrentPos.x;
			int oldY = mCurrentPos.y;
			mCurrentPos.set(newX - mOffsetPos.x, newY - mOffsetPos.y);

			// mascot size
			int cSize = MascotApplicationUtils.getPixelByDip(getContext(), 72);

			// 背景と同サイズ
			int bgWidth = getWidth();
			int bgHeight = ((bgWidth / 16) * 15); // 16:15の比率で
			int viewportWidth = Math.min(getWidth(), bgWidth);
			int viewportHeight = Math.min(getHeight(), bgHeight);
			if (mCurrentPos.x <= 0) {
				mCurrentPos.x = 0;
				if (newX <= 0) {
					actionTouchOff();
				}
			} else if (mCurrentPos.x + cSize > viewportWidth) {
				mCurrentPos.x = viewportWidth - cSize;
				if (newX > viewportWidth) {
					actionTouchOff();
				}
			}

			if (mCurrentPos.y <= 0) {
				mCurrentPos.y = 0;
				if (newY <= 0) {
					actionTouchOff();
				}
			} else if (mCurrentPos.y + cSize > viewportHeight) {
				mCurrentPos.y = viewportHeight - cSize;
				if (newY > viewportHeight) {
					actionTouchOff();
				}
			}

			// Repaints with the pre-move position so the background under the old spot is
			// restored.
			renderOnlyMascot(oldX, oldY);
			MascotLog
					.exit("MascotApplication.MascotDrawingView.actionDraggingMove");
		}
	}

	/**
	 * Hit-tests the 72 dp square at mCurrentPos. Only a hit stops the animation and records the
	 * finger's offset and the touch-down point for the drag tests; a miss leaves the earlier
	 * values untouched.
	 */
	private final void actionToucnOn(int newX, int newY) {
		MascotLog.enter("MascotApplication.MascotDrawingView.actionTouchOn");

		// Touched
		int size = MascotApplicationUtils.getPixelByDip(getContext(), 72);
		Rect rect = new Rect(mCurrentPos.x, mCurrentPos.y, mCurrentPos.x
				+ size, mCurrentPos.y + size);

		if (rect.contains(newX, newY) == true) {
			mIsTouchingMascot = true;
			animationStop();
		} else {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.actionTouchOn: not touched the mascot");
			return;
		}

		mOffsetPos.set(newX - mCurrentPos.x, newY - mCurrentPos.y);
		mTouchOnPos.set(newX, newY);

		MascotLog.exit("MascotApplication.MascotDrawingView.actionTouchOn");
	}

	/**
	 * Ends a drag and resumes the animation without resetting the parts, keeping the current
	 * behaviour at the new x. It does nothing when nothing is held, so the several edge checks in
	 * actionDraggingMove can each call it.
	 */
	private final void actionTouchOff() {
		MascotLog.enter("MascotApplication.MascotDrawingView.actionTouchOff");
		if (mIsTouchingMascot == false) {
			MascotLog
					.exit("MascotApplication.MascotDrawingView.actionTouchOff: Not dragging");
			return;
		}

		mIsTouchingMascot = false;
		mDraggingDelayCount = 0;
		animationStart(false);
		MascotLog.exit("MascotApplication.MascotDrawingView.actionTouchOff");
	}

	/**
	 * Used only for confirmed single taps; its false return has no effect, since onTouchEvent
	 * ignores the detector's result.
	 */
	private class OnGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		/**
		 * Fires after ACTION_UP has passed through actionTouchOff, which already restarted the
		 * loop if the mascot was held. While the loop runs, animationStart(true) returns early, so
		 * the parts are restarted here directly with the new behaviour. A tap outside the mascot
		 * only clears the held flag.
		 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {
			MascotLog
					.enter("MascotApplication.MascotDrawingView.onSingleTapConfirmed");

			// マスコットがタップされたら振る舞いを更新し、アニメーションを再開
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Touched
			Context context = MascotDrawingView.this.getContext();
			int size = MascotApplicationUtils.getPixelByDip(context, 72);
			Rect rect = new Rect(mCurrentPos.x, mCurrentPos.y, mCurrentPos.x
					+ size, mCurrentPos.y + size);

			if (rect.contains(x, y) == true) {
				mMascotContent.changeBehavior(mContext);
				mMascotParts.animationStart(mMascotContent, mCurrentPos.x);
				animationStart(true);
			}

			mIsTouchingMascot = false;
			MascotLog
					.exit("MascotApplication.MascotDrawingView.onSingleTapConfirmed");
			return false;
		}

	}

}
