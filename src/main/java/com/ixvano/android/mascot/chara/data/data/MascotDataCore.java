/*
 * Verifies, stores and catalogues mascot content archives and keeps their database records in step
 * with what is on storage. A save starts in saveMascotContent, which records the callback and
 * incoming status and launches SaveContentThread. That thread calls saveDownloadContent, which
 * picks verifyDrmContent or verifyNoDrmContent to choose the target file name, then decodes the
 * archive through SDContentData, walks its entries for the header XML, URL list and thumbnail, and
 * moves the temporary file into place. mErrorStatusCode and mMessage are instance fields that
 * every verification step writes and the thread later hands to the callback, so saves sharing one
 * instance share them. getList assembles the display list from getContentDataList for types 0 to 3
 * and then repairs the default and current flags through changeDefaultSetting and
 * changeCurrentSetting.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Xml;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.parser.MascotSettingDataXmlParser;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.DownloaderUtils;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.chara.utils.MascotUpdateChecker;
import com.ixvano.android.mascot.chara.utils.SandboxUtil;
import com.ixvano.android.mascot.frameworks.io.ZipByteBuffer;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Each instance carries the Context used for database, device and storage lookups, plus the status
 * and message fields of the save in progress; the list and state-change methods only read
 * mContext.
 */
public class MascotDataCore {

    /**
     * <pre>
     * 定数：
     * マスコット：個人プリインコンテンツ
     * </pre>
     */
    public static final String MASCOT_DEFAULTCONTENTS_PERSONAL = a_2.p("", 45,
            new StringBuilder().append(SDContentData.SCHEME_ASSETS));

    /**
     * <pre>
     * 定数：
     * マスコット：羊コンテンツ
     * </pre>
     */
    public static final String MASCOT_DEFAULTCONTENTS_HITSUJI = a_2.p("", 1311,
            new StringBuilder().append(SDContentData.SCHEME_ASSETS));

    /**
     * <pre>
     * 定数：
     *  マスコット：名称コンテンツ
     * </pre>
     */
    public static final String MASCOT_DEFAULTCONTENTS_MEI = a_2.p("", 96,
            new StringBuilder().append(SDContentData.SCHEME_ASSETS));

    /**
     * <pre>
     * 定数：
     * マスコット：デフォルト個人プリインコンテンツのリスト位置
     * </pre>
     */
    public static final int MASCOT_DEFAULT_CONTENTS_LIST_PERSONAL_ELEMENT_NUMBER = 0;

    /**
     * <pre>
     * 定数：
     * マスコット：デフォルト羊コンテンツのリスト位置
     * </pre>
     */
    public static final int MASCOT_DEFAULT_CONTENTS_LIST_HITSUJI_ELEMENT_NUMBER = 1;

    /**
     * <pre>
     * 定数：
     * マスコット：デフォルト名称コンテンツのリスト位置
     * </pre>
     */
    public static final int MASCOT_DEFAULT_CONTENTS_LIST_MEI_ELEMENT_NUMBER = 2;

    /**
     * <pre>
     * 定数：
     * SD保存場所（DRMなし）
     * </pre>
     */
    private static final String SD_DOWNLOAD_NO_DRM_PATH = a_2.p("", -80,
            new StringBuilder().append(TimerTextHelper.insert("", 525)).append(File.separator));

    /**
     * <pre>
     * 定数：ＳＤ保存場所（ＤＲＭ）
     * </pre>
     */
    private static final String SD_DOWNLOAD_DRM_PATH = a_2.p("", 4,
            new StringBuilder().append(TimerTextHelper.insert("", -29)).append(File.separator));

    private static final int SEARCH_NAME_NUM = 9;

    /**
     * <pre>
     * マスコット：デフォルト名称リスト
     * </pre>
     */
    public static final String[] DEFAULT_CONTENTS = { MASCOT_DEFAULTCONTENTS_PERSONAL,
            MASCOT_DEFAULTCONTENTS_HITSUJI, MASCOT_DEFAULTCONTENTS_MEI };

    /**
     * <pre>
     * クラスタグ
     * </pre>
     */
    private static final String CLASS_TAG = "";

    private static final String QUERY_PARAMETER_CFDID = "";

    private static final String QUERY_PARAMETER_PARTNER = "";

    /**
     * Passed as given to MascotDataDb, DeviceUtils, SandboxUtil and the permission check; getList
     * returns null at once when this is null.
     */
    private Context mContext;

    /**
     * Assigned in saveMascotContent just before the worker thread starts and invoked once at the
     * end of SaveContentThread.run with the final status and messages.
     */
    private MascotData.SaveCallback mCallback = null;

    /**
     * Seeded with the download result by saveMascotContent; the worker only attempts a save when
     * this is 0, and each failing step overwrites it with its own code before returning, so the
     * callback sees the code of the first step that failed.
     */
    private int mErrorStatusCode;

    private static final int URL_MAXLINE = 257;

    /**
     * Two message slots: parseXmlError fills index 0 and 1 from two text elements, and
     * SaveContentThread.run resets both to empty strings before each save so stale text from an
     * earlier save is not reported.
     */
    private String[] mMessage = new String[2];

    // UTF-8 BOM(EF BB BF)の確認に使用
    protected static final byte BOM_ONE = (byte) 0xef;
    protected static final byte BOM_TWO = (byte) 0xbb;
    protected static final byte BOM_THREE = (byte) 0xbf;
    /**
     * Both the byte read from the stream and the BOM constant are masked with this value so the
     * comparison is on 0 to 255; for example a read byte of -17 and BOM_ONE both become 239 and
     * compare equal.
     */
    protected static final int BOM_EXT = 0xff;
    /**
     * Serves both as the mark limit and the probe size, so reset can rewind exactly over the three
     * bytes read while looking for a UTF-8 byte order mark.
     */
    protected static final int BOM_LENGTH = 3;

    /**
     * Kept private so every instance is built through the Context constructor.
     */
    private MascotDataCore() {}

    /**
     * The context is stored without copying; all later database and device calls go through it.
     */
    public MascotDataCore(Context parent) {
        mContext = parent;
    }

    /**
     * ダウンロードしたコンテントを検証して保存する
     */
    private boolean saveDownloadContent(MascotDataDbParam info, String tempFileName, String dlUrl, int drmVer) {
        Integer.parseInt("");
        // 保存ファイル名
        String filename = null;
        // 復号に必要な値
        String random = null;
        String timestamp = null;
        // カテゴリ対応バージョンの場合に"True"
        boolean entriesFlg = false;
        // ヘッダーデータ
        MascotHeaderData headData = null;
        // サムネイル画像格納用バッファ
        byte[] buffer = null;

        // A null record ends the save without touching mErrorStatusCode, so the status reported is
        // whatever the caller passed in.
        if (info == null) {
            return false;
        }
        // 事前インストールコンテント判定
        boolean isUpdatePredefContent = MascotDataDb.isUpdatePreInstallContent(info.getContentType());
        // DRMコンテントと更新対象の事前インストールコンテントは検証処理を行う
        boolean verifyID = info.getContentType() == 3 || isUpdatePredefContent;

        // For content of type 3 or preinstalled content under update, the stored random and
        // timestamp plus a check value feed the decoder; the check value is a fixed decoded string
        // for preinstalled updates and the device value from DeviceUtils.getImsi otherwise, and it
        // is later saved as the record's SIM info.
        String signchk = null;
        if (verifyID) {
            filename = verifyDrmContent(info, tempFileName, isUpdatePredefContent);
            random = info.getRandom();
            timestamp = info.getTimestamp();
            if (isUpdatePredefContent) {
                signchk = XorStringDecoder.lastIndexOf(1155, "3456789:;<=>? ");
            } else {
                signchk = DeviceUtils.getImsi(mContext);
            }
        } else {
            filename = verifyNoDrmContent(info, tempFileName);
        }
        // Both verifiers set mErrorStatusCode themselves before returning null, so returning false
        // here keeps their specific code.
        if (filename == null) {
            return false;
        }
        // Non-verified content is decoded with null random, timestamp and check value; verified
        // content uses the values taken from the record above.
        SDContentData cd = new SDContentData(mContext, tempFileName, random, timestamp, signchk);
        // デコード
        ByteBuffer zipData = cd.decode();
        // The static decoder status is consulted first, so any nonzero status becomes 960 even
        // when a buffer was produced.
        if (SDContentData.getErrorStatus() != 0) {
            // 復号失敗
            mErrorStatusCode = 960;
            return false;
        }
        // A missing or zero-length buffer counts as a decode failure: 913 for verified content,
        // 910 for the rest.
        if (zipData == null || zipData.limit() == 0) {
            // 復号失敗
            if (verifyID) {
                mErrorStatusCode = 913;
            } else {
                mErrorStatusCode = 910;
            }
            return false;
        }
        // Only verified content must pass DownloaderUtils.isZipFile on the buffer's backing array;
        // the other path has already been opened as a zip file by checkZipFile.
        if (verifyID) {
            if (!DownloaderUtils.isZipFile(zipData.array())) {
                // Zipファイルでない
                mErrorStatusCode = 913;
                return false;
            }
        }

        InputStream is = null;
        // サムネイル画像ファイル名
        String thumbnailName = null;
        // xmlエントリがあった場合に"True"
        boolean headFound = false;
        // URLリストの照合が済んだ場合に"True"
        boolean urlChecked = false;
        // The thumbnail entry can only be recognised after the header XML names it, so if the
        // image comes before the XML in the archive the first pass misses it; the loop makes at
        // most two passes and stops as soon as buffer holds image bytes.
        try {
            // サムネイル名はxml解析後に判明するため、見つからなければもう一度走査する
            for (int pass = 0; pass < 2 && buffer == null; pass++) {
                // A fresh ZipByteBuffer per pass restarts iteration at the first entry, so the
                // second pass re-parses the header and re-checks the URL list as well.
                ZipByteBuffer zipByteBuffer = new ZipByteBuffer(zipData);
                ZipByteBuffer.Entry zipEntry;
                while ((zipEntry = zipByteBuffer.getNextEntry()) != null) {
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    String name = zipEntry.getName();
                    // headFound is set for any XML entry even when getHeadData returns null; a
                    // non-null header must pass isDownloadableUser, which sets status 919 on
                    // rejection, and its version decides how checkFilename matches the thumbnail.
                    if (CharaUtils.checkXmlFile(name)) {
                        headData = getHeadData(zipByteBuffer.getInputStream(zipEntry));
                        if (headData != null) {
                            // 非加入者の場合にはエラー
                            if (!isDownloadableUser(headData)) {
                                // Returning from inside the try still runs the finally block, so
                                // an open thumbnail stream is closed.
                                return false;
                            }
                            thumbnailName = headData.getHeaderThumbnailImage();
                            entriesFlg = CharaUtils.isCategoryAwareVersion(headData.getHeaderVersion());
                        }
                        headFound = true;
                        continue;
                    }
                    // URLリストの照合
                    if (verifyID) {
                        // Only verified content checks the URL-list entry, found by a name
                        // fragment; the download URL must match one of its lines or the save fails
                        // with 914.
                        if (name.indexOf(XorStringDecoder.lastIndexOf(5, "")) != -1) {
                            if (!compareUrl(dlUrl, zipByteBuffer.getInputStream(zipEntry))) {
                                mErrorStatusCode = 914;
                                return false;
                            }
                            urlChecked = true;
                            continue;
                        }
                    }
                    // readEntry reads at most the entry's declared size, and the stream is closed
                    // right away; the finally block closes it again, which is harmless.
                    if (CharaUtils.checkFilename(name, thumbnailName, entriesFlg)) {
                        // サムネイル画像の読み込み
                        is = zipByteBuffer.getInputStream(zipEntry);
                        buffer = readEntry(is, zipEntry.getSize());
                        is.close();
                    }
                }
            }
            // Verified content needs an XML entry (911 otherwise), and when drmVer is above 1 it
            // also needs a matched URL list (914 otherwise); for example drmVer 2 with no list
            // entry fails, while drmVer 1 passes without one.
            if (verifyID) {
                if (!headFound) {
                    mErrorStatusCode = 911;
                    return false;
                }
                if (!urlChecked && drmVer > 1) {
                    mErrorStatusCode = 914;
                    return false;
                }
            }
        } catch (UTFDataFormatException e) {
            // Read and parse errors fail only verified content (910, 910, 912); for other content
            // the exception is swallowed and the save continues with whatever header was collected
            // before the error.
            if (verifyID) {
                mErrorStatusCode = 910;
                return false;
            }
        } catch (IOException e) {
            if (verifyID) {
                mErrorStatusCode = 910;
                return false;
            }
        } catch (XmlPullParserException e) {
            if (verifyID) {
                mErrorStatusCode = 912;
                return false;
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        // Pauses while the downloader's stop flag is set, polling each second; an interruption or
        // the cancel flag ends the save with -1.
        while (DownloaderUtils.getStopFlg()) {
            try {
                Thread.currentThread().wait(1000);
            } catch (InterruptedException e) {
                mErrorStatusCode = -1;
                return false;
            }
            if (DownloaderUtils.getCancelFlg()) {
                mErrorStatusCode = -1;
                return false;
            }

        }
        // No header means no XML entry was parsed successfully; this also catches non-verified
        // content whose parse error was swallowed above, reporting 913.
        if (headData == null) {
            // xmlが存在しない
            mErrorStatusCode = 913;
            return false;
        }
        // サムネイル保存
        Bitmap bmp = CharaUtils.convertFromByteArrayToBitmap(buffer);
        // buffer stays null when no entry matched the thumbnail name in either pass; the header
        // and the record are updated with whatever bitmap the conversion yields.
        headData.setHeaderThumbnailImageFile(bmp);
        info.setHeaderData(headData);
        // A partner id is kept only when the URL's CFDID query value equals header contents
        // followed by header file; for example contents "AB" and file "12" give "AB12", so a URL
        // value of "AB13" or a missing value clears the partner id.
        if (isPartnerSave(dlUrl)) {
            // URLのCFDIDがコンテントのCFDIDと一致しない場合はパートナーIDを破棄する
            String urlCfdidParam = Uri.parse(dlUrl).getQueryParameter(XorStringDecoder.lastIndexOf(27, ""));
            String cfdId = new StringBuilder().append(headData.getHeaderContents())
                    .append(headData.getHeaderFile()).toString();
            if (urlCfdidParam == null || !urlCfdidParam.equals(cfdId)) {
                info.setPartnerId(null);
            }
        }

        // The record gets the final save path before the move, so the database update done by the
        // worker thread stores the new location.
        info.setFilename(filename);
        if (verifyID) {
            // SIMインフォメーション登録
            info.setSimInfo(signchk);
        }
        // ファイル移動
        if (moveFile(tempFileName, filename) != true) {
            // A failed move reports 920; the temporary file is then removed by the worker thread's
            // finally block.
            mErrorStatusCode = 920;
            return false;
        }

        return true;
    }

    /**
     * DRMなしZIPコンテント検証処理
     */
    private String verifyNoDrmContent(MascotDataDbParam info, String tempFileName) {
        // Stop and cancel handling matches saveDownloadContent: wait while stopped, and report -1
        // with no file name on interruption or cancel.
        while (DownloaderUtils.getStopFlg()) {
            try {
                Thread.currentThread().wait(1000);
            } catch (InterruptedException e) {
                mErrorStatusCode = -1;
                return null;
            }
            if (DownloaderUtils.getCancelFlg()) {
                mErrorStatusCode = -1;
                return null;
            }

        }
        String filename = null;
        String downloadFilename = info.getFilename();
        File file = null;
        ZipInputStream zipStream = null;
        int flag = 0;
        try {
            // The temporary file must resolve and open as a ZipFile before streaming; either
            // failure reports 910.
            file = CharaUtils.getShouldDownloadFile(tempFileName);
            if (file == null || !checkZipFile(file)) {
                mErrorStatusCode = 910;
                return null;
            }
            zipStream = new ZipInputStream(new FileInputStream(file));
            ZipEntry zipEntry = null;
            while ((zipEntry = zipStream.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                if (entryName == null) {
                    continue;
                }
                // Entries whose names lack the expected ending are skipped; the first matching
                // entry decides the outcome, because every branch below returns.
                if (!entryName.endsWith(TimerTextHelper.insert("", 104))) {
                    continue;
                }
                // The record's file name ending selects parseXmlError, which can fill mMessage, or
                // parseXml, which only looks for one tag.
                if (downloadFilename.endsWith(TimerTextHelper.insert("", 6))) {
                    flag = parseXmlError(zipStream);
                } else {
                    flag = parseXml(zipStream);
                }
                // Only flag 2 gets a save path from the non-DRM directory; any other positive
                // value leaves savePath null and reports 913. Then 0 gives 911, -2 gives 913, -1
                // (read or parse error) gives 912, -3 gives 917, and any other value gives 913.
                if (flag > 0) {
                    String savePath = null;
                    if (flag == 2) {
                        savePath = getDownloadPath(false);
                    }
                    if (savePath == null) {
                        mErrorStatusCode = 913;
                        return null;
                    }
                    filename = getSaveFileName(savePath, downloadFilename,
                            false, false);
                    return filename;
                } else if (flag == 0) {
                    mErrorStatusCode = 911;
                    return null;
                } else if (flag == -2) {
                    mErrorStatusCode = 913;
                    return null;
                } else if (flag == -1) {
                    mErrorStatusCode = 912;
                    return null;

                } else if (flag == -3) {
                    mErrorStatusCode = 917;
                    return null;
                } else {
                    // 検証失敗
                    mErrorStatusCode = 913;
                    return null;
                }
            }
            // 検証対象のエントリなし
            mErrorStatusCode = 911;
            return null;
        } catch (IOException e) {
            // I/O errors and IllegalArgumentException from the zip layer both report 910; the
            // finally block closes the zip stream either way.
            mErrorStatusCode = 910;
            return null;
        } catch (IllegalArgumentException e) {
            mErrorStatusCode = 910;
            return null;
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (Throwable ignore) {
                    // NOP
                }
            }
        }
    }

    /**
     * Resolves the temporary file and opens it with RandomAccessFile to confirm it is readable
     * (unresolved gives -1, open failure 910), honours stop and cancel, then builds the target
     * name in the DRM directory; requestUpdate is passed as isOverwrite, so an update can take an
     * existing name instead of a numbered one. The file is closed in finally, and a null from
     * getSaveFileName is returned with its status already set.
     */
    private String verifyDrmContent(MascotDataDbParam info, String tmpFileName, boolean requestUpdate) {
        Integer.parseInt("");
        String filename = info.getFilename();
        // 一時ファイル
        RandomAccessFile isFile = null;
        File tempFile = null;

        try {
            try {
                tempFile = CharaUtils.getShouldDownloadFile(tmpFileName);
                if (tempFile == null) {
                    mErrorStatusCode = -1;
                    return null;
                }
                isFile = new RandomAccessFile(tempFile, "");

            } catch (IOException e1) {
                mErrorStatusCode = 910;
                return null;
            }
            while (DownloaderUtils.getStopFlg()) {
                try {
                    Thread.currentThread().wait(1000);
                } catch (InterruptedException e) {
                    mErrorStatusCode = -1;
                    return null;
                }
                if (DownloaderUtils.getCancelFlg()) {
                    mErrorStatusCode = -1;
                    return null;
                }

            }
            // 保存ファイル名の作成と返却
            filename = getSaveFileName(getDownloadPath(true), filename, true, requestUpdate);
        } finally {
            if (isFile != null) {
                try {
                    isFile.close();
                } catch (Throwable ignore) {
                    // NOP
                }
            }
        }
        return filename;
    }

    /**
     * 指定されたurlのポートを取り除き、指定されたストリームのURL一覧の行で始まるかを調べる。
     *
     * @param url
     * @param is
     * @return
     */
    private static boolean compareUrl(String url, InputStream is) {
        // Null input gives false. The port is stripped first, then each line of the list is
        // treated as a prefix and the first line the URL starts with gives true; end of list, the
        // line limit, or any read error gives false.
        if (url == null || is == null) {
            return false;
        }
        url = cutPort(url);
        try {
            LineNumberReader lineReader = new LineNumberReader(new InputStreamReader(is,
                    XorStringDecoder.lastIndexOf(1845, "")));
            String line;
            while (true) {
                line = lineReader.readLine();
                if (line == null) {
                    // 一致なし
                    return false;
                }
                // The limit check comes before the comparison, so a match on the limit line itself
                // is rejected.
                if (lineReader.getLineNumber() >= URL_MAXLINE) {
                    // URLリストファイルの行数が大きすぎる
                    return false;
                }
                if (url.startsWith(line)) {
                    // 一致あり
                    return true;
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * ポート番号が指定されている場合、それをURLから取り除く。<br>
     * 不正なURLのときは何もしない。<br>
     *
     * @param url
     *            対象URL
     * @return ポート番号を取り除いたurl
     */
    private static String cutPort(String url) {
        URL u;
        try {
            URL noPortU = new URL(url);
            u = noPortU;
        } catch (MalformedURLException e) {
            return url;
        }
        // getPort returns -1 when the URL names no port, so such URLs and malformed ones are
        // returned unchanged.
        int port = u.getPort();
        if (port == -1) {
            return url;
        }
        StringBuilder search = new StringBuilder();
        if (0 == Integer.parseInt(""))
            search.append("");
        // The built text is used as a regular expression by replaceFirst, so only its first match
        // anywhere in the URL is removed.
        search.append(Integer.toString(port));
        // ポート番号のある最初1箇所を消す
        return url.replaceFirst(search.toString(), "");
    }

    /**
     * ダウンロードしたファイルを指定ディレクトリに移動する
     *
     * @param tempFileName
     *            一時ダウンロードファイル
     * @param saveFileName
     *            保存ファイル名(フルパス)
     */
    private boolean moveFile(String tempFileName, String saveFileName) {
        // Null or empty paths refuse the move at once.
        if (tempFileName == null || tempFileName.isEmpty() || saveFileName == null || saveFileName.isEmpty()) {
            return false;
        }

        final File newFile = CharaUtils.getStoreFile(saveFileName);
        Integer.parseInt("");
        final File oldFile = CharaUtils.getStoreFile(tempFileName);

        // Both paths go through CharaUtils.getStoreFile; any existing target is deleted first (a
        // SecurityException is ignored) and the rename result is returned, while an unresolved
        // path or a missing temporary file gives false.
        if (newFile != null && oldFile != null && oldFile.exists()) {
            try {
                newFile.delete();
            } catch (SecurityException e) {

            }
            return oldFile.renameTo(newFile);

        }
        return false;
    }

    /**
     * <pre>
     * XML簡易検証
     * </pre>
     * @param is
     * @return
     */
    private int parseXml(InputStream is) {
        // An interruption or cancel during the stop wait returns 2.
        while (DownloaderUtils.getStopFlg()) {
            try {
                Thread.currentThread().wait(1000);
            } catch (InterruptedException e) {
                return 2;
            }
            if (DownloaderUtils.getCancelFlg()) {
                return 2;
            }

        }
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            Integer.parseInt("");
            BufferedInputStream bis = null;
            // Streams shorter than three bytes are rejected with -2 before parsing.
            byte[] doubleCheckBom = new byte[BOM_LENGTH];
            bis = new BufferedInputStream(is);
            bis.mark(BOM_LENGTH);
            // 先頭にUTF-8 BOMがあれば読み飛ばし、無ければ入力をリセット
            int BomLen = bis.read(doubleCheckBom);
            if (BomLen < BOM_LENGTH) {
                // 異常ファイル
                return -2;
            }
            if (((doubleCheckBom[0] & BOM_EXT) != (BOM_ONE & BOM_EXT))
                    || ((doubleCheckBom[1] & BOM_EXT) != (BOM_TWO & BOM_EXT))
                    || ((doubleCheckBom[2] & BOM_EXT) != (BOM_THREE & BOM_EXT))) {
                // Without a byte order mark the stream is rewound to the mark so the parser sees
                // every byte; with one, the three bytes stay consumed.
                bis.reset();
            }
            xmlPullParser.setInput(bis, TimerTextHelper.insert("", 6));
            int eventType = xmlPullParser.getEventType();
            // Returns 2 at the first start tag with the expected name; reaching the end of the
            // document without it gives -2, and read or parse errors give -1.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlPullParser.getName();

                    if (TimerTextHelper.insert("", -84).equals(tagName)) {
                        return 2;
                    }
                    break;
                default:
                    break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (IOException e) {
            return -1;
        } catch (XmlPullParserException e) {
            return -1;
        }
        // 検証失敗
        return -2;
    }

    /**
     * <pre>
     * XML検証（メッセージ取得付き）
     * </pre>
     * @param is
     * @return
     */
    private int parseXmlError(InputStream is) {
        XmlPullParser xmlPullParser = null;
        // An interruption or cancel during the stop wait returns -3.
        while (DownloaderUtils.getStopFlg()) {
            try {
                Thread.currentThread().wait(1000);
            } catch (InterruptedException e) {
                return -3;
            }
            if (DownloaderUtils.getCancelFlg()) {
                return -3;
            }

        }
        boolean secert = false;
        try {
            {
                xmlPullParser = Xml.newPullParser();
                Integer.parseInt("");
                BufferedInputStream bis = null;
                byte[] doubleCheckBom = new byte[BOM_LENGTH];
                bis = new BufferedInputStream(is);
                bis.mark(BOM_LENGTH);
                // 先頭にUTF-8 BOMがあれば読み飛ばし、無ければ入力をリセット
                int BomLen = bis.read(doubleCheckBom);
                // The byte order mark handling is the same as in parseXml: fewer than three bytes
                // give -2, and anything other than a BOM is rewound.
                if (BomLen < BOM_LENGTH) {
                    // 異常ファイル
                    return -2;
                }
                if (((doubleCheckBom[0] & BOM_EXT) != (BOM_ONE & BOM_EXT))
                        || ((doubleCheckBom[1] & BOM_EXT) != (BOM_TWO & BOM_EXT))
                        || ((doubleCheckBom[2] & BOM_EXT) != (BOM_THREE & BOM_EXT))) {
                    bis.reset();
                }
                xmlPullParser.setInput(bis, TimerTextHelper.insert("", 79));
            }
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    final String tagName = xmlPullParser.getName();
                    // One tag sets the secert flag and two others store their text in mMessage[0]
                    // and mMessage[1]; the case has no break, but it only falls into default,
                    // which breaks.
                    if (tagName
                            .equals(TimerTextHelper.insert("", -19))) {
                        secert = true;
                    } else if (tagName
                            .equals(TimerTextHelper.insert("", 138))) {
                        mMessage[0] = xmlPullParser.nextText();
                    } else if (tagName
                            .equals(TimerTextHelper.insert("", 1785))) {
                        mMessage[1] = xmlPullParser.nextText();
                    }
                default:
                    break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (IOException e) {
            return -1;
        } catch (XmlPullParserException e) {
            return -1;
        }
        // No path here returns a positive value, so verifyNoDrmContent maps the result to 917 when
        // the flag tag was seen, 913 when the document ended without it, and 912 on parse errors.
        if (secert) {
            return -3;
        }
        return -2;
    }

    /**
     * マスコットコンテントを保存する（検証処理含む）
     *
     * 保存処理は別スレッドで行い、処理後にコールバックを呼び出す
     *
     * @param isDrm
     *            未使用
     * @param fileName
     *            更新対象コンテントファイル名
     * @param errorStatusCode
     *            ダウンロード結果のステータスコード
     * @param headData
     *            コンテント情報
     * @param tempFileName
     *            一時ファイル名
     * @param dlUrl
     *            ダウンロードURL
     * @param drmVer
     *            DRMバージョン
     * @param callback
     *            コールバック
     */
    public final void saveMascotContent(boolean isDrm, String fileName, int errorStatusCode, MascotDataDbParam headData,
            String tempFileName, String dlUrl, int drmVer, MascotData.SaveCallback callback) {
        Integer.parseInt("");
        // Callback and status are stored on the instance before the thread starts, so a second
        // call on the same instance before the first finishes replaces both.
        mCallback = callback;
        mErrorStatusCode = errorStatusCode;
        // fileName becomes the record name the worker updates and, when it differs from the saved
        // path, the old file it deletes.
        Thread th = new SaveContentThread(fileName, headData, tempFileName, dlUrl, drmVer);
        th.start();
    }

    /**
     * <pre>
     * マスコットコンテント情報リストを取得する
     * </pre>
     * @param contentType<br>
     * マスコットコンテントタイプのいずれかを指定
     * @return マスコットコンテントデータリスト
     */
    public ArrayList<MascotDataDbParam> getContentDataList(int contentType) {
        // Same as the two-argument form without forcing header reloads; a caught
        // MascotDataCore$Exception becomes null.
        try {
            return getContentDataList(contentType, false);
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * 指定したコンテントタイプのコンテント情報リストを取得する<br>
     * @param contentType 取得するコンテントタイプ
     * @param isGetAll 復号状態に関係なくヘッダーを再取得する場合はtrue
     * @return マスコットコンテントデータリスト
     */
    public ArrayList<MascotDataDbParam> getContentDataList(int contentType, boolean isGetAll) {
        try {
            Integer.parseInt("");
            MascotDataDb mascotDataDb = null;
            mascotDataDb = MascotDataDb.getInstance(mContext);
            ArrayList<MascotDataDbParam> params = null;
            params = new ArrayList<MascotDataDbParam>();
            ArrayList<String> filenameList = null;
            // Collects candidate file names by type: types 5, 6 and 7 take every database record,
            // type 3 keeps records whose SIM info is unset or equals the current device value,
            // type 2 scans storage, type 1 reads the system XML, and type 0 builds a fixed
            // three-slot list; any other type gives null.
            switch (contentType) {
            case 5:
            case 6:
            case 7: {
                ArrayList<MascotDataDbParam> infoList;
                infoList = mascotDataDb.getRecordList(contentType, null, false);
                if (infoList != null) {
                    filenameList = new ArrayList<String>();
                    for (MascotDataDbParam info : infoList) {
                        if (info == null || info.getFilename() == null) {
                            continue;
                        }
                        filenameList.add(info.getFilename());
                    }
                }
                break;
            }
            case 3: {
                ArrayList<MascotDataDbParam> dbList;
                dbList = mascotDataDb.getRecordList(contentType, null, false);
                if (dbList != null) {
                    filenameList = new ArrayList<String>();
                    for (MascotDataDbParam dbinfo : dbList) {
                        if (dbinfo == null || dbinfo.getFilename() == null) {
                            continue;
                        }
                        // A record with a SIM value from another device is left out, so that
                        // content is invisible until the matching device value returns.
                        if (dbinfo.getSimInfo() == null
                                || dbinfo.getSimInfo().equals(DeviceUtils.getImsi(mContext))) {
                            filenameList.add(dbinfo.getFilename());
                        }
                    }
                }
                break;
            }
            case 2:
                filenameList = makeNoDrmList();
                break;
            case 1:
                filenameList = getMakerPreinContentNameList();
                break;
            // The evaluation assets directory takes the first slot when present and then stands in
            // for the personal slot; records of types 7, 5 and 6 are read only when the SD card is
            // valid. For example, with no evaluation content and only a type-5 record, the list
            // becomes the personal default, that record's file, and the MEI default.
            case 0: {
                filenameList = new ArrayList<String>();
                String assetsMascotDir = SDContentData.getEvaluationContents(mContext.getApplicationContext());
                if (!TextUtils.isEmpty(assetsMascotDir)) {
                    filenameList.add(assetsMascotDir);
                }
                ArrayList<MascotDataDbParam> personalList = null;
                ArrayList<MascotDataDbParam> hitsujiList = null;
                ArrayList<MascotDataDbParam> meiList = null;
                if (SDCard.isValid(mContext, true)) {
                    personalList = mascotDataDb.getRecordList(7, null, false);
                    hitsujiList = mascotDataDb.getRecordList(5, null, false);
                    meiList = mascotDataDb.getRecordList(6, null, false);
                }
                if (filenameList.isEmpty()) {
                    if (personalList != null) {
                        filenameList.add(personalList.get(0).getFilename());
                    } else {
                        filenameList.add(DEFAULT_CONTENTS[MASCOT_DEFAULT_CONTENTS_LIST_PERSONAL_ELEMENT_NUMBER]);
                    }
                }
                if (hitsujiList != null) {
                    filenameList.add(hitsujiList.get(0).getFilename());
                } else {
                    filenameList.add(DEFAULT_CONTENTS[MASCOT_DEFAULT_CONTENTS_LIST_HITSUJI_ELEMENT_NUMBER]);
                }
                if (meiList != null) {
                    filenameList.add(meiList.get(0).getFilename());
                } else {
                    filenameList.add(DEFAULT_CONTENTS[MASCOT_DEFAULT_CONTENTS_LIST_MEI_ELEMENT_NUMBER]);
                }
                break;
            }
            default:
                return null;
            }

            // An empty name list gives null rather than an empty result.
            if (filenameList == null || filenameList.isEmpty()) {
                return null;
            }
            // A name not found in the database gets a fresh in-memory record of the requested type
            // with every flag false, state 0 and decodable info 0; it is not written back unless
            // its header decodes below.
            for (String filename : filenameList) {
                MascotDataDbParam param = mascotDataDb.getRecord(filename);
                // DB未登録の場合は新規に生成した情報を使う
                boolean isNewParam = false;
                if (param == null) {
                    param = new MascotDataDbParam();
                    param.setFilename(filename);
                    param.setContentType(contentType);
                    param.setDefaultContentFlag(false);
                    param.setCurrentContentFlag(false);
                    param.setContentState(0);
                    param.setDecodableInfo(0);
                    param.setSimInfo(null);
                    param.setRandom(null);
                    param.setTimestamp(null);
                    param.setHeaderData(null);
                    isNewParam = true;
                }
                // Decodable info 2 marks content that cannot be decoded: types 7, 5 and 6 are
                // replaced by their built-in default record, and other types are dropped from the
                // result.
                if (param.getDecodableInfo() == 2) {
                    // 復号不可の場合は対応する事前インストールコンテントを使う
                    if (param.getContentType() == 7) {
                        params.add(mascotDataDb
                                .getRecord(MASCOT_DEFAULTCONTENTS_PERSONAL));
                    } else if (param.getContentType() == 5) {
                        params.add(mascotDataDb.getRecord(MASCOT_DEFAULTCONTENTS_HITSUJI));
                    } else if (param.getContentType() == 6) {
                        params.add(mascotDataDb.getRecord(MASCOT_DEFAULTCONTENTS_MEI));
                    }
                    continue;
                } else if ((param.getDecodableInfo() == 0) || isGetAll) {
                    String random = param.getRandom();
                    String timestamp = param.getTimestamp();
                    // 事前インストールコンテント
                    boolean isUpdatePredefContent = false;
                    isUpdatePredefContent = MascotDataDb.isUpdatePreInstallContent(param.getContentType());

                    MascotHeaderData headData = getMascotHeaderData(filename, random, timestamp, isUpdatePredefContent);
                    // On decode failure, new records and type-3 records without SIM info are
                    // skipped; types 7, 5 and 6 fall back to their built-in defaults; any other
                    // type is marked 2 in memory and in the database, so later listings drop it
                    // without decoding again.
                    if (headData == null) {
                        if (isNewParam || (contentType == 3 && param.getSimInfo() == null)) {
                            continue;
                        }
                        if (param.getContentType() == 7) {
                            params.add(mascotDataDb
                                    .getRecord(MASCOT_DEFAULTCONTENTS_PERSONAL));
                        } else if (param.getContentType() == 5) {
                            params.add(mascotDataDb.getRecord(MASCOT_DEFAULTCONTENTS_HITSUJI));
                        } else if (param.getContentType() == 6) {
                            params.add(mascotDataDb.getRecord(MASCOT_DEFAULTCONTENTS_MEI));
                        } else {
                            // 復号不可として登録
                            param.setDecodableInfo(2);
                            mascotDataDb.updateColumnOfDecodableInfo(filename, 2);
                        }
                        continue;
                    }
                    // 情報取得成功の場合データを更新
                    param.setDecodableInfo(1);
                    if ((contentType == 3) && param.getSimInfo() == null) {
                        param.setSimInfo(DeviceUtils.getImsi(mContext));
                    }
                    param.setHeaderData(headData);
                    mascotDataDb.updateRecord(filename, param);
                }
                params.add(param);
            }
            return params;
        } catch (MascotDataCore$Exception e) {
        }
        return null;
    }

    /**
     * 指定したコンテントの設定状態を変更する。コンテントはDBに登録済でなければならない。
     *
     * @param filename
     *            ファイル名
     * @param contentTag
     *            変更後の状態
     */
    public final MascotDataParam changeContentState(String filename, int contentTag) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        MascotDataParam param = new MascotDataParam();
        // Returns null for a null name, an unknown record, an unchanged state, or a failed update;
        // otherwise it returns the record as re-read after the update.
        if (filename == null) {
            return null;
        } else {
            MascotDataDbParam dbParam = mascotDataDb.getRecord(filename);
            if (dbParam != null && (dbParam.getContentState() != contentTag)) {
                if (mascotDataDb.updateColumnOfContentState(filename, contentTag)) {
                    param.setDbParam(mascotDataDb.getRecord(filename));
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return param;
    }

    /**
     * 状態が3のコンテントを状態4へ遷移する。<br>
     * 実行結果には遷移できたコンテントのみ返却
     *
     * @param list
     *            変更対象コンテント
     */
    public final ArrayList<MascotDataParam> changeContentStateDisable(ArrayList<MascotDataParam> list) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
        ArrayList<MascotDataParam> listResult = new ArrayList<MascotDataParam>();
        if (list == null) {
            return null;
        } else {
            int count = 0;
            // Only records in state 3 move to state 4; the caller's objects are updated in place,
            // and the result holds only those that changed, or null when none did.
            for (int i = 0; i < list.size(); i++) {
                MascotDataDbParam dbParam = list.get(i).getDbParam();
                if (dbParam == null || dbParam.getFilename() == null || dbParam.getContentState() != 3) {
                    continue;
                }
                String fileName = dbParam.getFilename();
                if (mascotDataDb.updateColumnOfContentState(fileName, 4)) {
                    list.get(i).getDbParam().setContentState(4);
                    listResult.add(list.get(i));
                    count++;
                }
            }
            if (count == 0) {
                return null;
            }
        }
        return listResult;
    }

    /**
     * SMSから受信したPushメッセージによりDRMコンテントの状態を遷移する。<br>
     * 遷移できたコンテントのみ返却<br>
     *
     * @param updateCategory
     *            1:状態3へ遷移 2:状態1へ遷移
     * @param contentSecialNumber
     *            対象レコードの検索条件
     * @param contentPlatformVersion
     *            状態1へ遷移する場合に除外するヘッダーファイル値
     */
    public final ArrayList<MascotDataParam> changeContentStateFromSmsPush(int updateCategory,
            String contentSecialNumber, String contentPlatformVersion) {
        try {
            Integer.parseInt("");
            // 遷移先のコンテント状態
            int statusTag;

            String updateURL = null;
            String fileName = null;

            MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
            ArrayList<MascotDataParam> listResult = new ArrayList<MascotDataParam>();
            int count = 0;

            // Category 1 targets state 3, category 2 targets state 1, and any other category gives
            // null before the database is touched.
            switch (updateCategory) {
            case 1:
                statusTag = 3;
                break;
            case 2:
                statusTag = 1;
                break;
            default:
                return null;
            }
            // 遷移対象のファイル群参照
            ArrayList<MascotDataDbParam> list = mascotDataDb.getRecordList(3, contentSecialNumber, true);
            // Candidates are type-3 records selected by contentSecialNumber; a null list ends with
            // null.
            if (list == null) {
                return null;
            }
            Iterator<MascotDataDbParam> iterator = list.iterator();
            while (iterator.hasNext()) {
                MascotDataDbParam param = iterator.next();
                MascotHeaderData headData = param.getHeaderData();
                // Moving to state 1 needs a non-empty update URL in the stored header, so records
                // without one are skipped.
                updateURL = headData.getHeaderUpdateUrl();
                fileName = param.getFilename();
                // 更新URLが未指定のコンテントは状態1へ遷移しない
                if (statusTag == 1 && (updateURL == null || updateURL.isEmpty())) {
                    continue;
                }
                // For category 2, records whose header file value equals contentPlatformVersion
                // are left unchanged.
                if (updateCategory == 2 && param.getHeaderData().getHeaderFile().equals(contentPlatformVersion)) {
                    continue;
                }
                // 抽出コンテントの状態を変更する
                MascotDataParam changeParam = changeContentState(fileName, statusTag);
                // changeContentState returns null for records already in the target state, so
                // those are not counted; with no changes the result is null.
                if (changeParam != null) {
                    listResult.add(changeParam);
                    count++;
                }
            }
            if (count == 0) {
                return null;
            }
            return listResult;
        } catch (MascotDataCore$Exception e) {
            // 異常終了
            return null;
        }
    }

    /**
     * 指定したコンテントをカレント設定状態へ遷移させる。遷移対象はDBに登録済でなければならない。
     *
     * @param filename
     *            カレント設定にするファイル名
     */

    public final ArrayList<MascotDataParam> changeCurrentSetting(String filename) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        ArrayList<MascotDataParam> listResult = new ArrayList<MascotDataParam>();
        ArrayList<String> changedFileList = new ArrayList<String>();
        MascotDataDbParam beforeParam;
        // The target must be registered, not already current, and either decodable (1) or an
        // asset; otherwise null.
        if (filename == null) {
            return null;
        } else {
            MascotDataDbParam newParam = mascotDataDb.getRecord(filename);
            if (newParam == null) {
                return null;
            }
            // 変更後のコンテントが既にカレント状態ではないことの確認
            if (newParam.isCurrentContent() == false
                    && (newParam.getDecodableInfo() == 1 || SDContentData
                            .isAsset(filename))) {
                // 前に設定されていたファイル名を検索
                beforeParam = mascotDataDb.getRecordOfCurrentContent();
                // The previous current flag is cleared before the new one is set, so at most one
                // record is flagged current; the result holds the re-read records that changed,
                // for example the old and the new current, or null when neither update succeeded.
                if (beforeParam != null
                        && mascotDataDb.updateColumnOfCurrentContentFlag(beforeParam.getFilename(), false)) {
                    changedFileList.add(beforeParam.getFilename());
                }
                if (mascotDataDb.updateColumnOfCurrentContentFlag(filename, true)) {
                    changedFileList.add(filename);
                }
            } else {
                return null;
            }
        }
        int count = 0;
        for (String changedFname : changedFileList) {
            MascotDataParam changeParam = new MascotDataParam();
            MascotDataDbParam updatedParam = mascotDataDb.getRecord(changedFname);
            changeParam.setDbParam(updatedParam);
            listResult.add(changeParam);
            count++;
        }
        if (count == 0) {
            return null;
        }
        return listResult;
    }

    /**
     * 指定したコンテントの復号可否情報を変更する。
     *
     * @param filename
     *            ファイル名
     * @param decodableInfo
     *            復号可否情報
     */
    public final MascotDataParam changeDecodableInfo(String filename, int decodableInfo) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
        MascotDataParam param = new MascotDataParam();
        if (filename == null) {
            return null;
        }
        MascotDataDbParam dbParam = mascotDataDb.getRecord(filename);
        // Only an existing record whose value differs is updated; unchanged values, unknown names
        // and failed updates give null.
        if (dbParam != null && dbParam.getDecodableInfo() != decodableInfo) {
            if (!mascotDataDb.updateColumnOfDecodableInfo(filename, decodableInfo)) {
                return null;
            }
            param.setDbParam(mascotDataDb.getRecord(filename));
            return param;
        }
        return null;
    }

    /**
     * 指定したコンテントをデフォルト設定状態へ遷移させる。遷移対象はDBに登録済でなければならない。
     * 事前インストールコンテントの場合は対応するデフォルトコンテントを設定する。
     *
     * @param filename
     *            デフォルト設定にするファイル名
     */
    public final ArrayList<MascotDataParam> changeDefaultSetting(String filename) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        ArrayList<MascotDataParam> listResult = new ArrayList<MascotDataParam>();
        ArrayList<String> changedFileList = new ArrayList<String>();
        if (filename == null) {
            return null;
        } else {
            MascotDataDbParam newParam = mascotDataDb.getRecord(filename);
            boolean canSet = false;
            if (newParam != null) {
                // Type 0 can become default when not already default, and type 1 also needs
                // decodable info 1; types 5, 6 and 7 are redirected to their built-in default
                // record, so passing a downloaded type-6 file makes MASCOT_DEFAULTCONTENTS_MEI the
                // default; other types give null.
                switch (newParam.getContentType()) {
                case 0:
                    canSet = !newParam.isDefaultContent();
                    break;
                case 1:
                    canSet = ((newParam.isDefaultContent() == false) && (newParam.getDecodableInfo() == 1));
                    break;
                case 5:
                    filename = MASCOT_DEFAULTCONTENTS_HITSUJI;
                    newParam = mascotDataDb.getRecord(filename);
                    canSet = ((newParam != null) && (newParam.isDefaultContent() == false));
                    break;
                case 6:
                    filename = MASCOT_DEFAULTCONTENTS_MEI;
                    newParam = mascotDataDb.getRecord(filename);
                    canSet = ((newParam != null) && (newParam.isDefaultContent() == false));
                    break;
                case 7:
                    filename = MASCOT_DEFAULTCONTENTS_PERSONAL;
                    newParam = mascotDataDb.getRecord(filename);
                    canSet = ((newParam != null) && (newParam.isDefaultContent() == false));
                    break;
                default:
                    break;
                }
                if (canSet) {
                    // 前に設定されていたファイル名を検索
                    MascotDataDbParam beforeParam = mascotDataDb.getRecordOfDefaultContent();
                    // As with the current flag, the old default is cleared first, and the result
                    // lists the re-read records that changed, or null.
                    if (beforeParam != null
                            && mascotDataDb.updateColumnOfDefaultContentFlag(beforeParam.getFilename(), false)) {
                        changedFileList.add(beforeParam.getFilename());
                    }
                    if (mascotDataDb.updateColumnOfDefaultContentFlag(filename, true)) {
                        changedFileList.add(filename);
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        int count = 0;
        for (String changedFname : changedFileList) {
            MascotDataParam changeParam = new MascotDataParam();
            MascotDataDbParam updatedParam = mascotDataDb.getRecord(changedFname);
            changeParam.setDbParam(updatedParam);
            listResult.add(changeParam);
            count++;
        }
        if (count == 0) {
            return null;
        }
        return listResult;
    }

    /**
     * <pre>
     * マスコットコンテント情報を取得する
     * </pre>
     * @param filename
     * @return
     */
    public final MascotDataParam getContent(String filename) {
        try {
            Integer.parseInt("");
            MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
            // Returns the registered record wrapped in a MascotDataParam, or null for a null or
            // unknown name.
            if (filename == null) {
                return null;
            }
            MascotDataDbParam dbParam = mascotDataDb.getRecord(filename);
            if (dbParam == null) {
                return null;
            }
            MascotDataParam param = new MascotDataParam();
            param.setDbParam(dbParam);
            return param;
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * カレントコンテントを取得する。
     *
     * @return カレントコンテントデータ
     */
    public final MascotDataParam getCurrentContent() {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        // Wraps whichever record the database reports as current; null when there is none.
        MascotDataDbParam dbParam = mascotDataDb.getRecordOfCurrentContent();
        if (dbParam == null) {
            return null;
        }
        MascotDataParam param = new MascotDataParam();
        param.setDbParam(dbParam);
        return param;
    }

    /**
     * デフォルトコンテントを取得する。
     *
     * @return デフォルトコンテントデータ
     */
    public final MascotDataParam getDefaultContent() {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        // Wraps whichever record the database reports as default; null when there is none.
        MascotDataDbParam dbParam = mascotDataDb.getRecordOfDefaultContent();
        if (dbParam == null) {
            return null;
        }
        MascotDataParam param = new MascotDataParam();
        param.setDbParam(dbParam);
        return param;
    }

    /**
     * 個人コンテントを取得する。
     *
     * @return 個人コンテントデータ
     */
    public final MascotDataParam getPersonalContent() {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        MascotDataDbParam dbParam = null;
        // The first type-7 record wins; without one the built-in personal default record is used,
        // and null is returned only if that is missing too.
        List<MascotDataDbParam> dbParamList = mascotDataDb.getRecord(7);
        if (dbParamList != null && dbParamList.size() > 0) {
            dbParam = dbParamList.get(0);
        }

        if (dbParam == null) {
            dbParam = mascotDataDb.getRecord(MASCOT_DEFAULTCONTENTS_PERSONAL);
        }
        if (dbParam == null) {
            return null;
        }
        MascotDataParam param = new MascotDataParam();
        param.setDbParam(dbParam);
        return param;
    }

    /**
     * 表示対象となるコンテントデータリストを取得する<br>
     * デフォルト・カレントが未設定の場合はあわせて設定する
     * @return
     */
    public final ArrayList<MascotDataParam> getList() {
        Integer.parseInt("");
        String logTag = TimerTextHelper.insert("", 52);
        // A missing context gives null before any database access.
        if (mContext == null) {
            return null;
        }
        MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
        mascotDataDb.getRecordOfDefaultContent();

        ArrayList<MascotDataDbParam> dbParamList = new ArrayList<MascotDataDbParam>();

        // When MascotUpdateChecker reports a mismatch, decodable info and the default flag are
        // reset below; a pending CFDID change first re-reads preinstalled headers and records that
        // it was applied.
        MascotUpdateChecker check = new MascotUpdateChecker(mContext);
        boolean beCalled = !check.isMatch();
        if (check.isNeedChangeCfdid()) {
            // 事前インストールコンテントのCFDIDを更新
            updatePreinContentsCfdId();
            check.updateCfdidChangeVersion();
        }
        // Without the required permissions the reset is skipped and only logged, and the checker
        // is not updated, so the reset is tried again on the next call.
        if (beCalled) {
            if (!AppUtils.isGrantedPermissions(mContext, AppUtils.getNwudPermissions(mContext))) {
                MascotLog.warning(logTag + TimerTextHelper.insert("", 63));
            } else {
                // 復号可否情報とデフォルトフラグをリセットする
                mascotDataDb.updateColumnOfDecodableInfo(null, 0);
                MascotDataDbParam dcParam = mascotDataDb.getRecordOfDefaultContent();
                if (dcParam != null) {
                    mascotDataDb.updateColumnOfDefaultContentFlag(dcParam.getFilename(), false);
                }
                check.update();
            }
        }
        // リストを組み立てる。
        ArrayList<MascotDataDbParam> dbParamForAssets = getContentDataList(0);
        // Build order is type 0, then type 1, then, only with a valid SD card, types 2 and 3; an
        // empty combined list gives null.
        if (dbParamForAssets != null) {
            if (!dbParamForAssets.isEmpty()) {
                dbParamList.addAll(dbParamForAssets);
            }
        }
        ArrayList<MascotDataDbParam> contentList = getContentDataList(1);
        if (contentList != null) {
            if (!contentList.isEmpty()) {
                dbParamList.addAll(contentList);
            }
        }
        if (SDCard.isValid(mContext, true)) {
            contentList = getContentDataList(2);
            if (contentList != null) {
                if (!contentList.isEmpty()) {
                    dbParamList.addAll(contentList);
                }
            }
            contentList = getContentDataList(3);
            if (contentList != null) {
                if (!contentList.isEmpty()) {
                    dbParamList.addAll(contentList);
                }
            }
        }
        if (dbParamList.isEmpty()) {
            return null;
        }
        // デフォルトコンテント
        String defaultContentFileName = null;
        MascotDataParam defaultContentParam = getDefaultContent();

        if (defaultContentParam != null) {
            defaultContentFileName = defaultContentParam.getDbParam().getFilename();
        }

        // With no default set, the system XML's maker default is tried first, then each type-0
        // entry in order until one is accepted; if none is, the name becomes null.
        if (defaultContentFileName == null) {
            defaultContentFileName = getDefaultMakerPreinContentName();
            ArrayList<MascotDataParam> param = changeDefaultSetting(defaultContentFileName);
            if (param == null) {
                // 設定できない場合はアセットのコンテントを順に試す
                boolean changed = false;
                if (dbParamForAssets != null) {
                    for (MascotDataDbParam tmp : dbParamForAssets) {
                        defaultContentFileName = tmp.getFilename();
                        if (changeDefaultSetting(defaultContentFileName) != null) {
                            changed = true;
                            break;
                        }
                    }
                }
                if (!changed) {
                    defaultContentFileName = null;
                }
            }
            // The in-memory list was read before the database change, so the new default's flag is
            // set on the matching entry directly.
            for (MascotDataDbParam tmp : dbParamList) {
                if (tmp.getFilename().equals(defaultContentFileName)) {
                    tmp.setDefaultContentFlag(true);
                    break;
                }
            }
        }
        // カレントコンテント
        String currentContentFileName = null;
        MascotDataParam currentContentParam = getCurrentContent();
        if (currentContentParam != null) {
            currentContentFileName = currentContentParam.getDbParam().getFilename();
        }
        // During migration, a current content equal to the HITSUJI or MEI built-in default is
        // switched to the personal default, only the current flags of the affected entries are
        // copied into the list, and the migration flag is cleared and saved.
        if (check.isMigration()) {
            if (currentContentFileName != null
                    && (currentContentFileName.equals(MASCOT_DEFAULTCONTENTS_HITSUJI) || currentContentFileName
                            .equals(MASCOT_DEFAULTCONTENTS_MEI))) {
                // 個人コンテントをカレントに変更する
                ArrayList<MascotDataParam> params = changeCurrentSetting(MASCOT_DEFAULTCONTENTS_PERSONAL);
                if (params != null && !params.isEmpty()) {
                    // 変更結果をリストへ反映
                    for (MascotDataDbParam tmp : dbParamList) {
                        for (MascotDataParam tmpParam : params) {
                            if (tmp.getFilename().equals(tmpParam.getDbParam().getFilename())) {
                                // カレントフラグのみ変更
                                tmp.setCurrentContentFlag(tmpParam.getDbParam().isCurrentContent());
                                break;
                            }
                        }
                    }
                }
            }
            check.setMigration(false);
            check.update();
        }
        // With no current content the default becomes current; currentContentFileName was read
        // before migration, and a null default name matches no entry, so the list's flags stay
        // unchanged.
        if (currentContentFileName == null) {
            // カレント設定がない場合はデフォルトコンテントをカレントにする
            changeCurrentSetting(defaultContentFileName);
            for (MascotDataDbParam tmp : dbParamList) {
                if (tmp.getFilename().equals(defaultContentFileName)) {
                    tmp.setCurrentContentFlag(true);
                    break;
                }
            }
        }

        // Each collected record is wrapped as a MascotDataParam in the same order it was added.
        ArrayList<MascotDataParam> list = new ArrayList<MascotDataParam>();
        for (MascotDataDbParam param : dbParamList) {
            MascotDataParam info = new MascotDataParam();
            info.setDbParam(param);
            list.add(info);
        }
        return list;
    }

    /**
     * 現在のコンテントが状態3かを判定する
     *
     * @return 状態3の場合はtrue
     */
    public final boolean isCurrentContentPreDisable() {
        Integer.parseInt("");
        MascotDataDbParam dbParam = MascotDataDb.getInstance(mContext).getRecordOfCurrentContent();
        // False when there is no current record.
        return dbParam != null && dbParam.getContentState() == 3;
    }

    /**
     * コンテントをDBとストレージから削除する。<br>
     *
     * @param filename
     *            削除対象ファイル名
     * @return 削除成功時はTRUE
     */
    public final boolean removeContent(String filename) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        if (filename == null) {
            return false;
        }
        MascotDataDbParam dbParam = mascotDataDb.getRecord(filename);
        if (dbParam == null) {
            return false;
        }
        // Only types 2, 3, 5, 6 and 7 can be removed; types 0 and 1 and unknown names give false.
        if (!(dbParam.getContentType() == 2
                || dbParam.getContentType() == 3
                || dbParam.getContentType() == 5
                || dbParam.getContentType() == 6
                || dbParam.getContentType() == 7)) {
            return false;
        }
        // The record is deleted before the file, and deleteSdFile reports nothing, so true is
        // returned even if the file could not be removed.
        mascotDataDb.deleteRecord(filename);
        deleteSdFile(filename);
        return true;
    }

    /**
     * コンテントのCFDIDを変更する。<br>
     *
     * @param filename
     *            変更対象のコンテントファイル名
     * @param cfdid_1st
     *            変更後のcfdId.
     * @param cdfid_2nd
     *            変更後のcfdId.
     * @return
     */
    public final MascotDataParam changeCfdId(String filename, String cfdid_1st, String cdfid_2nd) {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
        MascotDataParam param = new MascotDataParam();
        if (filename == null) {
            return null;
        } else {
            // 登録済みかのチェック
            MascotDataDbParam dbParam = mascotDataDb.getRecord(filename);
            if (dbParam != null) {
                // A stored header with contents is required; the update runs only when either part
                // differs, so stored ("A", "1") with new ("A", "2") updates, while identical
                // values give null.
                if (dbParam.getHeaderData() != null && dbParam.getHeaderData().getHeaderContents() != null) {
                    // 変更するかどうかのチェック
                    if (!dbParam.getHeaderData().getHeaderContents().equals(cfdid_1st)
                            || !dbParam.getHeaderData().getHeaderFile().equals(cdfid_2nd)) {
                        if (mascotDataDb.updateColumnOfCfdId(filename, cfdid_1st, cdfid_2nd)) {
                            param.setDbParam(mascotDataDb.getRecord(filename));
                        } else {
                            return null;
                        }
                    } else {
                        // 既に同じ値の場合は変更せず、NULLを返す
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return param;
    }

    /**
     * <pre>
     * ＳＤフォルダからファイルリストを取得する
     * </pre>
     * @param path
     * @return
     */
    private String[] getFileNameList(String path) {
        try {
            // The SD card root path is prefixed to the path; a non-directory or any exception
            // gives null, and File.list can itself return null.
            File folder = new File(SDCard.getRootPath() + "" + path);
            if (folder.isDirectory()) {
                return folder.list();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * <pre>
     * ＳＤのファイルを削除する
     * </pre>
     * @param fileName
     */
    private void deleteSdFile(String fileName) {
        Integer.parseInt("");
        XorStringDecoder.lastIndexOf(65, "");

        // Files are resolved through CharaUtils.getStoreFile; an unresolved name does nothing, and
        // the delete result and any SecurityException are ignored.
        File localFile = CharaUtils.getStoreFile(fileName);
        if (localFile == null) {
            return;
        }
        try {
            localFile.delete();
        } catch (SecurityException e) {

        }
    }

    /**
     * システムxmlからコンテント名一覧を取得する
     * @return 先頭がデフォルト名、以降がコンテント名のリスト
     */
    private ArrayList<String> getContentNameFromSystemXml() {
        Integer.parseInt("");
        FileInputStream stream = null;
        ArrayList<String> nameList = null;
        try {
            // The secondary path is used only when the primary file does not exist; parse and I/O
            // errors are swallowed, leaving null.
            File file = new File(Const.PREIN_SYSTEM_FILEPATH_PRIMARY);
            if (!file.exists()) {
                file = new File(Const.PREIN_SYSTEM_FILEPATH_SECONDARY);
            }
            stream = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, TimerTextHelper.insert("", 2989));
            nameList = getParseResultFromSystemXml(parser);
        } catch (IllegalArgumentException e) {
        } catch (IOException e) {
        } catch (XmlPullParserException e) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return nameList;
    }

    /**
     * システムxmlの解析結果を取得する
     * @param parser
     * @return 先頭がデフォルト名、以降がコンテント名のリスト
     */
    private ArrayList<String> getParseResultFromSystemXml(XmlPullParser parser) {
        Integer.parseInt("");
        if (parser == null) {
            return null;
        }
        ArrayList<String> charaList = new ArrayList<String>();
        String defaultName = null;
        try {
            int eventType = parser.getEventType();
            int count = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only depth-2 elements count: up to 10 distinct content names whose files exist
                // on disk, and the default name, where a later default element replaces an earlier
                // one.
                if (eventType == XmlPullParser.START_TAG && Const.TAG_START_MACHI_CHAR.equals(parser.getName())) {
                    // 存在するファイルのみ最大10件まで
                    if (parser.getDepth() == 2 && count < 10) {
                        String value = parser.getAttributeValue(null, XorStringDecoder.lastIndexOf(3, ""));
                        if (value != null && isFile(value) && !charaList.contains(value)) {
                            count++;
                            charaList.add(value);
                        }
                    }
                } else if (eventType == XmlPullParser.START_TAG && Const.TAG_START_DEFAULT.equals(parser.getName())) {
                    if (parser.getDepth() == 2) {
                        String value = parser.getAttributeValue(null, XorStringDecoder.lastIndexOf(1281, ""));
                        if (value != null) {
                            defaultName = value;
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
        }
        // Index 0 always holds the default name, which may be null, followed by the collected
        // names; a parse error still returns what was read so far.
        ArrayList<String> result = new ArrayList<String>();
        result.add(defaultName);
        result.addAll(charaList);
        return result;
    }

    /**
     * アセットの先頭のデフォルトコンテント名を取得する
     */
    public static final String getDefaultAssetsPreinContentName() {
        try {
            // Returns the first entry of DEFAULT_CONTENTS, the personal built-in content.
            return DEFAULT_CONTENTS[0];
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * システムxmlのデフォルト名に一致するメーカープリインコンテント名を取得する
     */
    private String getDefaultMakerPreinContentName() {
        ArrayList<String> nameList = getContentNameFromSystemXml();
        // At least one content name besides the default is required; each name is tested as a
        // regular expression built from a decoded prefix and the default name, so regex characters
        // in the default name act as pattern syntax, and the first match is returned.
        if (nameList != null && nameList.size() > 1) {
            String defaultName = nameList.get(0);
            if (defaultName == null) {
                return null;
            }
            for (int i = 1; i < nameList.size(); i++) {
                Integer.parseInt("");
                String name = nameList.get(i);
                if (name.matches(new StringBuilder().append(XorStringDecoder.lastIndexOf(363, ""))
                        .append(defaultName).toString())) {
                    return nameList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * メーカープリインコンテント名一覧を取得する
     */
    private ArrayList<String> getMakerPreinContentNameList() {
        try {
            ArrayList<String> nameList = getContentNameFromSystemXml();
            // Index 0, the default name, is removed; a list holding only that entry gives null.
            if (nameList != null && nameList.size() > 1) {
                // 先頭のデフォルト名を除く
                nameList.remove(0);
                return nameList;
            }
        } catch (MascotDataCore$Exception e) {
        }
        return null;
    }

    /**
     * 保存先ディレクトリを取得する
     */
    private String getDownloadPath(boolean isDrm) {
        Integer.parseInt("");
        // From Android 10 (Q) on, app sandbox directories are used; earlier versions use the fixed
        // SD card paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isDrm ? SandboxUtil.getSandboxDownloadFullPath(mContext, SandboxUtil.PathType.DRM)
                    : SandboxUtil.getSandboxDownloadFullPath(mContext, SandboxUtil.PathType.NO_DRM);
        }
        return isDrm ? SD_DOWNLOAD_DRM_PATH : SD_DOWNLOAD_NO_DRM_PATH;
    }

    private boolean isDownloadableUser(MascotHeaderData headData) {
        try {
            // Device owners may save anything; other users are refused, with status 919, when the
            // header carries a restart or update URL.
            if (!DeviceUtils.isOwner(mContext)) {
                // 所有者以外は再開・更新URLを持つコンテントを保存できない
                String restartUrl = headData.getHeaderRestartUrl();
                String updateUrl = headData.getHeaderUpdateUrl();
                if ((restartUrl != null && !restartUrl.isEmpty()) || (updateUrl != null && !updateUrl.isEmpty())) {
                    mErrorStatusCode = 919;
                    return false;
                }
            }
            return true;
        } catch (MascotDataCore$Exception e) {
            return false;
        }
    }

    private boolean isFile(String path) {
        try {
            // True only when the path exists; the catch returns false.
            return new File(path).exists();
        } catch (MascotDataCore$Exception e) {
            return false;
        }
    }

    /**
     * パートナー保存かをURLのクエリパラメータで判定する
     */
    private boolean isPartnerSave(String url) {
        // A partner save is one whose URL carries a non-empty partner query parameter; null or
        // empty URLs give false.
        if (url != null && !url.isEmpty()) {
            String partner = Uri.parse(url).getQueryParameter(XorStringDecoder.lastIndexOf(-8, ""));
            if (partner != null && !partner.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存ファイル名を作成する
     * @param savePath
     *            保存先ディレクトリ
     * @param filename
     *            元のファイル名
     * @param isDrm
     *            DRMコンテントの場合はtrue
     * @param isOverwrite
     *            既存ファイルを上書きする場合はtrue
     * @return　保存ファイル名
     */
    private String getSaveFileName(String savePath, String filename, boolean isDrm, boolean isOverwrite) {
        Integer.parseInt("");
        // Null or empty names give null without setting a status.
        if (filename == null) {
            return null;
        }
        if (filename.length() < 1) {
            return null;
        }
        try {
            // The name is URL-decoded and re-encoded through the decoded charset names; a bad
            // escape sequence or an unknown charset reports 913.
            filename = new String(URLDecoder.decode(filename,
                    TimerTextHelper.insert("", 177)).getBytes(TimerTextHelper.insert("", 891)));
        } catch (IllegalArgumentException e) {
            mErrorStatusCode = 913;
            return null;
        } catch (UnsupportedEncodingException e) {
            mErrorStatusCode = 913;
            return null;
        }
        if (filename.length() < 1) {
            return null;
        }

        if (filename.length() > 0) {
            // Each cleanup loop keeps removing matches while the whole name still matches its
            // pattern, so repeated leading or trailing material is removed in several rounds.
            while (filename.matches(TimerTextHelper.insert("", 72))) {
                filename = filename.replaceAll(TimerTextHelper.insert("", 51), "");
            }
        }

        String lowerFileName = filename.toLowerCase();
        // When the lowercased name contains the marker, the name is cut to start 9 characters
        // after the marker's position and trimmed.
        if (lowerFileName.indexOf(TimerTextHelper.insert("", 139)) != -1) {
            String orgFileName = filename.toLowerCase();
            filename = filename.substring(
                    orgFileName.indexOf(TimerTextHelper.insert("", -49)) + 9,
                    filename.length()).trim();
        }
        int pos = filename.indexOf("");
        if (pos >= 0) {
            filename = filename.substring(0, pos);
        }
        if (filename.length() > 0) {
            while (filename.matches(TimerTextHelper.insert("", 1475))) {
                filename = filename.replaceAll(TimerTextHelper.insert("", 80), "");
            }
        }
        if (filename.length() > 1) {
            if (filename.indexOf("", 1) > 0) {
                String[] strings = filename.split("");
                filename = strings[strings.length - 1];
            }
        }
        if (filename.length() > 0) {
            while (filename.matches(TimerTextHelper.insert("", 875))) {
                filename = filename.replaceAll(TimerTextHelper.insert("", 3), "");
            }
        }
        if (filename.startsWith("")) {
            filename = filename.substring(1, filename.length());
        }
        // If nothing is left after cleanup, a decoded fallback name is used.
        if (filename.equals(new String())) {
            // ファイル名が存在しない場合は既定のファイル名を設定する
            filename = TimerTextHelper.insert("", 48);
        }

        // 拡張子を確認して無い場合に追加
        String postfix = null;
        // The required extension depends on isDrm and is forced onto the name when missing.
        if (isDrm) {
            postfix = TimerTextHelper.insert("", 3477);
        } else {
            postfix = TimerTextHelper.insert("", 2379);
        }
        if (!filename.endsWith(postfix)) {
            int j = filename.lastIndexOf("");
            if (j != -1) {
                filename = filename.substring(0, j) + postfix;
            } else {
                filename += postfix;
            }
        }

        // The target directory is created through SandboxUtil from Android 10 (Q) on, and through
        // SDCard before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SandboxUtil.createDirectory(mContext, savePath);
        } else {
            SDCard.createDirectory(savePath);
        }
        File existFile = CharaUtils.getShouldDownloadFile(new StringBuilder().append(savePath)
                .append(File.separator).append(filename).toString());
        // When the file exists and overwriting is off, a counter starting at 1 is placed between
        // prefix and suffix and increased until a free name is found; an unresolvable candidate
        // reports 960, and the counter limit check reports 913.
        if (existFile != null && existFile.exists() && !isOverwrite) {
            // 同名ファイルが存在する場合は番号を付けて重複しない名前にする
            String prefix = getPrefix(filename);
            String suffix = getSuffix(filename);
            String saveFileName;
            File existEndFile;
            int i = 1;
            do {
                if (suffix != null) {
                    saveFileName = new StringBuilder().append(savePath).append("").append(prefix).append(i)
                            .append("").append(suffix).toString();
                } else {
                    saveFileName = new StringBuilder().append(savePath).append("").append(prefix).append(i)
                            .toString();
                }
                existEndFile = CharaUtils.getShouldDownloadFile(saveFileName);
                if (existEndFile == null) {
                    mErrorStatusCode = 960;
                    return null;
                }
            } while (existEndFile.exists() && ++i < Integer.MAX_VALUE - 1);
            if (i == Integer.MAX_VALUE) {
                mErrorStatusCode = 913;
                return null;
            }
            return saveFileName;
        }

        // With no collision, or when overwriting, the name is joined to the directory with the
        // platform separator.
        return new StringBuilder().append(savePath).append(File.separator).append(filename).toString();
    }

    /**
     * DRMなしコンテントのファイル一覧を取得する
     *
     * @return
     */
    private ArrayList<String> makeNoDrmList() {
        Integer.parseInt("");
        ArrayList<String> fileNameList = null;
        // Files in the SD card no-DRM directory are listed, each prefixed with that directory
        // path.
        final String savePath = new StringBuilder().append(SD_DOWNLOAD_NO_DRM_PATH).append(File.separator).toString();
        String[] filenameList = getFileNameList(savePath);

        if (filenameList != null) {
            String tmpData[] = new String[filenameList.length];
            for (int i = 0; i < filenameList.length; i++) {
                tmpData[i] = new StringBuilder().append(savePath).append(filenameList[i]).toString();
            }
            fileNameList = new ArrayList<String>(Arrays.asList(tmpData));
        }

        // From Android 10 (Q) on, sandbox no-DRM files are appended with the sandbox path; the
        // result is null when both sources are empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<String> tmpList = SandboxUtil.getSandboxNoDrmFilePathList(mContext);
            if (tmpList != null && !tmpList.isEmpty()) {
                if (fileNameList == null) {
                    fileNameList = new ArrayList<>();
                }
                String savePathSand = SandboxUtil.getSandboxDownloadFullPath(mContext, SandboxUtil.PathType.NO_DRM);
                for (String tmpPath : tmpList) {
                    fileNameList.add(new StringBuilder().append(savePathSand)
                                                        .append(File.separator)
                                                        .append(tmpPath)
                                                        .toString());

                }
            }
        }
        return fileNameList;
    }

    /**
     * <pre>
     * 拡張子を除いたファイル名取得
     * </pre>
     * @return
     */
    private String getPrefix(String filename) {
        try {
            if (filename == null) {
                return "";
            }
            // The name is split at the last position lastIndexOf finds; without one the whole name
            // is the prefix.
            int pointe = filename.lastIndexOf("");
            if (pointe != -1) {
                return filename.substring(0, pointe);
            } else {
                return filename;
            }
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * <pre>
     * 拡張子取得
     * </pre>
     * @param filename
     * @return
     */
    private String getSuffix(String filename) {
        if (filename == null) {
            return null;
        }
        try {
            // The suffix is the text after the last position lastIndexOf finds; null when there is
            // none.
            int pointe = filename.lastIndexOf("");
            if (pointe != -1) {
                return filename.substring(pointe + 1);
            }
        } catch (MascotDataCore$Exception e) {

        }
        return null;
    }

    /**
     * A file counts as a zip when ZipFile can open it for reading; a failed close also gives
     * false.
     */
    private static boolean checkZipFile(File file) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file, ZipFile.OPEN_READ);
        } catch (IOException e) {
            return false;
        }
        try {
            zipFile.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * エントリの内容を最大size バイトまで読み込む（実際に読めた分だけ領域を確保する）
     */
    private static byte[] readEntry(InputStream in, int size) throws IOException {
        // A negative size is rejected with IOException. Reading stops at size bytes or end of
        // stream, so the array holds what was actually read; for example size 20000 reads 8192,
        // 8192 and 3616 bytes.
        if (size < 0) {
            throw new IOException();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] chunk = new byte[8192];
        int remaining = size;
        int length;
        while (remaining > 0 && (length = in.read(chunk, 0, Math.min(chunk.length, remaining))) > 0) {
            out.write(chunk, 0, length);
            remaining -= length;
        }
        return out.toByteArray();
    }

    /**
     * xmlからヘッダーデータを取得する
     * @return 取得に失敗した場合はnull。
     */
    private MascotHeaderData getHeadData(InputStream inputStream) throws IOException, XmlPullParserException {
        // Without a head element, the empty header created here is returned; parse and I/O
        // exceptions propagate to the callers, which map them to their own status codes.
        MascotHeaderData headData = new MascotHeaderData();
        Integer.parseInt("");

        XmlPullParserFactory factory = null;
        factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);

        XmlPullParser xmlPullParser = null;
        xmlPullParser = (new SoftReference<XmlPullParser>(factory.newPullParser())).get();

        // A null stream or one shorter than three bytes gives null.
        if (inputStream == null) {
            // 失敗
            return null;
        }
        BufferedInputStream is = null;

        is = new BufferedInputStream(inputStream);

        final byte[] doubleCheckBom = new byte[BOM_LENGTH];
        is.mark(BOM_LENGTH);

        // 先頭にUTF-8 BOMがあれば読み飛ばし、無ければ入力をリセット
        int bomLen = is.read(doubleCheckBom);
        if (bomLen < BOM_LENGTH) {
            // 異常ファイル
            return null;
        }

        if (((doubleCheckBom[0] & BOM_EXT) != (BOM_ONE & BOM_EXT))
                || ((doubleCheckBom[1] & BOM_EXT) != (BOM_TWO & BOM_EXT))
                || ((doubleCheckBom[2] & BOM_EXT) != (BOM_THREE & BOM_EXT))) {
            is.reset();
        }

        xmlPullParser.setInput(is, TimerTextHelper.insert("", 157));
        int eventType = xmlPullParser.getEventType();
        String tagName = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {

            switch (eventType) {
            case XmlPullParser.START_TAG:
                tagName = xmlPullParser.getName();

                // The head element is parsed by MascotSettingDataXmlParser; a conversation element
                // whose first attribute equals the decoded value sets the voice flag and returns
                // at once, so head elements after it are not read.
                if (Const.HEAD.equals(tagName)) {
                    headData = MascotSettingDataXmlParser.getXmlHeadData(xmlPullParser);

                } else if (Const.CONVERSATION.equals(tagName)) {
                    if (xmlPullParser.getAttributeCount() > 0
                            && TimerTextHelper.insert("", 64).equals(xmlPullParser.getAttributeValue(0))) {
                        // 会話データがある旨を保持
                        headData.setVoiceDataFlg(true);
                        return headData;
                    }
                }
                break;
            default:
                break;
            }
            eventType = xmlPullParser.next();

        }
        return headData;
    }

    /**
     * 事前インストールコンテントの更新用コンテントを取得する
     */
    public final MascotDataParam getUpdatePreInstallContent(String filename) {
        try {
            Integer.parseInt("");
            int type = -1;

            // Maps a built-in default name to type 5, 6 or 7 and returns the first record of that
            // type's list; any other name, or an empty list, gives null.
            if (MASCOT_DEFAULTCONTENTS_HITSUJI.equals(filename)) {
                type = 5;
            } else if (MASCOT_DEFAULTCONTENTS_MEI.equals(filename)) {
                type = 6;
            } else if (MASCOT_DEFAULTCONTENTS_PERSONAL.equals(filename)) {
                type = 7;
            }
            ArrayList<MascotDataDbParam> list = null;
            if (type != -1) {
                list = getContentDataList(type);
            }
            if (list == null || list.size() < 1) {
                return null;
            }
            MascotDataParam param = new MascotDataParam();
            param.setDbParam(list.get(0));
            return param;
        } catch (MascotDataCore$Exception e) {

        }
        return null;
    }

    /**
     * 事前インストールコンテントのCFDIDをコンテントのヘッダーに合わせて更新する
     */
    private void updatePreinContentsCfdId() {
        Integer.parseInt("");
        MascotDataDb mascotDataDb = null;
        mascotDataDb = MascotDataDb.getInstance(mContext);
        // Processes the records returned by getRecord(0), skipping those without a filename or
        // with either stored CFDID part empty.
        ArrayList<MascotDataDbParam> dbParamList = (ArrayList<MascotDataDbParam>) mascotDataDb.getRecord(0);
        if (dbParamList == null || dbParamList.isEmpty()) {
            return;
        }
        MascotDataDb db = MascotDataDb.getInstance(mContext);
        for (MascotDataDbParam param : dbParamList) {
            if (param == null) {
                continue;
            }
            if (TextUtils.isEmpty(param.getFilename())) {
                continue;
            }
            MascotHeaderData headDbData = param.getHeaderData();
            if (headDbData == null || TextUtils.isEmpty(headDbData.getHeaderContents())
                    || TextUtils.isEmpty(headDbData.getHeaderFile())) {
                continue;
            }
            // The header is decoded on the device-value path with null random and timestamp; the
            // CFDID columns are rewritten only when the decoded parts are non-empty and either one
            // differs from the stored parts.
            MascotHeaderData headData = getMascotHeaderData(param.getFilename(), null, null, false);
            if (headData != null) {
                if (TextUtils.isEmpty(headData.getHeaderContents())
                        || TextUtils.isEmpty(headData.getHeaderFile())) {
                    continue;
                }
                // いずれかが異なっていたらDB更新
                if (!(headData.getHeaderContents().equals(headDbData.getHeaderContents()) && headData.getHeaderFile()
                        .equals(headDbData.getHeaderFile()))) {
                    db.updateColumnOfCfdId(param.getFilename(), headData.getHeaderContents(), headData.getHeaderFile());
                }
            }
        }
    }

    /**
     * <p>
     * コンテントのヘッダーデータを取得する
     * </p>
     * @param filename
     *            対象ファイル名
     * @param random
     *            復号に使う値
     * @param timestamp
     *            復号に使う値
     * @param isDrm
     *            事前インストールコンテントの場合はtrue
     * @return ヘッダーデータ。取得できない場合はnull
     */
    public MascotHeaderData getMascotHeaderData(String filename, String random, String timestamp, boolean isDrm) {
        Integer.parseInt("");
        // 復号
        String simInfo = null;
        // A true flag uses a fixed decoded check value and false uses DeviceUtils.getImsi; this
        // must match the value used when the content was saved, or decoding fails.
        if (isDrm) {
            simInfo = XorStringDecoder.lastIndexOf(427, ";<=>? !\"#$%&'(");
        } else {
            simInfo = DeviceUtils.getImsi(mContext);
        }
        SDContentData cd = new SDContentData(mContext, filename, random, timestamp, simInfo);
        ByteBuffer zipData = cd.decode();
        // Only a null buffer is rejected here; the decoder's static status is not consulted on
        // this path.
        if (zipData == null) {
            return null;
        }
        InputStream is = null;

        MascotHeaderData headData = null;

        // サムネイル画像ファイル名
        String thumbnailName = null;
        boolean entriesFlg = false;
        boolean thumbnailFound = false;
        try {
            // サムネイル名はxml解析後に判明するため、見つからなければもう一度走査する
            for (int pass = 0; pass < 2 && !thumbnailFound; pass++) {
                ZipByteBuffer zipByteBuffer = new ZipByteBuffer(zipData);
                ZipByteBuffer.Entry zipEntry;
                while (!thumbnailFound && (zipEntry = zipByteBuffer.getNextEntry()) != null) {
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    String name = zipEntry.getName();
                    if (CharaUtils.checkXmlFile(name)) {
                        headData = getHeadData(zipByteBuffer.getInputStream(zipEntry));
                        if (headData != null) {
                            thumbnailName = headData.getHeaderThumbnailImage();
                            entriesFlg = CharaUtils.isCategoryAwareVersion(headData.getHeaderVersion());
                        }
                        continue;
                    }
                    if (CharaUtils.checkFilename(name, thumbnailName, entriesFlg)) {
                        // サムネイル画像の読み込み
                        is = zipByteBuffer.getInputStream(zipEntry);
                        byte[] buffer = readEntry(is, zipEntry.getSize());
                        is.close();

                        // The thumbnail is decoded as ARGB_8888; running out of memory makes the
                        // whole call return null, and the SoftReference is dereferenced right
                        // away.
                        final BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inPurgeable = true;
                        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        SoftReference<Bitmap> bmp = null;
                        try {
                            bmp = new SoftReference<Bitmap>(BitmapFactory.decodeByteArray(buffer, 0, buffer.length, opt));
                        } catch (OutOfMemoryError e) {
                            return null;
                        }
                        headData.setHeaderThumbnailImageFile(bmp.get());
                        thumbnailFound = true;
                    }
                }
            }
        } catch (IOException e) {
            return null;
        } catch (XmlPullParserException e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        // A null header, because no XML entry parsed, gives null even if a thumbnail entry was
        // seen.
        if (headData == null) {
            return null;
        }
        return headData;
    }

    /**
     * <p>
     * 指定した状態のDRMコンテント一覧を取得する
     * </p>
     * @param filename
     * @param contentType
     *            コンテント状態
     * @return
     */
    private ArrayList<MascotDataParam> getPreXxxContent(String filename, int contentType) {
        Integer.parseInt("");
        ArrayList<MascotDataParam> listResult = new ArrayList<MascotDataParam>();
        MascotDataDb mascotDataDb = MascotDataDb.getInstance(mContext);
        int count = 0;
        // Takes type-3 records selected by the given name and keeps those whose content state
        // equals the second argument; null when none match.
        ArrayList<MascotDataDbParam> list = mascotDataDb.getRecordList(3, filename, true);
        if (list == null) {
            return null;
        }
        Iterator<MascotDataDbParam> iterator = list.iterator();
        while (iterator.hasNext()) {
            MascotDataDbParam param = iterator.next();
            if (param.getContentState() != contentType) {
                continue;
            }
            MascotDataParam checkParam = new MascotDataParam();
            checkParam.setDbParam(param);
            listResult.add(checkParam);
            count++;
        }
        if (count == 0) {
            return null;
        }
        return listResult;
    }

    /**
     * 状態3のコンテント一覧を取得する
     * @param filename
     *            対象ファイル名
     * @return
     */
    public final ArrayList<MascotDataParam> getPreDisableContent(String filename) {
        try {
            // Type-3 records of the given name in content state 3.
            return getPreXxxContent(filename, 3);
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * 状態1のコンテント一覧を取得する
     * @param filename
     *            対象ファイル名
     * @return
     */
    public final ArrayList<MascotDataParam> getPreUpdateContent(String filename) {
        try {
            // Type-3 records of the given name in content state 1.
            return getPreXxxContent(filename, 1);
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * 状態2のコンテント一覧を取得する
     * @param filename
     *            対象ファイル名
     * @return
     */
    public final ArrayList<MascotDataParam> getUpdateCompleteContentList(String filename) {
        try {
            // Type-3 records of the given name in content state 2.
            return getPreXxxContent(filename, 2);
        } catch (MascotDataCore$Exception e) {
            return null;
        }
    }

    /**
     * <pre>
     * コンテント保存スレッド
     * </pre>
     */
    public class SaveContentThread extends Thread {
        /**
         * Fields capture the arguments of one save so the worker does not depend on later calls to
         * the outer instance.
         */
        private MascotDataDbParam mMascotDataParam;
        private String mTempFileName;
        private String mDlUrl;
        private String mRequestUpdateFileName;
        private int mDrmVer;

        /**
         * <pre>
         * コンストラクタ
         * </pre>
         * @param fileName
         * @param param
         * @param tempFileName
         * @param dlUrl
         * @param drmVer
         */
        public SaveContentThread(
                String fileName, MascotDataDbParam param,
                String tempFileName, String dlUrl, int drmVer) {
            // fileName is the record to update and possibly replace, which can differ from the
            // path the content is finally saved to.
            mRequestUpdateFileName = fileName;
            mMascotDataParam = param;
            mTempFileName = tempFileName;
            mDlUrl = dlUrl;
            mDrmVer = drmVer;
        }

        @Override
        public void run() {
            Integer.parseInt("");
            try {
                mMessage[0] = "";
                mMessage[1] = "";
                // A nonzero incoming status skips the save entirely; the temporary file is still
                // deleted and the status is reported unchanged.
                if (mErrorStatusCode == 0) {
                    boolean result = false;
                    // The lock is held on this thread object, so it serializes only code that
                    // synchronizes on the same SaveContentThread instance.
                    synchronized (this) {
                        try {
                            result = MascotDataCore.this.saveDownloadContent(
                                    mMascotDataParam, mTempFileName, mDlUrl, mDrmVer);
                        } catch (MascotDataCore$Exception e) {
                        }
                    }
                    // On success the record is marked decodable and stored under the requested
                    // name, while its own filename already points to the new path.
                    if (result) {
                        // DB変更を行う
                        mMascotDataParam.setDecodableInfo(1);
                        MascotDataDb db = MascotDataDb.getInstance(mContext);
                        db.updateRecord(mRequestUpdateFileName, mMascotDataParam);
                        // 上書きの場合は古い方のファイルの破棄を行う
                        if (mRequestUpdateFileName != null
                                && !mRequestUpdateFileName.equals(mMascotDataParam.getFilename())
                                && !SDContentData.isAsset(mRequestUpdateFileName)) {
                            // When the save landed at a different path, the replaced file is
                            // deleted unless it is an asset.
                            try {
                                deleteSdFile(mRequestUpdateFileName);
                            } catch (MascotDataCore$Exception ignore) {
                            }
                        }
                    }
                }
            } finally {
                // Deleting the temporary file runs whatever the outcome; after a successful move
                // the file is already gone.
                try {
                    deleteSdFile(mTempFileName);
                } catch (MascotDataCore$Exception ignore) {
                }
            }
            // Reached only after the finally block; reports the final status and the two messages
            // collected during verification.
            mCallback.onSaveResult(mErrorStatusCode, mMessage);
        }
    }
}
