/*
 * Decides whether the app should ask for runtime permissions, and sends notification permission
 * requests, using boolean flags in StartupDataStore to remember which requests were already made.
 * The request method and setPermissionRequestedFlag write those flags. The should-request methods
 * read them: while a flag is unset they answer true, and once it is set they defer to
 * shouldShowRequestPermissionRationale. A static map pairs permissions added at later SDK levels
 * with their own flag key and minimum SDK, so shouldRequestPermission only checks such a
 * permission after setPermissionRequestedFlag has run on a device at or above that level.
 */
package com.ixvano.android.mascot.utils.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
	private static final boolean DEBUG = false;
	private static final String CLASS_NAME = "";
	private static final String REAL_GET_TASKS = "";
	// 後から追加されたランタイム権限 → [リクエスト済みフラグのキー, 対象SDKレベル]
	private static final Map<String, List<Object>> ADDED_LATER_RUNTIME_PERMISSION_MAP;

	/**
	 * Request codes passed to requestPermissions; they are distinct so the result callback can
	 * tell the plain, timer and alarm notification requests apart.
	 */
	public static final int REQUEST_NOTIFICATION_PERMISSION = 11;
	public static final int REQUEST_NOTIFICATION_PERMISSION_TIMER = 12;
	public static final int REQUEST_NOTIFICATION_PERMISSION_ALARM = 13;

	static {
		Map<String, List<Object>> runtimePermission;
		try{
			// The map holds one entry whose value list is [flag key String, SDK level 31]; the
			// level is autoboxed to Integer, which is why readers cast get(1) back to int.
			runtimePermission = new HashMap<String, List<Object>>() {
				{
					int length = XorStringDecoder.lastIndexOf();
					String permission = XorStringDecoder.lastIndexOf(136, length * 4 % length != 0 ? TimerTextHelper.insert("", 78) : "");
					int length2 = XorStringDecoder.lastIndexOf();
					put(permission, Arrays.asList(new Object[]{XorStringDecoder.lastIndexOf(4, length2 * 2 % length2 == 0 ? "" : XorStringDecoder.lastIndexOf(42, "")), 31}));
				}
			};
		}catch (ArrayOutOfBoundsException e){
			runtimePermission = null;
		}
		ADDED_LATER_RUNTIME_PERMISSION_MAP = runtimePermission;
	}

	/**
	 * 入力したコンテキストのタスク情報取得権限を確認する(特権系)
	 *
	 * @param context コンテキスト
	 * @return true：付与済み/ false：未付与
	 */
	public static boolean isGrantedRealGetTasks(Context context) {
		if (context != null) {
			int length = TimerTextHelper.insert();
			// Any result other than PERMISSION_GRANTED counts as not granted.
			return context.checkSelfPermission(TimerTextHelper.insert(length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 92), 1271)) == PackageManager.PERMISSION_GRANTED;
		}
		return false;
	}

	@TargetApi(Build.VERSION_CODES.TIRAMISU)
	public static boolean requestNotificationPermission(Activity activity, Fragment fragment, String channelId, int requestCode) {
		if (activity != null) {
			if (shouldRequestNotificationPermission(activity, channelId)) {
				// The request goes through the fragment when one is given, so the result is
				// delivered to that fragment's callback instead of the activity's.
				if (fragment == null) {
					int length = XorStringDecoder.lastIndexOf();
					activity.requestPermissions(new String[]{XorStringDecoder.lastIndexOf(8, length * 3 % length == 0 ? "" : XorStringDecoder.lastIndexOf(49, ""))}, requestCode);
				} else {
					int length = XorStringDecoder.lastIndexOf();
					fragment.requestPermissions(new String[]{XorStringDecoder.lastIndexOf(59, length * 4 % length != 0 ? TimerTextHelper.insert("", 41) : "")}, requestCode);
				}
				// The flag is stored as soon as the dialog is requested, whatever the user
				// answers.
				DataStore dataStore = new StartupDataStore(activity.getApplicationContext());
				int i = XorStringDecoder.lastIndexOf();
				dataStore.setBoolean(XorStringDecoder.lastIndexOf(85, i * 3 % i == 0 ? "" : XorStringDecoder.lastIndexOf(27, "")), true);
			} else {
				// 設定画面へ飛ばす
				StartupSystem.callDeviceNotificationSetting(activity);
				// True means the settings screen was opened instead of a dialog; false covers a
				// null activity or a dialog request.
				return true;
			}
		}
		return false;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static void setPermissionRequestedFlag(DataStore dataStore) {
		if (dataStore == null) {
			return;
		}
		int length = XorStringDecoder.lastIndexOf();
		String requested = XorStringDecoder.lastIndexOf(74, length * 5 % length != 0 ? TimerTextHelper.insert("", 51) : "");
		dataStore.setBoolean(requested, true);
		// Example: an entry with level 31 on an API 33 device gets its own key set to true, while
		// on API 30 it is skipped and stays unset.
		for (List<Object> permissionInfo : ADDED_LATER_RUNTIME_PERMISSION_MAP.values()) {
			if (permissionInfo == null) {
				continue;
			}
			String strRequired = (String) permissionInfo.get(0);
			int sdkNoRequired = (int) permissionInfo.get(1);
			if (!TextUtils.isEmpty(strRequired) && sdkNoRequired <= Build.VERSION.SDK_INT) {
				dataStore.setBoolean(strRequired, true);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean shouldRequestLocationPermission(Activity activity) {
		if (activity == null) {
			return false;
		}
		DataStore dataStore = new StartupDataStore(activity.getApplicationContext());
		int length = XorStringDecoder.lastIndexOf();
		String key = XorStringDecoder.lastIndexOf(68, length * 4 % length != 0 ? TimerTextHelper.insert("", 84) : "");
		boolean permission_requested = dataStore.getBoolean(key, false);
		// 未リクエストの場合はtrue
		if (!permission_requested) {
			return true;
		} else {
			// リクエスト済みの場合はandroidルールに従う
			length = XorStringDecoder.lastIndexOf();
			String strPermission = XorStringDecoder.lastIndexOf(37, length * 2 % length != 0 ? TimerTextHelper.insert("", 30) : "");
			return activity.shouldShowRequestPermissionRationale(strPermission);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean shouldRequestNotificationPermission(Activity activity, String channelId) {
		if (activity == null) {
			return false;
		}
		// Target SDKが33以上の場合は33未満の端末は例え権限が付与されていない場合でも通知が可能
		// 低い端末であっても端末毎に通知自体は止められていたり、各アプリの通知チャネルを個別に受信拒否等々で制限されている可能性がある
		if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				Context context = activity.getApplicationContext();
				int i = XorStringDecoder.lastIndexOf();
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(XorStringDecoder.lastIndexOf(98, i * 5 % i != 0 ? TimerTextHelper.insert("", 109) : ""));
				// A null channel, meaning no channel with this id exists, skips the importance
				// check and falls through to the flag check.
				NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
				// 通知チャネル状況判定
				if (notificationChannel != null) {
					int importance = notificationChannel.getImportance();
					// A channel with IMPORTANCE_NONE returns false before the stored flag is read.
					if (importance == NotificationManager.IMPORTANCE_NONE) {
						return false;
					}
				}
			}
			DataStore dataStore = new StartupDataStore(activity.getApplicationContext());
			int i1 = XorStringDecoder.lastIndexOf();
			String key = XorStringDecoder.lastIndexOf(627, i1 * 3 % i1 != 0 ? TimerTextHelper.insert("", 46) : "");
			// When the flag is missing the default false makes the method return true, so the
			// first call always asks.
			boolean permission_requested = dataStore.getBoolean(key, false);
			if (!permission_requested) {
				return true;
			}
			int i2 = XorStringDecoder.lastIndexOf();
			String strPermission = XorStringDecoder.lastIndexOf(483, (i2 * 5 % i2 == 0 ? "" : XorStringDecoder.lastIndexOf(7, "")));
			if (activity.shouldShowRequestPermissionRationale(strPermission)) {
				return true;
			}
		}
		// Reached when the app targets an SDK below 33, or when the request was made and no
		// rationale is to be shown.
		return false;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean shouldRequestPermission(Activity activity) {
		if (activity == null) {
			return false;
		}
		DataStore dataStore = new StartupDataStore(activity.getApplicationContext());
		int length = TimerTextHelper.insert();
		boolean permission_requested = dataStore.getBoolean(TimerTextHelper.insert(length * 4 % length == 0 ? "" : TimerTextHelper.insert("", 44), 4), false);
		// 未リクエストの場合はtrue
		if (!permission_requested) {
			return true;
		}
		// リクエスト済みの場合はandroidルールに従う
		String[] permissions = AppUtils.getMandatoryPermissions(activity);
		for (String permission : permissions) {
			// A later-added permission whose minimum SDK is met but whose own flag is still false
			// is skipped entirely. Example: level 31 on API 33 with the flag unset means continue;
			// on API 30 the SDK test fails and the permission is checked like any other.
			List<Object> permissionInfo = ADDED_LATER_RUNTIME_PERMISSION_MAP.get(permission);
			if (permissionInfo != null) {
				String strRequired = (String) permissionInfo.get(0);
				int sdkNoRequired = (int) permissionInfo.get(1);
				if (!TextUtils.isEmpty(strRequired) && sdkNoRequired <= Build.VERSION.SDK_INT) {
					if (!dataStore.getBoolean(strRequired, false)) {
						continue;
					}
				}
			}
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				int length1 = TimerTextHelper.insert();
				// One specific permission is ignored when denied if AppUtils.isPrivilegedOrNumbers
				// reports true for the app context.
				if (permission.equals(TimerTextHelper.insert(length1 * 5 % length1 == 0 ? "" : XorStringDecoder.lastIndexOf(120, ""), 3)) && AppUtils.isPrivilegedOrNumbers(activity.getApplicationContext())) {
					continue;
				}
				// A denied permission that still allows a rationale does not make the result
				// false.
				if (activity.shouldShowRequestPermissionRationale(permission)) {
					continue;
				}
				// A permission that was requested, is not granted and allows no rationale makes
				// the whole check false; on Android this combination follows a permanent denial.
				return false;
			}
		}
		// True when every mandatory permission was granted, skipped or still allows a rationale;
		// an empty array also gives true.
		return true;
	}

}
