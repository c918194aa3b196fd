/*
 * Reads one row of music-player data from another app's content provider and hands it to an RxJava
 * observer. startToGetDhitsData first checks that the provider app's signing certificate hashes to
 * a value in DHITS_SIGNATURE_HASH, then builds an Observable around a ListenerDispatcher made from
 * this instance, doing the work on a new thread and delivering on the main thread.
 * runReadDhitsData is a static entry point that passes an emitter to the private readDhitsData.
 * readDhitsData queries the provider and lets parseDhitsData copy the typed columns into a
 * ContentProviderLinkageData, so the emitter gets at most one item followed by completion, or an
 * error.
 */
package com.ixvano.android.mascot.externals.dhits;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.ListenerDispatcher;
import com.ixvano.android.mascot.spf.ContentProviderLinkageData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * DHITSアプリからのデータは ContentProviderにより取得する。
 */
public final class DhitsDataAcquirer {

    /** クラス名。 */
    private static final String CLASS = "";

    /** DHITS のパッケージ名。 */
    private static final String DHITS_PACKAGE_NAME = "";

    /** PROVIDER_DHITS_PACKAGE_NAME パッケージ名。 */
    private static final String PROVIDER_DHITS_PACKAGE_NAME = "";

    /** DHITS のバージョンコード。 */
    private static final String PROVIDER_DHITS_VERSION_CODE = "";

    /** DHITS のAPP名。 */
    private static final String PROVIDER_DHITS_APP_NAME = "";

    /** DHITS の PROVIDER_DHITS_BOOT_COUNT。 */
    private static final String PROVIDER_DHITS_BOOT_COUNT = "";

    /** PROVIDER_DHITS_LICENSE_AGREE。 */
    private static final String PROVIDER_DHITS_LICENSE_AGREE = "";

    /** PROVIDER_DHITS_CONTRACT_STATUS。 */
    private static final String PROVIDER_DHITS_CONTRACT_STATUS = "";

    /** PROVIDER_DHITS_MUSIC_TITLE。 */
    private static final String PROVIDER_DHITS_MUSIC_TITLE = "";

    /** PROVIDER_DHITS_ARTIST_NAME。 */
    private static final String PROVIDER_DHITS_ARTIST_NAME = "";

    /** PROVIDER_DHITS_SERVICE_ID。 */
    private static final String PROVIDER_DHITS_SERVICE_ID = "";

    /** 再生制御 */
    private static final String PROVIDER_DHITS_PLAYER_CONTROLLABLE = "";

    /** 再生ステータス */
    private static final String PROVIDER_DHITS_PLAYER_STATUS = "";

    /** DHITSプロバイダー */
    private static final Uri DHITS_CONTENT_URI =
            Uri.parse(XorStringDecoder.lastIndexOf(91, ""));

    /** DHITS データのキー */
    private static final String[] DHITS_PROJECTION = new String[]{
            XorStringDecoder.lastIndexOf(1845, ""),
            XorStringDecoder.lastIndexOf(20, ""),
            XorStringDecoder.lastIndexOf(1161, ""),
            XorStringDecoder.lastIndexOf(1645, ""),
            XorStringDecoder.lastIndexOf(715, ""),
            XorStringDecoder.lastIndexOf(7, ""),
            XorStringDecoder.lastIndexOf(1827, ""),
            XorStringDecoder.lastIndexOf(18, ""),
            XorStringDecoder.lastIndexOf(525, ""),
            XorStringDecoder.lastIndexOf(165, ""),
            XorStringDecoder.lastIndexOf(92, "")
    };

    /** SHA256。 */
    private static final String SHA256 = "";

    /** DHITS　SHA256。 */
    private static final String[] DHITS_SIGNATURE_HASH = {
            XorStringDecoder.lastIndexOf(232, ""),
    };

    /** タグ。 */
    private static final String TAG = "";

    /**
     * コンテキスト。<br/>
     */
    private Context mContext;

    /**
     * コンストラクタ。
     *
     * @param context コンテキスト
     */
    public DhitsDataAcquirer(Context context) {
        // mContext supplies both the PackageManager and the ContentResolver; if it is null,
        // startToGetDhitsData does nothing.
        mContext = context;
    }

    /**
     * DHITSデータ取得処理の呼び出し口。
     *
     * @param acquirer 取得クラス
     * @param emitter エミッター
     */
    public static void runReadDhitsData(DhitsDataAcquirer acquirer, ObservableEmitter emitter) {
        // readDhitsData is private, so code outside the instance that holds an emitter can reach
        // it only through this static forwarder.
        acquirer.readDhitsData(emitter);
    }

    /**
     * SHA-256のハッシュ値を取得。
     *
     * @param messageDigest ダイジェスト
     * @return SHA-256のハッシュ値
     */
    private String getDhitsSignatureHash(MessageDigest messageDigest) {
        // digest() returns the hash of every byte fed in through update() since the last reset.
        byte[] hash = messageDigest.digest();
        StringBuilder hexString = new StringBuilder(hash.length * 2); // 1バイト→2文字だから・・

        // Each byte is formatted and appended in digest order, so two certificates match only if
        // every byte formats the same.
        for (byte b : hash) {
            hexString.append(String.format(XorStringDecoder.lastIndexOf(217, ""), b));
        }

        // The caller compares this string with equals, so its length and letter case must match
        // the DHITS_SIGNATURE_HASH entries exactly.
        return hexString.toString();
    }
    /**
     * 正しいＤＨＩＴＳ署名をチェック。
     *
     * @return true: 正しいＤＨＩＴＳ,false: 正しくない。
     */
    private boolean isCorrectDhitsSignature() {
        if (null == DHITS_SIGNATURE_HASH) {
            return true;
        }

        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            // The query flags depend on the API level so that they match the field read below:
            // from P onward only signingInfo is filled, and before P only signatures is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(TimerTextHelper.insert("", 22), a_2.w());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = packageManager.getPackageInfo(TimerTextHelper.insert("", 117),
                        PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo =
                        packageManager.getPackageInfo(TimerTextHelper.insert("", 48), PackageManager.GET_SIGNATURES);
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // If the package is not installed, the check fails, and startToGetDhitsData stops
            // without notifying the observer.
            return false;
        }
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The signing certificate history can hold more than one certificate when keys have
            // been rotated, so every entry is tried; before P only the first signature is hashed.
            signatures = packageInfo.signingInfo.getSigningCertificateHistory();
        } else {
            signatures = packageInfo.signatures;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(TimerTextHelper.insert("", 6));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // DHITSを作成した会社のSignerInfoを取得、それを判定する。
                // Android9以降はローテーション用の証明書も含まれる(履歴)ため、順次チェックする。
                for (Signature signature : signatures) {
                    // Each certificate is hashed separately, so the hash compared below covers
                    // just this one certificate.
                    messageDigest.update(signature.toByteArray());
                    String hash = getDhitsSignatureHash(messageDigest);
                    for (String dhitsHash : DHITS_SIGNATURE_HASH) {
                        if (dhitsHash.equals(hash)) {
                            // A match on any certificate in the history is enough to accept the
                            // package.
                            return true;
                        }
                    }
                    // Resetting here keeps the next certificate's hash from including bytes from
                    // earlier entries.
                    messageDigest.reset();
                }
                // Reached only when no certificate in the history matched any expected hash.
                return false;
            } else {
                // DHITSを作成した会社のSignerInfoを取得、それを判定する。
                messageDigest.update(signatures[0].toByteArray());
                String hash = getDhitsSignatureHash(messageDigest);
                boolean isCorrectDhits = false;
                // This loop does not stop at the first match, but the result is the same, because
                // the flag is only ever set to true.
                for (String dhitsHash : DHITS_SIGNATURE_HASH) {
                    if (dhitsHash.equals(hash)) {
                        isCorrectDhits = true;
                    }
                }
                return isCorrectDhits;
            }
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            // If the digest algorithm is unavailable, a warning is logged and control falls
            // through to return false.
            DcmLog.warning(TimerTextHelper.insert("", 202), TimerTextHelper.insert("", 3) + noSuchAlgorithmException);
        }
        return false;
    }
    /**
     * DHITSデータの取得を開始する。<br/>
     * <p>
     * (1)DhitsAppMusicコンテンツプロバイダーから各種情報を取得。<br/>
     * (2)取得結果を observer に通知する。<br/>
     * </p>
     *
     * @param observer リスナー
     */
    public void startToGetDhitsData(Observer<com.ixvano.android.mascot.spf.ContentProviderLinkageData> observer) {
        // A null context or observer is ignored silently, and the observer gets no onError.
        if (null != mContext && null != observer) {

            // The signature check runs on the caller's thread before any Observable exists, so a
            // failed check means no subscription and no callbacks at all.
            if (!isCorrectDhitsSignature()) {
                // DHITSの正しい署名ではないので処理しない。
                DcmLog.warning(TimerTextHelper.insert("", -49), TimerTextHelper.insert("", 42));
                return;
            }

            // ListenerDispatcher is the ObservableOnSubscribe passed to Observable.create, built
            // around this acquirer.
            ListenerDispatcher listenerDispatcher = new ListenerDispatcher(this, 18);
            // Because of subscribeOn(newThread), the subscription work, including the provider
            // query, runs on a fresh thread. observeOn(mainThread) then delivers onNext,
            // onComplete and onError to the observer on the Android main thread.
            Observable.create(listenerDispatcher)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(observer);
        }
    }
    
    /**
     * DHITSDATAの取得。<br/>
     * (1)DHITSアプリからデータ取得。<br/>
     * (2)取得したデータを通知。<br/>
     */
    private void readDhitsData(ObservableEmitter observableEmitter) {
        Cursor cursorDhits = null;
        try {
            // The selection, its arguments and the sort order are all null, so the provider
            // returns its default rows; query can return null, and that case is handled below.
            cursorDhits = mContext.getContentResolver().query(DHITS_CONTENT_URI, DHITS_PROJECTION, null, null, null);
            ContentProviderLinkageData contentProviderLinkageData;

            // 取得完了
            if (null != cursorDhits && cursorDhits.moveToFirst()) {
                contentProviderLinkageData = new ContentProviderLinkageData();
                // If parsing fails because the service ID is missing, no item is emitted, but the
                // stream still completes normally.
                if (parseDhitsData(contentProviderLinkageData, cursorDhits)) {
                    observableEmitter.onNext(contentProviderLinkageData);
                }
                observableEmitter.onComplete();
                return;
            }
            // This is the no-data path: the observer is told the stream ended without receiving a
            // value.
            observableEmitter.onComplete();
        } catch (IllegalArgumentException ex) {
            // The error is sent only while the subscriber is still attached; once it is disposed,
            // RxJava would pass the error to its global handler instead. Exceptions other than
            // IllegalArgumentException escape this method.
            if (!observableEmitter.isDisposed()) {
                observableEmitter.onError(ex);
            }
        } finally {
            // The cursor is closed on every path, including the early return after a successful
            // parse.
            if (null != cursorDhits) {
                cursorDhits.close();
            }
        }
    }
    
    /**
     * DHITSDATAの取得。
     * <p>
     * (1)DHITSアプリからデータ取得。<br/>
     * (2)取得したデータを保持。<br/>
     * </p>
     *
     * @param dhitsData DHITSデータ。
     * @param cursor カーソル
     * @return true:OK,false:NG
     */
    private boolean parseDhitsData(ContentProviderLinkageData dhitsData, Cursor cursor) {
        // サービスＩＤがなければ false を返す。
        int columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(1551, ""));
        // The service ID is required: a missing column, a non-string type, null or an empty string
        // all return false before any field is set.
        String value = null;
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                value = cursor.getString(columnIndex);
            }
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // 1) PROVIDER_DHITS_SERVICE_ID
        dhitsData.setServiceId(value);

        // 2) パッケージ名
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(1763, ""));
        // The optional columns below all follow one pattern: a missing column (-1) or an
        // unexpected type leaves the field at its default, and empty strings are skipped.
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                value = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(value)) {
                    dhitsData.setPackageName(value);
                }
            }
        }

        // 3) バージョンコード
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(-61, ""));
        if (columnIndex != -1) {
            // Only integer-typed cells are read, so a version code stored as text is ignored
            // rather than parsed.
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                int version = cursor.getInt(columnIndex);
                // The integer is stored as its decimal text; for example, 120 becomes "120".
                dhitsData.setVersionCode(String.valueOf(version));
            }
        }

        // 4) アプリ名
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(-30, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                // value was last set by an earlier column, but it is overwritten here before it is
                // checked, so no stale text is carried over.
                value = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(value)) {
                    dhitsData.setAppName(value);
                }
            }
        }

        // 5) PROVIDER_DHITS_BOOT_COUNT
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(1175, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                int bootCount = cursor.getInt(columnIndex);
                dhitsData.setBootCount(bootCount);
            }
        }

        // 6) PROVIDER_DHITS_LICENSE_AGREE
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(5, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                int licenseAgree = cursor.getInt(columnIndex);
                dhitsData.setLicenseAgree(licenseAgree);
            }
        }

        // 7) 再生制御
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(-96, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                int playerControllable = cursor.getInt(columnIndex);
                dhitsData.setPlayerControllable(playerControllable);
            }
        }

        // 8) 契約状態
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(675, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                int licenseAgree = cursor.getInt(cursor.getColumnIndex(XorStringDecoder.lastIndexOf(3, "")));
                dhitsData.setContractStatus(licenseAgree);
            }
        }

        // 9) 再生ステータス
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(130, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER) {
                int playerStatus = cursor.getInt(columnIndex);
                dhitsData.setPlayerStatus(playerStatus);
            }
        }
        
        // 10) 楽曲タイトル
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(8, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                value = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(value)) {
                    dhitsData.setMusicTitle(value);
                }
            }
        }
        
        // 11) アーティスト名
        columnIndex = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(589, ""));
        if (columnIndex != -1) {
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                value = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(value)) {
                    dhitsData.setArtistName(value);
                }
            }
        }

        // The result is true whenever the service ID was present, however many optional columns
        // were missing.
        return true;
    }
    
}
