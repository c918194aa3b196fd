/*
 * Shows the installed mascots as panels in a four-column grid, followed by one museum panel, and
 * lets the user pick which character to use. createMascotData builds each list entry and attaches
 * its magic-word list from the intent extras. setListData groups and orders the entries, places
 * them in the grid and wires the tap and long-tap handlers. A tap opens either a confirm dialog or
 * a not-allowed dialog, and both share the base class's single dialog slot. Confirming stores the
 * choice, opens the top screen and finishes. A no-interaction timer also opens the top screen
 * after ten idle minutes; user input, resume and window focus restart it.
 */
package com.ixvano.android.mascot.chara.change;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 設定用「マスコット切替画面」の制御クラスです。
 */
public class MascotChangeHaActivity extends MascotChangeActivity implements
		MascotData.DataChangeListener, MascotData.GetListCallback{
    private static final String TAG = "";
	private static final String APPLICATION_NAME_HOMEAGENT = "";
    private static final String CLASS_NAME = "";
	/** テーブルの列数 */
	private final int mTableColumnCount = 4;

	private static final String KEY_MUSEUM = "";


	private static final String HOMEAGENT_TOP = "";

    /** 無操作タイマーの時間（ミリ秒） */
    private static final int NO_INTERACTION_TIME_THRESHOLD = 600000;


	private static final String KEY_MAGICWORDLIST = "";
	private static final String KEY_CHARACTER_TYPE = "";

	/** 使用パーミッション */
	protected static final String[] REQUIRE_PERMISSIONS = new ArrayList<String>() {
		{
			add(TimerTextHelper.insert("", 163));
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				add(TimerTextHelper.insert("", -23));
			}
		}
	}.toArray(new String[0]);

	/**
	 * mMagicWordList and mCharaTypeList are parallel: the position of a type value in
	 * mCharaTypeList selects the inner list in mMagicWordList. Both come from intent extras in
	 * onCreateLocal and stay null until then.
	 */
	private ArrayList<ArrayList<String>> mMagicWordList = null;
	private ArrayList<Integer> mCharaTypeList = null;

    /**
     * Application context set in onCreateLocal; used for MascotData lookups, panel views and
     * dimension reads.
     */
    private Context mMascotContext = null;
	/** 無操作タイマー */
	private NoInteractionTimer mNoInteractionTimer;

	/**
	 * Holds the intent passed to onNewIntent so that onCreateLocal reads it once and then clears
	 * it, falling back to getIntent otherwise.
	 */
	private Intent mNewIntent = null;

	/**
	 * 自分用リスト。
	 */
	private ArrayList<MascotChangeMascotListData> mPersonalCharaDataList = null;
	/**
	 * パートナー用リスト。
	 */
	private ArrayList<MascotChangeMascotListData> mPartnerCharaDataList = null;

	@Override
	public void createLayout() {
		setContentView(R.layout.mascot_change_ha);
	}

	@Override
	public final MascotChangeMascotListData createMascotData(
			MascotDataParam dataInf) {
		MascotDataDbParam data = dataInf.getDbParam();
		MascotHeaderData headInf = data.getHeaderData();
		String libName = headInf.getHeaderTitle();
		String fileName = data.getFilename();
		final String partnerId = data.getPartnerId() ;

		Bitmap icon = headInf.getHeaderThumbnailImageFile();
		boolean voiceDataFlg = headInf.isVoiceDataFlg();
		boolean newConfirm = data.isCurrentContent();
		int status = data.getContentState();
		String restartUrl = headInf.getHeaderRestartUrl();
		String updateUrl = headInf.getHeaderUpdateUrl();
		boolean selectDataFlg = !(dataInf.isUpdating());
		int contentType = data.getContentType();
		String headerContents = headInf.getHeaderContents();
		String headerFile = headInf.getHeaderFile();

		// Chara type is looked up by the header contents path joined directly to the header file
		// name, with no separator added.
		String filePath =  data.getHeaderData().getHeaderContents() + data.getHeaderData().getHeaderFile();
		int charaType = MascotData.getInstance(mMascotContext).getCharaType(filePath);

		ArrayList<String> magicWordTextList = new ArrayList<>();
		// Both lists must be present, otherwise the entry gets an empty magic-word list. Content
		// types 1–3 look up type value 5 when a partner id is set and 0 when not. Types 0, 5, 6
		// and 7 map chara types 1, 2 and 3 to values 2, 3 and 4. Any other pair leaves the index
		// at -1. Example: contentType 6 and charaType 2 look up value 3; with a type list of [0,
		// 2, 3], that gives index 2.
		if (mCharaTypeList != null && mMagicWordList != null) {
			int typeListIndex = -1;
			switch(contentType) {
			case 1:
			case 2:
			case 3:
				if (!TextUtils.isEmpty(partnerId)){
					typeListIndex = mCharaTypeList.indexOf(5);
				}else{
					typeListIndex = mCharaTypeList.indexOf(0);
				}
				break;
			case 0:
			case 5:
			case 6:
			case 7:
				if (charaType == 1) {
					typeListIndex = mCharaTypeList.indexOf(2);
				} else if (charaType == 2) {
					typeListIndex = mCharaTypeList.indexOf(3);
				} else if (charaType == 3) {
					typeListIndex = mCharaTypeList.indexOf(4);
				}
				break;
			}

			if (typeListIndex != -1) {
				// If mMagicWordList is shorter than mCharaTypeList, get throws; the sizes of both
				// lists are logged and the entry keeps an empty list.
				try {
					magicWordTextList = mMagicWordList.get(typeListIndex);
				} catch (IndexOutOfBoundsException e) {
					DcmLog.debug(XorStringDecoder.lastIndexOf(477, ""),
							XorStringDecoder.lastIndexOf(28, "") + mCharaTypeList.size());
					DcmLog.debug(XorStringDecoder.lastIndexOf(50, ""),
							XorStringDecoder.lastIndexOf(146, "") + mMagicWordList.size());
					DcmLog.error(XorStringDecoder.lastIndexOf(69, ""),
							XorStringDecoder.lastIndexOf(1081, "") + e);
				}
			}

		}

		// selectDataFlg and dataInf.isUpdating() are passed together, so one is always the
		// negation of the other.
		return new MascotChangeMascotListData(mMascotContext, libName, fileName,
				icon, newConfirm, voiceDataFlg, status, selectDataFlg,
				restartUrl, updateUrl, dataInf.isUpdating(),
				contentType, magicWordTextList, true, partnerId, headerContents, headerFile);
	}

	/**
	 * マスコット選択ダイアログを生成します。
	 *
	 * @param selectData
	 * @param v
	 */
	public final void createSettingDialog(final MascotChangeMascotListData selectData, View v) {
		// Only one dialog may show at a time; this slot is shared with createDisableSettingDialog.
		if (getSettingDialog() != null && getSettingDialog().isShowing()) {
			return;
		}
		Resources resources = getResources();
		String url = resources.getString(R.string.ha_character_setting_setting_dialog_button_set);
		String backButtonTitl = resources.getString(R.string.ha_character_setting_setting_dialog_button_cancel);
		String title = resources.getString(R.string.ha_character_setting_setting_dialog_title);
		String message = resources.getString(R.string.ha_character_setting_setting_dialog_message, selectData.getMascotName());

		AlertDialog.Builder dialogBuilder = DialogFactory.createDefaultDialog(this, title, message);
		dialogBuilder.setPositiveButton(url, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// setCharacter finishes the activity, so nothing after the dialog needs cleanup on
				// this path.
				setCharacter(selectData.getFilePath());
			}
		});
		dialogBuilder.setNegativeButton(backButtonTitl, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Routing through cancel makes the cancel listener below run, which clears the
				// shared slot.
				dialog.cancel();
			}
		});
		// Clearing the slot and the open file name lets the next tap open a fresh dialog.
		dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setSettingDialog(null);
				setDialogOpenContentFileName(null);
			}
		});
		// Below Android 13 the back key is handled by the key listener; from Android 13 on it goes
		// through the OnBackInvokedDispatcher registration further down.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ) {
			dialogBuilder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
		}

		// Set before the dialog is shown and cleared again in onCancel.
		setDialogOpenContentFileName(selectData.getFilePath());
		final AlertDialog dialog = dialogBuilder.create();

		setSettingDialog(dialog);
		// Touching outside does not dismiss the dialog, so only the buttons or back can close it.
		getSettingDialog().setCanceledOnTouchOutside(false);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
			BackCallbackRegistrar.registerInputCallback(
				getSettingDialog().getOnBackInvokedDispatcher(),
				new BackInvokedRouter(9));
		}

		getSettingDialog().show();
	}

	/**
	 * 設定不可ダイアログを表示します。
	 */
	private void createDisableSettingDialog() {
		// Same single-dialog guard; no file name is recorded here, so onCancel clears only the
		// slot.
		if (getSettingDialog() != null && getSettingDialog().isShowing()) {
			return;
		}
		Resources resources = getResources();
		String url = resources.getString(R.string.ha_character_setting_disable_setting_dialog_button_close);
		String title = resources.getString(R.string.ha_character_setting_disable_setting_dialog_title);
		String message = resources.getString(R.string.ha_character_setting_disable_setting_dialog_message);

		AlertDialog.Builder dialogBuilder = DialogFactory.createDefaultDialog(this, title, message);
		dialogBuilder.setPositiveButton(url, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setSettingDialog(null);
			}
		});

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ) {
			dialogBuilder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
		}

		final AlertDialog dialog = dialogBuilder.create();

		setSettingDialog(dialog);
		getSettingDialog().setCanceledOnTouchOutside(false);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
			// Uses the overlay registration with router 10, where the confirm dialog uses the
			// input registration with router 9.
			BackCallbackRegistrar.registerOverlayCallback(
					getSettingDialog().getOnBackInvokedDispatcher(),
					new BackInvokedRouter(10));
		}

		getSettingDialog().show();
	}

	/**
	 * マスコット一覧の表示を削除します。
	 */
	@Override
	public final  void deleteListData() {
		// Removes every panel and resets the row and column counts to 0 so that setListData can
		// set fresh sizes.
		GridLayout gridLayout = (GridLayout) this.findViewById(R.id.mascot_table);
		if (gridLayout != null) {
			// Below Android P the drawing cache is built here and then destroyed in
			// invalidateOnDataChanged after the rebuild.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				gridLayout.buildDrawingCache(true);
			}
			gridLayout.removeAllViewsInLayout();
			gridLayout.setRowCount(0);
			gridLayout.setColumnCount(0);
		}
	}

	@Override
	public void invalidateOnDataChanged() {
		// The order matters: clear the old panels, rebuild from the current list, then redraw.
		deleteListData();
		setListData();
		GridLayout gridLayout = (GridLayout) this.findViewById(R.id.mascot_table);
		if (gridLayout != null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				gridLayout.destroyDrawingCache();
			}
			gridLayout.invalidate();
		}
	}

	/**
	 * NEWアイコンを消去します。
	 *
	 * @param selectData
	 * @param v
	 */
	private void clearNewIcon(MascotChangeMascotListData selectData, View v) {
		// Saves the confirmed state through MascotData and also updates the entry and the panel's
		// NEW icon locally, so there is no need to rebuild the grid.
		MascotData instance = MascotData.getInstance(mMascotContext);
		instance.setComfirmedContent(selectData.getFilePath());
		selectData.setContentState(0);
		v.findViewById(R.id.newIcon).setVisibility(View.INVISIBLE);
	}

	/**
	 * 一覧表示に使うキャラクターの場合、選択不可アイコンが必要かどうかを返します。
	 *
	 * @param data
	 * @return
	 */
	private boolean isNeedNonSelectIcon(MascotChangeMascotListData data) {
		// Returns false only when the entry needs the talk icon and is in neither the personal nor
		// the partner list set by setListData. Every other case returns true, including when both
		// lists are null and the entry needs the talk icon.
		boolean isNeed = true;
		if (data.isNecessaryTalkIcon()) {
			if ((mPersonalCharaDataList == null || !mPersonalCharaDataList.contains(data))
					&& (mPartnerCharaDataList == null || !mPartnerCharaDataList.contains(data))) {
				isNeed = false;
			}
		}
		return isNeed;
	}

	@Override
	public final void onClick(View v) {
		if (v instanceof ChangeMascotPanelView) {
			ChangeMascotPanelView mascotPanelView = (ChangeMascotPanelView) v;
			MascotChangeMascotListData selectData = (MascotChangeMascotListData) mascotPanelView
					.getTag();
            int state = selectData.getContentState();
			// State 2 is cleared to 0 first, so the check below reads the updated state.
			if (state == 2) {
				clearNewIcon(selectData, v);
			}
			// The confirm dialog opens only for a state other than 4 and an entry that needs no
			// non-select icon; all other cases get the not-allowed dialog.
			if (selectData.getContentState() != 4 &&
					!isNeedNonSelectIcon(selectData)) {
				createSettingDialog(selectData, v);
			} else {
				createDisableSettingDialog();
			}
		} else {
			// Non-panel clicks come from the museum click area, whose tag is set in setListData.
			Object tag = v.getTag();
			if (tag.equals(TimerTextHelper.insert("", -64))) {
				// The flag stops repeated launches; it is set to false only after startActivity
				// succeeds.
				if (!isButtonClickable()) {
					DcmLog.warning(TimerTextHelper.insert("", 333), TimerTextHelper.insert("", 77));
					return;
				}

				Uri contentUri = null;
				contentUri = Uri.parse(getString(R.string.mascot_voice_website_url));
				Intent intent = new Intent(TimerTextHelper.insert("", -52), contentUri);
				try {
					startActivity(intent);
                    setIsButtonClickable(false);
				} catch (ActivityNotFoundException e) {
					getNoBrowserToast().show();
					DcmLog.error(TimerTextHelper.insert("", 78), TimerTextHelper.insert("", 2), e);
				}
			}
		}
	}

	@Override
	public void onCompleteUpdateContent(String filePath, String result) {
		super.onCompleteUpdateContent(filePath, result);
	}

	@Override
	public boolean isTabletBeltLayout() {
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * onCreate時の初期化処理です。パーミッションが許可されていない場合は要求画面を表示します。
	 */
	@Override
	public final void onCreateLocal(){

		// Runs before any field is set. When a permission is missing, the activity redirects and
		// finishes, so the context, lists and timer stay unset.
		if (!isGrantedRequiredPermissionsHaMascotSetting(this)) {
			showRequestReadContactsActivity();
			return;
		}

		mMascotContext = getApplicationContext();

		Intent intent = null;

		if (mNewIntent == null) {
			intent = getIntent();
		} else {
			intent = mNewIntent;
			mNewIntent = null;
		}

		// The extras are read again on every call, replacing the lists from an earlier intent.
		mMagicWordList = (ArrayList<ArrayList<String>>) intent.getSerializableExtra(XorStringDecoder.lastIndexOf(178, ""));
		mCharaTypeList = intent.getIntegerArrayListExtra(XorStringDecoder.lastIndexOf(1995, ""));

		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		getMascotList();

        // The timer is only created here; onResume, onUserInteraction or a gain in window focus
        // starts it.
        mNoInteractionTimer = new NoInteractionTimer(NO_INTERACTION_TIME_THRESHOLD);
	}

	/**
	 * パーミッション要求画面（MascotListHaRequestPermissionDialogActivity）を表示し、本画面を終了します。
	 */
	private void showRequestReadContactsActivity() {
		// Copies the current intent with its extras, clears its flags and retargets it to the
		// permission screen, adding this class's name as an extra.
		Intent intent = new Intent(getIntent());
		intent.setFlags(0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(this, MascotListHaRequestPermissionDialogActivity.class);
		intent.putExtra(XorStringDecoder.lastIndexOf(4, ""), MascotChangeHaActivity.class.getCanonicalName());
		startActivity(intent);
		finish();
		// Suppresses the transition animation only on versions below UPSIDE_DOWN_CAKE, alongside
		// FLAG_ACTIVITY_NO_ANIMATION.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			overridePendingTransition(0, 0);
		}
	}

	/**
	 * 使用するパーミッションの権限取得を確認します。
	 * @param context
	 * @return
	 */
	private boolean isGrantedRequiredPermissionsHaMascotSetting(Context context) {
		// Stops at the first permission not granted; an empty array would yield true.
		boolean isGranted = true;
		for (String permission : REQUIRE_PERMISSIONS) {
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				isGranted = false;
				break;
			}
		}
		return isGranted;
	}

	@Override
	public final void onNewIntent(Intent intent) {
		// Open dialogs are cancelled first; onCreateLocal then consumes mNewIntent and reloads the
		// list.
		dialogCancel();
		mNewIntent = intent;
		onCreateLocal();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu has no entries; only the home (up) button
		// is handled below.
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		super.onPause();

        // Stopping cancels the pending task, so the top screen is not launched while paused.
        if ( mNoInteractionTimer != null ) {
            mNoInteractionTimer.stop();
        }
	}

	@Override
	public final void onResume() {
		super.onResume();
        CharaUtils.showCharaDownloadFailedToastIfNeeded(getApplicationContext());

        // After a loss of focus the timer is null, and it is restarted only when focus returns.
        if ( mNoInteractionTimer == null ) {
            return;
        }
        mNoInteractionTimer.start();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// On focus loss the timer is stopped and dropped; on focus gain it is recreated if needed
		// and restarted with the full ten minutes.
		if (hasFocus) {
			if (mNoInteractionTimer == null) {
				mNoInteractionTimer = new NoInteractionTimer(NO_INTERACTION_TIME_THRESHOLD);
			}
			mNoInteractionTimer.start();
		} else if (mNoInteractionTimer != null) {
			mNoInteractionTimer.stop();
			mNoInteractionTimer = null;
		}
	}

	@Override
	public final void setListData() {

		// マスコットのリストを設定します。
		GridLayout gridLayout = (GridLayout) this.findViewById(R.id.mascot_table);
		if (gridLayout != null) {

			int marginTop = (int) mMascotContext.getResources().getDimension(R.dimen.setting_mascotPanel_rows_marginTop);
			int marginSide = (int) mMascotContext.getResources().getDimension(R.dimen.setting_mascotPanel_columns_space);
			// 美術館パネルの分を加えたパネル数
			int panelCount = getMascotListData().size() + 1;
			int tableRawCount = 0;
			tableRawCount = panelCount / mTableColumnCount;
			int rawsSize = tableRawCount + (panelCount % mTableColumnCount > 0 ? 1 : 0);
			gridLayout.setColumnCount(mTableColumnCount);
			gridLayout.setRowCount(rawsSize);

			ArrayList<MascotChangeMascotListData> mascotConteltItemList1 = new ArrayList<MascotChangeMascotListData>();
			ArrayList<MascotChangeMascotListData> mascotConteltItemList2 = new ArrayList<MascotChangeMascotListData>();
			ArrayList<MascotChangeMascotListData> mascotConteltItemList3 = new ArrayList<MascotChangeMascotListData>();
			ArrayList<MascotChangeMascotListData> mascotConteltItemList4 = new ArrayList<MascotChangeMascotListData>();
			ArrayList<MascotChangeMascotListData> mascotConteltItemList5 = new ArrayList<MascotChangeMascotListData>();
			MascotChangeActivity activity = MascotChangeHaActivity.this;
			// Splits the entries into five groups, and the list is rebuilt in the order group 1,
			// 4, 2, 3, 5.
			MascotChangeActivity.createCharaListByCharaType(activity,
					activity.getMascotListData(),
					mascotConteltItemList1,
					mascotConteltItemList2,
					mascotConteltItemList3, mascotConteltItemList4, mascotConteltItemList5);
			getMascotListData().clear();
			getMascotListData().addAll(mascotConteltItemList1);
			getMascotListData().addAll(mascotConteltItemList4);
			getMascotListData().addAll(mascotConteltItemList2);
			getMascotListData().addAll(mascotConteltItemList3);
			getMascotListData().addAll(mascotConteltItemList5);

			// Groups 1 and 4 are kept as the personal and partner lists read by
			// isNeedNonSelectIcon and the long-click handler.
			mPersonalCharaDataList = mascotConteltItemList1;
			mPartnerCharaDataList = mascotConteltItemList4;
			// データを挿し込みます
			for (int i = 0; i < rawsSize; i++) {
				// Reset for each row to the minimum museum height, then raised to the tallest
				// mascot panel measured in that row, so the museum panel matches its row.
				int museumPanelHeight = (int) mMascotContext.getResources().getDimension(R.dimen.setting_mascotPanel_museum_min_height);
				for (int j = 0; j < mTableColumnCount; j++) {
					int listCount = (i * mTableColumnCount) + j;
					ChangeMascotPanelView mascotPanelView = null;
					GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
					layoutParams.columnSpec = GridLayout.spec(j);
					layoutParams.rowSpec = GridLayout.spec(i);
					// Left margin only from the second column on, and top margin only from the
					// second row on.
					layoutParams.setMargins(j > 0 ? marginSide : 0, i > 0 ? marginTop : 0, 0, 0);

					// Cells below the list size get mascots, the cell equal to the size gets the
					// museum panel, and later cells stay empty. Example: 6 mascots fill cells 0–5,
					// the museum takes cell 6, and cell 7 is empty.
					if (getMascotListData().size() >= listCount + 1) {
						// マスコットパネルを作成します
						mascotPanelView = new ChangeMascotPanelView(mMascotContext);

						final MascotChangeMascotListData data = getMascotListData().get(listCount);
						mascotPanelView.setMascotTitle(data.getMascotName());
						// A resource id takes priority over a bitmap icon; with neither, no image
						// is set.
						if (data.getResourceId() != 0) {
							mascotPanelView.setMascotResource(data.getResourceId());
						} else if (data.getResourceIcon() != null) {
							mascotPanelView.setMascotThumbnail(data.getResourceIcon());
						}
						mascotPanelView.setMagicWordText(data.getMagicWordTextList());

						mascotPanelView.setMascotSelect(data.isSetMascotData());
						mascotPanelView.setOnClickListener(this);
						mascotPanelView.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								ChangeMascotPanelView mascotPanelView = (ChangeMascotPanelView) v;
								MascotChangeMascotListData selectData = (MascotChangeMascotListData) mascotPanelView
										.getTag();
								// Returns true and does nothing for asset entries,
								// update-preinstall types, out-prein paths and partner entries.
								// Only the remaining entries reach the delete dialog, and only a
								// missing tag returns false.
								if (selectData == null) return false;

								if (SDContentData.isAsset(selectData.getFilePath())) {
									return true;
								}

								int type = selectData.getContentType();
								if (MascotDataDb.isUpdatePreInstallContent(type)) {
									return true;
								}

								if (SDContentData.isOutPrein(selectData.getFilePath())) {
									return true;
								}

								if (mPartnerCharaDataList != null &&
										mPartnerCharaDataList.contains(selectData)) {
									return true;
								}

								int state = selectData.getContentState();
								if (state == 2) {
									clearNewIcon(selectData, v);
								}

								createDeleteDialog(selectData);

								return true;
							}
						});
						View notClickArea = mascotPanelView.findViewById(R.id.not_clickable_area);
						// Consumes every touch on this area so that it never reaches the panel's
						// click handler.
						notClickArea.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								return true;
							}
						});

						if (isNeedNonSelectIcon(data)) {
							mascotPanelView.setNonSelectImage(true);
						} else {
							mascotPanelView.setNonSelectImage(false);
						}

						mascotPanelView.setStateImage(data.getContentState());
						// Both click handlers read the entry back from this tag.
						mascotPanelView.setTag(data);
						mascotPanelView.setLayoutParams(layoutParams);
						gridLayout.addView(mascotPanelView);
						// Measures with UNSPECIFIED to get the panel's natural height for the
						// museum height.
						mascotPanelView.measure(View.MeasureSpec.makeMeasureSpec(
						        0, View.MeasureSpec.UNSPECIFIED),
						        View.MeasureSpec.makeMeasureSpec(
						                0, View.MeasureSpec.UNSPECIFIED));
						int measuredHeight = mascotPanelView.getMeasuredHeight();
						if (measuredHeight > museumPanelHeight) {
							museumPanelHeight = measuredHeight;
						}
					} else if (getMascotListData().size() + 1 == listCount + 1) {
						LayoutInflater inflater = getLayoutInflater();
						View view = inflater.inflate(R.layout.mascot_change_ha_museum_panel, null);
						layoutParams.height = museumPanelHeight;
						view.setLayoutParams(layoutParams);
						View touchArea = view.findViewById(R.id.museum_click_area);
						touchArea.setOnClickListener(this);
						touchArea.setTag(XorStringDecoder.lastIndexOf(2915, ""));
						gridLayout.addView(view);
					}
				}
			}
		}
	}

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        if ( mNoInteractionTimer == null ) {
            return;
        }
        mNoInteractionTimer.start();
    }

	/**
	 * ホームエージェント TOP 画面へ遷移します。
	 */
	private void startHomeAgentTop() {
        Intent intent = new Intent(XorStringDecoder.lastIndexOf(14, ""));
        intent.setClassName(XorStringDecoder.lastIndexOf(3, ""), XorStringDecoder.lastIndexOf(-43, ""));
        // FLAG_ACTIVITY_NEW_TASK is set; this method is also called from the Timer's background
        // thread.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
	}

    /**
     * 指定したキャラクターを設定し、ホームエージェント TOP 画面へ遷移します。
     * @param fileName
     */
    public final void setCharacter(String fileName) {
        // Records the new setting, opens the top screen and closes this one.
        MascotData.getInstance(mMascotContext).instructChangeCurrentSetting(fileName);
        startHomeAgentTop();
        finish();
    }

    /** 一定時間操作がない場合にホームエージェント TOP 画面へ遷移するタイマー */
    public class NoInteractionTimer {

        /** 画面遷移を行うタイマー */
        private Timer mTimer = null;

        /** 画面遷移までの残り時間 */
        private long mRemainingTime;

        /** 無操作と判定するまでの時間 */
        private final long mNoInteractionTime;

        /**
         * The remaining time starts at the full duration and is reset to it on each start and
         * stop, so time is never carried over.
         */
        public NoInteractionTimer( long time ) {
            this.mNoInteractionTime = time;
            this.mRemainingTime = mNoInteractionTime;
        }


        /**
         * 無操作タイマーを開始します。
         */
        public final void start() {
            // Cancelling first keeps at most one task pending; each start creates a new
            // java.util.Timer with its own thread.
            if ( mTimer != null ) {
                mTimer.cancel();
                mTimer = null;
            }
            mRemainingTime = mNoInteractionTime;
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    // Runs on the Timer thread; stop releases this timer before the top screen is
                    // launched.
                    MascotChangeHaActivity.NoInteractionTimer.this.stop();

                    startHomeAgentTop();
                }
            };
            Timer timer = new Timer();
            mTimer = timer;
            timer.schedule(task, mRemainingTime);
        }

        /** 無操作タイマーを停止します。 */
        public final void stop() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
                mRemainingTime = mNoInteractionTime;
            }
        }

        private final String mClassName = TimerTextHelper.insert("", 52);

    }

    /**
     * Both bodies are empty, so the public wrappers below have no effect.
     */
    private static void noOpSettingDialog() {
    }
    private static void noOpDisableSettingDialog() {
    }

    public static void invokeSettingDialogNoOp() {
    	noOpSettingDialog();
    }

    public static void invokeDisableSettingDialogNoOp() {
    	noOpDisableSettingDialog();
    }
}
