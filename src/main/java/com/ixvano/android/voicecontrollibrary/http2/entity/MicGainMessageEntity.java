/*
 * Holds the request and device values for a mic gain message. The constructor fills the HTTP
 * method, path, path part, scheme and content type, along with header, query, fragment, user agent
 * and OS name strings, from StringSlicer.substring calls. It takes the device model and OS release
 * from android.os.Build. It wraps this work in DcmLog.enter and DcmLog.exit, whose tag and message
 * also come from StringSlicer. Getters and setters then read and replace the non-final fields,
 * while the final ones keep their constructor values.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import android.os.Build;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * マイクゲイン調整情報格納クラス
 */
public class MicGainMessageEntity {
    private static final String EMPTY = "";
    private String method = null;
    private String path = null;
    private String pathPart = null;
    private String scheme = null;
    private String contentTypes = null;
    /**
     * The constructor never assigns this, so it stays 0 until setContentLength is called.
     */
    private long contentLength = 0;
    /**
     * terminalName, osName and osVersion are each assigned twice in the constructor; the later
     * assignment is the one callers see.
     */
    private String terminalName; //端末名称
    private String osName; //OS名称
    private String osVersion; //OSバージョン
    /**
     * Of the final fields, only terminalModel and osRelease are read again, when the constructor
     * copies them into terminalName and osVersion.
     */
    private final String headerName; //ヘッダー名
    private final String headerValue; //ヘッダー値
    private final String queryString; //クエリ文字列
    private final String fragment; //フラグメント
    private final String terminalModel; //端末型式
    private final String userAgent; //UserAgent
    private final String osRelease; //OSRelease

    /**
     * コンストラクタ
     */
    public MicGainMessageEntity(CommunicationParameterEntity cpe) {
        // 各文字列は StringSlicer で復号する（第2引数の条件式は常に空文字となる）
        terminalName = Build.MODEL;
        // Every value follows one pattern: a seed from StringSlicer.substring() chooses the second
        // argument through seed * k % seed. For seed 3 and k 2, 6 % 3 is 0, so the != 0 test fails
        // and the literal "" is passed. A seed of 0 makes the remainder throw ArithmeticException,
        // which ends the constructor.
        int initialOsNameSeed = StringSlicer.substring();
        osName = StringSlicer.substring(3355,
                initialOsNameSeed * 2 % initialOsNameSeed != 0
                ? StringDecoder.toString("", 97) : "");
        // Cleared to null here and only replaced with osRelease near the end of the constructor.
        osVersion = null;
        int headerNameSeed = StringSlicer.substring();
        headerName = StringSlicer.substring(663,
                headerNameSeed * 5 % headerNameSeed == 0 ? ""
                : StringSlicer.substring(1, ""));
        int headerValueSeed = StringSlicer.substring();
        headerValue = StringSlicer.substring(5,
                headerValueSeed * 3 % headerValueSeed != 0
                ? StringDecoder.toString("", 101) : "");
        int queryStringSeed = StringSlicer.substring();
        queryString = StringSlicer.substring(-17,
                queryStringSeed * 2 % queryStringSeed != 0 ? StringSlicer.substring(68, "") : "");
        int fragmentSeed = StringSlicer.substring();
        fragment = StringSlicer.substring(-48,
                fragmentSeed * 2 % fragmentSeed != 0 ? StringSlicer.substring(97, "") : "");
        // Must be assigned before terminalName is overwritten with it further down, or the
        // final-field read would not compile.
        this.terminalModel = Build.MODEL;
        int userAgentSeed = StringSlicer.substring();
        this.userAgent = StringSlicer.substring(1421,
                userAgentSeed * 4 % userAgentSeed == 0 ? ""
                : StringDecoder.toString("", 19));
        // Likewise assigned before osVersion is copied from it at the end.
        this.osRelease = Build.VERSION.RELEASE;

        // The entry log is written after the device and header fields are set but before the HTTP
        // request fields, using a tag and message built by the same seed pattern.
        int enterTagSeed = StringSlicer.substring();
        String enterTag = StringSlicer.substring(2597,
                enterTagSeed * 2 % enterTagSeed != 0
                ? StringDecoder.toString("", 54) : "");
        int enterMessageSeed = StringSlicer.substring();
        DcmLog.enter(enterTag,
                StringSlicer.substring(131,
                enterMessageSeed * 3 % enterMessageSeed == 0 ? ""
                : StringSlicer.substring(100, ""))); //ログ

        int methodSeed = StringSlicer.substring();
        method = StringSlicer.substring(3111,
                methodSeed * 4 % methodSeed == 0 ? ""
                : StringDecoder.toString("", 92));
        int pathSeed = StringSlicer.substring();
        path = StringSlicer.substring(17,
                pathSeed * 3 % pathSeed != 0 ? StringSlicer.substring(73, "") : "");
        int pathPartSeed = StringSlicer.substring();
        pathPart = StringSlicer.substring(2703,
                pathPartSeed * 2 % pathPartSeed == 0 ? ""
                : StringDecoder.toString("", 124));
        int schemeSeed = StringSlicer.substring();
        scheme = StringSlicer.substring(71,
                schemeSeed * 4 % schemeSeed != 0 ? StringSlicer.substring(83, "") : "");
        int contentTypesSeed = StringSlicer.substring();
        contentTypes = StringSlicer.substring(121,
                contentTypesSeed * 3 % contentTypesSeed == 0 ? ""
                : StringDecoder.toString("", 113));
        // Replaces the earlier Build.MODEL value with terminalModel, which holds that same
        // Build.MODEL read.
        terminalName = terminalModel;
        int osNameSeed = StringSlicer.substring();
        // Overrides the osName set at the start of the constructor; this call passes 2 instead of
        // 3355 as the first argument.
        osName = StringSlicer.substring(2,
                osNameSeed * 4 % osNameSeed != 0 ? StringSlicer.substring(66, "") : "");
        osVersion = osRelease;

        // The exit log comes last, so it is written only after every field has been filled.
        int exitTagSeed = StringSlicer.substring();
        String exitTag = StringSlicer.substring(-57,
                exitTagSeed * 4 % exitTagSeed == 0 ? ""
                : StringDecoder.toString("", 125));
        int exitMessageSeed = StringSlicer.substring();
        DcmLog.exit(exitTag,
                StringSlicer.substring(12,
                exitMessageSeed * 5 % exitMessageSeed == 0 ? ""
                : StringSlicer.substring(73, ""))); //ログ
    }

    /**
     * HTTPリクエストメソッド取得
     * @return HTTPリクエストメソッド
     */
    public String getMethod() {
        return method;
    }

    /**
     * HTTPリクエストパス取得
     * @return HTTPリクエストパス
     */
    public String getPath() {
        return path;
    }

    /**
     * HTTPリクエストヘッダーパス格納部分取得
     * @return HTTPリクエストヘッダーパス格納部分
     */
    public String getPathPart() {
        return pathPart;
    }

    /**
     * HTTPスキーム取得
     * @return HTTPスキーム
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * コンテントタイプ取得
     * @return コンテントタイプ
     */
    public String getContentTypes() {
        return contentTypes;
    }

    /**
     * コンテント長取得
     * @return コンテント長
     */
    public long getContentLength() {
        // Returns 0 unless setContentLength has stored another value.
        return contentLength;
    }

    /**
     * 端末名称取得
     * @return 端末名称
     */
    public String getTerminalName() {
        // Holds Build.MODEL unless setTerminalName has replaced it.
        return terminalName;
    }

    /**
     * OS名称取得
     * @return OS名称
     */
    public String getOsName() {
        return osName;
    }

    /**
     * OSバージョン取得
     * @return OSバージョン
     */
    public String getOsVersion() {
        // Holds Build.VERSION.RELEASE unless setOsVersion has replaced it.
        return osVersion;
    }

    /**
     * HTTPリクエストメソッド設定
     * @param method HTTPリクエストメソッド
     */
    public void setMethod(final String method) {
        // Each setter stores its argument as given, null included, with no checks.
        this.method = method;
    }

    /**
     * HTTPリクエストパス設定
     * @param path HTTPリクエストパス
     */
    public void setPath(final String path) {
        this.path = path;
    }

    /**
     * HTTPリクエストパス格納部分設定
     * @param pathPart HTTPリクエストパス格納部分
     */
    public void setPathPart(final String pathPart) {
        this.pathPart = pathPart;
    }

    /**
     * HTTPスキーム設定
     * @param scheme HTTPスキーム
     */
    public void setScheme(final String scheme) {
        this.scheme = scheme;
    }

    /**
     * コンテントタイプ設定
     * @param contentTypes コンテントタイプ
     */
    public void setContentTypes(final String contentTypes) {
        this.contentTypes = contentTypes;
    }

    /**
     * コンテント長設定
     * @param contentLength コンテント長
     */
    public void setContentLength(final long contentLength) {
        this.contentLength = contentLength;
    }

    /**
     * 端末名称設定
     * @param terminalName 端末名称
     */
    public void setTerminalName(final String terminalName) {
        this.terminalName = terminalName;
    }

    /**
     * OS名称設定
     * @param osName OS名称
     */
    public void setOsName(final String osName) {
        this.osName = osName;
    }

    /**
     * OSバージョン設定
     * @param osVersion OSバージョン
     */
    public void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }
}
