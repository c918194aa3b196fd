/*
 * Loads the user's tab order from the server, lets the user reorder displayed tabs by dragging,
 * and sends the new order back. onCreateView shows a loading overlay and starts the fetch; the
 * result reaches afterTabSortCallback, which splits the tabs into displayed and hidden lists in
 * setTabData and binds them to a TabSettingAdapter. Drag callbacks rewrite the adapter's display
 * list in place. The decide button posts that list, and a successful update finishes the activity
 * with RESULT_FIRST_USER. Both buttons act only while the adapter's button click flag is set, and
 * the loading overlay clears that flag.
 */
package com.ixvano.android.mascot.top.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.top.data.TabSortRequestResponse;
import com.ixvano.android.mascot.top.data.TabUpdateSortRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import com.ixvano.android.mascot.top.util.DragSortListView;
import com.ixvano.android.mascot.top.util.TabSettingUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;

public class TabSettingFragment extends Fragment{

	private static final String CLASS_NAME = "";
	private static final boolean DEBUG = false;

	private Context mContext = null;
	private ContentsCreateSupporter mContentsCreateSupporter = null;
	private ViewGroup mRootView;
	DragSortListView mListView;
	TabSettingAdapter mAdapter;
	private TinyLoading mTinyLoading = null;

	/**
	 * Receives the initial tab fetch result and icon bitmaps; each bitmap that arrives triggers a
	 * redraw so its icon shows.
	 */
	ContentsCreateSupporterCallbackInterface.TabSortListener mTabSortListener =
			new ContentsCreateSupporterCallbackInterface.TabSortListener() {
				@Override
				public void onCallback(int errorCode, int statusCode, TabSortRequestResponse response) {
					afterTabSortCallback( errorCode, statusCode, response);
				}

				@Override
				public void onCallbackBitmap(String path, Bitmap bitmap) {
					// A null bitmap or a not yet created adapter means there is nothing to redraw.
					if(mAdapter != null && bitmap != null){
						mAdapter.notifyDataSetChanged();
					}
				}
			};

	ContentsCreateSupporterCallbackInterface.TabUpdateSortListener mTabUpdateSortListener = new ContentsCreateSupporterCallbackInterface.TabUpdateSortListener() {
		@Override
		public void onCallback(int errorCode, int statusCode, TabUpdateSortRequestResponse response) {
			afterTabUpdateSortCallback(errorCode, statusCode, response);
		}
	};

	private DragSortListView.TabSimpleDragListener mTabSettingOnDragListener =
			new DragSortListView.TabSimpleDragListener() {
				@Override
				public int onStartDrag(int position) {
					// Stays 0 when there is no adapter or no display list.
					int result = 0;
					if (mAdapter == null) {
						return result;
					}
					mAdapter.setDraggingPosition(position);
					mListView.invalidateViews();
					if (mAdapter.getDisplayItems() != null) {
						// Twice the number of displayed items plus one, for example 3 displayed
						// tabs give 7.
						result = mAdapter.getDisplayItems().size() * 2 + 1;
					}
					return result;
				}

				@Override
				public int onDuringDrag(int from, int to) {
					if (mAdapter == null) {
						return from;
					}
					// Returning from leaves the drag where it is, so negative, unchanged or
					// undraggable targets are ignored.
					if (from < 0 || to < 0 || from == to) {
						return from;
					}
					if (!mAdapter.isDraggable(to)) {
						return from;
					}
					if (mAdapter.getDisplayItems() == null) {
						return from;
					}

					// The list positions are mapped through TabSettingUtils.convertListNumber to
					// indexes in the display list before that list is shifted.
					int dispFrom = TabSettingUtils.convertListNumber(from, true, mAdapter.getDisplayItems());
					int dispTo = TabSettingUtils.convertListNumber(to, true, mAdapter.getDisplayItems());
					try {
						// Moving down rotates the range left by one, so [A,B,C,D] with dispFrom 0
						// and dispTo 2 becomes [B,C,A,D].
						if (from < to) {
							TabSortRequestResponse.TabList temp = mAdapter.getDisplayItems().get(dispFrom);
							int i = dispFrom;
							for (; i < dispTo; i++) {
								mAdapter.getDisplayItems().set(i, mAdapter.getDisplayItems().get(i + 1));
							}
							mAdapter.getDisplayItems().set(dispTo,temp);
						} else if (from > to) {
							TabSortRequestResponse.TabList temp = mAdapter.getDisplayItems().get(dispFrom);
							int i = dispFrom;
							for (; i > dispTo; i--) {
								mAdapter.getDisplayItems().set(i, mAdapter.getDisplayItems().get(i - 1));
							}
							mAdapter.getDisplayItems().set(dispTo,temp);
						}
					} catch (IndexOutOfBoundsException ignored) {
						// An index outside the display list keeps the drag at its old position.
						return from;
					}
					// The highlighted row follows the dragged item, and returning to tells the
					// list view the item's new position.
					mAdapter.setDraggingPosition(to);
					mListView.invalidateViews();
					return to;
				}

				@Override
				public boolean onStopDrag(int from, int to) {
					if (mAdapter == null) {
						return false;
					}
					// Clears the long-click state that handleDecideClick uses to detect an
					// unfinished drag.
					mAdapter.setIconLongClickFlag(false);
					// -1: no item is being dragged
					mAdapter.setDraggingPosition(-1);
					mListView.invalidateViews();
					return super.onStopDrag(from, to);
				}
			};

	/**
	 * Posts the current order only when the activity is alive, buttons are enabled and both lists
	 * exist.
	 */
	static void handleDecideClick(TabSettingFragment tabSettingFragment,View view) {

		Activity activity = tabSettingFragment.getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (tabSettingFragment.mAdapter == null || !tabSettingFragment.mAdapter.getButtonClickFlag()) {
			return;
		}
		if (tabSettingFragment.mAdapter.getDisplayItems() == null ||
				tabSettingFragment.mAdapter.getHideItems() == null) {
			return;
		}

		// A drag still in progress is stopped first so the request is built from a settled display
		// list.
		if (tabSettingFragment.mAdapter.getIconLongClickFlag()) {
			tabSettingFragment.mListView.forcedStopDrag();
		}

		// Passing false selects the update background colour and disables both buttons until a
		// response arrives.
		tabSettingFragment.showLoadingScreen(false);

		String requestData = TabSettingUtils.createUpdateTabSortRequestData(
				tabSettingFragment.mAdapter.getDisplayItems(),
				tabSettingFragment.mAdapter.getHideItems());

		tabSettingFragment.mContentsCreateSupporter.updateTabSortRequest(
				requestData, tabSettingFragment.mTabUpdateSortListener);
	}

	/**
	 * Closes the screen without setting a result, under the same button gate as the decide button.
	 */
	static void handleCancelClick(TabSettingFragment tabSettingFragment,View view) {

		Activity activity = tabSettingFragment.getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (tabSettingFragment.mAdapter == null || !tabSettingFragment.mAdapter.getButtonClickFlag()) {
			return;
		}

		activity.finish();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Nullable
	@Override
	public View onCreateView(
			@Nullable LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		mRootView = (ViewGroup)inflater.inflate(R.layout.tab_setting_top, container, false);

		// The adapter does not exist yet, so this only puts up the overlay; the buttons gain their
		// gate once setTabData builds the adapter.
		showLoadingScreen(true);

		mContentsCreateSupporter = new ContentsCreateSupporter(mContext);
		// Asynchronous; the response comes back through mTabSortListener to afterTabSortCallback.
		mContentsCreateSupporter.getTabSortRequest(mTabSortListener);
		TextView cancelButton = mRootView.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(view -> {
			handleCancelClick(TabSettingFragment.this,view);
		});
		TextView decideButton = mRootView.findViewById(R.id.decide_button);
		decideButton.setOnClickListener(view -> {
			handleDecideClick(TabSettingFragment.this,view);
		});

		return mRootView;
	}

	/**
	 * isGet chooses the overlay colour for fetching or updating. If an overlay is already showing,
	 * it is kept and the new colour is not used.
	 */
	private void showLoadingScreen(final boolean isGet) {

		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		if (mAdapter != null) {
			mAdapter.setButtonClickFlag(false);
		}

		@ColorInt int color = isGet ?
				getResources().getColor(R.color.tab_setting_get_loading_background, null) :
				getResources().getColor(R.color.tab_setting_update_loading_background, null);

		if (mTinyLoading == null) {
			mTinyLoading = new TinyLoading(activity);
			mTinyLoading.startLoading(color);
		}

	}

	/**
	 * Buttons are re-enabled only if an overlay was actually showing.
	 */
	private void dismissLoadingScreen() {
		if (mTinyLoading != null) {
			mTinyLoading.stopLoading();
			mTinyLoading = null;
			if (mAdapter != null) {
				mAdapter.setButtonClickFlag(true);
			}
		}
	}

	/**
	 * Handles the initial fetch. The root view is hidden until setTabData makes it visible again.
	 */
	public void afterTabSortCallback(
			int errorCode,
			int statusCode,
			TabSortRequestResponse response) {

		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		setTabSettingVisibility(false);

		// Success needs all three codes. Because of short-circuit evaluation, response is read
		// only after errorCode is 0 and the HTTP status is 200.
		if (errorCode == 0 && statusCode == HttpURLConnection.HTTP_OK && response.getResponseCode() == 0) {
			ArrayList<TabSortRequestResponse.TabList> tabList = response.getTabList();
			// With no tab list the view stays hidden and the overlay stays up.
			if (tabList == null) {
				return;
			}

			setTabData(tabList);

			dismissLoadingScreen();
		} else if (statusCode != HttpURLConnection.HTTP_BAD_REQUEST && statusCode != 499) {
			AlertDialog.Builder noticeDataErrorDialog =
					DialogFactory.createDefaultDialog(activity,
							R.string.voice_dialog_title_error,
							R.string.startup_dialog_networkerror_message
					);
			noticeDataErrorDialog.setCancelable(false);
			noticeDataErrorDialog.setPositiveButton(
					R.string.voice_dialog_button_ok,
					(dialogInterface, integer) -> {
						Activity activity1 = getActivity();
						if (activity1 == null) {
							return;
						}
						dismissLoadingScreen();
						activity1.finish();
					});
			noticeDataErrorDialog.show();
		} else {
			// status 400 and 499 are handled as authentication errors
			AuthenticationErrorDialogFragment authenticationErrorDialogFragment = new AuthenticationErrorDialogFragment();
			authenticationErrorDialogFragment.requestShow(activity);
		}

	}

	/**
	 * Handles the result of posting the new order. Success signals the caller through
	 * RESULT_FIRST_USER and closes the screen.
	 */
	public void afterTabUpdateSortCallback(int errorCode, int statusCode, TabUpdateSortRequestResponse response) {

		Activity activity = this.getActivity();
		if (activity == null) {
			return;
		}

		if (errorCode == 0 && statusCode == HttpURLConnection.HTTP_OK && response.getResponseCode() == 0) {
			dismissLoadingScreen();

			activity.setResult(Activity.RESULT_FIRST_USER);
			activity.finish();
		} else if (statusCode != HttpURLConnection.HTTP_BAD_REQUEST && statusCode != 499) {
			AlertDialog.Builder noticeDataErrorDialog =
					DialogFactory.createDefaultDialog(activity,
							R.string.tab_update_data_error_title,
							R.string.tab_update_data_error_message
					);
			noticeDataErrorDialog.setCancelable(false);
			noticeDataErrorDialog.setPositiveButton(R.string.tab_update_data_dialog_button,
					null);
			noticeDataErrorDialog.show();
			// The overlay is removed after a general error so the buttons work again and the user
			// can retry.
			dismissLoadingScreen();
		} else {
			// status 400 and 499 are handled as authentication errors
			AuthenticationErrorDialogFragment authenticationErrorDialogFragment = new AuthenticationErrorDialogFragment();
			authenticationErrorDialogFragment.requestShow(activity);
		}
	}

	@SuppressLint("WrongConstant")
	private void setTabSettingVisibility(boolean visibility) {
		if (getView() != null) {
			getView().setVisibility(visibility ?  View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Splits the fetched tabs by their display flag, keeping server order within each list, then
	 * binds them to a new adapter.
	 */
	private void setTabData(ArrayList<TabSortRequestResponse.TabList> tabList) {

		ArrayList<TabSortRequestResponse.TabList> dispData = new ArrayList<>();
		ArrayList<TabSortRequestResponse.TabList> hideData = new ArrayList<>();
		for (TabSortRequestResponse.TabList data : tabList) {
			// 1: tab is displayed
			if (data.getIsDisplayed() == 1) {
				dispData.add(data);
			} else {
				hideData.add(data);
			}
		}

		setTabSettingVisibility(true);

		// The list view is looked up here, not in onCreateView, so mListView stays null until the
		// first successful fetch.
		if (mRootView != null) {
			mListView = mRootView.findViewById(R.id.drag_list);
			mAdapter = new TabSettingAdapter(getActivity(), mListView, dispData,hideData);
			mListView.setDragListener(mTabSettingOnDragListener);
			mListView.setSortable(true);
			mListView.setAdapter(mAdapter);
			// Enables the buttons for the new adapter; the overlay itself is removed afterwards by
			// the caller.
			mAdapter.setButtonClickFlag(true);
		}
	}
}
