/*
 * Loads key-value settings from a text source into a HashMap and reads single values back as
 * Float. The constructor fills configMap from an asset through loadAssetConfig, while
 * loadFileConfig parses a file on disk the same way but only returns its map without storing it.
 * Both parsers skip empty lines and lines starting with ';', keep lines that split into two parts,
 * log the others at debug level, and on a missing source or read failure return whatever was
 * collected so far, possibly nothing. getFloat reads configMap, so it relies on the constructor
 * having filled it.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ConfigReader {
    /**
     * Assigned once in the static block and passed as the tag to every DcmLog call in this class.
     */
    public static final String logTag;
    public static final String EMPTY = "";

    /**
     * Set by the constructor to the result of loadAssetConfig, which returns a fresh map on every
     * path, so after construction it is not null; being public, other code can replace it, and
     * getFloat reads whatever it holds.
     */
    public HashMap<String, String> configMap = null;

    static {
        logTag = "";
    }

    /**
     * コンストラクタ。
     * Configキー・値情報のキャッシュをロードします。
     *
     * @param context        コンテキスト
     * @param isLogDebugMode デバッグモードフラグ（未使用）
     */
    public ConfigReader(Context context, boolean isLogDebugMode) {
        Util.getExternalFilesPath(context);
        int check = MicGainAnalyze$1.substring();
        MicGainAnalyze$1.substring(39,
                check * 2 % check == 0 ? ""
                : ServerRecognitionController$2.toString("", 12));

        // assets
        this.configMap = loadAssetConfig(context);
    }

    /**
     * 環境設定情報をAsset上のテキストファイルから読み込み、Mapに保持します。
     * テキストファイルの1行毎にキーと値のエントリを取得し、HashMapに保持します。
     * 空行と';'で始まる行は読み飛ばします。
     *
     * @param context コンテキスト
     * @return 環境設定情報のMapオブジェクト
     */
    public final HashMap<String, String> loadAssetConfig(final Context context) {

        // A new map is built per call and returned from every exit, including failures, so callers
        // get an empty map rather than null.
        HashMap<String, String> configMap = new HashMap<>();

        List<String> assetFiles;
        AssetManager assetManager = context.getAssets();

        boolean exists;
        try {
            // Lists the root asset directory so the existence check below can return early instead
            // of letting open throw for a missing asset.
            assetFiles = Arrays.asList(assetManager.list(""));
            int check = MicGainAnalyze$1.substring();
            exists = assetFiles.contains(MicGainAnalyze$1.substring(3,
                    check * 5 % check != 0 ? MicGainAnalyze$1.substring(6, "") : ""));
        } catch (IOException e) {
            // If the asset list cannot be read, the failure is logged as an error and an empty map
            // is returned.
            int check = MicGainAnalyze$1.substring();
            String message = MicGainAnalyze$1.substring(203,
                    check * 4 % check == 0 ? "" : MicGainAnalyze$1.substring(98, ""));
            int check2 = MicGainAnalyze$1.substring();
            DcmLog.error(logTag, message,
                    MicGainAnalyze$1.substring(-24,
                    check2 * 5 % check2 != 0 ? MicGainAnalyze$1.substring(21, "") : ""), e);
            return configMap;
        }
        if (!exists) {
            // Asset上にファイルが存在しない。
            return configMap;
        }

        int openCheck = MicGainAnalyze$1.substring();
        // try-with-resources closes the BufferedReader, the InputStreamReader and the asset stream
        // in reverse order, even when reading throws.
        try (InputStream fis = assetManager.open(MicGainAnalyze$1.substring(-33,
                openCheck * 3 % openCheck == 0 ? ""
                : ServerRecognitionController$2.toString("", 119)));
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader br = new BufferedReader(isr)) {
            String line;
            while ((line = br.readLine()) != null) {
                // Testing the length first keeps charAt(0) from throwing on an empty line; blank
                // lines and ';' comment lines are skipped.
                if (line.length() > 0 && line.charAt(0) != ';') {
                    String[] str = line.split("", 2);
                    if (str.length == 2) {
                        // put overwrites, so if a key appears on several lines the last one wins.
                        configMap.put(str[0], str[1]);
                        continue;
                    }
                    // A line that does not split into exactly two parts adds nothing to the map
                    // and is only logged at debug level.
                    int check = MicGainAnalyze$1.substring();
                    String message = MicGainAnalyze$1.substring(6,
                            check * 5 % check != 0
                            ? ServerRecognitionController$2.toString("", 45)
                            : "");
                    int check2 = MicGainAnalyze$1.substring();
                    DcmLog.debug(logTag, message,
                            MicGainAnalyze$1.substring(5,
                            check2 * 3 % check2 != 0
                            ? MicGainAnalyze$1.substring(21, "")
                            : ""));
                }
            }
        } catch (IOException e) {
            // An error part way through the read returns the map holding the entries read before
            // the failure.
            int check = MicGainAnalyze$1.substring();
            String message = MicGainAnalyze$1.substring(5,
                    check * 4 % check == 0 ? "" : MicGainAnalyze$1.substring(47, ""));
            int check2 = MicGainAnalyze$1.substring();
            DcmLog.error(logTag, message,
                    MicGainAnalyze$1.substring(-66,
                    check2 * 2 % check2 != 0 ? MicGainAnalyze$1.substring(57, "") : ""), e);
            return configMap;
        }

        return configMap;
    }

    /**
     * 環境設定情報をテキストファイルから読み込み、Mapへ保持します。
     * テキストファイルの1行毎にキーと値のエントリを取得し、HashMapに保持します。
     * 空行と';'で始まる行は読み飛ばします。
     *
     * @param filePath 環境設定ファイルのファイルパス
     * @return 環境設定情報マップ
     */
    public final HashMap<String, String> loadFileConfig(final String filePath) {
        // The path is logged before it is validated, so the debug log shows null or empty paths
        // too.
        int check = MicGainAnalyze$1.substring();
        String message = MicGainAnalyze$1.substring(13,
                check * 5 % check == 0 ? "" : MicGainAnalyze$1.substring(70, ""));
        StringBuilder info = new StringBuilder();
        int check2 = MicGainAnalyze$1.substring();
        String prefix = MicGainAnalyze$1.substring(90,
                check2 * 3 % check2 == 0 ? ""
                : ServerRecognitionController$2.toString("", 55));
        info.append(prefix);
        info.append(filePath);
        DcmLog.debug(logTag, message, info.toString());

        HashMap<String, String> configMap = new HashMap<>();

        // TextUtils.isEmpty is true for both null and "", so either gives a warning and an empty
        // map without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            int check3 = MicGainAnalyze$1.substring();
            String warning = MicGainAnalyze$1.substring(4,
                    check3 * 3 % check3 != 0 ? ServerRecognitionController$2.toString("", 116)
                    : "");
            StringBuilder detail = new StringBuilder();
            int check4 = MicGainAnalyze$1.substring();
            DcmLog.warning(logTag, warning,
                    detail.append(MicGainAnalyze$1.substring(57,
                    check4 * 5 % check4 == 0 ? ""
                    : MicGainAnalyze$1.substring(78, ""))).append(filePath).toString());
            return configMap;
        }

        File configFile = new File(filePath);
        // isFile is false both for a missing path and for a directory, and either case is warned
        // about and returns an empty map.
        if (!configFile.isFile()) {
            int check3 = MicGainAnalyze$1.substring();
            String warning = MicGainAnalyze$1.substring(1029,
                    check3 * 2 % check3 != 0 ? MicGainAnalyze$1.substring(111, "") : "");
            StringBuilder detail = new StringBuilder();
            int check4 = MicGainAnalyze$1.substring();
            DcmLog.warning(logTag, warning,
                    detail.append(MicGainAnalyze$1.substring(169,
                    check4 * 3 % check4 == 0 ? "" : ServerRecognitionController$2.toString("", 123)))
                    .append(filePath).toString());
            return configMap;
        }

        // FileReader decodes with the platform default charset; both readers are closed
        // automatically when the block ends.
        try (Reader reader = new FileReader(filePath);
             BufferedReader bof = new BufferedReader(reader)) {
            // The first line is read before the loop and each next line at its end, so the null
            // check ends the loop at end of file.
            String line = bof.readLine();
            while (line != null) {
                if (line.length() > 0 && line.charAt(0) != ';') {
                    String[] entry = line.split("", 2);
                    if (entry.length == 2) {
                        // As in loadAssetConfig, a repeated key keeps the value from its last
                        // line.
                        configMap.put(entry[0], entry[1]);
                    } else {
                        int check3 = MicGainAnalyze$1.substring();
                        String debugMessage = MicGainAnalyze$1.substring(47,
                                check3 * 4 % check3 != 0
                                ? ServerRecognitionController$2.toString("", 83)
                                : "");
                        int check4 = MicGainAnalyze$1.substring();
                        DcmLog.debug(logTag, debugMessage,
                                MicGainAnalyze$1.substring(-116,
                                check4 * 5 % check4 != 0
                                ? MicGainAnalyze$1.substring(86, "")
                                : ""));
                    }
                }
                line = bof.readLine();
            }
        } catch (IOException e) {
            // A read error is logged together with the path, and the entries parsed before it are
            // returned.
            int check3 = MicGainAnalyze$1.substring();
            String errorMessage = MicGainAnalyze$1.substring(3,
                    check3 * 5 % check3 != 0
                    ? MicGainAnalyze$1.substring(22, "")
                    : "");
            StringBuilder sb = new StringBuilder();
            int check4 = MicGainAnalyze$1.substring();
            DcmLog.error(logTag, errorMessage,
                    sb.append(MicGainAnalyze$1.substring(3,
                    check4 * 2 % check4 == 0 ? "" : MicGainAnalyze$1.substring(63, ""))).append(filePath)
                    .toString(), e);
            return configMap;
        }

        return configMap;
    }

    /**
     * Looks the key up in configMap and logs the key with its value on every call before
     * converting it; returns null when the key is absent, its value is empty, or the value is not
     * a number, for example "1.5" gives 1.5f and "abc" gives null.
     */
    public Float getFloat(String key) {
        String value = configMap.get(key);
        int check = MicGainAnalyze$1.substring();
        String message = MicGainAnalyze$1.substring(513,
                check * 2 % check == 0 ? ""
                : ServerRecognitionController$2.toString("", 91));
        StringBuilder builder = new StringBuilder();
        int check2 = MicGainAnalyze$1.substring();
        String keyLabel = MicGainAnalyze$1.substring(5,
                check2 * 4 % check2 == 0 ? "" : ServerRecognitionController$2.toString("", 113));
        builder.append(keyLabel);
        builder.append(key);
        int check3 = MicGainAnalyze$1.substring();
        String valueLabel = MicGainAnalyze$1.substring(3,
                check3 * 3 % check3 != 0 ? MicGainAnalyze$1.substring(48, "") : "");
        builder.append(valueLabel);
        builder.append(value);
        DcmLog.debug(logTag, message, builder.toString());

        // A missing key makes get return null, which isEmpty also catches, so both cases return
        // null without parsing.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Float.parseFloat ignores leading and trailing whitespace, so " 2.0" gives 2.0f;
            // anything else unparsable throws NumberFormatException and is mapped to null below.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
