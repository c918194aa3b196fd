/*
 * Serves a one-row cursor that describes the currently selected mascot content, and only to
 * callers signed with the same certificate as this app. query checks the caller and the URI, reads
 * the current content through MascotDataCore, and sorts it into one of the HA_MASCOT_CHARA_TYPE
 * values. It then returns either a reduced row or a full row that carries a content key and a file
 * path. Keys come from the content file itself or from decodeCpKey, which builds a cipher key from
 * the record's random, timestamp and SIM fields and decrypts the first 16 bytes of the stored
 * file. The only instance state is mMascotData, set in onCreate and read in query; the write
 * methods and getType do nothing.
 */
package com.ixvano.android.mascot.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.data.DrmUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * モバイルアプリ向けcontent provider.
 *
 */
public class MascotCurrentContentProvider extends ContentProvider {

    private static final String CLASS_NAME = "";

    private static final String FIELD_DATA = "";

    private static final String HA_RESPONSE_KEY = "KEY";

    private static final String HA_RESPONSE_FILEPATH = "";
    private static final String HA_RESPONSE_CFDID = "";
    private static final String HA_RESPONSE_TYPE = "";
    private static final String HA_RESPONSE_VOICEDATA = "";
    private static final String HA_RESPONSE_DISABLE = "";
    /**
     * Column names for every returned row, in the order id, type, CFDID, state, key, file path,
     * voice, then an eighth column holding the AOM setting flag; each Object[] added in query must
     * follow this order.
     */
    private static final String[] HA_RESPONSE_CURSOR_COLUMNS;

    /**
     * HAのマスコットデータ種別 差分更新/Makerプリイン.
     */
    public static final int HA_MASCOT_CHARA_TYPE_DL_OR_MAKER_PRE_IN = 0;

    /**
     * HAのマスコットデータ種別 ネガティブ.
     */
    public static final int HA_MASCOT_CHARA_TYPE_NEGATIVE = 1;

    /**
     * HAのマスコットデータ種別 ひつじ.
     */
    public static final int HA_MASCOT_CHARA_TYPE_HITSUJI = 2;

    /**
     * HAのマスコットデータ種別 めい.
     */
    public static final int HA_MASCOT_CHARA_TYPE_MEI = 3;

    /**
     * HAのマスコットデータ種別 パーソナルキャラ.
     */
    public static final int HA_MASCOT_CHARA_TYPE_PERSONAL = 4;

    /**
     * HAのマスコットデータ種別 パートナーキャラ.
     */
    public static final int HA_MASCOT_CHARA_TYPE_PARTNER = 5;

    /**
     * HAのマスコットデータ種別 その他(エラー).
     */
    public static final int HA_MASCOT_CHARA_TYPE_OTHER = -1;

    /**
     * Set once in onCreate and read in query, only to choose between the HITSUJI and MEI types
     * when the content type is 0, 5 or 6.
     */
    private MascotData mMascotData;

    private static final String AOM_RESPONSE_CHARA_SETTINGS = "";



    /**
     * Provider内クラス名.
     */
    private static final String TAG = "";

    private static final String CFDID_DEFAULT_STRING = "";
    /**
     * URIマッチャー.
     */
    private static final UriMatcher URI_MATCHER;

    /**
     * データURI用値.
     */
    private static final int CODE_DATA = 1;

    /**
     * コンテンツURI.
     */
    public static final Uri CONTENT_URI;

    /**
     * URIと対応するContentProviderの名前
     ***/
    private static final String PROVIDER_NAME;

    /******
     URI_MATCHERに Uriパターンを指定する。
     ******/
    static {
        // The content URI, each column name and the provider authority are all built at class load
        // through TimerTextHelper.decode, so the names seen by clients exist only after this block
        // has run.
        int seed = TimerTextHelper.opaqueInt();
        CONTENT_URI = Uri.parse(TimerTextHelper.decode(seed * 4 % seed == 0
                ? "" : XorStringDecoder.decode(52, ""), 14));

        // カーソルのカラム名
        seed = TimerTextHelper.opaqueInt();
        String idColumn = TimerTextHelper.decode(seed * 2 % seed == 0
                ? "" : XorStringDecoder.decode(119, ""), 4);
        seed = TimerTextHelper.opaqueInt();
        String typeColumn = TimerTextHelper.decode(seed * 2 % seed != 0
                ? XorStringDecoder.decode(34, "") : "", 83);
        seed = TimerTextHelper.opaqueInt();
        String cfdidColumn = TimerTextHelper.decode(seed * 2 % seed != 0
                ? XorStringDecoder.decode(75, "") : "", 36);
        seed = TimerTextHelper.opaqueInt();
        String stateColumn = TimerTextHelper.decode(seed * 3 % seed == 0
                ? "" : XorStringDecoder.decode(12, ""), 731);
        seed = TimerTextHelper.opaqueInt();
        String keyColumn = TimerTextHelper.decode(seed * 5 % seed != 0
                ? TimerTextHelper.decode("", 21) : "", 84);
        seed = TimerTextHelper.opaqueInt();
        String filePathColumn = TimerTextHelper.decode(seed * 4 % seed != 0
                ? TimerTextHelper.decode("", 43) : "", 2223);
        seed = TimerTextHelper.opaqueInt();
        String voiceColumn = TimerTextHelper.decode(seed * 3 % seed != 0
                ? TimerTextHelper.decode("", 29) : "", 969);
        seed = TimerTextHelper.opaqueInt();
        // Index positions in this array decide where each row value lands, so reordering it
        // without changing the rows in query would shift values into the wrong columns.
        HA_RESPONSE_CURSOR_COLUMNS = new String[] {
                idColumn,
                typeColumn,
                cfdidColumn,
                stateColumn,
                keyColumn,
                filePathColumn,
                voiceColumn,
                TimerTextHelper.decode(seed * 5 % seed != 0
                        ? TimerTextHelper.decode("", 102) : "", -80)};

        seed = TimerTextHelper.opaqueInt();
        PROVIDER_NAME = TimerTextHelper.decode(seed * 5 % seed == 0
                ? "" : TimerTextHelper.decode("", 48), 663);
        // Uriマッチャーの初期化
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        //  1.  マッチさせる. Uriを指定する。
        seed = TimerTextHelper.opaqueInt();
        // Registers one authority and path pair as CODE_DATA; any other URI matches NO_MATCH and
        // query returns null for it.
        URI_MATCHER.addURI(PROVIDER_NAME, TimerTextHelper.decode(seed * 3 % seed != 0
                ? XorStringDecoder.decode(36, "") : "", 765), CODE_DATA);
    }

    /**
     * AOMのパッケージ名.
     */
    public static final String APPLICATION_NAME_AOM_HOME = "";

    /**
     * ホーム関連のパッケージ名.
     */
    public static final String APPLICATION_NAME_HOMEAGENT = "";

    /**
     * 有効時設定値
     */
    private static final int ENABLE_CONTENT = 0;
    /**
     * 無効時設定値
     */
    private static final int DISABLE_CONTENT = 1;

    /**
     * ボイス有効.
     */
    private static final int VOICE_AVAILABLE = 1;

    /**
     * ボイス無効.
     */
    private static final int VOICE_UNAVAILABLE = 0;

    /**
     * Fetches the shared MascotData for this context; if that throws the caught exception, the
     * provider reports a failed load by returning false.
     */
    @Override
    public boolean onCreate() {
        try {
            mMascotData = MascotData.getInstance(getContext());
        } catch (MascotCurrentContentProvider$NullPointerException e) {
            return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // The package of the client making the current call, used both for the signature check and
        // for the AOM comparison below.
        String callingPackage = getCallingPackage();   //  PackageManager.getNameForUid を使ってパッケージ名に直してもいい

        // Callers whose signature differs from this app's get null instead of a cursor, so they
        // cannot tell an empty result from a refusal.
        if (!AppUtils.isSameSignature(getContext(), callingPackage)) {
            return null;
        }

        int code = URI_MATCHER.match(uri);

        if (code != CODE_DATA) {
            return null;
        }
        // ApplicationContext取得
        Context appCtx = getContext().getApplicationContext();
        if (appCtx == null) {
            return null;
        }

        // 呼び出し元のアプリが AOM かどうかの判定
        String aomHomePackageName = AomService.getAomHomePackageName(appCtx);
        // isCallAom decides two things later: whether non-download types still get a key and path,
        // and whether the key is swapped for a preinstalled character's key.
        boolean isCallAom = aomHomePackageName.equals(callingPackage);

        // カーソルのカラムが固定なので、IDのカラムはダミーで全部 0
        MatrixCursor cursor = null;
        // A new cursor is made on each call and holds exactly one row on every return path after
        // this point.
        cursor = new MatrixCursor(HA_RESPONSE_CURSOR_COLUMNS);

        // マスコットデータクラス取得
        MascotDataCore mdCore = new MascotDataCore(appCtx);

        // マスコットデータ種別
        int type = HA_MASCOT_CHARA_TYPE_OTHER;

        // デフォルト値を含む現在コンテンツパラメータを取得
        MascotDataParam mdp = mdCore.getCurrentContent();
        // With no current content the row reports type OTHER (-1), null CFDID, key and path, voice
        // unavailable and 0 in the last column.
        if (null == mdp) {
            cursor.addRow(new Object[] {
                    0,
                    type,
                    null,
                    0,
                    null,
                    null,
                    VOICE_UNAVAILABLE,
                    0 });
            return cursor;
        }
        // DBパラメータ取得
        MascotDataDbParam mdDbParam = mdp.getDbParam();
        // Same fallback row as above when the current content has no DB parameters.
        if (null == mdDbParam) {
            cursor.addRow(new Object[] {
                    0,
                    type,
                    null,
                    0,
                    null,
                    null,
                    VOICE_UNAVAILABLE,
                    0 });
            return cursor;
        }

        // コンテンツ種別取得
        int charaType = mdDbParam.getContentType();

        // Type is chosen in priority order: the personal check first, then a non-null partner id,
        // then the stored content type. Example: content type 2 with no partner that is not
        // personal gives DL_OR_MAKER_PRE_IN (0).
        if(CharaUtils.isPersonalContent(getContext(), mdDbParam)){
            type = HA_MASCOT_CHARA_TYPE_PERSONAL;

        } else if (mdDbParam.getPartnerId() != null) {
            type = HA_MASCOT_CHARA_TYPE_PARTNER;

        } else {
        	// Content types 1 to 3 are download or maker pre-in content; 0, 5 and 6 defer to the
        	// mascot data's character type; any other value leaves the type as OTHER.
        	switch (charaType) {
        	case 1:
        	case 2:
        	case 3:

        		type = HA_MASCOT_CHARA_TYPE_DL_OR_MAKER_PRE_IN;
        		break;
        	case 0:
        	case 5:
        	case 6:

        		// Character type 1 maps to HITSUJI (2) and 2 to MEI (3); any other value keeps
        		// OTHER.
        		switch(this.mMascotData.getCurrentContentCharaType()) {
        		case 1:

        			// デフォルト ひつじ
        			type = HA_MASCOT_CHARA_TYPE_HITSUJI;
        			break;
        		case 2:

        			// デフォルト メイ
        			type = HA_MASCOT_CHARA_TYPE_MEI;
        			break;
        		default:

        			break;
        		}
        		break;
        	default:

        		break;
        	}
        }

        // ボイス チェック
        MascotHeaderData header = mdDbParam.getHeaderData();
        // Voice is reported as 1 only when the header has voice data and the type was classified;
        // an OTHER type always reports 0.
        int hasVoice = header.isVoiceDataFlg() && type != HA_MASCOT_CHARA_TYPE_OTHER ?
                VOICE_AVAILABLE :
                VOICE_UNAVAILABLE;

        // AOMの設定フラグ取得
        int aomSettingFlag = AomService.getAomSettingFlag(appCtx);

        // A caller other than AOM whose content is not download or maker pre-in gets the type,
        // voice and setting flag, with null key and path and state 0.
        if (type != HA_MASCOT_CHARA_TYPE_DL_OR_MAKER_PRE_IN && !isCallAom) {
        	//  AOM以外からのCallでDL/メーカープリイン以外の場合、
        	//  キーやファイルパスは返さない
        	cursor.addRow(new Object[] {
                  0,
                  type,
                  "",
                  0,
                  null,
                  null,
                  hasVoice,
                  aomSettingFlag});

        	if (cursor.moveToFirst()) {
        		int seed = TimerTextHelper.opaqueInt();
        		int userFeedback = cursor.getInt(cursor
        				.getColumnIndex(TimerTextHelper.decode(seed * 5 % seed != 0
        						? TimerTextHelper.decode("", 52) : "", 6)));
        	}

        	return cursor;
        }

        // コンテンツ状態取得
        int contentState = mdDbParam.getContentState();
        // Content states 3 and 4 mark the content as disabled (1); every other state is enabled
        // (0). Example: state 4 gives 1, state 2 gives 0.
        int useState = contentState == 3 || contentState == 4 ?
        		DISABLE_CONTENT : ENABLE_CONTENT;

        // ファイルパス取得
        String filepath = mdDbParam.getFilename();
        // CP DataKey
        byte[] cpKey = null;

        // Content type 1 reads its key from the content file through
        // SDContentData.decodeDefaultCpKey; a missing file leaves cpKey null instead of failing
        // the query.
        if (charaType == 1) {
            // インテリジェントデータの場合
            // ファイルフォーマット取得
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(filepath);
                cpKey = SDContentData.decodeDefaultCpKey(fis);
            } catch (FileNotFoundException ex) {

            } finally {
                // The stream is closed in finally so it is released whether or not decoding
                // succeeded; close errors are ignored.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {

                    }
                }
            }
        } else if (charaType == 3) {
            // PLUSデータの場合
            // ファイルフォーマット取得
            if ((null != mdDbParam.getRandom()) && (null != mdDbParam.getSimInfo()) && (null != mdDbParam.getTimestamp())) {
                // Content type 3 derives its key only when random, SIM info and timestamp are all
                // non-null; any other content type leaves cpKey null.
                cpKey = decodeCpKey(
                        mdDbParam.getRandom(),
                        mdDbParam.getTimestamp(),
                        mdDbParam.getSimInfo(),
                        filepath);
            }
        }

        if( isCallAom ){
        	//  AOM側からのCallの場合、プリインキャラのCPKeyに切り替え
        	int preinCharaType;
        	// AOM callers get the key of the matching preinstalled character: HITSUJI maps to 1,
        	// MEI to 2, PERSONAL to 3, and any other type keeps the key found above.
        	if (type == HA_MASCOT_CHARA_TYPE_HITSUJI) {
        		preinCharaType = 1;
        	} else if (type == HA_MASCOT_CHARA_TYPE_MEI) {
        		preinCharaType = 2;
        	} else if (type == HA_MASCOT_CHARA_TYPE_PERSONAL) {
        		preinCharaType = 3;
        	} else {
        		preinCharaType = -1;
        	}

        	if (preinCharaType != -1) {
        		// Only the key is replaced here; the file path in the row stays that of the
        		// current content, not of the preinstalled file.
        		String preinFileName = CharaUtils.getPreinCharactorFileName(appCtx, preinCharaType);
        		MascotDataParam preinContent = mdCore.getContent(preinFileName);
        		if (preinContent != null) {
        			MascotDataDbParam preinDbParam = preinContent.getDbParam();
        			// If the preinstalled record is missing or its key fields are invalid, cpKey
        			// keeps the value taken from the current content.
        			if (preinDbParam.isValidDecodeCpKeyParam()) {
        				cpKey = decodeCpKey(
        						preinDbParam.getRandom(),
        						preinDbParam.getTimestamp(),
        						preinDbParam.getSimInfo(),
        						preinFileName);
        			}
        		}
        	}
        }

        // 現在のコンテンツのCFDID取得
        String cfdid = MascotData.getCurrentCfdid(appCtx);
        // Any value that CharaUtils does not accept as a CFDID is replaced by
        // MascotDefines.CFDID_NOCFDID, so the full row never carries an unrecognised CFDID.
        if (!CharaUtils.isCfdid(cfdid)) {
        	cfdid = MascotDefines.CFDID_NOCFDID;
        }
        // Full row for AOM callers and for download or maker pre-in content, in the same column
        // order as HA_RESPONSE_CURSOR_COLUMNS.
        cursor.addRow(new Object[] {
                0,
                type,
                cfdid,
                useState,
                cpKey,
                filepath,
                hasVoice,
                aomSettingFlag });

        // moveToFirst leaves the returned cursor positioned on its single row.
        if (cursor.moveToFirst()) {
            int seed = TimerTextHelper.opaqueInt();
            int userFeedback = cursor.getInt(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? XorStringDecoder.decode(118, "") : "", 4)));
            seed = TimerTextHelper.opaqueInt();
            int expressionAnim = cursor.getInt(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? TimerTextHelper.decode("", 71) : "", 3)));
            seed = TimerTextHelper.opaqueInt();
            byte[] cpEncryptedBytes = cursor.getBlob(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 2 % seed != 0
                            ? TimerTextHelper.decode("", 92) : "", 93)));

            if (cpEncryptedBytes != null) {
                for (byte data : cpEncryptedBytes) {
                    Integer.toHexString(data);
                }
            }
            seed = TimerTextHelper.opaqueInt();
            String strHaResponseKey = cursor.getString(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 2 % seed == 0
                            ? "" : XorStringDecoder.decode(12, ""), 5)));
            seed = TimerTextHelper.opaqueInt();
            int iHaResponseCfdid = cursor.getInt(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 5 % seed != 0
                            ? TimerTextHelper.decode("", 104) : "", 5)));
            seed = TimerTextHelper.opaqueInt();
            String strHaResponseFilePath = cursor.getString(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 4 % seed != 0
                            ? TimerTextHelper.decode("", 24) : "", 43)));
            seed = TimerTextHelper.opaqueInt();
            int iHaResponseType = cursor.getInt(cursor
                    .getColumnIndex(TimerTextHelper.decode(seed * 3 % seed != 0
                            ? XorStringDecoder.decode(121, "") : "", 3)));
        }
        return cursor;

    }

    /**
     * Returns the decrypted key bytes, or null when any of the three key fields is null or empty,
     * the store file cannot be found, fewer than 16 bytes can be read, or an I/O, runtime or
     * security exception occurs. The IV comes from DrmUtils.setRegisterKey and the key bytes from
     * DrmUtils.createTemporaryKey.
     */
    private byte[] decodeCpKey(String random, String timestamp, String simInfo, String filepath) {
        RandomAccessFile raf = null;
        // Exactly one 16-byte block is read from the start of the file and decrypted.
        int BUFFERSIZE = 16;
        try {
            byte[] iv = DrmUtils.setRegisterKey();

            // IV用のIvParameterSpecオブジェクトを作成
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            byte[] temp_key;
            SecretKeySpec key;
            // All three fields must be non-null and non-empty; for example, an empty timestamp
            // returns null before any cipher or file work.
            if ((null != random) && !random.isEmpty()
                    && (null != timestamp) && !timestamp.isEmpty()
                    && (null != simInfo) && !simInfo.isEmpty()) {
                temp_key = DrmUtils.createTemporaryKey(random, timestamp, simInfo);
                int seed = XorStringDecoder.opaqueInt();
                key = new SecretKeySpec(temp_key, XorStringDecoder.decode(104,
                        seed * 2 % seed != 0 ? TimerTextHelper.decode("", 17) : ""));
            } else {
                return null;
            }
            int seed = XorStringDecoder.opaqueInt();
            String algType = XorStringDecoder.decode(6,
                    seed * 2 % seed != 0 ? TimerTextHelper.decode("", 123) : "");
            Cipher cipher = Cipher.getInstance(algType);
            // The cipher is set up before the file is opened, so a bad key or algorithm ends in
            // the catch block without touching the file.
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

            // ファイルからデータ(cp key)を読み出し
            File file = CharaUtils.getStoreFile(filepath);
            // A null store file yields null, the same result a missing key gives.
            if (null == file)
                return null;

            raf = new RandomAccessFile(file, "");
            byte[] content = new byte[BUFFERSIZE];

            // ファイルのポインタを先頭に置く
            raf.seek(0);

            // ファイルから読み出し
            if (raf.read(content) < BUFFERSIZE)
                return null;

            // ファイルから読みだした内容を復号化
            byte[] decodeBytes = cipher.doFinal(content);

            return decodeBytes;
        } catch (IOException | RuntimeException | GeneralSecurityException exception) {
            int tagSeed = XorStringDecoder.opaqueInt();
            String tag = XorStringDecoder.decode(155,
                    tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.decode("", 94));
            int messageSeed = XorStringDecoder.opaqueInt();
            DcmLog.error(tag, XorStringDecoder.decode(4,
                    messageSeed * 2 % messageSeed != 0 ? TimerTextHelper.decode("", 59) : ""), exception);
            return null;
        } finally {
            // The file is closed in finally on every path; a close failure is only logged and does
            // not change the returned value.
            if (null != raf) {
                try {
                    raf.close();
                } catch (Throwable t) {
                    int tagSeed = XorStringDecoder.opaqueInt();
                    String tag = XorStringDecoder.decode(5,
                            tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.decode("", 114));
                    int messageSeed = XorStringDecoder.opaqueInt();
                    DcmLog.error(tag, XorStringDecoder.decode(23,
                            messageSeed * 3 % messageSeed == 0 ? "" : TimerTextHelper.decode("", 110)), t);
                }
            }
        }
    }

    /**
     * The provider is read-only; inserts are ignored and report no new URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Deletes are ignored and report 0 affected rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Updates are ignored and report 0 affected rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
