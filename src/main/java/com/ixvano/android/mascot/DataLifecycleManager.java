/*
 * Runs the app's data-lifecycle trigger system. On creation it reads receiver declarations from an
 * XML resource named in the application meta-data and registers a new instance of each declared
 * receiver class on the local broadcast manager, once per declared category.
 * startupDataLifecycleCheck then compares persisted first-launch, migration, app-version and
 * license-version markers with current values, ORs the matching trigger bits into one type,
 * broadcasts it, and saves the new markers; if the user is still locked it waits for
 * bootCompleted. It also watches the network and, whenever the SIM-ready state flips, sends a
 * local broadcast and asks UserChangeChecker to check for a SIM change. onCreate must come before
 * the check, and onTerminate undoes the registrations.
 */
package com.ixvano.android.mascot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.auth.UserChangeChecker;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.idmng.DocomoIdReceiver;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each instance holds its own registrations and a one-shot check flag, while the SIM-ready state
 * is a static field shared with the nested receiver and the static checkUserChange.
 */
public final class DataLifecycleManager {

    private static final String CLASS_NAME = "";

    private static final String XML_RESOURCE_NAME = "";
    private static final String XML_TAG_ACTION = "";
    private static final String XML_TAG_CATEGORY = "";
    private static final String XML_TAG_INTENT_FILTER = "";
    private static final String XML_TAG_MANIFEST = "";
    private static final String XML_TAG_NAME = "";
    private static final String XML_TAG_PACKAGE = "";
    private static final String XML_TAG_RECEIVER = "";

    public static final String EXTRA_KEY = "";

    public static final String ACTION = "";
    public static final String ACTION_HIGH_PRIORITY = "";
    public static final String ACTION_SIM_CARD_STATE_CHANGED = "";

    public static final String CATEGORY_TYPE_PROCESS = "";
    public static final String CATEGORY_TYPE_AUTH = "";
    public static final String CATEGORY_TYPE_STARTUP_COMPLETED = "";
    public static final String CATEGORY_TYPE_AGREEMENT = "";
    public static final String CATEGORY_TYPE_VARIANCE_PROCESS = "";

    //共通
    public static final String EXTRA_PAST_VERSION_CODE_KEY = "";
    public static final String EXTRA_CURRENT_VERSION_CODE_KEY = "";
    /**
     * Returned for an intent without a valid type, and reused as the "no configured version"
     * marker in the startup check; test for it before masking, since -1 has every bit set.
     */
    public static final int ILLEGAL_TYPE = (-1);

    //PROC、VARIANCEで使用
    public static final int BITMASK_TYPE_PROC = 31;

    //AUTHで使用
    public static final int BITMASK_TYPE_AUTH = 262624;

    //AGREEMENTで使用
    public static final int BITMASK_TYPE_AGREEMENT = 65024;

    //STARTUPで使用
    public static final int BITMASK_TYPE_STARTUP_COMPLETED = 65536;

    //EVENTで使用
    public static final int BITMASK_TYPE_VARIANCE_PROCESS = 131072;

    //PROC トリガー
    /** 初回起動時 */
    public static final int TYPE_TRIG_PROC_APP_FIRST_START = 1;

    /** マスコット認定引き継ぎ時 */
    public static final int TYPE_TRIG_PROC_APP_MIGRATION = 1 << 1;

    /** アプリケーションバージョン更新時 */
    public static final int TYPE_TRIG_PROC_APP_VERSIONUP = 1 << 2;

    /** ライセンスバージョン更新時 */
    public static final int TYPE_TRIG_LICENSE_VERSIONUP = 1 << 3;

    /** プロセス開始時 */
    public static final int TYPE_TRIG_PROC_STARTED = 1 << 4;

    //AUTH トリガー
    /** 連携リセット発生時 */
    public static final int TYPE_TRIG_AUTH_RESET = 1 << 5;

    /** 認証完了時 */
    public static final int TYPE_TRIG_AUTH_COMPLETED = 1 << 6;

    /** 連携解除時 */
    public static final int TYPE_TRIG_AUTH_RESET_OPTOUT = 1 << 7;

    /** 連携リセット、同意初回以外 */
    public static final int TYPE_TRIG_AUTH_RESET_NOT_FIRST_AGREE = 1 << 8;

    /** 認証変更時 */
    public static final int TYPE_TRIG_AUTH_CHANGE = 1 << 18;

    //AGREEMENT トリガー
    /** マスコットアプリ利用規約同意 */
    public static final int TYPE_TRIG_AGREEMENT_APP = 1 << 9;

    /** dサービス利用規約同意 */
    public static final int TYPE_TRIG_AGREEMENT_D_SERVICE = 1 << 11;

    /** マスコット外部提供先同意 */
    public static final int TYPE_TRIG_AGREEMENT_PARTNER = 1 << 12;

    /** ドコモサービスマスター位置情報取得同意 */
    public static final int TYPE_TRIG_AGREEMENT_SERVICE_LOCATION = 1 << 13;

    /** HW音声エージェント同意 */
    public static final int TYPE_TRIG_AGREEMENT_HW_VOICE = 1 << 14;

    //STARTUP トリガー
    /** Startup完了時 */
    public static final int TYPE_TRIG_STARTUP_COMPLETED = 1 << 16;

    //EVENT トリガー
    /** 特定のイベント発生時 */
    public static final int TYPE_TRIG_VARIANCE_PROCESS = 1 << 17;

    /** 権限同意取得 */
    public static final int TYPE_TRIG_PERMISSION_COMPLETED = 1 << 15;

    private static final long NOTFOUND_MARKER = -1L;

    //=-=-=-=-=-=-=-=-=-=-=-=-=- private var =-=-=-=-=-=-=-=-=-=-=-=-=-
    private static boolean sIsSimReady = false;
    /**
     * Set by onCreate; bootCompleted, the pre-P receiver registration and the network callback all
     * read it, so onCreate must run first.
     */
    private Context mContext = null;
    /**
     * Makes the startup check one-shot per instance; it is set only after a full run, so a run
     * that throws midway leaves it false and the check can run again.
     */
    private boolean mCheckCompleted = false;
    /**
     * Every receiver built from the XML declarations, kept so onTerminate can unregister each one;
     * a class listed with several categories appears several times.
     */
    private final Set<BroadcastReceiver> mLocalBroadcastReceivers = new HashSet<>();
    /**
     * Non-null means onCreate has registered everything; onCreate skips registration while it is
     * set, and onTerminate clears it.
     */
    private LocalBroadcastManager mLocalBroadcastManager = null;
    /**
     * Kept so the manager that registered mNetworkCallback is the one that unregisters it.
     */
    private ConnectivityManager mConnectivityManager;

    /**
     * Created lazily and reused, so unregisterDimReceiver removes the same instance that was
     * registered.
     */
    private DocomoIdReceiver mIdmReceiver = null;

    /**
     * Created lazily and used only below Android P, alongside mContext for register and
     * unregister.
     */
    private ConnectivityReceiver mConnectivityReceiver = null;

    /**
     * True when the startup check was requested while the user was still locked; bootCompleted
     * consumes it and runs the check once.
     */
    private boolean mPendingDirectBoot = false;

    //=-=-=-=-=-=-=-=-=-=-=-=-=- private method =-=-=-=-=-=-=-=-=-=-=-=-=-

    /**
     * タイプか比較
     *
     * @param intent
     * @param type
     * @return true：一部のビットが一致 false：intent不正、タイプ一致無し
     */
    public static boolean checkTypeFromIntent(@NonNull final Intent intent, final int type) {
        try {
            boolean result = false;
            // Any exception while reading the type is swallowed and reported as no match.
            final int targetType = DataLifecycleIntentFactory.createDataLifecycleType(intent);
            // The ILLEGAL_TYPE test comes first because -1 would match any mask. Example: a type
            // of TYPE_TRIG_PROC_APP_FIRST_START | TYPE_TRIG_PROC_STARTED = 1 + 16 = 17 checked
            // against BITMASK_TYPE_PROC = 31 (bits 0 to 4: 1+2+4+8+16) gives 17 & 31 = 17, so
            // true; against BITMASK_TYPE_AUTH = 262624 (bits 5 to 8, 480, plus bit 18, 262144) it
            // gives 0, so false.
            if ((ILLEGAL_TYPE != targetType) && ((targetType & type) > 0)) {
                result = true;
            }
            return result;
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Static so the nested ConnectivityReceiver can call it; it acts only when the SIM-ready state
     * differs from the last one seen, so repeated network events with an unchanged SIM state do
     * nothing.
     */
    private static void checkUserChange(@NonNull Context aContext) {
        final boolean isSimReady = DeviceUtils.isSimReady(aContext);
        if (isSimReady != sIsSimReady) {
            sIsSimReady = isSimReady;
            final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(aContext);
            final Intent intent = new Intent(XorStringDecoder.decode(1333, ""));
            // Sent synchronously, so local receivers have finished before the SIM change check
            // below starts.
            localBroadcastManager.sendBroadcastSync(intent);
            if(isSimReady){
                // Only a change to ready asks for the SIM change check; a change to not ready only
                // broadcasts.
                UserChangeChecker.getInstance(aContext).shouldSimChanged();
            }
        }
    }

    /**
     * クラス名からReceiverを作成
     *
     * @param aName クラス名
     * @return 生成されたオブジェクト
     */
    @Nullable
    private BroadcastReceiver createBroadcastReceiver(@NonNull final String aName) {
        try {
            @SuppressWarnings("unchecked")
            final Class<? extends BroadcastReceiver> clazz = (Class<? extends BroadcastReceiver>) Class.forName(aName);
            // Needs a no-argument constructor reachable by reflection; each call makes a new
            // instance, so regist gets a separate receiver per category.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Any reflection failure is logged and becomes null, which regist skips, so a bad
            // class name drops only that receiver.
            MascotLog.warning(TimerTextHelper.decode("", 147), e);
        }
        return null;
    }

    /**
     * 指定の属性を取り出す
     *
     * @param parser         Xmlパーサー
     * @param name           パッケージ名
     * @param attributeValue 属性名
     * @return 属性値
     */
    @Nullable
    private String getAttributeString(@NonNull final XmlPullParser parser, @Nullable final String name, @NonNull final String attributeValue) {
        try {
            final int count = parser.getAttributeCount();
            // Linear scan over the current tag's attributes with an exact, case-sensitive name
            // match; the first match wins.
            for (int n = 0; n < count; ++n) {
                if (parser.getAttributeName(n).equals(attributeValue)) {
                    final String value = parser.getAttributeValue(n);
                    // With a package name known and a value that passes the prefix test, the
                    // result is the package name followed by the value; otherwise the raw value is
                    // returned.
                    return (name != null) && (value != null) && value.startsWith("") ? name + value : value;
                }
            }
        }catch (Exception ignore){

        }

        // Returned both when the attribute is absent and when reading the parser throws.
        return null;
    }

    /**
     * タイプを取得
     *
     * @param intent DataLifecycle以外のIntentは渡してはいけません
     * @return intentからタイプを取得
     */
    public static int getTypeFromIntent(@NonNull final Intent intent) {
        // Unlike checkTypeFromIntent nothing is caught here, so whatever the factory returns or
        // throws for an unexpected intent reaches the caller.
        return DataLifecycleIntentFactory.createDataLifecycleType(intent);
    }

    /**
     * インテントフィルターの処理
     *
     * @param context       コンテキスト
     * @param parser        Xmlパーサー
     * @param aPackageName  パッケージ名
     * @param aReceiverName レシーバー名
     * @param aTag          Xmlタグ名
     * @throws IOException
     * @throws XmlPullParserException
     */
    private void processIntentFilter(@NonNull final Context context, @NonNull final XmlPullParser parser, @Nullable final String aPackageName, @NonNull final String aReceiverName, @NonNull final String aTag) throws IOException, XmlPullParserException {
        // Only one action is kept; if a filter lists several, the last one read wins.
        String action = null;
        // A set, so a repeated category yields one registration.
        final Set<String> category = new HashSet<>();

        // Starts at the parser's current event and shares the parser with its callers, so after
        // return their next() continues right after this filter's end tag.
        int tag = parser.getEventType();
        while (tag != XmlPullParser.END_DOCUMENT) {
            switch (tag) {
                case XmlPullParser.START_TAG:
                    final String tagName = parser.getName();
                    if (tagName.equalsIgnoreCase(TimerTextHelper.decode("", -8))) {
                        action = getAttributeString(parser, aPackageName, TimerTextHelper.decode("", 1209));
                    } else if (tagName.equalsIgnoreCase(TimerTextHelper.decode("", 83))) {
                        category.add(getAttributeString(parser, aPackageName, TimerTextHelper.decode("", -42)));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    final String target = parser.getName();
                    // Nesting is not tracked; the first end tag with the given name closes the
                    // filter.
                    if (target.equalsIgnoreCase(aTag)) {
                        if (null != action) {
                            // A filter with no action registers nothing; with an action but no
                            // categories regist loops zero times and also registers nothing.
                            regist(context, aReceiverName, action, category);
                        }
                        return;
                    }
                    break;
            }
            tag = parser.next();
        }
        // Reached only when the document ends before the closing tag; what was collected is
        // dropped.
        return;
    }

    /**
     * リシーバーの処理
     *
     * @param context      コンテキスト
     * @param parser       Xmlパーサー
     * @param aPackageName パッケージ名
     * @param aTag         Xmlタグ名
     * @throws IOException
     * @throws XmlPullParserException
     */
    private void processReceiver(@NonNull final Context context, @NonNull final XmlPullParser parser, @Nullable final String aPackageName, @NonNull final String aTag) throws IOException, XmlPullParserException {
        // Every exception is swallowed here, so a malformed receiver block stops only its own
        // parsing and the outer loop continues from wherever the parser stopped.
        try {
            // Without a class name the method returns at once, and the block's nested filters are
            // then seen only by the outer loop, which ignores them.
            String name = getAttributeString(parser, aPackageName, TimerTextHelper.decode("", 8));
            if (name == null) {
                return;
            }

            // The same shared-parser walk as processIntentFilter one level up: filter start tags
            // are handed down, and the receiver's own end tag ends the walk.
            int tag = parser.getEventType();
            while (tag != XmlPullParser.END_DOCUMENT) {
                switch (tag) {
                    case XmlPullParser.START_TAG:
                        final String tagName = parser.getName();
                        if (tagName.equalsIgnoreCase(TimerTextHelper.decode("", 69))) {
                            // The name passed here is the end tag processIntentFilter waits for to
                            // close the filter.
                            processIntentFilter(context, parser, aPackageName, name, TimerTextHelper.decode("", 441));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        final String target = parser.getName();
                        if (target.equalsIgnoreCase(aTag)) {
                            return;
                        }
                        break;
                }
                tag = parser.next();
            }
        }catch (Exception ignore){
        }
    }

    /**
     * 登録
     *
     * @param context       コンテキスト
     * @param aReceiverName レシーバー名
     * @param aActionName   アクション名
     * @param aCathegory    カテゴリ名の配列
     */
    private void regist(@NonNull final Context context, @NonNull final String aReceiverName, @NonNull final String aActionName, @NonNull final Set<String> aCathegory) {
        // Taken from the application context, giving the same singleton that onCreate stores and
        // onTerminate unregisters from.
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        for (final Object category : aCathegory) {
            // Each category gets its own filter and a fresh receiver instance, so a class listed
            // with two categories becomes two independent registrations.
            final IntentFilter filter = new IntentFilter(aActionName);
            filter.addCategory((String) category);
            final BroadcastReceiver receiver = createBroadcastReceiver(aReceiverName);
            if (null != receiver) {
                manager.registerReceiver(receiver, filter);
                // Tracked for onTerminate; a null from failed reflection is neither registered nor
                // tracked.
                mLocalBroadcastReceivers.add(receiver);
            }
        }
    }

    /**
     * 端末接続によるイベントを受け取る
     */
    private void registerConnectivityReceiver() {
        // Reused across calls so unregisterConnectivityReceiver removes the same instance.
        if (null == mConnectivityReceiver) {
            mConnectivityReceiver = new ConnectivityReceiver();
        }
        final IntentFilter filter = new IntentFilter();
        // フィルターを設定
        a_2.i("", -36, filter, "");
        // Registered on mContext, the context unregisterConnectivityReceiver uses; onCreate takes
        // this path only below Android P.
        ContextUtil.registerReceiver(mContext, mConnectivityReceiver, filter, 2);
    }

    /**
     * dimユーザーのレシーバー登録
     */
    private void registerDimReceiver() {
        if (mIdmReceiver == null) {
            mIdmReceiver = new DocomoIdReceiver();
        }

        final IntentFilter filter = new IntentFilter();
        // One filter holding every action the ID receiver lists, so a single registration covers
        // them all.
        for (final String action : DocomoIdReceiver.IDM_FILTER_ACTIONS) {
            filter.addAction(action);
        }

        // Uses mLocalBroadcastManager, so onCreate must set it first; only in-app local broadcasts
        // reach this receiver.
        mLocalBroadcastManager.registerReceiver(mIdmReceiver, filter);
    }

    /**
     * ネットワークコールバックを設定
     * @param context コンテキスト
     */
    private void registerNetworkCallback(Context context) {
        // A null manager skips registration, and unregisterNetworkCallback then does nothing.
        mConnectivityManager = (ConnectivityManager) context.getSystemService(XorStringDecoder.decode(26, ""));
        // The SDK check matches onCreate's, so the callback and the pre-P receiver are never both
        // registered.
        if (mConnectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Follows the default network; both its availability and its loss lead to
            // checkUserChange.
            mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback);
        }
    }

    /**
     * 該当XMLのすべてのレシーバーを登録
     *
     * @param context コンテキスト
     */
    private void registerReceiversFromResouceXml(@NonNull final Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageItemInfo packageInfo;
            // Below Android 13 the deprecated int-flag form with GET_META_DATA is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                //noinspection deprecation
                packageInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } else {
                packageInfo = packageManager.getApplicationInfo(context.getPackageName(), com.felicanetworks.mfc.a_2.d());
            }
            // Opens the XML resource referenced from the application meta-data; the document is
            // then walked token by token.
            final XmlPullParser parser = packageInfo.loadXmlMetaData(context.getPackageManager(), TimerTextHelper.decode("", 103));

            // Holds the package name from the latest package tag and is passed to every later
            // receiver, so receivers before any package tag get no prefix.
            String packageName = null;
            int tag = parser.getEventType();
            while (tag != XmlPullParser.END_DOCUMENT) {
                switch (tag) {
                    case XmlPullParser.START_TAG:
                        final String tagName = parser.getName();
                        if (tagName.equalsIgnoreCase(TimerTextHelper.decode("", 59))) {
                            packageName = getAttributeString(parser, null, TimerTextHelper.decode("", 37));
                        } else if (tagName.equalsIgnoreCase(TimerTextHelper.decode("", 2501))) {
                            // The helpers consume tokens from this same parser; after they return,
                            // next() below continues past the receiver's end tag.
                            processReceiver(context, parser, packageName, TimerTextHelper.decode("", 47));
                        }
                        break;
                }
                tag = parser.next();
            }
        } catch (final PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            // Lookup and parse failures are only logged; receivers registered before the failure
            // stay registered.
            MascotLog.error(e.toString());
        }
    }

    /**
     * ローカルブロードキャストを送出
     *
     * @param aType      タイプ
     * @param aExtraBundle　設定するBundle
     */
    private void sendLocalBroadcast(final int aType, final Bundle aExtraBundle) {
        // Does nothing before onCreate or after onTerminate, when the manager is null.
        if (null != mLocalBroadcastManager) {
            // Two intents with the same type and extras but different actions: this one goes out
            // synchronously, so its receivers finish before the call returns, while the second is
            // queued and delivered later.
            final Intent intent = DataLifecycleIntentFactory.createDataLifecycleIntent(TimerTextHelper.decode("", 75), aType, aExtraBundle);
            // The factory may return null, and that intent is then skipped.
            if (null != intent) {
                mLocalBroadcastManager.sendBroadcastSync(intent);
            }
            final Intent intent2 = DataLifecycleIntentFactory.createDataLifecycleIntent(TimerTextHelper.decode("", 1525), aType, aExtraBundle);
            if (null != intent2) {
                mLocalBroadcastManager.sendBroadcast(intent2);
            }
        }
    }

    /**
     * 内部使用の初期化メソッド
     *
     * @param aContext コンテキスト
     */
    private void startupDataLifecycleCheckInternal(@NonNull final Context aContext) {
        // Guards against running twice in one instance, whether called directly or through
        // bootCompleted.
        if (!mCheckCompleted) {
            final StartupDataStore dataStore = new StartupDataStore(aContext);
            int dataLifecycleTrigType = 0;
            // One timestamp for both markers saved below.
            final long current = System.currentTimeMillis();
            /* 現在のバージョンを取り出す（過去バージョン用） */
            int versionCode = ILLEGAL_TYPE;
            final VoiceAgentConfig configs = VoiceAgentConfig.getInstance(aContext);
            if (!configs.getVersion().isEmpty()) {
                // A non-numeric configured version throws NumberFormatException out of this method
                // before mCheckCompleted is set.
                versionCode = Integer.parseInt(configs.getVersion());
            }

            /* マスコット引き継ぎ時初回起動かチェック */
            if (StartupSystem.checkMascotMigration(aContext) && dataStore.getLong(XorStringDecoder.decode(-83, ""), -1L) == -1L) {
                // Migration counts only while no migration timestamp is stored, -1 meaning absent;
                // the timestamp is written after the broadcast.
                dataLifecycleTrigType |= TYPE_TRIG_PROC_APP_MIGRATION;
            }
            /* アプリ初回起動かチェック */
            if (dataStore.getLong(XorStringDecoder.decode(19, ""), -1L) == -1L) {
                // A missing first-start timestamp sets bit 0, value 1.
                dataLifecycleTrigType |= TYPE_TRIG_PROC_APP_FIRST_START;
            }
            /* アプリバージョンアップかチェック */
            final String oldVersion = dataStore.getString(XorStringDecoder.decode(371, ""), null);
            final String currentVersion = StartupSystem.getApplicationVersionCode(aContext);
            Bundle bundle = null;

            // Compared ignoring case; example: stored "10" and current "11" add
            // TYPE_TRIG_PROC_APP_VERSIONUP, value 4.
            if ((null != oldVersion) && !oldVersion.equalsIgnoreCase(currentVersion)) {
                dataLifecycleTrigType |= TYPE_TRIG_PROC_APP_VERSIONUP;
                // Extras are attached only when the configured version parsed; they carry it and
                // the current version from AppUtils as ints, and a non-numeric current version
                // makes parseInt throw.
                if (versionCode != ILLEGAL_TYPE) {
                    bundle = new Bundle();
                    bundle.putInt(XorStringDecoder.decode(5, ""), versionCode);
                    bundle.putInt(XorStringDecoder.decode(-71, ""), Integer.parseInt(AppUtils.getCurrentVersion(aContext)));
                }
            }
            /* ライセンスバージョンアップかチェック */
            final String docomoKitOpenSourceVersion = dataStore.getString(XorStringDecoder.decode(112, ""), null);

            final String mascotOpenSourceVersion = dataStore.getString(XorStringDecoder.decode(83, ""), null);

            final String licenseVersion = StartupUseCase.getLicenseVersion();
            // Needs a stored kit license version and a current license version equal to neither
            // stored value; example: stored "1" and "1" with current "2" sets bit 3, value 8.
            if ((null != docomoKitOpenSourceVersion) && (!licenseVersion.equals(docomoKitOpenSourceVersion)) && (!licenseVersion.equals(mascotOpenSourceVersion))) {
                dataLifecycleTrigType |= TYPE_TRIG_LICENSE_VERSIONUP;

                // A license version change also clears the saved agreement flag in the config.
                configs.setAgreement(false);
            }

            // All triggers found go out in one broadcast; a first launch that is also a migration
            // sends 1 | 2 = 3.
            if (dataLifecycleTrigType > 0) {
                /* ローカルブロードキャスト送出 */
                sendLocalBroadcast(dataLifecycleTrigType, bundle);
            }
            /* ユーザ情報を保存 */
            /* マスコット引き継ぎ時初回起動かチェック */
            if ((dataLifecycleTrigType & TYPE_TRIG_PROC_APP_MIGRATION) > 0) {
                // Markers are written after the broadcast, so the synchronous receivers still see
                // the stored state from before this run.
                dataStore.setLong(XorStringDecoder.decode(-76, ""), current);
            }
            /* アプリ初回起動かチェック */
            if ((dataLifecycleTrigType & TYPE_TRIG_PROC_APP_FIRST_START) > 0) {
                dataStore.setLong(XorStringDecoder.decode(46, ""), current);
            }
            // The current app and license versions are stored on every run for the next
            // comparison, and TYPE_TRIG_PROC_STARTED is then sent on every run, apart from the
            // other triggers.
            dataStore.setString(XorStringDecoder.decode(-46, ""), currentVersion);
            dataStore.setString(XorStringDecoder.decode(46, ""), licenseVersion);
            /* プロセス開始通知送出 */
            sendLocalBroadcast(TYPE_TRIG_PROC_STARTED, null);

            /* データが存在ないかチェック */
            if (dataStore.getInt(XorStringDecoder.decode(387, ""), -1) != -1) {
                // When the checked int entry exists, an entry is deleted and the user account
                // state manager sends its own trigger; the cast requires the application context
                // to be ApplicationContext.
                dataStore.delete(XorStringDecoder.decode(87, ""));
                ((ApplicationContext) aContext.getApplicationContext()).getUserAccountStateManager().sendDataLifecycleTrigger((ApplicationContext) aContext.getApplicationContext());
            }
            // Set last, so an exception above leaves the check open for another attempt.
            mCheckCompleted = true;
        }
    }

    /**
     * Any exception, such as for a receiver never registered on mContext, is swallowed.
     */
    private void unregisterConnectivityReceiver() {
        try {
            mContext.unregisterReceiver(mConnectivityReceiver);
        } catch (Exception e) {
        }

    }

    /**
     * Errors are swallowed, as in the connectivity variant.
     */
    private void unregisterDimReceiver() {
        try {
            mLocalBroadcastManager.unregisterReceiver(mIdmReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * ネットワークコールバックを削除
     */
    private void unregisterNetworkCallback() {
        // Called only on Android P and later, matching registration; a null manager means nothing
        // was registered.
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        }
    }
    //=-=-=-=-=-=-=-=-=-=-=-=-=- public method =-=-=-=-=-=-=-=-=-=-=-=-=-

    /**
     * Booter直接起動
     */
    public void bootCompleted() {
        // Runs the deferred check only if startupDataLifecycleCheck found the user locked; the
        // flag is cleared first so it runs once, using mContext from onCreate, and exceptions are
        // not caught here.
        if (mPendingDirectBoot) {
            mPendingDirectBoot = false;
            startupDataLifecycleCheckInternal(mContext);
        }
    }

    /**
     * 指定のトリガーを送出
     *
     * @param aType トリガィタイプ
     */
    public void notifyInitialTrigger(final int aType) {
        try {
            // Sends the caller's type with no extras; exceptions are swallowed, and before
            // onCreate or after onTerminate nothing is sent.
            sendLocalBroadcast(aType, null);
        } catch (Exception e) {
        }

    }

    /**
     * コンストラクタと等価　作成された際に呼び出す
     *
     * @param aContext コンテキスト
     */
    public void onCreate(@NonNull final Context aContext) {
        // mContext is updated on every call, while registrations happen only once until
        // onTerminate clears the manager.
        mContext = aContext;
        if (null == mLocalBroadcastManager) {
            final Context context = aContext.getApplicationContext();
            // Set before the registrations below, because registerDimReceiver and
            // sendLocalBroadcast rely on it.
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
            /* DataLifecycle系を全て登録 */
            registerReceiversFromResouceXml(aContext);

            // DocomoId情報監視用のリシーバー登録
            registerDimReceiver();

            // 接続チェック受信用レシーバー登録
            sIsSimReady = DeviceUtils.isSimReady(aContext);
            // The SIM baseline is taken just before the callback or receiver is registered, so
            // their first event broadcasts only on a real change; Android P and later use the
            // default network callback, older releases the broadcast receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                registerNetworkCallback(aContext);
            } else {
                registerConnectivityReceiver();
            }
        }
    }

    /**
     * システムから破棄させる（コンストラクタで作成された成果物を破棄する）
     */
    public void onTerminate() {
        // All exceptions are swallowed; if one step throws, the later steps are skipped and the
        // manager stays set, so a later onCreate will not register again.
        try {
            if (null != mLocalBroadcastManager) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    unregisterNetworkCallback();
                } else {
                    unregisterConnectivityReceiver();
                }
                unregisterDimReceiver();
                // Removes every XML-declared receiver instance, including one per extra category.
                for (final Object receiver : mLocalBroadcastReceivers) {
                    mLocalBroadcastManager.unregisterReceiver((BroadcastReceiver) receiver);
                }
                mLocalBroadcastReceivers.clear();
                // Clearing the manager lets a later onCreate register everything again and makes
                // sendLocalBroadcast a no-op meanwhile.
                mLocalBroadcastManager = null;
            }

        } catch (Exception e) {
        }

    }

    /**
     * 初期化メソッド
     *
     * @param aContext コンテキスト
     */
    public void startupDataLifecycleCheck(@NonNull final Context aContext) {
        // Any exception, including one from the check itself, is swallowed, and mCheckCompleted
        // then stays false.
        try {
            final UserManager userManager = (UserManager) aContext.getSystemService(TimerTextHelper.decode("", 215));
            // A missing UserManager is treated the same as an unlocked user.
            if((userManager != null && userManager.isUserUnlocked() ) || userManager == null){
                startupDataLifecycleCheckInternal(aContext);
            } else {
                // While the user is locked, as during direct boot, the check waits for
                // bootCompleted.
                mPendingDirectBoot = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pre-P path; its private constructor leaves creation to this class, and onReceive rechecks
     * the SIM state only for one expected action, ignoring other actions and swallowing
     * exceptions.
     */
    public static class ConnectivityReceiver extends BroadcastReceiver{

        private ConnectivityReceiver() {
            super();
        }

        @Override
        public void onReceive(@NonNull final Context context, @NonNull final Intent intent) {
            try {
                final String action = intent.getAction();
                if (action != null && TimerTextHelper.decode("", 329).equals(action)) {
                    checkUserChange(context);
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * Created with the instance; availability and loss of the default network both recheck the SIM
     * state through mContext, with exceptions swallowed.
     */
    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(final Network network) {
            try {
                super.onAvailable(network);
                checkUserChange(mContext);
            }catch (Exception e){
            }
        }

        @Override
        public void onLost(final Network network) {
            try {
                super.onLost(network);
                checkUserChange(mContext);
            }catch (Exception ignored){
            }
        }
    };
}
