/*
 * Loads optional microphone gain settings from a debug file when the object is built, and exposes
 * them through getters that may return null. The constructor first makes sure the context's files
 * directory exists, then calls readFile. readFile builds the file path, reads the whole file if it
 * exists and passes the text to parseSettings. parseSettings ignores pieces until a start marker,
 * then tests each piece against six keywords in a fixed order using extractValue and the typed
 * parse helpers, stores the first match in its field, and stops at an end marker. Fields stay null
 * until a value is parsed, and without an end marker only the Float parameter is cleared again.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionControllerStrings;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelAnalyzeStrings;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * デバッグファイル管理クラス
 */
public class GainDebugFileManager {

    /**
     * デバッグファイルのサフィックス文字
     */
    private static String debugFileSuffix = ServerRecognitionControllerStrings.decode(151, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(117, ""));

    /**
     * mic_gain_param
     */
    private Float micGainParam = null;
    /**
     * mic_gain_level
     */
    private Double micGainLevel = null;
    /**
     * mic_gain_release
     */
    private Double micGainRelease = null;
    /**
     * mic_gain_offtime
     */
    private Integer micGainOfftime = null;
    /**
     * mic_gain_rewind
     */
    private Integer micGainRewind = null;
    /**
     * mic_gain_target
     */
    private Integer micGainTarget = null;

    /**
     * コンストラクタ
     * @param context 呼び出し元コンテキスト
     */
    public GainDebugFileManager(Context context) {
        // Runs before readFile. The directory it ensures comes from getFilesDir, while readFile
        // reads a path built from Util.getBaseDir.
        ensureDebugDir(context);
        // A missing file, an IOException or a NullPointerException is logged inside readFile
        // rather than thrown, so construction still finishes and the affected getters return null.
        readFile(context);
    }

    /**
     * デバッグファイルディレクトリを確保する
     * @param context 呼び出し元コンテキスト
     */
    private void ensureDebugDir(Context context) {
        // Entry and exit trace calls bracket each method in this class; they log and do not change
        // any field.
        DcmLog.enter(ServerRecognitionControllerStrings.decode(5, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(1, "")), ServerRecognitionControllerStrings.decode(3, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(71, "")));

        File dataDir = null;
        // Wraps the path of the context's internal files directory in a File. Only its existence
        // is checked here, and nothing is created inside it.
        dataDir = new File(context.getFilesDir().getPath());
        // mkdirs creates the directory and any missing parents. The method carries on the same way
        // whether or not the call succeeds.
        if (!dataDir.exists()) {
            DcmLog.enter(ServerRecognitionControllerStrings.decode(96, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(39, "")), ServerRecognitionControllerStrings.decode(6, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(35, "")));
            dataDir.mkdirs();
        }

        DcmLog.exit(ServerRecognitionControllerStrings.decode(6, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(30, "")), ServerRecognitionControllerStrings.decode(155, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 84)));
    }

    /**
     * ファイルから設定パラメータを読み込む
     * @param context 呼び出し元コンテキスト
     */
    public final void readFile(Context context) {
        // Public and callable again to reload. A field is only overwritten when its keyword is
        // found, so values from an earlier read persist unless replaced or, for micGainParam,
        // cleared by a missing end marker.
        DcmLog.enter(ServerRecognitionControllerStrings.decode(2365, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(30, "")), ServerRecognitionControllerStrings.decode(1029, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 92)));

        // Declared outside the try so the finally block can still reach and close the stream when
        // an exception occurs after it was opened.
        FileInputStream in = null;
        byte[] data = null;
        try {
            // The path is a plain concatenation of the base directory path and debugFileSuffix
            // with no separator added, so any separator has to come from the suffix itself.
            StringBuilder path = new StringBuilder();
            path.append(Util.getBaseDir(context).getPath());
            path.append(debugFileSuffix);

            String filePath = path.toString();
            // Logs the computed path, which helps when checking why a file was or was not picked
            // up.
            DcmLog.info(ServerRecognitionControllerStrings.decode(177, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 44)), ServerRecognitionControllerStrings.decode(214, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 95)), filePath);

            File file = new File(filePath);
            // When the file is absent nothing is read, and every field keeps its current value,
            // which is null right after construction.
            if (file.exists()) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(18, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 71)), ServerRecognitionControllerStrings.decode(118, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(82, "")), ServerRecognitionControllerStrings.decode(111, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(120, "")));
                in = new FileInputStream(filePath);
                // The buffer is sized from available() and filled by one read call; the whole
                // content is then handled as one text.
                data = new byte[in.available()];
                in.read(data);
                // The finally block also closes the stream, which covers exits through an
                // exception before this point.
                in.close();
                // new String(byte[]) decodes the bytes with the platform default charset.
                parseSettings(new String(data));
            }

        } catch (IOException | NullPointerException e) {
            // Failures are logged, not rethrown. Fields already set by parsing before the failure
            // keep their values.
            DcmLog.error(ServerRecognitionControllerStrings.decode(60, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 53)), ServerRecognitionControllerStrings.decode(4, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(80, "")), ServerRecognitionControllerStrings.decode(5, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(89, "")), e);
        } finally {
            // in is non-null only after the stream was successfully opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // A failure while closing is only logged and does not change any parsed value.
                    DcmLog.error(ServerRecognitionControllerStrings.decode(2135, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 82)), ServerRecognitionControllerStrings.decode(125, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 57)), ServerRecognitionControllerStrings.decode(6, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(77, "")), e);
                }
            }
        }

        DcmLog.exit(ServerRecognitionControllerStrings.decode(-16, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(94, "")), ServerRecognitionControllerStrings.decode(767, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 97)));
    }

    /**
     * 文字列から設定値を取り出す
     * @param settings 設定値文字列
     */
    private void parseSettings(String settings) {
        DcmLog.enter(ServerRecognitionControllerStrings.decode(3465, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 117)), ServerRecognitionControllerStrings.decode(285, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(82, "")));

        // debugMode becomes true at the start marker and never goes back to false, so every piece
        // after the first marker is considered.
        boolean debugMode = false;
        // endFound records whether the end marker was seen, and that decides whether micGainParam
        // survives this pass.
        boolean endFound = false;
        // Each piece from the split is handled on its own; the order of pieces matters because of
        // the start and end markers.
        for (String line : settings.split("")) {
            // The start marker is checked before the debugMode gate, so a repeated marker is
            // simply matched again and skipped.
            if (line.equals(ServerRecognitionControllerStrings.decode(3, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 109)))) {
                debugMode = true;
                DcmLog.info(ServerRecognitionControllerStrings.decode(1539, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(109, "")), ServerRecognitionControllerStrings.decode(6, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(68, "")), ServerRecognitionControllerStrings.decode(2, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 61)));
                continue;
            }
            // Pieces before the start marker are ignored entirely, including ones that would match
            // a keyword or the end marker.
            if (!debugMode) {
                continue;
            }

            // Every match of a system property's value, used as a regular expression, is removed
            // before any keyword comparison, so the checks below see the piece without it.
            line = line.replaceAll(System.getProperty(ServerRecognitionControllerStrings.decode(1681, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 124))), "");
            // The locals are reset to null on each iteration. Each branch condition both parses
            // and tests for null, so a failed parse for one keyword falls through to the next
            // test.
            Float parsedValue = null;
            Double micGainLevel = null;
            Integer micGainTime = null;
            // The chain is first-match-wins in a fixed order: the Float parameter, the Double
            // level, the Double release, then three Integers. A piece sets at most one field per
            // iteration.
            if ((parsedValue = parseFloatValue(line, ServerRecognitionControllerStrings.decode(36, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(92, "")))) != null) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(54, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 26)), ServerRecognitionControllerStrings.decode(26, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(11, "")), ServerRecognitionControllerStrings.decode(1849, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 40)) + parsedValue);
                // Later matches for the same keyword overwrite earlier ones, so the last valid
                // value before the end marker wins.
                this.micGainParam = parsedValue;
            } else if ((micGainLevel = parseDoubleValue(line, ServerRecognitionControllerStrings.decode(63, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(50, "")))) != null) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(33, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(50, "")), ServerRecognitionControllerStrings.decode(81, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(120, "")), ServerRecognitionControllerStrings.decode(189, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 37)) + micGainLevel);
                // The local named micGainLevel shadows the field, so this. is required to write
                // the field.
                this.micGainLevel = micGainLevel;
            } else if ((micGainLevel = parseDoubleValue(line, ServerRecognitionControllerStrings.decode(80, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 43)))) != null) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(102, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 117)), ServerRecognitionControllerStrings.decode(102, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(55, "")), ServerRecognitionControllerStrings.decode(19, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 49)) + micGainLevel);
                // The same Double local is reused for the release value; only the keyword passed
                // to parseDoubleValue differs from the level branch.
                this.micGainRelease = micGainLevel;
            } else if ((micGainTime = parseIntegerValue(line, ServerRecognitionControllerStrings.decode(-9, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(5, "")))) != null) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(5, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 5)), ServerRecognitionControllerStrings.decode(4, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(47, "")), ServerRecognitionControllerStrings.decode(4, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(72, "")) + micGainTime);
                // The Integer branches parse with Integer.valueOf, so a decimal such as 2.5 fails,
                // returns null and lets the piece fall through to the next keyword.
                this.micGainOfftime = micGainTime;
            } else if ((micGainTime = parseIntegerValue(line, ServerRecognitionControllerStrings.decode(5, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 30)))) != null) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(21, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(3, "")), ServerRecognitionControllerStrings.decode(13, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(51, "")), ServerRecognitionControllerStrings.decode(465, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 79)) + micGainTime);
                // Reuses the Integer local. Because the tests run in order, a piece only reaches
                // this one after it failed to parse for the offtime keyword.
                this.micGainRewind = micGainTime;
            } else if ((micGainTime = parseIntegerValue(line, ServerRecognitionControllerStrings.decode(87, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 25)))) != null) {
                DcmLog.info(ServerRecognitionControllerStrings.decode(513, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(31, "")), ServerRecognitionControllerStrings.decode(88, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(11, "")), ServerRecognitionControllerStrings.decode(120, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(25, "")) + micGainTime);
                // Last of the value keywords. A piece that matches none of the six moves on to the
                // end-marker test.
                this.micGainTarget = micGainTime;
            } else if (line.equals(ServerRecognitionControllerStrings.decode(6, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 22)))) {
                // The end marker is tested last, so it is recognised only when no keyword value
                // was parsed from the piece.
                DcmLog.info(ServerRecognitionControllerStrings.decode(6, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 19)), ServerRecognitionControllerStrings.decode(1, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(69, "")), ServerRecognitionControllerStrings.decode(-40, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(20, "")));
                endFound = true;
                // break ends the scan, so anything after the end marker is never parsed.
                break;
            }
        }
        // 終端行が見つからなかった場合はmic_gain_paramを無効にする
        if (!endFound) {
            // Only micGainParam is dropped; the Double and Integer values read in this pass stay
            // set. A later readFile whose text lacks the end marker likewise clears a micGainParam
            // set by an earlier read.
            try {
                this.micGainParam = null;
            } catch (ParseException e) {
            }
        }


        DcmLog.exit(ServerRecognitionControllerStrings.decode(4, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(67, "")), ServerRecognitionControllerStrings.decode(1377, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 73)));
    }

    /**
     * 文字列からFloat型数値を取り出す
     * @param line 設定関連の文字列
     * @param keyword 対象のキーワード文字列
     * @return Float型の数値
     */
    private Float parseFloatValue(String line, String keyword) {
        DcmLog.enter(ServerRecognitionControllerStrings.decode(42, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 124)), ServerRecognitionControllerStrings.decode(79, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(9, "")));

        // null is the "not found" result, returned when the keyword does not match or the value is
        // not a valid float.
        Float parsedParam = null;
        try {
            // extractValue returns null unless the piece matches the keyword, and in that case no
            // parsing is attempted.
            String valueStr = extractValue(line, keyword);

            if (valueStr != null) {
                // Float.valueOf accepts text such as 1.5, -3 or 1e2; anything else throws
                // NumberFormatException.
                parsedParam = Float.valueOf(valueStr);
            }
        } catch (NumberFormatException e) {
            // A malformed number is logged and swallowed, so parseSettings can try the next
            // keyword on the same piece.
            DcmLog.error(ServerRecognitionControllerStrings.decode(225, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 1)), ServerRecognitionControllerStrings.decode(915, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 89)), ServerRecognitionControllerStrings.decode(2107, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(102, "")), e);
        }

        DcmLog.exit(ServerRecognitionControllerStrings.decode(57, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(109, "")), ServerRecognitionControllerStrings.decode(147, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(31, "")));
        return parsedParam;
    }

    /**
     * 文字列からDouble型数値を取り出す
     * @param line 設定関連の文字列
     * @param keyword 対象のキーワード文字列
     * @return Double型の数値
     */
    private Double parseDoubleValue(String line, String keyword) {
        DcmLog.enter(ServerRecognitionControllerStrings.decode(5, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(37, "")), ServerRecognitionControllerStrings.decode(22, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(17, "")));

        // Stays null for a keyword mismatch or for text that Double.valueOf rejects.
        Double parsedParam = null;
        try {
            String valueStr = extractValue(line, keyword);
            if (valueStr != null) {
                // Stored at double precision, so 0.1 keeps more digits here than it would on the
                // Float path.
                parsedParam = Double.valueOf(valueStr);
            }
        } catch (NumberFormatException e) {
            // The error is logged only, and the caller sees null and moves on to the next keyword.
            DcmLog.error(ServerRecognitionControllerStrings.decode(4, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(77, "")), ServerRecognitionControllerStrings.decode(235, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(69, "")), ServerRecognitionControllerStrings.decode(-27, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 1)), e);
        }

        DcmLog.exit(ServerRecognitionControllerStrings.decode(875, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 100)), ServerRecognitionControllerStrings.decode(3, ServerRecognitionControllerStrings.seed() * 2 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 3)));
        return parsedParam;
    }

    /**
     * 文字列からInteger型数値を取り出す
     * @param line 設定関連の文字列
     * @param keyword 対象のキーワード文字列
     * @return Integer型の数値
     */
    private Integer parseIntegerValue(String line, String keyword) {
        DcmLog.enter(CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 3 % CancelAnalyzeStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 67), 69), CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 4 % CancelAnalyzeStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 89), 4));

        // Stays null for a keyword mismatch, for non-integer text, or for a value outside the int
        // range.
        Integer parsedParam = null;
        try {
            String valueStr = extractValue(line, keyword);
            if (valueStr != null) {
                // Integer.valueOf accepts an optional sign and decimal digits within the int
                // range; 2147483648 overflows and throws, which yields null.
                parsedParam = Integer.valueOf(valueStr);
            }
        } catch (NumberFormatException e) {
            // Logged and swallowed like the Float and Double helpers, so one bad value does not
            // stop the scan.
            DcmLog.error(CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 4 % CancelAnalyzeStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 30), -12), CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 4 % CancelAnalyzeStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(93, ""), -12), CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 4 % CancelAnalyzeStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(39, ""), 5), e);
        }

        DcmLog.exit(CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 5 % CancelAnalyzeStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 87), 42), CancelAnalyzeStrings.decode(CancelAnalyzeStrings.seed() * 4 % CancelAnalyzeStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 108), 96));
        return parsedParam;
    }

    /**
     * 文字列からキーワードで指定した数値を取り出す
     * @param line 設定関連の文字列
     * @param keyword 対象のキーワード文字列
     * @return 数値
     */
    private String extractValue(String line, String keyword) {
        DcmLog.enter(ServerRecognitionControllerStrings.decode(66, ServerRecognitionControllerStrings.seed() * 4 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(69, "")), ServerRecognitionControllerStrings.decode(111, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 10)));

        // Stays null unless the split gives exactly two parts and the first one equals keyword
        // exactly, with case counted.
        String parsedParam = null;
        // String.split drops trailing empty strings, which affects the part count checked next.
        String[] parts = line.split("");
        // For example, parts [k, 5] with keyword k give 5, while parts [k] or [k, 5, x] give null.
        if (parts.length == 2 && parts[0].equals(keyword)) {
            try {
                // The value is returned as raw text; numeric checks happen in the typed parse
                // helpers.
                parsedParam = parts[1];
            } catch (NumberFormatException e) {
                DcmLog.error(ServerRecognitionControllerStrings.decode(130, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(1, "")), ServerRecognitionControllerStrings.decode(87, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 23)), ServerRecognitionControllerStrings.decode(5, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(5, "")), e);
            }
        }
        DcmLog.exit(ServerRecognitionControllerStrings.decode(87, ServerRecognitionControllerStrings.seed() * 3 % ServerRecognitionControllerStrings.seed() == 0 ? "" : CancelAnalyzeStrings.decode("", 46)), ServerRecognitionControllerStrings.decode(72, ServerRecognitionControllerStrings.seed() * 5 % ServerRecognitionControllerStrings.seed() == 0 ? "" : ServerRecognitionControllerStrings.decode(117, "")));
        // The caller treats null as "this keyword does not apply to the piece".
        return parsedParam;
    }

    /**
     * 設定値のパースに失敗したことを表す例外
     */
    public class ParseException extends RuntimeException {
    }

    /**
     * mic_gain_param取得
     * @return mic_gain_param
     */
    public final Float getMicGainParam() {
        // null when no valid value was read, or when the last parsed text lacked the end marker.
        return micGainParam;
    }

    /**
     * mic_gain_level取得
     * @return mic_gain_level
     */
    public final Double getMicGainLevel() {
        // null until a level keyword with a valid double is parsed; the end marker has no effect
        // on it.
        return micGainLevel;
    }

    /**
     * mic_gain_release取得
     * @return mic_gain_release
     */
    public final Double getMicGainRelease() {
        // null until a release keyword with a valid double is parsed; it keeps its value across
        // reloads that do not set it.
        return micGainRelease;
    }

    /**
     * mic_gain_offtime取得
     * @return mic_gain_offtime
     */
    public final Integer getMicGainOfftime() {
        // null until an offtime keyword with a valid int is parsed.
        return micGainOfftime;
    }

    /**
     * mic_gain_rewind取得
     * @return mic_gain_rewind
     */
    public final Integer getMicGainRewind() {
        // null until a rewind keyword with a valid int is parsed.
        return micGainRewind;
    }

    /**
     * mic_gain_target取得
     * @return mic_gain_target
     */
    public final Integer getMicGainTarget() {
        // null until a target keyword with a valid int is parsed; like the other Integer fields,
        // it is never cleared by a missing end marker.
        return micGainTarget;
    }

}
