/*
 * Collects device facts for the rest of the app: telephony identifiers (IMSI, device id, ICCID,
 * phone number), screen size and tablet class, orientation and rotation, keyguard, idle and user
 * state, and free storage. Every method is static and keeps no state beyond the fixed thresholds
 * and model list held in constants. The methods build on one another: getSimInfoWithAppTypeCheck
 * picks getSimInfo or getImsi by the add-on check in AppUtils, getImsi consults isNoSimTerminal
 * and isSimReady, getOrientation and isLandscape rest on isTabletMode, and getPdcaScreenType ranks
 * isTabletUi ahead of isTabletMode. System services are fetched by names passed through decoder
 * helpers, and SDK checks choose between newer and older platform calls.
 */
package com.ixvano.android.mascot.utils.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.io.File;

public final class DeviceUtils {

    private static final String ANDROID_KEY = "";
    private static final String CLASS_NAME = "";
    private static final String DIMEN_KEY = "";
    public static final String NAVIGATION_BAR_HEIGHT_KEY = "";
    public static final String STATUS_BAR_HEIGHT_KEY = "";
    private static final String TAG = "";

    /**
     * タブレットUIとみなす最小幅(dp)
     */
    private static final int TABLET_UI_DIP_SIZE = 720;

    /**
     * タブレットとみなす最小幅(dp)
     */
    private static final int TABLET_DIP_SIZE = 600;

    /**
     * マルチスクリーン
     */
    private static final int MULTI_DISPLAY = 2;

    /**
     * SIMなし端末とみなす機種名
     */
    private static final String[] ST_UA = new String[]{
        XorStringDecoder.decode(6, ""),
        XorStringDecoder.decode(-69, "")
    };

    /**
     * コンストラクタの暗黙生成防止
     */
    private DeviceUtils() {}


    /**
     * セキュリティ画面を呼び出す
     * @param context コンテキスト
     */
    public static void callDeviceSecuritySetting(@NonNull Context context) {
        // The action string comes from the decoder; if no activity on the device handles it,
        // startActivity throws and nothing here catches it.
        context.startActivity(new Intent(XorStringDecoder.decode(52, "")));
    }

    /**
     * Android IDを取得する。
     *
     * @param context コンテキスト
     * @return 取得したID文字列
     */
    public static String getAndroidId(Context context) {
        // Returns whatever the secure settings provider holds for the decoded key, so the result
        // may be null if the key is absent.
        return Settings.Secure.getString(context.getContentResolver(), XorStringDecoder.decode(2793, ""));
    }

    /**
     * 現在端末に挿入されているSIMのICCIDを取得する。
     * @param context コンテキスト
     * @return アドオンアプリの場合はnull。それ以外は取得したICCID
     */
    public static String getCurrentSimInfo(Context context) {
        // Add-on apps get null, while a missing TelephonyManager gives an empty string, so callers
        // can tell the two cases apart.
        if (AppUtils.isDocomoAddonApplication(context)) {
            // アドオンアプリの場合はnullを返す
            return null;
        }
        TelephonyManager telephonyManeger = (TelephonyManager) context.getSystemService(XorStringDecoder.decode(178, ""));
        // Exceptions from getSimSerialNumber, such as a denied permission, are not caught and
        // reach the caller.
        return telephonyManeger != null ? telephonyManeger.getSimSerialNumber() : "";
    }

    /**
     * 画面サイズ取得(LongSide.)
     * @param context コンテキスト
     * @return ディスプレイの長辺サイズ
     */
    public static int getDisplayLongSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses the current resource metrics, so the result does not depend on rotation: a
        // 1080x2400 display gives 2400 both upright and turned.
        return Math.max(dm.heightPixels, dm.widthPixels);
    }

    /**
     * 画面サイズ取得(ShortSide)
     * @param context コンテキスト
     * @return ディスプレイの短辺サイズ
     */
    public static int getDisplayShortSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Counterpart of getDisplayLongSize; the same 1080x2400 display gives 1080 in either
        // orientation.
        return Math.min(dm.heightPixels, dm.widthPixels);
    }

    /**
     * 指定したリソース名のバーの高さを取得する。
     * @param context コンテキスト
     * @param name リソース名
     * @return バーの高さ。リソースが見つからない場合は0
     */
    static public int getHeightBarByKey(Context context, String name) {
        int result = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource of that name, type and package exists, which
        // the positive check below turns into a height of 0.
        int resourceId = resources.getIdentifier(name, TimerTextHelper.decode("", 1325), TimerTextHelper.decode("", 1025));
        if (resourceId > 0) {
            // getDimensionPixelSize rounds the dimension to whole pixels for the current density.
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 自端末のIMSIを取得する。
     * @param context コンテキスト
     * @return アドオンアプリの場合はnull。それ以外はIMSI（SIMなし端末の場合は端末識別番号）
     */
    public static String getImsi(Context context) {
    	// SDKバージョンを取得する。
        int sdkVersion = Build.VERSION.SDK_INT;
        // 自身がアドオンアプリケーションか否か調べる。
        if (AppUtils.isDocomoAddonApplication(context)) {
            // アドオンアプリには提供しない。
            return null;
        }
        // Everything up to the return sits inside the try, so a null TelephonyManager, a denied
        // permission or a failure in isSimReady all become a logged warning and a null result.
        try {
            // Telephonyサービスを取得する。
            TelephonyManager telephony = (TelephonyManager) context
                    .getSystemService(TimerTextHelper.decode("", 517));
            // Models listed in ST_UA skip the SIM state check and report a hardware identifier in
            // place of a subscriber id.
            if (isNoSimTerminal()) {
                // SIMなし端末の場合
                // SDKバージョンを取得する。
                if (sdkVersion > 25) {
                    // SDKバージョンが25より大きい場合は、IMEIを取得する。
                    String imsi = telephony.getImei();
                    // getImei can be null on devices that only carry a MEID, so the MEID is tried
                    // next; both may still be null.
                    if (imsi == null) {
                        imsi = telephony.getMeid();
                    }
                    // 取得したMEID/IMEI番号を返す。
                    return imsi;
                } else {
                    // SDKバージョンが25以下の場合は、DeviceIdを取得する。
                    return telephony.getDeviceId();
                }
            } else {
                // SIMなし端末ではない場合。
                if (isSimReady(context)) {
                    // A SIM that is absent, locked or still loading is not READY, so no subscriber
                    // id is read until the card is usable.
                    return telephony.getSubscriberId();
                } else {
                    return null;
                }
            }
        } catch (RuntimeException e) {
            MascotLog.warning(TimerTextHelper.decode("", 3));
        }
        return null;
    }

    /**
     * 自端末のMDNを取得する。
     * @param context コンテキスト
     * @return 自端末の電話番号
     */
    @SuppressLint("HardwareIds")
    public static String getLine1Number(Context context) {
        // A null context yields null before any service lookup.
        if (context == null) {
            return null;
        }
        // Only add-on apps go on to read the number; every other app gets null here.
        if (!AppUtils.isDocomoAddonApplication(context)) {
            return null;
        }
        TelephonyManager telephony = (TelephonyManager) context
            .getSystemService(XorStringDecoder.decode(71, ""));
        SubscriptionManager subscriptionManager = (SubscriptionManager)
        	context.getSystemService(XorStringDecoder.decode(2745, ""));
        String phoneNumber = null;
        try {
            // Below API 33 the number comes from TelephonyManager; from 33 on it is read through
            // SystemApiHelper from the SubscriptionManager.
            if (Build.VERSION.SDK_INT < 33) {
                if (telephony != null) {
                    phoneNumber = telephony.getLine1Number();
                } else {
                	phoneNumber = null;
                }
            } else {
                if (subscriptionManager != null) {
                	phoneNumber = SystemApiHelper.getPhoneNumber(subscriptionManager);
                } else {
                	phoneNumber = null;
                }
            }
        } catch (SecurityException e) {
            phoneNumber = null;
        }
        return phoneNumber;
    }

    /**
     * Configurationのorientationを返却する。
     *
     * @param context Context
     * @return オリエンテーション。タブレットではない場合、デフォルトでConfiguration.ORIENTATION_PORTRAITを返却。
     */
    public static int getOrientation(Context context) {
        // Non-tablet devices always report portrait, whatever the real configuration says.
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        if (isTabletMode(context)) {
            orientation = context.getResources().getConfiguration().orientation;
            // Any value other than portrait, including an undefined orientation, is folded into
            // landscape, so only the two values leave this method.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }

    /**
     * 機種別コード用の画面タイプを返却する。
     * @param context コンテキスト
     * @return 機種別コード用画面タイプ
     * 大画面ユーザーインターフェース、中画面ユーザーインターフェース、
     * スマートフォンユーザーインターフェースのいずれかに対応する値
     */
    public static String getPdcaScreenType(Context context) {
        String displayType;

        // Order matters: a device that passes both checks is reported with the large-screen type,
        // and only tablet-mode devices that fail isTabletUi get the middle type.
        if (isTabletUi(context)) {
            // 大画面ユーザーインターフェースの場合
            displayType = XorStringDecoder.decode(4, "");
        } else if (isTabletMode(context)) {
            // 中画面ユーザーインターフェースの場合
            displayType = XorStringDecoder.decode(133, "");
        } else {
            // スマートフォンユーザーインターフェースの場合
            displayType = XorStringDecoder.decode(595, "");
        }
        return displayType;
    }

    /**
     * ナビゲーションバー等を含むディスプレイの実サイズを取得する。
     *
     * @param context コンテキスト
     * @return ディスプレイのサイズを含むPointクラス
     */
    public static Point getRealDisplaySize(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(XorStringDecoder.decode(5, ""));
        Point realSize = new Point();
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 30 the size comes from the current window metrics bounds; older releases read
        // the default display's real size.
        if (sdkVersion > 29) {
            WindowMetrics metric = manager.getCurrentWindowMetrics();
            Rect bound =  metric.getBounds();
            // offset adds to the new Point's zero coordinates, so a 1080x2400 bound gives x=1080,
            // y=2400.
            realSize.offset(bound.width(), bound.height());
        } else {
            manager.getDefaultDisplay().getRealSize(realSize);
        }
        return realSize;
    }

    /**
     * ディスプレイの実サイズの高さから、バーの高さを除いた画面の高さを返却する。
     *
     * @param activity アクティビティ
     * @return 画面の高さ
     */
    public static int getRealHeightScreen(Activity activity) {
        // Starts from the full real height and removes two dimension resources found through
        // getHeightBarByKey; a resource that is not found subtracts 0.
        int realDisplayHeight = getRealDisplaySize(activity).y;
        realDisplayHeight -= getHeightBarByKey(activity, TimerTextHelper.decode("", 33));
        realDisplayHeight -= getHeightBarByKey(activity, TimerTextHelper.decode("", 46));
        return realDisplayHeight;
    }

    /**
     * Activityの現在のrotations値を取得する。
     * @return 現在のrotations値
     */
    @SuppressWarnings("deprecation")
    public static int getRotation(Activity activity) {
        // A null activity gives 0, which matches Surface.ROTATION_0.
        int rotation = 0;
        if (activity != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // From API 30 the activity's own display is asked; older releases read the default
            // display through the WindowManager.
            if (sdkVersion > 29) {
                // SDKバージョンが30以上の場合
                rotation = activity.getDisplay().getRotation();
            } else {
                // SDKバージョンが29以下の場合
                WindowManager mainManager = (WindowManager) activity.getSystemService(XorStringDecoder.decode(1715, ""));
                rotation = mainManager.getDefaultDisplay().getRotation();
            }
        }
        return rotation;
    }

    /**
     * SimInfoを取得する
     * @param context コンテキスト
     * @return アドオンアプリの場合は電話番号、それ以外はIMSI
     */
    @SuppressLint("HardwareIds")
    public static String getSimInfo(Context context) {
        if (context == null) {
            return null;
        }
        // Non-add-on apps get the subscriber id; add-on apps get the line number, read the same
        // way as in getLine1Number. SecurityException is not caught here, which lets
        // getSimInfoWithAppTypeCheck decide what to do with it.
        String phone_number = null;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(XorStringDecoder.decode(725, ""));
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.
                getSystemService(XorStringDecoder.decode(4, ""));
        boolean isAddOnApp = AppUtils.isDocomoAddonApplication(context);
        if (!isAddOnApp) {
        	if (telephonyManager != null) {
        		phone_number = telephonyManager.getSubscriberId();
        	} else {
        		phone_number = null;
        	}
        } else {
            if (Build.VERSION.SDK_INT < 33) {
                if (telephonyManager != null) {
                    phone_number = telephonyManager.getLine1Number();
                } else {
                	phone_number = null;
                }
            } else {
                if (subscriptionManager != null) {
                	phone_number = SystemApiHelper.getPhoneNumber(subscriptionManager);
                } else {
                	phone_number = null;
                }
            }
        }
        return phone_number;
    }

    /**
     * SimInfoを、実行端末がデフォルトアプリかアドオンアプリかで分岐して取得する。
     * @param context コンテキスト
     * @return 取得したSIM情報
     */
    public static String getSimInfoWithAppTypeCheck(Context context) {
        try {
            // Passes false, so a SecurityException from getSimInfo is swallowed and the result is
            // null.
            return getSimInfoWithAppTypeCheck(context, false);
        } catch (IOException ignore) {
            return null;
        }
    }

    /**
     * SimInfoを、実行端末がデフォルトアプリかアドオンアプリかで分岐して取得する。
     * @param context コンテキスト
     * @param isIOException trueの場合、取得時に発生したSecurityExceptionを呼び出し元へ送出する
     *
     * @return 取得したSIM情報
     *
     * @throws SecurityException isIOExceptionがtrueの時にSecurityExceptionが発生すると本Exceptionをthrowする
     *
     */
    public static String getSimInfoWithAppTypeCheck(Context context, boolean isIOException) {
        String simInfo = null;
        // Add-on apps read through getSimInfo; other apps use getImsi, which already turns runtime
        // failures into null.
        if (AppUtils.isDocomoAddonApplication(context)) {
            try {
                simInfo = DeviceUtils.getSimInfo(context);
            } catch (SecurityException e) {
                if (isIOException) {
                    // The new exception carries the original's message and cause, not the original
                    // exception itself; when the flag is false simInfo stays null.
                    throw new SecurityException(e.getMessage(), e.getCause());
                }
            }
        } else {
            simInfo = getImsi(context);
        }
        return simInfo;
    }

    /**
     * デバイスにセキュアなキーガードが設定されているかチェックする。
     *
     * @param context コンテキスト
     * @return セキュアなキーガードが設定されている場合はtrue
     */
    public static boolean inKeyguardSecure(Context context) {
    	// A null context is treated as having no secure keyguard.
    	if (context == null) {
    		return false;
    	}
        try {
            KeyguardManager kgMgr = (KeyguardManager) context.getSystemService(TimerTextHelper.decode("", 102));
            // A missing KeyguardManager also counts as not secure.
            return kgMgr != null && kgMgr.isKeyguardSecure();
        } catch (IOException ignore) {}
        return false;
    }

    /**
     * デバイスが休止状態になっているかを確認する。
     * @param context コンテキスト
     * @return 休止状態の場合はtrue
     */
    public static boolean isDeviceIdleMode(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(XorStringDecoder.decode(-6, ""));
        // No null check on the PowerManager, so a failed lookup throws a NullPointerException to
        // the caller.
        return powerManager.isDeviceIdleMode();
    }

    /**
     * 指定サイズのデータを保存できるかを判定する
     * @param context コンテキスト
     * @param fileSize ファイルサイズ
     * @return 空き容量がファイルサイズ以上のときtrue
     */
    public static boolean isEnoughCapacity(@NonNull Context context, long fileSize) {
        boolean ret = false;

        try {
            File filesDir = context.getFilesDir();
            // Measures free space on the partition holding the app's files directory;
            // File.getFreeSpace returns 0 when the path does not name a partition.
            long allocatableBytes = filesDir.getFreeSpace();

            // Equal sizes count as enough: 500 bytes free and a 500 byte file give true, and a
            // size of zero or less is always enough.
            if (allocatableBytes >= fileSize) {
                ret = true;
            }
        } catch (RuntimeException e) {
            // A runtime failure, such as a denied read, is logged and the method answers false.
            MascotLog.warning(XorStringDecoder.decode(6, "") + e.getMessage());
        }

        return ret;
    }

    /**
     * 現状キーガードされているかを返す。
     * @param context コンテキスト
     * @return trueならキーガード中。falseならキーガードされていない
     */
    public static boolean isInKeyguard(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(TimerTextHelper.decode("", 82));
        if (keyguardManager != null) {
            // From API 28 isKeyguardLocked is used; older releases fall back to
            // inKeyguardRestrictedInputMode.
            if (Build.VERSION.SDK_INT >= 28) {
                return keyguardManager.isKeyguardLocked();
            } else {
                return keyguardManager.inKeyguardRestrictedInputMode();
            }
        } else {
            return false;
        }
    }

    /**
     * 現在画面向きが横向き状態であるか否かを取得する
     * @param context コンテキスト
     * @return 横向きの場合はtrue
     */
    public static boolean isLandscape(Context context) {
        // Equivalent to testing for landscape; because getOrientation reports portrait on
        // non-tablets, this is always false there.
        return !(getOrientation(context) != Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * マルチディスプレイ状態であるか否かを取得する。
     * @param context コンテキスト
     *
     * @return true 点灯中のディスプレイが複数ある場合
     */
    public static boolean isMultiDisplay(Context context) {
    	DisplayManager displayManager =
    			(DisplayManager)context.getSystemService(XorStringDecoder.decode(-24, ""));
    	if (displayManager == null) {
    		return false;
    	}
    	int count = 0;
    	// Only displays whose state is ON are counted; displays that are off, dozing or of unknown
    	// state are ignored.
    	for (android.view.Display display : displayManager.getDisplays()) {
    		if (display.getState() == Display.STATE_ON) {
    			count++;
    		}
    	}
    	// With MULTI_DISPLAY at 2, one lit display gives false and two or more give true.
    	return count >= MULTI_DISPLAY;
    }

    /**
     * 自端末がSIMなし機種であるかのフラグを返す。
     * @return SIMなし機種である場合はtrue
     */
    public static boolean isNoSimTerminal() {
        // SIM-less status is decided only by matching the device model against the fixed list in
        // isSpecialTablet.
        return isSpecialTablet();
    }

    /**
     * オーナーユーザで実行されているか取得する。
     * @param context コンテキスト
     * @return Ownerの場合はtrue
     */
    public static boolean isOwner(Context context) {
        UserHandle uh = android.os.Process.myUserHandle();
        UserManager userManager = (UserManager) context.getSystemService(XorStringDecoder.decode(-2, ""));
        // The serial of the calling process's own user handle decides the answer; a lookup failure
        // on UserManager is not guarded.
        long serial = userManager.getSerialNumberForUser(uh);
        // Only serial 0 is taken as the owner user; every other serial, including -1 for an
        // unknown user, gives false.
        return serial == 0L;
    }

    /**
     * SIMカードが認識されているかを返す
     * @param context context
     * @return 認識されている場合はtrue
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(XorStringDecoder.decode(175, ""));
        // No null check on the manager; any SIM state other than READY, such as ABSENT or
        // PIN_REQUIRED, gives false.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 自端末がSIMなし機種であるかのフラグを返す。
     * @return SIMなし機種である場合はtrue
     */
    private static boolean isSpecialTablet() {
        try {
            for (String specialTabletModel : ST_UA) {
                // Exact, case-sensitive match against Build.MODEL; a model differing only in
                // letter case is not treated as SIM-less.
                if (specialTabletModel.equals(Build.MODEL)) {
                    return true;
                }
            }
        } catch (IOException ignore) {}
        return false;
    }

    /**
     * タブレットモードかを判定する。
     *
     * @param context コンテキスト
     * @return タブレットモードの場合はtrue
     */
    public static boolean isTabletMode(Context context) {
        try {
            // The resource flag decides normally; the size calculation below runs only when the
            // flag cannot be found.
            return context.getResources().getBoolean(R.bool.is_tablet);
        } catch (Resources.NotFoundException e) {
            MascotLog.error(XorStringDecoder.decode(255, "") + e.toString());
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int minSize = Math.min(metrics.heightPixels, metrics.widthPixels);
            // Converts the short side from pixels to dp with integer division: 1200 px at 320 dpi
            // gives 1200*160/320 = 600 dp, which just reaches TABLET_DIP_SIZE.
            int dpi = minSize * DisplayMetrics.DENSITY_DEFAULT / metrics.densityDpi;
            return dpi >= TABLET_DIP_SIZE;
        }
    }

    /**
     * タブレットUIかを判定する。
     *
     * @param context コンテキスト
     * @return タブレットUIの場合はtrue
     */
    public static boolean isTabletUi(Context context) {
        try {
            // Like isTabletMode, the resource flag wins and the size test is only a fallback.
            return context.getResources().getBoolean(R.bool.is_tablet_ui);
        } catch (Resources.NotFoundException e) {
            MascotLog.error(TimerTextHelper.decode("", 166), e);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int minSize = Math.min(metrics.heightPixels, metrics.widthPixels);
            // Same pixel-to-dp conversion with the higher threshold: 1440 px at 320 dpi gives 720
            // dp and counts as tablet UI, while 1200 px at 320 dpi (600 dp) does not.
            int dpi = minSize * DisplayMetrics.DENSITY_DEFAULT / metrics.densityDpi;
            return dpi >= TABLET_UI_DIP_SIZE;
        }
    }





}
