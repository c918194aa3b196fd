package com.ixvano.android.mascot.utils.scheme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.MascotBuildConfig;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.externals.felica.FelicaConstant;
import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.top.ui.dialog.ContentsDialogFragment;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

import java.util.List;

/**
 * Utilities that hand specific URL schemes over to cooperating applications.
 */
public class CooperationUtil {


    public static final String ALARM_SCHEME = "";

    public static final int SCHEME_TYPE_MONEYRECORD_APP = 1;

    public static final int SCHEME_TYPE_MAP_APP = 2;

    public static final int SCHEME_TYPE_DPOINT_CLUB_APP = 3;

    public static final int SCHEME_TYPE_DPAY_APP = 4;

    private static final int GOOGLE_PLAY_URL = R.string.url_google_play;

    public static final int DPAY_DOWNLOAD_URL = R.string.dpay_download_url;

    public static final int DPAY_CF_DOWNLOAD_URL = R.string.cf_dpay_download_url;

    private static final int WALLET_URL = R.string.url_wallet;

    private static final int MOBILE_SUICA_URL = R.string.url_app_links_suica;

    private static final int MOBILE_ICOCA_URL = R.string.url_app_links_icoca;

    private static final int MOBILE_ICOCA_URL_UNINSTALL = R.string.url_app_links_icoca_uninstall;

    private static final int AEON_SITE_URL = R.string.url_aeon_site_links;

    private static final int IDAPP_DOWNLOAD_URL = R.string.idapp_download_url;

    private static final String PACKAGE_NAME_DPAY = "";

    /**
     * Lowest version code of the dpay app that can handle the scheme
     */
    private static final int DPAY_VERSION_CODE_THRESHOLD = 2000000;

    private static final String DPAY_SCHEME = "";

    private static final String DPC_ENQUETE_HOST = "";

    private static final String DPC_CAMPAIGN_HOST = "";

    private static final String DPC_COUPON_HOST = "";

    private static final String DPC_DPOINTSTAGE_HOST = "";

    private static final String DPC_DPOINTCARD_HOST = "";

    /**
     * Length of a schedule date/time given without seconds
     */
    private static final int LENGTH_TIME_FORMAT_NO_SECOND = 12;

    private static final String SECONDS = "";

    private static final String RESIST_DAGENT_SCHEME = "";

    private static final String RESIST_SCHEDULE_SCHEME_HOST = "";

    private static final String RESIST_SCHEDULE_SCHEME_PATH = "new";

    private static final String SCHEDULE_ALL_DAY = "";

    private static final int SCHEDULE_ALL_DAY_PARAMETER_OFF = 0;

    private static final int DMAPNAVI_INSTALL = 1;

    private static final int DMAPNAVI_EASY_INSTALL = 2;

    private static final String PACKAGE_NAME_DPOINTCLUB = "";

    private static final String PACKAGE_NAME_MONEYRECORD = "";

    public static final int MONEYRECORD_DOWNLOAD_URL = R.string.money_record_download_url;

    public static final int MONEYRECORD_CF_DOWNLOAD_URL = R.string.cf_money_record_download_url;

    /**
     * Lowest version code of the d point club app that can handle the scheme
     */
    private static final int DPOINT_CLUB_VERSION_CODE_THRESHOLD = 100000;

    public static final int DPOINT_CLUB_DOWNLOAD_URL = R.string.dpoint_club_download_url;

    public static final int DPOINT_CLUB_CF_DOWNLOAD_URL = R.string.cf_dpoint_club_download_url;

    private static final String DMAP_NAVIGATION_PACKAGE_NAME = "";

    private static final String DMAP_NAVIGATION_CLASS_NAME = "";

    private static final String DMAP_NAVIGATION_EASY_PACKAGE_NAME = "";

    private static final String DMAP_NAVIGATION_EASY_CLASS_NAME = "";

    public static final int DMAP_NAVIGATION_DOWNLOAD_URL = R.string.dmap_navigation_download_url;

    public static final int DMAP_NAVIGATION_CF_DOWNLOAD_URL = R.string.cf_dmap_navigation_download_url;

    private static final String DMAP_MAP_SCHEME = "";

    private static final String DMAP_APPLICATION_SCHEME = "";

    private static final String DMAP_NAVIGATION_SCHEME = "";

    private static final String DPOINTCLUB_SCHEME = "";

    private static final String CLASS = "";

    private static final String DMAP_APPLICATION_SCHEME_HOST = "";

    private static final String DMAP_NAVIGATION_SCHEME_HOST = "";

    private static final String LAUNCH_BROWSER_SCHEME_HOST = "";

    private static final String SCHEME_MONEYRECORD_APP_HOST = "";

    private static final String SCHEME_MONEYRECORD_APP = "";

    private static final String DEVICE_SETTINGS_HOST = "";

    private static final String DEVICE_SETTINGS_VOICEASSIST_SCHEME_PATH = "";

    private static final String DEVICE_SETTINGS_SCREENSAVER_SCHEME_PATH = "";

    private static final boolean DEBUG = false;

    private static final int DMAP_SCHEME_TYPE_NONE = 0;

    private static final int DMAP_SCHEME_TYPE_APPLICATION = 1;

    private static final int DMAP_SCHEME_TYPE_MAP = 2;

    private static final int DMAP_SCHEME_TYPE_NAVIGATION = 3;

    /**
     * Navigation app found on an easy phone (DMAPNAVI_INSTALL or DMAPNAVI_EASY_INSTALL)
     */
    private static int sNaviState;

    /**
     * constructor
     */
    private CooperationUtil() {
    }

    /**
     * Starts the matching activity when the url is one of the handled schemes.
     *
     * @param activity   fragmentActivity
     * @param urlScheme  url
     * @return true if the url was one of the handled schemes
     */
    public static boolean startActivityIfSpecificScheme(FragmentActivity activity, String urlScheme) {
        try {
            return startActivityIfSpecificScheme(activity, urlScheme, false);
        } catch (CooperationUtil$ParseException e) {
            return false;
        }
    }

    /**
     * Starts the matching activity when the url is one of the handled schemes.
     *
     * @param activity   fragmentActivity
     * @param urlScheme  url
     * @param isTopPower boolean
     * @return true if the url was one of the handled schemes
     */
    public static boolean startActivityIfSpecificScheme(FragmentActivity activity, String urlScheme,
                                                        boolean isTopPower) {
        boolean result = false;
        if (activity != null && !TextUtils.isEmpty(urlScheme)) {
            result = checkScheduleMemoScheme(activity.getApplicationContext(), activity, urlScheme);
            if (!result) {
                result = checkMoneyRecordAppScheme(activity, urlScheme, isTopPower);
            }
            if (!result) {
                result = checkMapAppScheme(activity, urlScheme, isTopPower);
            }
            if (!result) {
                result = checkLaunchBrowserScheme(activity, urlScheme);
            }
            if (!result) {
                result = checkDPointClubAppScheme(activity, urlScheme, isTopPower);
            }
            if (!result) {
                result = checkDPayAppScheme(activity, urlScheme, isTopPower);
            }
        }
        return result;
    }


    /**
     * Hands a map scheme over to the map / navigation app.
     *
     * @param activity   fragmentActivity
     * @param scheme     String
     * @param isTopPower boolean
     * @return true if the scheme was a map scheme
     */
    @SuppressWarnings({"CyclomaticComplexity", "checkstyle:cyclomaticComplexity"})
    private static boolean checkMapAppScheme(FragmentActivity activity, String scheme,
                                             boolean isTopPower) {
        XorStringDecoder.decode(-55, "");
        Context applicationContext = activity.getApplicationContext();
        int type = DMAP_SCHEME_TYPE_NONE;
        Uri uri = Uri.parse(scheme);
        String sc = uri.getScheme();
        String host = uri.getHost();
        if (XorStringDecoder.decode(6,
                "").equals(sc)
                && XorStringDecoder.decode(3, "").equals(host)) {
            type = DMAP_SCHEME_TYPE_APPLICATION;
        } else if (scheme.startsWith(XorStringDecoder.decode(-41, ""))) {
            type = DMAP_SCHEME_TYPE_MAP;
        } else if (XorStringDecoder.decode(189, "").equals(sc) && XorStringDecoder.decode(
                -3, "").equals(host)) {
            type = DMAP_SCHEME_TYPE_NAVIGATION;
        }
        if (isMapAppScheme(uri)) {
            if (type != DMAP_SCHEME_TYPE_MAP) {
                boolean isMapInstalled = PackageUtils.checkApplicationInstalled(applicationContext,
                        XorStringDecoder.decode(132, ""));
                if (MascotBuildConfig.isEasyPhone()) {
                    // either of the two navigation apps may be installed on an easy phone
                    boolean isEasyPhoneInstalled = PackageUtils.checkApplicationInstalled(
                            activity.getApplicationContext(),
                            XorStringDecoder.decode(36,
                                    ""));
                    if (!isMapInstalled && !isEasyPhoneInstalled) {
                        showDialog(activity, SCHEME_TYPE_MAP_APP);
                        return true;
                    } else if (!isMapInstalled) {
                        sNaviState = DMAPNAVI_EASY_INSTALL;
                    } else {
                        sNaviState = DMAPNAVI_INSTALL;
                    }
                } else {
                    if (!isMapInstalled) {
                        if (isTopPower) {
                            showDownloadPage(activity, SCHEME_TYPE_MAP_APP, applicationContext);
                        } else {
                            showDialog(activity, SCHEME_TYPE_MAP_APP);
                        }
                        return true;
                    }
                }
            }
            try {
                if (type == DMAP_SCHEME_TYPE_MAP) {
                    Intent intent = new Intent(XorStringDecoder.decode(3,
                            ""), uri);
                    activity.startActivity(intent);
                    return true;
                } else if (type == DMAP_SCHEME_TYPE_APPLICATION) {
                    Intent intent = new Intent();
                    if (MascotBuildConfig.isEasyPhone()) {
                        if (sNaviState == DMAPNAVI_INSTALL) {
                            intent.setClassName(XorStringDecoder.decode(81,
                                    ""), XorStringDecoder.decode(183,
                                    ""));
                        } else {
                            intent.setClassName(XorStringDecoder.decode(6,
                                    ""), XorStringDecoder.decode(-15,
                                    ""));
                        }
                    } else {
                        intent.setClassName(XorStringDecoder.decode(-11,
                                ""), XorStringDecoder.decode(137,
                                ""));
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    Bundle bundle = new Bundle();
                    bundle.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),
                            XorStringDecoder.decode(3, ""));
                    StatisticsLog.getInstance(applicationContext).logEvent(
                            AnalyticsEnum.Event.DAPP_LINK_OUT, bundle);
                    return true;
                }
                Intent intent = new Intent(XorStringDecoder.decode(5,
                        ""), uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                StringBuilder message = new StringBuilder();
                message.append(XorStringDecoder.decode(2295,
                        ""));
                message.append(e);
                MascotLog.warning(message.toString());
                ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity,
                        R.string.app_start_error_toast, true, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the dialog for the given app type unless it is already shown.
     *
     * @param activity FragmentActivity
     * @param type     scheme type of the app
     */
    private static void showDialog(FragmentActivity activity, int type) {
        XorStringDecoder.decode(-33,
                "");
        if (activity != null) {
            if (activity.getSupportFragmentManager().findFragmentByTag(
                    XorStringDecoder.decode(799,
                            "")) == null) {
                new ContentsDialogFragment().requestShow(activity, type);
            }
        }
    }

    /**
     * Opens the download page of the given app type.
     *
     * @param activity   fragmentActivity
     * @param actionType scheme type of the app
     * @param context    Context
     */
    private static void showDownloadPage(FragmentActivity activity, int actionType, Context context) {
        XorStringDecoder.decode(4,
                "");
        if (activity == null) {
            return;
        }
        Uri data = null;
        switch (actionType) {
            case SCHEME_TYPE_MONEYRECORD_APP:
                data = Uri.parse(context.getString(MONEYRECORD_DOWNLOAD_URL));
                break;
            case SCHEME_TYPE_MAP_APP:
                data = Uri.parse(context.getString(DMAP_NAVIGATION_DOWNLOAD_URL));
                break;
            case SCHEME_TYPE_DPOINT_CLUB_APP:
                data = Uri.parse(context.getString(DPOINT_CLUB_DOWNLOAD_URL));
                break;
            case SCHEME_TYPE_DPAY_APP:
                data = Uri.parse(context.getString(DPAY_DOWNLOAD_URL));
                break;
            default:
                break;
        }
        if (data != null) {
            Intent intent = new Intent(XorStringDecoder.decode(637,
                    ""), data);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                StringBuilder message = new StringBuilder();
                message.append(XorStringDecoder.decode(5,
                        ""));
                message.append(e);
                MascotLog.warning(message.toString());
                ToastDialogUtils.getInstance().showToastOrDialog(activity, activity,
                        R.string.view_error_content_no_browser, true, null);
            }
        }
    }

    /**
     * Hands a d point club scheme over to the d point club app.
     *
     * @param activity   FragmentActivity
     * @param scheme     String
     * @param isTopPower boolean
     * @return true if the scheme was a d point club scheme
     */
    private static boolean checkDPointClubAppScheme(FragmentActivity activity, String scheme,
                                                    boolean isTopPower) {
        XorStringDecoder.decode(105, "");
        Uri uri = Uri.parse(scheme);
        if (isDPointClubAppScheme(uri)) {
            Context applicationContext = activity.getApplicationContext();
            if (PackageUtils.checkApplicationInstalled(applicationContext,
                    XorStringDecoder.decode(90,
                            "")) && (AppUtils.getApplicationVersion(applicationContext,
                    XorStringDecoder.decode(8,
                            ""))
                    >= DPOINT_CLUB_VERSION_CODE_THRESHOLD)) {
                try {
                    Intent intent = new Intent(XorStringDecoder.decode(50,
                            ""), uri);
                    activity.startActivity(intent);
                    Bundle bundle = new Bundle();
                    bundle.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),
                            XorStringDecoder.decode(39,
                                    ""));
                    StatisticsLog.getInstance(applicationContext).logEvent(
                            AnalyticsEnum.Event.DAPP_LINK_OUT, bundle);
                } catch (ActivityNotFoundException e) {
                    String message = XorStringDecoder.decode(6,
                            "")
                            + e;
                    MascotLog.warning(message);
                    ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity,
                            R.string.app_start_error_toast, true, null);
                }
                return true;
            }
            if (isTopPower) {
                showDownloadPage(activity, SCHEME_TYPE_DPOINT_CLUB_APP, applicationContext);
            } else {
                showDialog(activity, SCHEME_TYPE_DPOINT_CLUB_APP);
            }
            return true;
        }
        return false;
    }

    /**
     * Checks whether the uri is a d point club scheme.
     *
     * @param uri Uri
     * @return true if the uri is a d point club scheme
     */
    private static boolean isDPointClubAppScheme(Uri uri) {
        XorStringDecoder.decode(197,
                "");
        String uriScheme = uri.getScheme();
        String host = uri.getHost();
        boolean flag = false;

        if (XorStringDecoder.decode(18,
                "").equals(uriScheme)) {
            if ("".equals(host)) {
                return true;
            }
            // only the known d point club hosts are handed over
            flag = host.equals(XorStringDecoder.decode(4, ""))
                    || host.equals(XorStringDecoder.decode(117, ""))
                    || host.equals(XorStringDecoder.decode(-106, ""))
                    || host.equals(XorStringDecoder.decode(3, ""))
                    || host.equals(XorStringDecoder.decode(102, ""));
        }
        return flag;
    }

    /**
     * Hands a dpay scheme over to the dpay app.
     *
     * @param activity   FragmentActivity
     * @param scheme     String
     * @param isTopPower boolean
     * @return true if the scheme was a dpay scheme
     */
    private static boolean checkDPayAppScheme(FragmentActivity activity, String scheme,
                                              boolean isTopPower) {
        XorStringDecoder.decode(-52, "");
        Uri uri = Uri.parse(scheme);
        if (isDpayAppScheme(uri)) {
            Context applicationContext = activity.getApplicationContext();
            if (isDPayApplicationInstalled(applicationContext)) {
                try {
                    Intent intent = new Intent(XorStringDecoder.decode(68,
                            ""), uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MascotLog.warning(XorStringDecoder.decode(-47,
                            "") + e);
                    ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity,
                            R.string.app_start_error_toast, true, null);
                }
            } else {
                if (isTopPower) {
                    showDownloadPage(activity, SCHEME_TYPE_DPAY_APP, applicationContext);
                } else {
                    showDialog(activity, SCHEME_TYPE_DPAY_APP);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks whether a dpay app that can handle the scheme is installed.
     *
     * @param applicationContext Context
     * @return true if it is installed
     */
    public static boolean isDPayApplicationInstalled(Context applicationContext) {
        XorStringDecoder.decode(27,
                "");
        if (applicationContext == null) {
            return false;
        }
        // older versions cannot handle the scheme
        if (PackageUtils.checkApplicationInstalled(applicationContext,
                XorStringDecoder.decode(5, ""))) {
            if (AppUtils.getApplicationVersion(applicationContext,
                    XorStringDecoder.decode(5, "")) >= DPAY_VERSION_CODE_THRESHOLD) {
                return true;
            }
        }
        return false;

    }

    /**
     * Checks whether the uri is a dpay scheme.
     *
     * @param uri Uri
     * @return true if the uri is a dpay scheme
     */
    private static boolean isDpayAppScheme(Uri uri) {
        XorStringDecoder.decode(-2, "");
        return XorStringDecoder.decode(-20,
                "").equals(uri.getScheme());
    }

    /**
     * Opens the url given in the scheme's query in a browser.
     *
     * @param activity Activity
     * @param scheme   String
     * @return true if the scheme was a launch browser scheme
     */
    private static boolean checkLaunchBrowserScheme(Activity activity, String scheme) {
        XorStringDecoder.decode(825, "");
        Uri uri = Uri.parse(scheme);
        if (isLaunchBrowserScheme(uri)) {
            String url = uri.getQueryParameter(XorStringDecoder.decode(2385,
                    ""));
            if (TextUtils.isEmpty(url)) {
                ToastDialogUtils.getInstance().showToastOrDialog(activity, activity,
                        R.string.webview_error_content_no_browser, true, null);
                return true;
            }
            Uri parse = Uri.parse(url);
            Intent intent = new Intent(XorStringDecoder.decode(185,
                    ""), parse);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                StringBuilder message = new StringBuilder();
                message.append(XorStringDecoder.decode(20,
                        ""));
                message.append(e);
                MascotLog.warning(message.toString());
                ToastDialogUtils.getInstance().showToastOrDialog(activity, activity,
                        R.string.webview_error_content_no_browser, true, null);
            }
            return true;
        }
        return false;
    }

    /**
     * Checks whether the uri is a launch browser scheme.
     *
     * @param uri Uri
     * @return true if the uri is a launch browser scheme
     */
    private static boolean isLaunchBrowserScheme(Uri uri) {
        boolean flag = false;
        XorStringDecoder.decode(129,
                "");
        String uriScheme = uri.getScheme();
        String host = uri.getHost();
        if (XorStringDecoder.decode(23,
                "").equals(uriScheme)
                && XorStringDecoder.decode(2379,
                "").equals(host)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Hands a money record scheme over to the money record app.
     *
     * @param activity   FragmentActivity
     * @param scheme     String
     * @param isTopPower boolean
     * @return true if the scheme was a money record scheme
     */
    public static boolean checkMoneyRecordAppScheme(FragmentActivity activity, String scheme,
                                                    boolean isTopPower) {
        TimerTextHelper.decode("", 825);
        Context applicationContext = activity.getApplicationContext();
        Uri uri = Uri.parse(scheme);
        if (isMoneyRecordAppScheme(uri)) {
            if (AppUtils.isDocomoAddonApplication(applicationContext)) {
                ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity,
                        R.string.function_disable_toast, true, null);
                return true;
            }
            if (!PackageUtils.checkApplicationInstalled(applicationContext,
                    TimerTextHelper.decode("", 17))) {
                if (isTopPower) {
                    showDownloadPage(activity, SCHEME_TYPE_MONEYRECORD_APP, applicationContext);
                } else {
                    showDialog(activity, SCHEME_TYPE_MONEYRECORD_APP);
                }
            } else {
                try {
                    Intent intent = new Intent(TimerTextHelper.decode("", 87), uri);
                    activity.startActivity(intent);
                    Bundle bundle = new Bundle();
                    bundle.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),
                            TimerTextHelper.decode("", -83));
                    StatisticsLog.getInstance(applicationContext).logEvent(
                            AnalyticsEnum.Event.DAPP_LINK_OUT, bundle);
                } catch (ActivityNotFoundException e) {
                    MascotLog.warning(TimerTextHelper.decode("", 6) + e);
                    ToastDialogUtils.getInstance().showToastOrDialog(applicationContext, activity,
                            R.string.app_start_error_toast, true, null);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks whether the uri is a money record scheme.
     *
     * @param uri Uri
     * @return true if the uri is a money record scheme
     */
    public static boolean isMoneyRecordAppScheme(Uri uri) {
        boolean flag = false;
        XorStringDecoder.decode(66, "");
        String uriScheme = uri.getScheme();
        String host = uri.getHost();
        if (XorStringDecoder.decode(93,
                "").equals(uriScheme)
                && XorStringDecoder.decode(51,
                "").equals(host)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Checks whether the uri is a map scheme.
     *
     * @param uri Uri
     * @return true if the uri is a map scheme
     */
    private static boolean isMapAppScheme(Uri uri) {
        TimerTextHelper.decode("", 4);
        String uriScheme = uri.getScheme();
        String host = uri.getHost();
        String uriStr = uri.toString();
        boolean flag = false;
        if (TimerTextHelper.decode("", 4).equals(uriScheme)
                && TimerTextHelper.decode("", 88).equals(host)) {
            flag = true;
        } else if (uriStr.startsWith(TimerTextHelper.decode("", 6))) {
            flag = true;
        } else if (TimerTextHelper.decode("", 1425).equals(uriScheme)
                && TimerTextHelper.decode("", 94).equals(host)) {
            flag = true;
        }
        return flag;
    }


    /**
     * Opens the schedule edit screen when the url is a schedule memo scheme.
     *
     * @param context  Context
     * @param activity Activity
     * @param urlStr   String
     * @return true if the url was a schedule memo scheme
     */
    public static boolean checkScheduleMemoScheme(Context context, Activity activity,
                                                  String urlStr) {
        boolean result = false;
        TimerTextHelper.decode("", 77);
        Uri uri = Uri.parse(urlStr);
        if (isScheduleMemoScheme(uri)) {
            uri.getQueryParameter(
                    TimerTextHelper.decode("", 147));
            String contents = uri.getQueryParameter(
                    TimerTextHelper.decode("", -5));
            String title = uri.getQueryParameter(
                    TimerTextHelper.decode("", 899));
            String fromTime = uri.getQueryParameter(
                    TimerTextHelper.decode("", -54));
            String toTime = uri.getQueryParameter(
                    TimerTextHelper.decode("", 539));
            String rruleStr = uri.getQueryParameter(
                    TimerTextHelper.decode("", 34));
            String alarmStr = uri.getQueryParameter(TimerTextHelper.decode("", 2));
            int alarm = 0;
            if (alarmStr != null && alarmStr.equals("")) {
                try {
                    alarm = Integer.parseInt(alarmStr);
                } catch (NumberFormatException e) {
                    MascotLog.warning(TimerTextHelper.decode("", 5));
                }
            }
            fromTime = (fromTime != null && !fromTime.isEmpty()) ? getFitScheduleDateToFormat(fromTime) : "";
            toTime = (toTime != null && !toTime.isEmpty()) ? getFitScheduleDateToFormat(toTime) : "";
            result = true;
            ScheduleMemoController.transitionScheduleEditActivity(context, activity,
                    contents, title, fromTime, toTime, rruleStr, alarm);

        }
        return result;
    }

    /**
     * Completes a schedule date/time given without seconds.
     *
     * @param time String
     * @return the date/time in schedule format
     */
    private static String getFitScheduleDateToFormat(String time) {
        StringBuilder date = new StringBuilder();
        TimerTextHelper.decode("", 1521);
        date.append(time);

        if (time.length() == LENGTH_TIME_FORMAT_NO_SECOND) {
            date.append(TimerTextHelper.decode("", 6));
        }

        return new String(date);
    }

    /**
     * Checks whether the uri is a schedule memo scheme.
     *
     * @param uri Uri
     * @return true if the uri is a schedule memo scheme
     */
    private static boolean isScheduleMemoScheme(Uri uri) {
        TimerTextHelper.decode("", 325);
        String uriScheme = uri.getScheme();
        String host = uri.getHost();
        List<String> paths = uri.getPathSegments();
        String pathStrLower = paths.isEmpty() ? "" : paths.get(0);
        boolean flag = false;
        if (TimerTextHelper.decode("", -91).equals(uriScheme)
                && TimerTextHelper.decode("", -64).equals(host)
                && TimerTextHelper.decode("", 4).equals(pathStrLower)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Builds the intent that opens a wallet app or its store page.
     *
     * @param applicationContext Context
     * @param packageName        String
     * @param className          String
     * @param installed          boolean whether the app is installed
     * @return Intent
     */
    private static Intent getWalletIntent(Context applicationContext, String packageName,
                                          String className, boolean installed) {
        Intent intent = new Intent();
        TimerTextHelper.decode("", 5);
        if (installed) {
            if (TextUtils.isEmpty(className)) {
                intent = applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
            } else {
                intent.setClassName(packageName, className);
            }
        } else {
            intent.setAction(TimerTextHelper.decode("", 229));
            StringBuilder url = new StringBuilder();
            url.append(applicationContext.getString(GOOGLE_PLAY_URL)).append(packageName);
            intent.setData(Uri.parse(url.toString()));
        }
        return intent;
    }

    /**
     * Starts the app or page that belongs to the given wallet service.
     *
     * @param applicationContext Context
     * @param serviceId          String FeliCa service id
     * @param isFirstLaunch      boolean
     * @param isSilentLaunch     boolean
     */
    public static void startActivityWallet(Context applicationContext, String serviceId, boolean isFirstLaunch, boolean isSilentLaunch) {
        Intent intent = null;
        int toastId;
        XorStringDecoder.decode(29, "");
        if (applicationContext != null) {
            if (!TextUtils.isEmpty(serviceId)) {
                ComponentName componentName = FelicaConstant.FELICA_SERVICE_COMPONENT_LIST.get(serviceId);
                if (componentName == null) {
                    return;
                }
                String packageName = componentName.getPackageName();
                boolean installed = PackageUtils.checkApplicationInstalled(applicationContext, packageName);
                toastId = -1;
                if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_SUICA)) {
                    intent = new Intent(XorStringDecoder.decode(4,
                            ""));
                    intent.setData(Uri.parse(applicationContext.getString(MOBILE_SUICA_URL)));
                } else if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_WAON)) {
                    if (!installed) {
                        intent = new Intent(XorStringDecoder.decode(5,
                                ""));
                        intent.setData(Uri.parse(applicationContext.getString(AEON_SITE_URL)));
                        toastId = R.string.wallet_urge_open_or_install_text;
                    }
                } else if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_FELICA)) {
                    FelicaManager.getInstance(applicationContext).abortLoadData(false);
                    installed = !isFirstLaunch;
                    if (installed) {
                        intent = new Intent(XorStringDecoder.decode(253,
                                ""));
                        intent.setData(Uri.parse(applicationContext.getString(WALLET_URL)));
                    }
                } else if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_ID)) {
                    if (!installed) {
                        intent = new Intent(XorStringDecoder.decode(76,
                                ""));
                        intent.setData(Uri.parse(applicationContext.getString(IDAPP_DOWNLOAD_URL)));
                    }
                } else if (serviceId.equals(FelicaConstant.FELICA_SERVICE_ID_ICOCA)) {
                    String uninstallUrl = applicationContext.getString(MOBILE_ICOCA_URL_UNINSTALL);
                    String startAppUrl = installed ? applicationContext.getString(MOBILE_ICOCA_URL) : uninstallUrl;
                    intent = new Intent(XorStringDecoder.decode(119,
                            ""));
                    intent.setData(Uri.parse(startAppUrl));
                }
                if (intent == null) {
                    intent = getWalletIntent(applicationContext, packageName, componentName.getClassName(), installed);
                }
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivityAndToast(intent, applicationContext, toastId);
                if (!isFirstLaunch && !isSilentLaunch) {
                    OperationLogUtil.outputTapWalletCardLog(applicationContext, serviceId, installed);
                }
            }
        }
    }

    /**
     * Starts the activity and shows the toast, or an error toast when it cannot be started.
     *
     * @param intent Intent
     * @param context Context
     * @param toastId int, -1 for no toast
     */
    public static void startActivityAndToast(Intent intent, Context context, int toastId) {
        TimerTextHelper.decode("", 221);
        if (intent == null) {
            MascotLog.debug(TimerTextHelper.decode("", 3));
            toastId = R.string.app_start_error_toast;
        } else {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                StringBuilder message = new StringBuilder();
                message.append(TimerTextHelper.decode("", 3));
                message.append(e);
                MascotLog.warning(message.toString());
                toastId = R.string.app_start_error_toast;
            }
        }
        if (toastId != -1) {
            ToastDialogUtils.getInstance().showToastOrDialog(context.getApplicationContext(), null, toastId, true, null);
        }
    }

    /**
     * Handles a purchase scheme.
     *
     * @param scheme   String
     * @param activity FragmentActivity
     * @return false
     */
    public static boolean handlePurchaseScheme(String scheme, FragmentActivity activity) {
        if (scheme != null && !scheme.equals("")) {
            Uri.parse(scheme);
        }
        return false;
    }

    /**
     * Checks whether the scheme is the app's own scheme.
     *
     * @param context Context
     * @param scheme  String Scheme
     * @return true if it is the app's own scheme
     */
    public static boolean isDagAppScheme(Context context, String scheme) {
        boolean flag = false;
        try {
            TimerTextHelper.decode("", 85);
            String dagScheme;
            if (context != null) {
                dagScheme = context.getString(R.string.scheme_app);
                if (scheme != null && scheme.startsWith(dagScheme)) {
                    flag = true;
                }
            }
        } catch (CooperationUtil$ParseException e) {
        }
        return flag;
    }

    /**
     * Checks whether the url is one of the handled schemes.
     *
     * @param urlStr String
     * @return true if the url is one of the handled schemes
     */
    public static boolean isSpecificScheme(String urlStr) {
        boolean result = false;
        try {
            TimerTextHelper.decode("", 60);
            if (!TextUtils.isEmpty(urlStr)) {
                Uri uri = Uri.parse(urlStr);
                result = isScheduleMemoScheme(uri) || isMoneyRecordAppScheme(uri) || isMapAppScheme(uri)
                        || isLaunchBrowserScheme(uri) || isDPointClubAppScheme(uri) || isDpayAppScheme(uri);
            }
        } catch (CooperationUtil$ParseException e) {
            result = false;
        }

        return result;
    }

    /**
     * Opens the url in a browser.
     *
     * @param context Context
     * @param url     String
     */
    public static void launchBrowser(Context context, String url) {
        TimerTextHelper.decode("", 145);
        if (!HttpURLUtils.isUrl(url)) {
            return;
        }
        Intent intent = new Intent(TimerTextHelper.decode("", 13), Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(TimerTextHelper.decode("", 3));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no activity can open the url; nothing to do
        }
    }

    /**
     * Opens the device settings screen named by the scheme's path.
     *
     * @param activity Activity
     * @param uri      Uri
     * @return true if a settings screen was started
     */
    public static boolean checkDeviceSettingsScheme(Activity activity, Uri uri) {
        TimerTextHelper.decode("", 28);
        String uriScheme = uri.getScheme();
        String host = uri.getHost();
        List<String> paths = uri.getPathSegments();
        String path = paths.isEmpty() ? "" : paths.get(0);
        boolean result = false;
        Intent intent = null;
        if (TimerTextHelper.decode("", -33).equals(uriScheme)
                && TimerTextHelper.decode("", 85).equals(host)) {
            if (TimerTextHelper.decode("", -35).equals(path)) {
                result = true;
                intent = new Intent(TimerTextHelper.decode("", 117));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else if (TimerTextHelper.decode("", 5).equals(path)) {
                result = true;
                intent = new Intent(TimerTextHelper.decode("", 4));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
        return result;
    }
}
