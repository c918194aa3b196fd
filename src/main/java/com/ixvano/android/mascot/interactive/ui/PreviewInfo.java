/*
 * Abstract base for one preview card and its optional row of up to three buttons. It holds the
 * preview and button entities and the views that later calls act on: the preview container, the
 * last component, the last separator line and the button row. Two MyOnClickListener instances
 * check the status callback and the clickable flag, then pass each click to the ClickCallback.
 * Nothing reaches the ClickCallback until setCallback is called, and hideButton, removeLastLine
 * and changeBottomLayout do nothing until setPreview is called. Subclasses supply the view,
 * history behaviour and stop, while static createButtonView fills and sizes the button row from a
 * ButtonEntity.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;
import com.ixvano.android.mascot.utils.pixel.PixelUtils;

import java.util.List;

public abstract class PreviewInfo {
	protected static final String CLASS = "";
	private static final String TAG  = "";

	private static final boolean UI_LOG = false;

	/**
	 * View type codes returned by getViewType; every instance starts as VIEW_TYPE_NORMAL through
	 * mViewType.
	 */
	public static int VIEW_TYPE_NONE = 0;
	public static int VIEW_TYPE_NORMAL = 1;
	public static int VIEW_TYPE_AUTOMATIC_EXECUTION = 2;

	/**
	 * Indexes into the component id array built in createButtonView.
	 */
	private static final int FIRST_BUTTON = 0;
	private static final int SECOND_BUTTON = 1;
	private static final int THIRD_BUTTON = 2;

	/**
	 * Limits createButtonView to three buttons; captions past the third are ignored.
	 */
	protected static final int BUTTON_MAX = 3;

	/**
	 * Widths in dip, converted to pixels with PixelUtils.getPixelByDip: one button spans 280 dip,
	 * and each of two buttons spans 128 dip.
	 */
	private static final int SINGLE_BUTTON_WIDTH = 280;
	private static final int DOUBLE_BUTTON_WIDTH = 128;

	public interface OnPreviewClickListener {
		public void onPreviewClick(String enquetId, int questionNo, boolean isAnswer);
	}

	public interface ContentWebViewDialogDetectCallback {
		public void showContentWebViewDialog(String url, String title);
	}

	public class MyOnClickListener implements View.OnClickListener {

		/**
		 * Private, so only this class creates instances; onClick tells the two apart by reference.
		 */
		private MyOnClickListener() {
		}

		@Override
		public final void onClick(View v) {
			// A click is dropped unless both callbacks are set, user action is allowed and the
			// view is clickable.
			if (mStatusCallback == null || null == mClickCallback) {
				return;
			}
			if (!mStatusCallback.isUserActionAvailable()) {
				return;
			}
			if (!mIsViewClickable) {
				return;
			}

			// Reference comparison selects the target method, which only works because the
			// constructor creates two separate instances.
			if (this == mButtonClickListener) {
				mClickCallback.execButtonClick(v);
			} else if (this == mPreviewClickListener) {
				mClickCallback.execPreviewClick(v);
			}
		}

	}

	public interface ClickCallback {
		public void execButtonClick(View view);
		public void execPreviewClick(View view);
	}

	public interface StatusCallback {
		public Boolean isUserActionAvailable();
		public void onInflatedPreviewBaseLayout(@NonNull ViewGroup previewRootView);
	}

	/**
	 * Container that changeBottomLayout, removeLastLine and hideButton remove children from; null
	 * until setPreview.
	 */
	protected ViewGroup mPreview = null;
	protected View mLastComponent = null;
	protected View mLastLine = null;
	protected PreviewEntity mPreviewEntity;
	protected ButtonEntity mButtonEntity;
	protected UIViewControl.UIEventListener mListener;
	protected LayoutInflater mInflater;
	protected boolean mIsViewClickable = true;
	protected int mViewType = VIEW_TYPE_NORMAL;
	/**
	 * Seeded from the entity's isFixView in the constructor; it stays false when the entity is
	 * null.
	 */
	private boolean mIsFixPreview;
	private ViewGroup mButtonView = null;
	private View.OnClickListener mButtonClickListener;
	private View.OnClickListener mPreviewClickListener;
	private StatusCallback mStatusCallback;
	private ClickCallback mClickCallback;

	public PreviewInfo(
			PreviewEntity previewEntity,
			ButtonEntity buttonEntity,
			UIViewControl.UIEventListener listener,
			LayoutInflater inflater,
			StatusCallback statusCallback) {

		mPreviewEntity = previewEntity;
		mButtonEntity = buttonEntity;
		mListener = listener;
		mInflater = inflater;
		mStatusCallback = statusCallback;

		// Two instances are required, one per click kind, or onClick could not route preview
		// clicks apart from button clicks.
		mButtonClickListener = new MyOnClickListener();
		mPreviewClickListener = new MyOnClickListener();

		if (mPreviewEntity != null) {
			setIsFixPreview(mPreviewEntity.isFixView());
		}

	}

	/**
	 * The status callback sees the freshly inflated group before the caller gets it, and the cast
	 * requires layoutId's root to be a ViewGroup.
	 */
	public ViewGroup inflatePreviewBaseLayout(
			int layoutId, @NonNull ViewGroup parent, boolean attachToRoot) {
		ViewGroup view = (ViewGroup)mInflater.inflate(layoutId, parent, attachToRoot);
		if (mStatusCallback != null) {
			mStatusCallback.onInflatedPreviewBaseLayout(view);
		}
		return view;
	}

	/**
	 * Gives the last component the bottom-edge drawable and detaches the separator line, so the
	 * card ends cleanly.
	 */
	public void changeBottomLayout() {
		try {
			if (null == mPreview) {
				return;
			}

			if (null != mLastComponent) {
				mLastComponent.setBackgroundResource(R.drawable.voice_preview_feedback_bottom);
			}

			// Remove mLastLine
			if (null != mLastLine) {
				mLastLine.clearAnimation();
				mPreview.removeView(mLastLine);
			}
		} catch (PreviewInfoException e) {
		}
	}

	abstract public ViewGroup getView(ViewGroup rootViewContainer);

	public final View.OnClickListener getButtonClickListener() {
		return mButtonClickListener;
	}

	public final ButtonEntity getButtonEntity() {
		return mButtonEntity;
	}

	public final ViewGroup getButtonView() {
		return mButtonView;
	}

	public final boolean getIsFixPreview() {
		return mIsFixPreview;
	}

	public final View getLastLine() {
		return mLastLine;
	}

	public final ViewGroup getPreview() {
		return mPreview;
	}

	public final View.OnClickListener getPreviewClickListener() {
		return mPreviewClickListener;
	}

	public final PreviewEntity getPreviewEntity() {
		return mPreviewEntity;
	}

	public int getViewType() {
		return mViewType;
	}

	public final void setIsFixPreview(boolean isFix) {
		try {
			mIsFixPreview = isFix;
		} catch (PreviewInfoException e) {
		}
	}

	/**
	 * True when either entity reports itself incomplete; a null entity counts as complete.
	 */
	final public boolean isIncomplete() {
		if (mPreviewEntity != null && mPreviewEntity.isIncomplete()) {
			return true;
		}

		if (mButtonEntity != null && mButtonEntity.isIncomplete()) {
			return true;
		}

		return false;
	}

	/**
	 * Restyles the bottom first, so the card keeps a proper bottom edge once the button row is
	 * detached from mPreview.
	 */
	public void hideButton() {
		if (mPreview == null || mButtonView == null) {
			return;
		}
		changeBottomLayout();
		if (null != mButtonView) {
			mButtonView.clearAnimation();
		}
		mPreview.removeView(mButtonView);
	}

	/**
	 * Default for subclasses that do not override it.
	 */
	public boolean isConductorButtonMode() {
		return false;
	}

	/**
	 * Same line removal as changeBottomLayout, but leaves the last component's background
	 * unchanged.
	 */
	public void removeLastLine() {
		try {
			if (null == mPreview) {
				return;
			}

			// Remove mLastLine
			if (null != mLastLine) {
				mLastLine.clearAnimation();
				mPreview.removeView(mLastLine);
			}
		} catch (PreviewInfoException e) {
		}
	}

	public final void setButtonView(ViewGroup buttonView) {
		try {
			mButtonView = buttonView;
		} catch (PreviewInfoException e) {
		}
	}

	public final void setCallback(ClickCallback callback) {
		try {
			mClickCallback = callback;
		} catch (PreviewInfoException e) {
		}
	}

	public final void setLastComponent(View v) {
		try {
			mLastComponent = v;
		} catch (PreviewInfoException e) {
		}
	}

	public final void setLastLine(View v) {
		try {
			mLastLine = v;
		} catch (PreviewInfoException e) {
		}
	}

	public final void setPreview(ViewGroup preview) {
		try {
			mPreview = preview;
		} catch (PreviewInfoException e) {
		}
	}

	public void setViewClickable(boolean isViewCliackable) {
		try {
			mIsViewClickable = isViewCliackable;
		} catch (PreviewInfoException e) {
		}
	}

	abstract public boolean canHoldOnHistory();

	abstract public boolean canMultipleShowOnHistory();

	public abstract void stop();

	/**
	 *
	 * Create button view
	 *
	 */
	public static final void createButtonView(LayoutInflater inflater, ViewGroup buttonView, ButtonEntity buttonEntity, View.OnClickListener clickListener) {

		// Maps slot index to the layout's button ids; buttonView must contain all three ids or
		// findViewById returns null.
		int [] mComponent = new int[BUTTON_MAX];
		mComponent[FIRST_BUTTON] = R.id.buttonComponent1;
		mComponent[SECOND_BUTTON] = R.id.buttonComponent2;
		mComponent[THIRD_BUTTON] = R.id.buttonComponent3;


		Button button;

		// buttonEntity and its view-data list must be non-null.
		List<ButtonViewEntity> viewData = buttonEntity.getButtonViewData();
		int size = viewData.size();


		// Fills the first min(size, 3) buttons; for size 2, slots 0 and 1 get captions and the
		// loop breaks at i = 2.
		for (int i=0; i<mComponent.length; i++) {
			if (i < size) {
				button = (Button)buttonView.findViewById(mComponent[i]);
				final int buttonIndex = i;
				button.setText(EmojiUtils.changeEmojiString(buttonEntity.getButtonViewData().get(i).getCaption(), 1));
				// The slot index is stored as the tag, so one shared listener can tell which
				// button was pressed.
				button.setTag(buttonIndex);
				button.setOnClickListener(clickListener);
			}
			else {
				break;
			}
		}
		final Context context = inflater.getContext();

		// With one caption, button 1 gets the full 280 dip width and no right margin, and buttons
		// 2 and 3 are hidden.
		if (size == 1) {
			button = (Button)buttonView.findViewById(mComponent[FIRST_BUTTON]);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
			layoutParams.rightMargin = 0;
			layoutParams.width = PixelUtils.getPixelByDip(context, SINGLE_BUTTON_WIDTH);
			button.setLayoutParams(layoutParams);
			button = (Button)buttonView.findViewById(mComponent[SECOND_BUTTON]);
			button.setVisibility(View.GONE);
			button = (Button)buttonView.findViewById(mComponent[THIRD_BUTTON]);
			button.setVisibility(View.GONE);
		} else if (size == 2) {
			button = (Button)buttonView.findViewById(mComponent[FIRST_BUTTON]);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
			layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.voice_preview_button_two_margin);
			layoutParams.width = PixelUtils.getPixelByDip(context,DOUBLE_BUTTON_WIDTH);
			button.setLayoutParams(layoutParams);
			button = (Button)buttonView.findViewById(mComponent[SECOND_BUTTON]);
			layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
			layoutParams.rightMargin = 0;
			layoutParams.width = PixelUtils.getPixelByDip(context, DOUBLE_BUTTON_WIDTH);
			button.setLayoutParams(layoutParams);
			button.setBackgroundResource(R.drawable.selector_selectable_button_selected);
			button.setTextColor(context.getResources().getColorStateList(R.color.selector_selectable_button_text_selected, null));
			button = (Button)buttonView.findViewById(mComponent[THIRD_BUTTON]);
			button.setVisibility(View.GONE);
		} else if (size < 1) {
			// Log tag and message are stored encoded
			DcmLog.error(TimerTextHelper.decode("", 153), TimerTextHelper.decode("", 49) + size);
			for (int i=0; i<BUTTON_MAX; i++) {
				button = (Button)buttonView.findViewById(mComponent[i]);
				button.setVisibility(View.GONE);
			}
		}
	}

}
