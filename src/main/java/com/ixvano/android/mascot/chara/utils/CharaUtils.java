/*
 * Static helpers for the mascot characters. They validate 64-character cfdids and cut out the
 * 32-character contents ID, look up MascotDataDb records by file name, cfdid, contents ID or
 * partner ID, and classify content as personal or prein. They also convert bitmaps to and from PNG
 * bytes, pick SDCard or SandboxUtil storage by API level or by path, check URL schemes, and build
 * the Intent used when the mascot is clicked. Most database lookups call MascotDataDb.getInstance
 * with the application context, and many map a CharaUtils$ArrayOutOfBoundsException to null or
 * false. Shared state lives in VoiceAgentConfig: setupMascotClickIntent may rewrite the stored
 * click type, and showCharaDownloadFailedToastIfNeeded clears the download-failed flag after
 * showing it.
 */
package com.ixvano.android.mascot.chara.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveDialogStateInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * キャラユーティリティクラス
 */
public final class CharaUtils {

    /**
     * クラス名
     */
    private static final String CLASS_NAME = "";

    /**
     * ログ用TAG
     */
    private static final String TAG = CLASS_NAME;

    /**
     * CFDコンテンツID長
     */
    private static final int CFD_CONTENTS_ID_LENGTH = 32;

    /**
     * カテゴリ対応バージョン
     */
    private static final int CATEGORY_AWARE_VERSION = 2;

    /**
     * コンストラクタ
     * インスタンス化しないのでprivateを指定します
     */
    private CharaUtils() {

    }

    /**
     * ファイル名のチェック<br>
     *
     * @param file_path   フルパス or ファイル名
     * @param file_name   ファイル名 nullや空文字列は許容しない
     * @param FullPathSet true:フルパスで比較 false:ファイル名のみで比較
     * @return true:ファイル名一致 false:ファイル名不一致
     */
    public static boolean checkFilename(String file_path, String file_name, boolean FullPathSet) {
        // isMatch stays false unless both strings are non-null and non-empty and the compared name
        // equals file_name exactly, case included.
        boolean isMatch = false;
        // チェック対象のパス or ファイル名が空文字列 or nullでないか？
        if (file_path != null && file_path.length() > 0) {
            // チェック対象のファイル名が存在するか？
            if (file_name != null && file_name.length() > 0) {
                String filename = file_path;
                // When FullPathSet is false, only the text after the last '/' is compared, so
                // "dir/sub/a.dat" matches "a.dat". When it is true, the whole path must equal
                // file_name. A path with no '/' is compared whole in both modes. A path ending in
                // '/' leaves an empty name, which can never equal the non-empty file_name.
                if (!FullPathSet) {
                    // ファイル名のみで比較する場合、ファイル名を抽出する
                    int index = file_path.lastIndexOf('/');
                    if (index != -1) {
                        filename = file_path.substring(index + 1);
                    }
                }
                // ファイル名の比較
                if (filename.equals(file_name)) {
                    // ファイル名一致
                    isMatch = true;
                }
            }
        }

        return isMatch;
    }

    /**
     * 拡張子を判定する。<br>
     *
     * @param filename ファイル名
     * @return 判定結果
     */
    public static boolean checkXmlFile(String filename) {
        boolean isResult = false;
        // 拡張子が存在するか
        do {
            // A null or empty name, or a name with no dot, breaks out of the do/while(false) with
            // false, so there is a single return point.
            if (filename == null || filename.equals("")) {
                break;
            }
            int index = filename.lastIndexOf('.');
            if (index == -1) {
                break;
            }
            // 拡張子の比較
            String extension = filename.substring(index);
            // The extension taken just above starts at the last dot and includes it, so "a.tar.gz"
            // yields ".gz" and "name." yields ".". It is compared, ignoring case, with the string
            // returned by TimerTextHelper.decodeText.
            int seed = TimerTextHelper.seed();
            if (extension.equalsIgnoreCase(TimerTextHelper.decodeText(
                    seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(15, ""), 93))) {
                isResult = true;
            }
        } while (false);

        return isResult;
    }

    /**
     * BitmapからByteArrayに変換する<br>
     * @param bitmap 変換するBitmap
     * @return 変換されたByteArray
     */
    public static byte[] convertFromBitmapToByteArray(Bitmap bitmap) {
        // エラーチェック
        byte[] compressed = null;
        // A null bitmap returns null rather than an empty array, so callers must null-check.
        if (bitmap != null) {
            // BitmapをByteArrayに変換する
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the output. The
            // whole encoded image is collected in memory and returned as one array.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            compressed = output.toByteArray();
        }
        return compressed;
    }

    /**
     * ByteArrayからBitmapに変換する<br>
     * @param bytearray 変換するByteArray
     * @return 変換されたBitmap
     */
    public static Bitmap convertFromByteArrayToBitmap(byte[] bytearray) {
        // エラーチェック
        Bitmap bitmap = null;
        // A null array returns null without calling the decoder.
        if (bytearray != null) {
            // ByteArrayからBitmapを作る
            try {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Default options decode the full image. BitmapFactory returns null for bytes it
                // cannot decode, so null means either no input or unreadable data.
                bitmap = BitmapFactory.decodeByteArray(bytearray, 0, bytearray.length, options);
            } catch (CharaUtils$ArrayOutOfBoundsException e) {
                return null;
            }
        }
        return bitmap;
    }

    /**
     * マスコットをクリックした際のIntentを作成する
     * @param context コンテキスト
     * @param isVoiceAgent 音声エージェント起動モード
     * @param contentsId コンテンツID
     * @return Intent
     */
    public static Intent createMascotClickIntent(Context context, boolean isVoiceAgent, String contentsId) {
        Intent result = null;
        try {
            result = new Intent();
            // The empty Intent is filled in by setupMascotClickIntent. If that throws
            // CharaUtils$ArrayOutOfBoundsException, null is returned instead of a half-filled
            // Intent.
            setupMascotClickIntent(context, result, isVoiceAgent, contentsId);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            result = null;
        }
        return result;
    }

    /**
     * マスコットをロングクリックした際のUriを作成する
     * @param context コンテキスト
     * @return マスコットが表示されていた時のUri
     */
    public static Uri createPopupLongClickUri(Context context) {
        Uri result = null;
        try {
            // The Uri comes entirely from AppLaunchUriFactory. The context is only passed through
            // to it.
            result = AppLaunchUriFactory.createLaunchOtherSettingUri(context);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            result = null;
        }
        return result;
    }

    /**
     * cfdidからコンテンツIDの取得<br>
     * @param cfdid cfdid
     * @return コンテンツID
     */
    public static String getCfdContentsId(String cfdid) {

        int seed = TimerTextHelper.seed();
        TimerTextHelper.decodeText(seed * 4 % seed != 0 ? XorStringDecoder.decode(11, "") : "", 3);
        String contentsId = null;
        // 入力値チェック
        do {
            // isCfdid accepts only exactly 64 characters with no match of its pattern. For such
            // input the first 32 characters are returned; for anything else the result is null.
            if (!isCfdid(cfdid)) {
                break;
            }
            contentsId = cfdid.substring(0, CFD_CONTENTS_ID_LENGTH);
        } while (false);
        return contentsId;
    }

    /**
     * ファイル名からcfdidの取得<br>
     * @param context コンテキスト
     * @param fileName ファイル名
     * @return cfdid
     */
    public static String getCfdId(Context context, String fileName) {

        // キャラ毎にユニークなIDを取得する。
        final MascotDataDb mascotDb = MascotDataDb.getInstance(context.getApplicationContext());

        // ファイル名からヘッダー情報を取得
        final MascotDataDbParam mascotDbParam = mascotDb.getRecord(fileName);
        String cfdId = null;
        do {

            // No record for the file name leaves cfdId null.
            if (mascotDbParam == null) {
                // 取得できなかった場合
                break;
            }
            final MascotHeaderData headerData = mascotDbParam.getHeaderData();
            // A cfdid is the header's contents part followed by its file part. getCfdContentsId
            // takes back the first 32 characters of that joined string.
            cfdId = headerData.getHeaderContents() + headerData.getHeaderFile();
        } while (false);
        return cfdId;
    }

    /**
     * MascotDataDbParamからcfdidを取得する<br>
     * @param mascotDataDbParam マスコットDB情報
     * @return cfdid
     */
    public static String getCfdidFromDbParam(MascotDataDbParam mascotDataDbParam) {

        String cfdid = null;
        // This builds the same contents-plus-file string as getCfdId, but it tolerates a null
        // param and a null header by returning null.
        if (mascotDataDbParam != null) {
            try {
                MascotHeaderData headerData = mascotDataDbParam.getHeaderData();
                if (headerData != null) {
                    cfdid = headerData.getHeaderContents() + headerData.getHeaderFile();
                }
            } catch (CharaUtils$ArrayOutOfBoundsException e) {
                cfdid = null;
            }
        }
        return cfdid;
    }

    /**
     * バルーン画像を取得する<br>
     * @param context コンテキスト
     * @return バルーン画像
     */
    public static Bitmap getConservativeImage(Context context) {
        Bitmap bitmap = null;
        try {
            // The balloon drawable is decoded from resources on every call; nothing is cached
            // here.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.s_d_3_fukidashi_btn);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * ひつじさんのコンテンツIDを取得する<br>
     * @param context コンテキスト
     * @return ひつじさんのコンテンツID
     */
    public static String getHitsujiCfdContentsId(Context context) {
        String cfdContentsId = null;
        try {
            final MascotDataDb dataDb = MascotDataDb.getInstance(context.getApplicationContext());

            // DBから該当のキャラ情報を取得する
            final MascotDataDbParam mascotDbParam = dataDb.getRecord(MascotDataCore.MASCOT_DEFAULTCONTENTS_HITSUJI);
            if (mascotDbParam != null) {
                final MascotHeaderData headerData = mascotDbParam.getHeaderData();
                if (headerData != null) {
                    cfdContentsId = headerData.getHeaderContents();
                }
            }
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            cfdContentsId = null;
        }
        return cfdContentsId;
    }

    /**
     * MascotDataDb情報を取得する<br>
     * @param context   コンテキスト
     * @param contentID コンテンツID
     * @return MascotDataDb情報(取得失敗時はnull)
     */
    public static MascotDataDbParam getMascotDbData(Context context, String contentID) {

        MascotDataDbParam mascotDataDbParam = null;
        try {
            // The lookup goes through getCfdIdRecord, so contentID is matched as a cfdid key, not
            // by file name.
            mascotDataDbParam = MascotDataDb.getInstance(context.getApplicationContext()).getCfdIdRecord(contentID);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            mascotDataDbParam = null;
        }
        return mascotDataDbParam;
    }

    /**
     * MascotDataDb情報を取得する<br>
     * @param contentId CfdID(64文字)
     * @param activity   アクティビティ
     * @return MascotDataDb情報(取得失敗時はnull)
     */
    public static MascotDataDbParam getMascotDbDataForPreIn(String contentId, Activity activity) {

        int seed = TimerTextHelper.seed();
        TimerTextHelper.decodeText(seed * 5 % seed == 0 ? "" : TimerTextHelper.decodeText("", 71), 4);

        MascotDataDbParam mascotDataDbParam = null;

        do {
            // Steps in order: contentId must be a valid 64-character cfdid, the activity must be
            // non-null, and its 32-character contents prefix must belong to a listed content. Only
            // then is the record fetched. The lookup uses the contents ID alone, so the file half
            // of the cfdid does not affect which record is returned.
            if (!isCfdid(contentId)) {
                break;
            }
            if (activity == null) {
                break;
            }

            String contentsId = CharaUtils.getCfdContentsId(contentId);
            if (!CharaUtils.isPreinContentsFromCfdContentsId(activity, contentsId)) {
                break;
            }
            mascotDataDbParam = getMascotDbDataFromCfdContentsId(activity, contentsId);
        } while (false);

        return mascotDataDbParam;
    }

    /**
     * CFDコンテンツIDを条件にMascotDataDb情報を取得する<br>
     * @param context コンテキスト
     * @param contentsId CFDコンテンツID
     * @return MascotDataDb情報(取得失敗時はnull)
     */
    public static MascotDataDbParam getMascotDbDataFromCfdContentsId(Context context, String contentsId) {

        MascotDataDbParam mascotDataDbParam = null;
        try {
            // The record is queried by the 32-character contents ID through getCfdContentIdRecord;
            // exceptions of the caught type yield null.
            mascotDataDbParam =
                    MascotDataDb.getInstance(context.getApplicationContext()).getCfdContentIdRecord(contentsId);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            mascotDataDbParam = null;
        }
        return mascotDataDbParam;
    }

    /**
     * ファイル名を条件にMascotDataDb情報を取得する<br>
     * @param context  コンテキスト
     * @param fileName ファイル名
     * @return MascotDataDb情報(取得失敗時はnull)
     */
    public static MascotDataDbParam getMascotDbDataFromFileName(Context context, String fileName) {
        // ファイル名からヘッダー情報を取得
        MascotDataDbParam mascotDbParam = null;
        try {
            // This is the file-name keyed lookup also used by getCfdId and
            // isPersonalCharaFromFileName, here wrapped so the caught exception type yields null.
            mascotDbParam = MascotDataDb.getInstance(context.getApplicationContext()).getRecord(fileName);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            mascotDbParam = null;
        }
        return mascotDbParam;
    }

    /**
     * めいさんのCFDコンテンツID取得<br>
     * @param context コンテキスト
     * @return めいさんのCFDコンテンツID
     */
    public static String getMeiCfdContentsId(Context context) {
        String cfdContentsId = null;

        // Same as getHitsujiCfdContentsId but keyed by MASCOT_DEFAULTCONTENTS_MEI, and without the
        // exception wrapper, so a failure propagates to the caller.
        final MascotDataDb dataDb = MascotDataDb.getInstance(context.getApplicationContext());

        // DBから該当のキャラ情報を取得する
        final MascotDataDbParam mascotDbParam = dataDb.getRecord(MascotDataCore.MASCOT_DEFAULTCONTENTS_MEI);
        if (mascotDbParam != null) {
            final MascotHeaderData headerData = mascotDbParam.getHeaderData();
            if (headerData != null) {
                cfdContentsId = headerData.getHeaderContents();
            }
        }
        return cfdContentsId;
    }

    /**
     * パートナーマスコット情報を取得する<br>
     * @param context コンテキスト
     * @param partnerId パートナーID
     * @return パートナーマスコット情報
     */
    public static MascotDataDbParam getPartnerMascotData(Context context, String partnerId) {

        MascotDataDbParam dbParam = null;
        // A null partnerId returns null without touching the database. An empty string is still
        // passed to getPartnerRecord.
        if (partnerId == null) {
            return dbParam;
        }

        try {
            final MascotDataDb dataDb = MascotDataDb.getInstance(context.getApplicationContext());
            dbParam = dataDb.getPartnerRecord(partnerId);
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            dbParam = null;
        }

        return dbParam;
    }

    /**
     * パーソナルのCFDコンテンツID取得<br>
     * @param context コンテキスト
     * @return パーソナルのCFDコンテンツID
     */
    public static String getPersonalCfdContentsId(Context context) {
        String cfdContentsId = null;

        // Keyed by MASCOT_DEFAULTCONTENTS_PERSONAL. isPersonalContent and
        // isPersonalContentsFromCfdId both compare against this value, so a missing record makes
        // both report false.
        final MascotDataDb dataDb = MascotDataDb.getInstance(context.getApplicationContext());

        // DBから該当のキャラ情報を取得する
        final MascotDataDbParam mascotDbParam = dataDb.getRecord(MascotDataCore.MASCOT_DEFAULTCONTENTS_PERSONAL);
        if (mascotDbParam != null) {
            final MascotHeaderData headerData = mascotDbParam.getHeaderData();
            if (headerData != null) {
                cfdContentsId = headerData.getHeaderContents();
            }
        }
        return cfdContentsId;
    }

    /**
     * 指定されたキャラの事前送り込み用のファイル名を取得する<br>
     * @param context コンテキスト
     * @param cfdId   キャラ種別(1:ひつじさん 2:めいさん 3:パーソナル)
     * @return ファイル名(取得失敗時はnull)
     */
    public static String getPreinCharactorFileName(Context context, int cfdId) {

        int seed = TimerTextHelper.seed();
        TimerTextHelper.decodeText(seed * 4 % seed == 0 ? "" : TimerTextHelper.decodeText("", 22), 375);

        String cfdContentsId = null;
        // どのキャラか判定する。
        switch (cfdId) {
            // Selector values map as 1 to hitsuji, 2 to mei and 3 to personal. Any other value
            // leaves cfdContentsId null, and the lookup below still runs with null.
            case 1:
                cfdContentsId = CharaUtils.getHitsujiCfdContentsId(context);
                break;
            case 2:
                cfdContentsId = CharaUtils.getMeiCfdContentsId(context);
                break;
            case 3:
                cfdContentsId = CharaUtils.getPersonalCfdContentsId(context);
                break;
            default:
                // ここには入らない
        }
        // ファイル名を取得する
        final MascotDataDbParam mascotDbParam = getMascotDbDataFromCfdContentsId(context, cfdContentsId);
        // The record's file name is returned, or null when no record matches the contents ID.
        return mascotDbParam != null ? mascotDbParam.getFilename() : null;
    }

    /**
     * 端末種別に応じた、ダウンロード待機ファイルの取得を行なう<br>
     *
     * @param file_path ファイルパス
     * @return ファイルクラス
     */
    public static File getShouldDownloadFile(String file_path) {

        int seed = TimerTextHelper.seed();
        TimerTextHelper.decodeText(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(86, ""), 93);

        File file = null;
        do {
            // Before Android 10 (API 29, Q) the file is resolved through SDCard; from Q onward it
            // comes from SandboxUtil storage.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                file = SDCard.getFile(file_path);
                break;
            }
            file = SandboxUtil.getFile(file_path);
        } while (false);
        return file;
    }

    /**
     * 端末種別やファイルパスに応じたクラスインタンスの取得を行なう<br>
     *
     * @param file_path ファイルパス
     * @return ファイルクラス
     */
    public static File getStoreFile(String file_path) {

        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(4, seed * 2 % seed != 0 ? XorStringDecoder.decode(80, "") : "");

        File file = null;
        do {
            // Unlike getShouldDownloadFile, this chooses by the path itself rather than the API
            // level. Sandbox download paths go to SandboxUtil and every other path to SDCard.
            if (SandboxUtil.isSandboxDownloadFile(file_path)) {
                // ファイルパスにより指定されたファイルクラスのインタンスを取得する為の処理
                file = SandboxUtil.getFile(file_path);
                break;
            }
            file = SDCard.getFile(file_path);
        } while (false);
        return file;
    }

    /**
     * テンポラリフォルダへのパスを作成する
     * @param context コンテキスト
     * @return テンポラリフォルダへのパス
     */
    public static String getTemporaryFilePath(Context context) {

        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(124, seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(51, ""));
        // A null context returns null before either branch runs.
        if (context == null) {
            return null;
        }
        String result = null;
        do {
            // The pre-Q branch creates the SD temporary base directory first, then appends a
            // separator so the generated name lands inside that folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // ベースフォルダの取得
                final String baseFolderPath = SDContentData.MASCOT_DOWNLOAD_SD_TEMPORIALY_PATH;
                // ベースフォルダの作成
                SDCard.createDirectory(baseFolderPath);
                // ベースフォルダパスの設定
                final StringBuilder tempFolderPath = new StringBuilder();
                tempFolderPath.append(baseFolderPath);
                // 区切り文字の取得
                final String fileSeparator = File.separator;
                // 区切り文字の結合
                tempFolderPath.append(fileSeparator);

                seed = XorStringDecoder.seed();

                // テンポラリパスを生成する
                result = a_2.o(57,
                        seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(30, ""),
                        tempFolderPath);
                // break skips the sandbox branch, so exactly one branch sets result.
                break;
            }
            // 指定のパス取得
            final String temporaryFullPath = SandboxUtil.getSandboxDownloadFullPath(context, SandboxUtil.PathType.TEMP);
            // If SandboxUtil yields no temporary path, result stays null and no directory is
            // created.
            if (TextUtils.isEmpty(temporaryFullPath)) {
                break;
            }
            // フォルダ作成
            SandboxUtil.createDirectory(context, temporaryFullPath);
            // ベースフォルダパスの設定
            final StringBuilder tempFolderPath = new StringBuilder();
            // The sandbox branch mirrors the SD branch: the directory is created, then the path is
            // built as folder plus separator before the final call.
            tempFolderPath.append(temporaryFullPath);
            // 区切り文字の取得
            final String fileSeparator = File.separator;
            // 区切り文字の結合
            tempFolderPath.append(fileSeparator);

            seed = XorStringDecoder.seed();

            // テンポラリパスを生成する
            result = a_2.o(63,
                    seed * 2 % seed != 0 ? XorStringDecoder.decode(8, "") : "",
                    tempFolderPath);
        } while (false);

        return result;
    }

    /**
     * カテゴリ対応バージョンかどうかチェックする。
     * @param versionNo バージョン（プロパティのままの形式）。
     * @return true カテゴリ 対応バージョン / false カテゴリ 未対応バージョン
     */
    public static boolean isCategoryAwareVersion(final String versionNo) {

        boolean result = false;
        // versionNo must be non-null because indexOf is called on it directly. Only the text
        // before the first dot is parsed as the major version.
        final int dotIndex = versionNo.indexOf('.');
        if (dotIndex != -1) {
            try {
                // Examples: "2.0" parses to 2, which is at least CATEGORY_AWARE_VERSION, so true.
                // "1.9" gives false, and "10.3" gives true. "2" has no dot and gives false. " 2.0"
                // or "a.1" throw NumberFormatException, which is logged, and the result stays
                // false.
                final int majorVer = Integer.parseInt(versionNo.substring(0, dotIndex));
                result = (majorVer >= CATEGORY_AWARE_VERSION);
            } catch (final NumberFormatException e) {
                int seed = XorStringDecoder.seed();
                MascotLog.error(XorStringDecoder.decode(-73,
                        seed * 5 % seed == 0 ? "" : TimerTextHelper.decodeText("", 78)), e);
            }
        }

        return result;
    }

    /**
     * 引数がcfdidかどうかチェック<br>
     * @param cfdidStr cfdid
     * @return チェック結果(true：OK, false：NG)
     */
    public static boolean isCfdid(String cfdidStr) {

        boolean result = true;
        do {
            // Length is checked first, so null or any length other than 64 is rejected before the
            // pattern is compiled.
            if (cfdidStr == null || cfdidStr.length() != 64) {
                // 64桁ではない異常な時
                result = false;
                break;
            }

            int seed = XorStringDecoder.seed();
            final String diaRegex = XorStringDecoder.decode(96,
                    seed * 3 % seed == 0 ? "" : TimerTextHelper.decodeText("", 26));
            final Pattern diaPtn = Pattern.compile(diaRegex);
            final Matcher diamatcher = diaPtn.matcher(cfdidStr);

            // find() succeeds on any single match anywhere in the string. The pattern therefore
            // describes characters that may not appear, and one such character rejects the whole
            // cfdid.
            if (diamatcher.find()) {
                // パターンに一致する文字を含む場合
                result = false;
                break;
            }
        } while (false);
        return result;
    }

    /**
     * Verifying whether the mascots URL is not valid URI。<br>
     * @param url Confirmation target URL。
     * @return false：valid/true：invalid
     */
    public static boolean isInvalidMascotDownloadProtocol(final String url) {

        // A null url is reported as not invalid (false). isInvalidProtocol reports null as invalid
        // instead.
        if (url == null) {
            return false;
        }
        boolean err = false;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            int seed = TimerTextHelper.seed();
            // err becomes true only when the parsed scheme equals neither of the two accepted
            // values. A relative string with no scheme gives a null scheme, which matches neither.
            if (!TimerTextHelper.decodeText(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(87, ""), 1271)
                    .equals(scheme)) {
                seed = TimerTextHelper.seed();
                err = !TimerTextHelper.decodeText(seed * 5 % seed != 0 ? XorStringDecoder.decode(12, "") : "", 78)
                        .equals(scheme);
            }
            // Rejected urls are logged with a prefix, except the empty string, which is still
            // returned as invalid but not logged.
            if ((err) && (!"".equals(url))) {
                StringBuilder builder = new StringBuilder();
                seed = TimerTextHelper.seed();
                builder.append(TimerTextHelper.decodeText(
                        seed * 3 % seed != 0 ? TimerTextHelper.decodeText("", 45) : "", 387));
                builder.append(url);
                builder.append("");
                MascotLog.error(builder.toString());
            }
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            // 不正なURL
            err = false;
        }
        return err;
    }

    /**
     * URLが利用可能なプロトコルか判断する<br>
     * @param url 判定対象URL
     * @return true：未対応プロトコル/false：許可されたプロトコル
     */
    public static boolean isInvalidProtocol(String url) {

        boolean err = false;
        try {
            // java.net.URL throws MalformedURLException for a null spec, a missing protocol or a
            // protocol with no handler. All of these are reported as invalid, so only known
            // protocols reach the comparison.
            URL javaurl = new URL(url);
            String protokol = javaurl.getProtocol();
            int seed = XorStringDecoder.seed();
            if (!XorStringDecoder.decode(2491, seed * 2 % seed == 0 ? "" : TimerTextHelper.decodeText("", 93))
                    .equals(protokol)) {
                seed = XorStringDecoder.seed();
                // As in the mascot check, err is set only when the protocol equals neither
                // accepted value.
                err = !XorStringDecoder.decode(525, seed * 4 % seed != 0 ? XorStringDecoder.decode(15, "") : "")
                        .equals(protokol);
            }
        } catch (MalformedURLException e) {
            // 不正なURL
            err = true;
        }

        // The log line is built from a prefix and the url. An empty url is skipped, but a null url
        // is still logged.
        if ((err) && (!"".equals(url))) {
            StringBuilder builder = new StringBuilder();
            int seed = XorStringDecoder.seed();
            builder.append(XorStringDecoder.decode(30,
                    seed * 3 % seed != 0 ? TimerTextHelper.decodeText("", 109) : ""));
            builder.append(url);
            builder.append("");
            MascotLog.error(builder.toString());
        }
        return err;
    }

    /**
     * Partner IDとCFD IDが一致するか判定する<br>
     * @param context コンテキスト
     * @param partnerId Partner ID
     * @param cfdId CFD ID
     * @return true：一致、false：不一致
     */
    public static boolean isMatchPartnerIdAndCfdId(Context context, String partnerId, String cfdId) {
        // エラーチェック
        do {
            // Each failed guard breaks to the final false, so a null or empty argument, or a cfdId
            // that fails isCfdid, never reaches the database.
            if (context == null) {
                // コンテキストがnullの場合
                break;
            }
            if (partnerId == null || partnerId.isEmpty()) {
                // partnerIdがnullまたは空文字の場合
                break;
            }
            if (cfdId == null || cfdId.isEmpty()) {
                // cfdidがnullまたは空文字の場合
                break;
            }
            if (!isCfdid(cfdId)) {
                // cfdIdではない場合
                break;
            }

            final MascotDataDb db = MascotDataDb.getInstance(context.getApplicationContext());
            // The query filters by both the partner ID and the cfdid. Any non-empty result counts
            // as a match.
            final List<MascotDataDbParam> partnerRecordList = db.getPartnerRecordList(partnerId, cfdId);

            if (partnerRecordList == null || partnerRecordList.isEmpty()) {
                // パートナーのレコードが無い場合
                break;
            }

            if (partnerRecordList.size() > 0) {
                // パートナーIDに紐づいたレコードが抽出された場合
                return true;
            }

        } while (false);

        return false;
    }

    /**
     * マスコットコンテンツがパーソナルかどうか判定する<br>
     * @param context コンテキスト
     * @param fileName ファイル名
     * @return true：パーソナルコンテンツ、false：パーソナルコンテンツではない
     */
    public static boolean isPersonalCharaFromFileName(Context context, String fileName) {

        try {
            // All exits other than the two trues fall through to false, including a thrown
            // CharaUtils$ArrayOutOfBoundsException.
            if (context == null) {
                return false;
            }
            if (TextUtils.isEmpty(fileName)) {
                return false;
            }
            // The fixed personal default file name is accepted without a database lookup.
            if (MascotDataCore.MASCOT_DEFAULTCONTENTS_PERSONAL.equals(fileName)) {
                return true;
            }

            // This lookup passes the given context directly rather than its application context.
            MascotDataDbParam mascotDataDbParam =
                    MascotDataDb.getInstance(context).getRecord(fileName);
            if (mascotDataDbParam == null) {
                return false;
            }
            int contentType = mascotDataDbParam.getContentType();
            // A stored content type of 7 marks personal content here. Other types fall through to
            // false.
            if (contentType == 7) {
                return true;
            }
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            // ignore
        }

        return false;
    }

    /**
     * パーソナルのコンテンツかどうか判断する。<br>
     * @param context コンテキスト
     * @param data コンテンツ情報
     * @return 処理結果(trueはパーソナル、falseは非パーソナル)
     */
    public static boolean isPersonalContent(Context context, MascotDataDbParam data) {
        boolean ret = false;
        do {
            // A null data or context, a missing header, or an empty contents ID each break out
            // with false.
            if (data == null) {
                break;
            }
            if (context == null) {
                break;
            }

            data.getFilename();

            final MascotHeaderData headerData = data.getHeaderData();
            if (headerData == null) {
                break;
            }
            String contentsId = headerData.getHeaderContents();
            if (TextUtils.isEmpty(contentsId)) {
                break;
            }
            // The record's contents ID must equal the personal default's contents ID read from the
            // database. If that lookup yields null, equals returns false.
            if (contentsId.equals(CharaUtils.getPersonalCfdContentsId(context))) {
                ret = true;
            }
        } while (false);
        return ret;
    }

    /**
     * パーソナルのCFDコンテンツかどうかを判定する<br>
     * @param context コンテキスト
     * @param cfdId cfdID
     * @return true：パーソナルコンテンツ、false：パーソナルコンテンツではない
     */
    public static boolean isPersonalContentsFromCfdId(Context context, String cfdId) {

        // An invalid cfdid returns false before the database is read.
        if (isCfdid(cfdId) == false) {
            return false;
        }

        final String personalCfdContentsId = getPersonalCfdContentsId(context);
        boolean personalContentsFromCfdId = false;
        // This is a prefix match: the cfdid counts as personal when it begins with the personal
        // default's contents ID, whatever its file half is.
        if (personalCfdContentsId != null && cfdId.startsWith(personalCfdContentsId)) {
            personalContentsFromCfdId = true;
        }

        return personalContentsFromCfdId;
    }

    /**
     * 引数が事前送り込みキャラクターのコンテンツIDかどうかを判定する<br>
     *
     * @param context            コンテキスト
     * @param preinContentsIdStr 事前送り込みキャラクターのコンテンツID
     * @return 事前送り込みキャラクターのコンテンツIDの場合true、そうでない場合false
     */
    public static boolean isPreinContentsFromCfdContentsId(Context context, String preinContentsIdStr) {

        int seed = TimerTextHelper.seed();
        TimerTextHelper.decodeText(seed * 3 % seed != 0 ? XorStringDecoder.decode(84, "") : "", 117);

        boolean preinContentsFromCfdId = false;
        do {
            // Only a 32-character contents ID is accepted. A full 64-character cfdid is rejected
            // here, so callers pass the output of getCfdContentsId.
            if (context == null || (preinContentsIdStr == null) || (preinContentsIdStr.length() != 32)) {
                break;
            }

            MascotData mascotData = MascotData.getInstance(context);

            MascotDataCore mascotDataCore = mascotData.getMascotDataCore();

            // DBからコンテンツ情報の一覧を取得する
            ArrayList<MascotDataDbParam> mascotDbParamList =
                    mascotDataCore.getContentDataList(0);
            // A null or empty content list gives false.
            if (mascotDbParamList == null || mascotDbParamList.isEmpty()) {
                break;
            }

            // コンテンツIDが一致するキャラがいるかを判断する
            for (MascotDataDbParam mascotDbParamTmp : mascotDbParamList) {

                final MascotHeaderData headerData = mascotDbParamTmp.getHeaderData();
                if (headerData == null) {
                    continue;
                }
                // 引数のコンテンツIDと一致した場合
                if (preinContentsIdStr.equals(headerData.getHeaderContents())) {
                    preinContentsFromCfdId = true;
                    break;
                }
            }
        } while (false);

        return preinContentsFromCfdId;
    }

    /**
     * CFDidから事前送り込みキャラクターのコンテンツIDかどうかを判定する<br>
     * cfdIdは、CFDコンテンツID(32文字)のみでは判定しない<br>
     *
     * @param context コンテキスト
     * @param cfdId   CFD ID
     * @return 事前送り込みキャラクターのコンテンツIDの場合true、
     * そうでない場合false
     */
    public static boolean isPreinContentsFromCfdId(Context context, String cfdId) {

        boolean result = false;
        do {
            // A null context or a string that fails isCfdid gives false without loading
            // MascotData.
            if (context == null || CharaUtils.isCfdid(cfdId) == false) {
                break;
            }

            // MascotDataクラスのインスタンス生成
            MascotData mascotData = MascotData.getInstance(context);

            // CFD IDからキャラクター種別を取得する
            int charaType = mascotData.getCharaType(cfdId);

            // ダウンロードキャラか確認し返却する
            result = (charaType != 0);
        } while (false);

        return result;
    }

    /**
     * ユーザがアクションを行うことが可能か<br>
     * @param activity MAIN ACTIVITY
     * @return true：可能、false：不可能
     */
    public static boolean isUserActionAvailable(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean ret = false;
        try {
            // Only activities implementing InteractiveDialogStateInterface can allow user action,
            // and only while no dialog is showing. Any other activity returns false.
            if (activity instanceof InteractiveDialogStateInterface) {
                ret = !((InteractiveDialogStateInterface) activity).isShowAnyDialog();
            }
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * マスコットクリックIntent設定
     * @param context コンテキスト
     * @param intent Intent
     * @param isVoiceAgent 音声エージェント起動モード
     * @param contentsId コンテンツID
     */
    public static void setupMascotClickIntent(Context context, Intent intent, boolean isVoiceAgent, String contentsId) {
        // MascotData is obtained with the application context, while VoiceAgentConfig gets the
        // caller's context.
        final Context app = context.getApplicationContext();
        MascotData mascotData = MascotData.getInstance(app);
        String mascotPartnerId = mascotData.getPartnerIdFromCurrentContent();
        boolean isPersonal = mascotData.isPersonalContent();
        VoiceAgentConfig vaConfig = VoiceAgentConfig.getInstance(context);
        int clickFollowType = vaConfig.getMascotClickType();
        // For personal content, click type 2 is not kept. The stored setting is rewritten to 0, so
        // this click and later ones take the default branch.
        if (isPersonal == true && clickFollowType == 2) {
            vaConfig.setMascotClickType(0);
            clickFollowType = 0;
        }
        // Non-personal content with a partner ID gets only a data URI for the partner's top
        // screen. The click type is ignored on this path.
        if (isPersonal == false && mascotPartnerId != null) {

            // 提携パートナーの表示中はURIのみ設定する

            Uri uri = AppLaunchUriFactory.createLaunchTopUri(context, mascotPartnerId, null, false);
            intent.setData(uri);
        } else {
            // 各タイプに応じて、URIとExtraを適切に設定する
            switch (clickFollowType) {
                // Type 1 opens the top URI with no partner, and type 2 opens the mascot room URI.
                // Any other value, including 0, takes the default branch, which targets
                // SimpleVoiceAgentActivity explicitly.
                case 1:
                    Uri agentTopUri = AppLaunchUriFactory.createLaunchTopUri(context, null, null, false);
                    intent.setData(agentTopUri);
                    break;
                case 2:
                    Uri mascotRoomUri = AppLaunchUriFactory.createLaunchMascotRoomUri(context, false);
                    intent.setData(mascotRoomUri);
                    break;
                default:
                    intent.setClass(context, SimpleVoiceAgentActivity.class);
                    int seed;
                    String extraValue;
                    // The value of the first extra depends only on isVoiceAgent. The key it is
                    // stored under is the same either way.
                    if (isVoiceAgent) {
                        seed = XorStringDecoder.seed();
                        extraValue = XorStringDecoder.decode(5,
                                seed * 3 % seed != 0 ? TimerTextHelper.decodeText("", 9) : "");
                    } else {
                        seed = XorStringDecoder.seed();
                        extraValue = XorStringDecoder.decode(4,
                                seed * 4 % seed != 0 ? TimerTextHelper.decodeText("", 103) : "");
                    }
                    seed = XorStringDecoder.seed();
                    intent.putExtra(XorStringDecoder.decode(15,
                            seed * 4 % seed != 0 ? XorStringDecoder.decode(89, "") : ""), extraValue);

                    // Personal content gets its own flag plus the contentsId extra. Other content
                    // gets a different boolean flag and no contents ID.
                    if (isPersonal) {
                        seed = XorStringDecoder.seed();
                        intent.putExtra(XorStringDecoder.decode(2303,
                                seed * 5 % seed != 0 ? XorStringDecoder.decode(96, "") : ""), true);
                        seed = XorStringDecoder.seed();
                        intent.putExtra(XorStringDecoder.decode(176,
                                seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(36, "")), contentsId);
                    } else {
                        seed = XorStringDecoder.seed();
                        intent.putExtra(XorStringDecoder.decode(36,
                                seed * 2 % seed != 0 ? TimerTextHelper.decodeText("", 14) : ""), true);
                    }
                    // One more boolean extra is added only when the click is not in voice agent
                    // mode.
                    if (!isVoiceAgent) {
                        seed = XorStringDecoder.seed();
                        intent.putExtra(XorStringDecoder.decode(-11,
                                seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(83, "")), true);
                    }
                    break;
            }
        }

        // Every path, whether it set a data URI or an explicit class, ends by adding the trigger
        // extra with AppUtils.Trigger.MASCOT.
        int seed = XorStringDecoder.seed();
        intent.putExtra(XorStringDecoder.decode(3,
                seed * 4 % seed == 0 ? "" : TimerTextHelper.decodeText("", 115)), AppUtils.Trigger.MASCOT);
    }

    /**
     * キャラダウンロードというエラーメッセージをトーストで出す必要があるかを判定し、<br>
     * もし出す必要がある場合はトーストを表示し、キャラダウンロード失敗フラグをオフにする
     * @param context コンテキスト
     */
    public static void showCharaDownloadFailedToastIfNeeded(Context context) {
        try {
            int seed = TimerTextHelper.seed();
            TimerTextHelper.decodeText(seed * 4 % seed != 0 ? XorStringDecoder.decode(91, "") : "", 59);
            // A null context returns quietly. Inside the try, a caught
            // CharaUtils$ArrayOutOfBoundsException is ignored.
            if (context == null) {
                return;
            }
            final VoiceAgentConfig sharedPref = VoiceAgentConfig.getInstance(context);

            // キャラダウンロードに失敗しているかを判定し、失敗していたらメッセージを表示する
            if (sharedPref.getCharaDownloadFailedFlag() == true) {
                // トーストを表示する。
                Toast.makeText(context, context.getString(R.string.charactor_download_failed), Toast.LENGTH_LONG).show();

                // キャラダウンロード失敗フラグをオフに更新する。
                sharedPref.setCharaDownloadFailed(false);
            }
        } catch (CharaUtils$ArrayOutOfBoundsException e) {
            // ignore.
        }
    }
}
