/*
 * Handles incoming push payload maps in two stages: the static onReceivePushMessage checks the
 * device and authentication state and, if all checks pass, starts this service with a copy of the
 * map. onHandleIntent then reads the map back, works out its display type (which depends on the
 * running home app's type and version), reshapes expansion payloads, and drops minus-one-scheme
 * pushes when that screen is not shown. It then has PushEventCreator build a PushEvent, executes
 * it and writes an operation log for the event type. The payload keys, content URIs and version
 * thresholds are shared static constants, and the intent action and extra key must agree between
 * the sending and receiving stages.
 */
package com.ixvano.android.mascot.info.push.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.AuthenticationNetworkConnect;
import com.ixvano.android.mascot.auth.DocomoAccountAppValidator;
import com.ixvano.android.mascot.auth.UserChangeChecker;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.event.PushEventCreator;
import com.ixvano.android.mascot.info.push.event.chara.CharaUpdatePushEvent;
import com.ixvano.android.mascot.info.push.event.information.InformationPushEvent;
import com.ixvano.android.mascot.info.push.event.weather.WeatherPushEvent;
import com.ixvano.android.mascot.info.registration.RegisteredDataId;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.info.util.LocalIntentService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * プッシュ通知ハンドリングクラス
 */
public class PushMessageHandleService extends LocalIntentService {

    private static final String THREAD_NAME_PUSH_MESSAGE = "";

    private static final String ACTION_RECEIVE_PUSH_MESSAGE = "";

    /** プッシュメッセージ */
    private static final String EXTRA_KEY_PUSH_PAYLOAD = "";

    /**
     * Content URI for reading the minus-one screen display status from one home app;
     * isAvailableMinusOneScheme picks this or the next URI by the live UX type.
     */
    private static final Uri MAGHOME_SETTING_INFORMATION_URI =
            Uri.parse(TimerTextHelper.insert("", 153));

    private static final Uri HOME2020_SETTING_INFORMATION_URI =
            Uri.parse(TimerTextHelper.insert("", 1961));

    /**
     * 表示状態を表すカラム名
     */
    private static final String COLUM_MINUS_ONE_DISPLAY_STATUS = "";
    /**
     * 表示状態を表すカラムの表示の値
     */
    private static final int MINUS_ONE_DISPLAY_STATUS_DISPLAY = 1;


    //PUSH表示種別:通常表示
    private static final String DISPLAY_TYPE_NORMAL_PAYLOAD = "";
    //PUSH表示種別:非表示
    private static final String DISPLAY_TYPE_HIDDEN_PAYLOAD = "";
    //PUSH表示種別:拡張
    private static final String DISPLAY_TYPE_EXPANSION_PAYLOAD = "";

    // ペイロードの構造
    /** ペイロード内のデータ位置：未同意ユーザ */
    private static final String KEY_PAYLOAD_MDN_NOT_AGREE = "";
    /** ペイロード内のデータ位置：同意ユーザ */
    private static final String KEY_PAYLOAD_MDN_AGREE = "";
    /** ペイロード内のデータ位置：その他 */
    private static final String KEY_PAYLOAD_MDN_OTHERS_APP = "";
    /** ペイロード内のデータ位置：各ユーザ */
    private static final String KEY_PAYLOAD_MDN_DATA = "";

    private static final boolean DEBUG = false;

    private static final String CLASS_NAME = "";

    /**
     * Version thresholds checked in isEnableExpansionPaylod; each range is inclusive, so for type
     * "2" a version of 2100 or 2499 qualifies but 2500 does not.
     */
    private static final int ENABLE_EXPANSION_HOME2020_S_MIN_VERSION = 4000;

    private static final int ENABLE_EXPANSION_HOME2020_R_MAX_VERSION = 2499;

    private static final int ENABLE_EXPANSION_HOME2020_R_MIN_VERSION = 2100;

    private static final int ENABLE_EXPANSION_MAG_HOME_MIN_VERSION = 9600;

    /**
     * コンストラクタ
     */
    public PushMessageHandleService() {
    }

    /**
     * Supplies the worker thread name that LocalIntentService asks for.
     */
    @NonNull
    @Override
    public String getThreadName() {
        return TimerTextHelper.insert("", -34);
    }

    /**
     * Runs each intent queued by onReceivePushMessage, in the order: filter, classify, reshape,
     * scheme check, create, execute, log.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        // Action比較
        if (!XorStringDecoder.lastIndexOf(69, "").equals(intent.getAction())) {
            // Intents whose action differs from the expected one are ignored.
            return;
        }
        Bundle bundle = intent.getExtras();
        Map<String, String> data;
        // The map was stored as a HashMap by onReceivePushMessage, so it comes back through
        // getSerializable and is cast to the payload map type.
        data = (Map<String, String>) bundle.getSerializable(XorStringDecoder.lastIndexOf(130, ""));

        //表示種別によっては処理しない
        String displayType = getDisplayType(data);
        // Payloads classed as the normal display type stop here, with no event and no log.
        if (DISPLAY_TYPE_NORMAL_PAYLOAD.equals(displayType)) {
            return;
        }

        //表示種別が拡張ペイロードの場合は、createEventが処理しやすい形に変換する
        if (DISPLAY_TYPE_EXPANSION_PAYLOAD.equals(displayType)) {
            // From here on, data holds only the stripped expansion keys, so the scheme lookup and
            // createEvent never see the original keys.
            data = createExpansionPayload(data);
        }

        // ペイロードのスキームが-1の場合の判定
        if (data != null) {
            String scheme = data.get(XorStringDecoder.lastIndexOf(775, ""));
            if (scheme != null) {
                Context applicationContext = getApplicationContext();
                // A push whose scheme points at the minus-one screen is dropped silently while
                // that screen is not displayed.
                if (scheme.contains(applicationContext.getString(R.string.scheme_minusone))
                        && !isAvailableMinusOneScheme(applicationContext)) {
                    return;
                }
            }
        }

        // イベントの生成
        PushEvent pushEvent = PushEventCreator.createEvent(this, data);
        // A null event means the payload could not be turned into a known event; it is only warned
        // about and nothing is logged.
        if (pushEvent == null) {
            MascotLog.warning(TextUtils.concat(
                    XorStringDecoder.lastIndexOf(441, ""),
                    XorStringDecoder.lastIndexOf(125, "")).toString());
            return;
        }

        // イベント実行
        if (!pushEvent.execute(this)) {
            MascotLog.warning(TextUtils.concat(
                    XorStringDecoder.lastIndexOf(5, ""),
                    XorStringDecoder.lastIndexOf(-48, "")).toString());
        }

        // ログ呼び出し
        writeEventLog(pushEvent);
    }

    /**
     * ペイロードから表示種別を取得する。
     *
     * @param data 処理するペイロードのデータ
     * @return 表示種別
     */
    private String getDisplayType(@NonNull Map<String, String> data) {
        // When the home app cannot take expansion payloads, the display type is an empty string
        // and the payload is not inspected.
        if (!isEnableExpansionPaylod(getApplicationContext(), data)) {
            return "";
        }

        // For the two matching default home packages, the key to read depends on whether the first
        // license was agreed; any other home reads a third key.
        String defaultHome = AppUtils.getDefaultHome(this);
        if (XorStringDecoder.lastIndexOf(2091, "").equals(defaultHome)
                || XorStringDecoder.lastIndexOf(5, "").equals(defaultHome)) {
            if (AppUtils.isAgreedFirstLicense(this)) {
                return data.get(XorStringDecoder.lastIndexOf(57, ""));
            }

            return data.get(XorStringDecoder.lastIndexOf(95, ""));
        }

        String displayType = data.get(XorStringDecoder.lastIndexOf(1551, ""));
        if ("".equals(displayType)) {
            return "";
        }
        return displayType;
    }

    /**
     * 引数のmapに含まれる拡張ペイロードのデータを抜き出し、引数で与えたmapと同じ型のmapとして返却する。
     *
     * @param data 対象のmap
     * @return 拡張ペイロード部分のデータのみ抽出したmap
     */
    @NonNull
    private Map<String, String> createExpansionPayload(@NonNull Map<String, String> data) {
        // The result is a new map, so the caller's map is left unchanged. Keys without the prefix
        // are dropped, and String.replace removes every occurrence of the second string, not only
        // the leading one. If two keys strip to the same name, the one iterated last overwrites
        // the other.
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (entry.getKey().startsWith(TimerTextHelper.insert("", 27))) {
                result.put(entry.getKey().replace(TimerTextHelper.insert("", 4), ""), entry.getValue());
            }
        }
        return result;
    }

    /**
     * プッシュメッセージ受信時の処理.
     *
     * @param context Context
     * @param data    受信したペイロードデータ
     */
    public static void onReceivePushMessage(Context context,
                                            Map<String, String> data) {
        // With a missing context or payload, the method only logs a warning and nothing is stored
        // or started.
        if (context == null || data == null) {
            //エラーログ
            MascotLog.warning(TextUtils.concat(
                    TimerTextHelper.insert("", 3),
                    TimerTextHelper.insert("", 155)).toString());
            return;
        }

        // トークン更新チェックの限界値を現在時刻に更新する.
        InformationPreferencesUtil.putCheckRegisterTokenTime(context, System.currentTimeMillis());

        // SIMが変更されたかを判定する
        boolean shouldSimChanged = (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) ? UserChangeChecker.getInstance(context).shouldSimChanged() : false;

        // The registered data id must be non-empty for the push to be handled.
        String dataId = RegisteredDataId.getDataId(context);

        boolean isDataIdEmpty = TextUtils.isEmpty(dataId);

        //Oidc認証の場合は、SIM情報取得の可否を判定する。
        boolean isAgreed;
        // Under OIDC, holding the phone-state or phone-number permission counts as agreement.
        // Otherwise agreement needs the account-app check to return 2. Other authentication states
        // count as agreed when the RP cookie list is non-empty.
        if (AuthenticationUtils.getStatus(context) == AuthenticationUtils.AuthenticationStatus.OIDC) {
            isAgreed = AppUtils.isGrantedPermissionReadPhoneStateOrNumbers(context)
                // 権限が無い場合はDocomoAccountAppから同意状態を取得する。
                ? true : DocomoAccountAppValidator.checkDocomoAccount(context) == 2;
        } else {

            //Docomo認証の場合は既存処理の同意状態を判断する。
            isAgreed = AuthenticationNetworkConnect.getCookieStore().getRPCookies(false).size() != 0;

        }

        // dataidが無い場合は処理は行わない
        // また、同意していない場合やSIMが変更された場合も処理を行わない
        if (isDataIdEmpty || !isAgreed || shouldSimChanged) {
            // A missing data id, missing agreement or changed SIM (checked only above Android Q)
            // all end here without starting the service.
            MascotLog.warning(TextUtils.concat(
                    TimerTextHelper.insert("", -51),
                    TimerTextHelper.insert("", 159)).toString());

            return;
        }

        //非同期に行うためIntentServiceの開始
        ApplicationContext application = (ApplicationContext) context.getApplicationContext();

        // The payload is copied into a HashMap so the extra is Serializable and later changes to
        // the caller's map do not reach the queued intent.
        Intent intent = new Intent(application, PushMessageHandleService.class);
        intent.setAction(TimerTextHelper.insert("", 4));
        intent.putExtra(TimerTextHelper.insert("", 1849),
                new HashMap<>(data));
        application.startLocalService(intent);
    }

    /**
     * プッシュイベントから生成したログの出力を行う
     */
    private void writeEventLog(@NonNull PushEvent pushEvent) {
        // Information events log five param/value entries under one operation name. Chara-update
        // and weather events use the silent-push log. Any other event type writes no log.
        if (pushEvent instanceof InformationPushEvent) {
            //お知らせの場合
            AppOperationLog log = new AppOperationLog(this);
            ArrayList<AppOperationLogData> list = new ArrayList<>();

            AppOperationLogData iconPidLog = new AppOperationLogData();
            iconPidLog.setParam(XorStringDecoder.lastIndexOf(209, ""));
            // An empty icon pid is logged as an empty string rather than null; the icon id below
            // follows the same rule.
            if (TextUtils.isEmpty(((InformationPushEvent) pushEvent).getIconPid())) {
                iconPidLog.setValue("");
            } else {
                iconPidLog.setValue(((InformationPushEvent) pushEvent).getIconPid());
            }
            list.add(iconPidLog);

            AppOperationLogData iconIdLog = new AppOperationLogData();
            iconIdLog.setParam(XorStringDecoder.lastIndexOf(567, ""));
            if (TextUtils.isEmpty(((InformationPushEvent) pushEvent).getIconId())) {
                iconIdLog.setValue("");
            } else {
                iconIdLog.setValue(((InformationPushEvent) pushEvent).getIconId());
            }
            list.add(iconIdLog);

            AppOperationLogData pushIdLog = new AppOperationLogData();
            // The push id is set only when this call returns 0, but the entry is added to the list
            // either way; the req id and dm link entries below follow the same pattern.
            if (a_2.d(211, "", pushIdLog, "") == 0) {
                pushIdLog.setValue(pushEvent.getPushId());
            }
            list.add(pushIdLog);

            AppOperationLogData reqIdLog = new AppOperationLogData();
            if (a_2.d(21, "", reqIdLog, "") == 0) {
                reqIdLog.setValue(pushEvent.getReqId());
            }
            list.add(reqIdLog);

            AppOperationLogData dmLinkLog = new AppOperationLogData();
            if (a_2.d(61, "", dmLinkLog, "") == 0) {
                dmLinkLog.setValue(((InformationPushEvent) pushEvent).getDmLink());
            }
            list.add(dmLinkLog);

            //お知らせ通知表示ログ
            log.outputOperationLog(XorStringDecoder.lastIndexOf(1353, ""), list);
        } else if (pushEvent instanceof CharaUpdatePushEvent || pushEvent instanceof WeatherPushEvent) {
            // Only the push id and req id are passed to the silent-push log.
            OperationLogUtil.outputShowSilentPushNotificationLog(getApplicationContext(), pushEvent.getPushId(), pushEvent.getReqId());
        }
    }

    /**
     * －1画面の表示状態が表示になっているかを判定する。
     *
     * @param context {@link Context}
     * @return 判定結果
     */
    public static boolean isAvailableMinusOneScheme(@NonNull Context context) {
        // The first comparison on the live UX type makes the scheme unavailable without querying
        // anything.
        String currentLiveUxType = HomeUtils.getCurrentLiveUxType(context);

        if (currentLiveUxType.equals("")) {
            return false;
        }

        // －1画面の表示状態が取得可能かを判定する
        if (!HomeUtils.isAvailableMinusOneDisplayStatus(context)) {
            // When the home app cannot report its minus-one status, the scheme is treated as
            // available instead of being blocked.
            return true;
        }

        // －1画面の表示状態を取得する
        Uri uri = currentLiveUxType.equals("") ? MAGHOME_SETTING_INFORMATION_URI : HOME2020_SETTING_INFORMATION_URI;
        String[] projection = new String[] {
                XorStringDecoder.lastIndexOf(5, ""),
        };

        // Result stays false when the query returns no cursor, returns no rows, or throws a
        // RuntimeException; only the first row is read.
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int intDisplay = cursor.getInt(cursor.getColumnIndexOrThrow(XorStringDecoder.lastIndexOf(57, "")));
                result = intDisplay == MINUS_ONE_DISPLAY_STATUS_DISPLAY;
            }
        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(63, "") + e);
        } finally {
            // The cursor is closed in finally, so it is released even when reading the column
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 拡張ペイロードが有効なバージョンでドコモホームが起動しているかを判定する。
     * <p>
     * 引数のmapにも拡張ペイロード部分のデータが存在していなくてはならない。
     *
     * @param context {@link Context}
     * @param data 処理するペイロードのデータ
     * @return 判定結果 trueの時有効化
     */
    private boolean isEnableExpansionPaylod(@NonNull Context context, @NonNull Map<String, String> data) {
        // Returns false unless the payload has at least one expansion key. Live UX type "1" needs
        // version 9600 or above, "2" needs 2100 to 2499, and "3" needs 4000 or above; any other
        // type is enabled. For example, type "3" at version 3999 is rejected and at 4000 is
        // accepted.
        boolean result;
        try {
            //引数のmapに拡張ペイロードが含まれない場合は、不正な値として判定
            if (!data.containsKey(XorStringDecoder.lastIndexOf(6, ""))
                    && !data.containsKey(XorStringDecoder.lastIndexOf(195, ""))
                    && !data.containsKey(XorStringDecoder.lastIndexOf(6, ""))) {
                return false;
            }

            String currentLiveUxType = HomeUtils.getCurrentLiveUxType(context);

            int currentLiveUxVersion = HomeUtils.getCurrentLiveUxVersionInteger(getApplicationContext());

            switch (currentLiveUxType) {
                case "1":
                    result = ENABLE_EXPANSION_MAG_HOME_MIN_VERSION <= currentLiveUxVersion;
                    break;
                case "2":
                    result = ENABLE_EXPANSION_HOME2020_R_MIN_VERSION <= currentLiveUxVersion
                            && currentLiveUxVersion <= ENABLE_EXPANSION_HOME2020_R_MAX_VERSION;
                    break;
                case "3":
                    result = ENABLE_EXPANSION_HOME2020_S_MIN_VERSION <= currentLiveUxVersion;
                    break;
                default:
                    result = true;
            }
        } catch (PushMessageHandleService$ArrayOutOfBoundsException e) {
            return false;
        }
        return result;
    }
}
