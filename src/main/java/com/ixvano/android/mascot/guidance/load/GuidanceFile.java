/*
 * Manages a guidance directory inside the application's internal files directory. The constructor
 * fixes the directory path. init wipes the directory through deletePath and then recreates it, and
 * saveFile moves a prepared file into it under a given name, replacing any file of the same name.
 * Every method after the constructor builds a File from mSavePath. If the constructor received a
 * null context, mSavePath stays null and new File(mSavePath) throws NullPointerException. Failures
 * while deleting or creating the directory are logged through MascotLog.warning rather than
 * thrown.
 */
package com.ixvano.android.mascot.guidance.load;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.file.FileUtils;

import java.io.File;

/**
 * ガイダンスファイルの操作クラスです。
 */
public class GuidanceFile {

    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    private static final String NAVI_DIR = "";

    /**
     * Absolute directory path ending in a separator, in the form <filesDir>/<dir>/. The trailing
     * separator lets saveFile append a file name directly. It stays null if the constructor got a
     * null context.
     */
    private String mSavePath = null;

    /**
     * GuidanceFileクラスをインスタンス化し、保存パスを初期化します。
     */
    public GuidanceFile(Context applicationContext) {
        int checkValue = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(150,
                checkValue * 5 % checkValue != 0
                ? XorStringDecoder.lastIndexOf(84, "") : "");

        // With a null context the path is never built. The object is still created, but its other
        // methods then work from a null mSavePath.
        if (null == applicationContext) {
            return;
        }

        // Uses getFilesDir, the app-private storage root. The separator is appended here and again
        // after the directory name, so the result always ends in a separator.
        StringBuilder pathBuilder = new StringBuilder().append(applicationContext.getFilesDir().getAbsolutePath());
        String separator = File.separator;
        pathBuilder.append(separator);
        int dirCheckValue = XorStringDecoder.lastIndexOf();
        // The directory name comes from XorStringDecoder.lastIndexOf, placed between two
        // separators to produce the final <filesDir>/<dir>/ path.
        mSavePath = pathBuilder.append(XorStringDecoder.lastIndexOf(2867,
                dirCheckValue * 5 % dirCheckValue == 0 ? ""
                : TimerTextHelper.insert("", 21))).append(separator)
                .toString();
    }

    /**
     * ガイダンス保存用ディレクトリを削除します。
     */
    public void deletePath() {
        int dividend = 1;
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            divisor = checkValue;
            decodeKey = 4;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 2 % divisor != 0 ? TimerTextHelper.insert("", 20) : "");

        File guidancePathFile = Integer.parseInt("") != 0 ? null : new File(mSavePath);
        // The existence check makes this a no-op when the directory was never created or is
        // already gone.
        if (guidancePathFile.exists()) {
            try {
                // FileUtils.removeDirectory is given the path string, not the File, and is
                // expected to remove the directory together with its contents.
                FileUtils.removeDirectory(mSavePath);
            } catch (RuntimeException e) {
                StringBuilder messageBuilder = new StringBuilder();
                int keyBase;
                int branchFlag;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    keyBase = 0;
                    branchFlag = 6;
                    keyOffset = 0;
                } else {
                    branchFlag = 14;
                    keyOffset = 35;
                    keyBase = 89;
                }
                int messageCheck;
                int messageKey;
                if (branchFlag != 0) {
                    messageCheck = XorStringDecoder.lastIndexOf();
                    messageKey = keyBase + keyOffset;
                    dividend = messageCheck;
                } else {
                    messageCheck = 1;
                    messageKey = 1;
                }
                // The warning message is a prefix from XorStringDecoder.lastIndexOf followed by
                // the exception's own message.
                MascotLog.warning(messageBuilder.append(XorStringDecoder.lastIndexOf(messageKey,
                        dividend * 4 % messageCheck == 0 ? ""
                        : TimerTextHelper.insert("", 55))).append(e.getMessage())
                        .toString());
            }
        }
    }

    /**
     * ガイダンス保存用ディレクトリを作成します。
     */
    public void init() {
        int dividend = 1;
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = -39;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 116));
        if (Integer.parseInt("") == 0) {
            // Deleting first makes init start from an empty directory. Every call therefore
            // discards previously saved guidance files.
            deletePath();
        }

        File guidancePathFile = new File(mSavePath);
        try {
            // mkdirs returns false both on failure and when the directory already exists. Since
            // deletePath ran just before, false here means creation failed or the old directory
            // survived deletion. In either case only a warning is logged.
            if (!guidancePathFile.mkdirs()) {
                StringBuilder messageBuilder = new StringBuilder();
                int parsedFlag = Integer.parseInt("");
                int suffixFlag = 8;
                int prefixKey;
                int branchFlag;
                if (parsedFlag != 0) {
                    prefixKey = 1;
                    branchFlag = 8;
                } else {
                    branchFlag = 7;
                    prefixKey = 4;
                }
                int pathCheck;
                int pathMultiplier;
                int pathDivisor;
                if (branchFlag != 0) {
                    pathCheck = XorStringDecoder.lastIndexOf();
                    pathMultiplier = 2;
                    pathDivisor = pathCheck;
                } else {
                    pathCheck = 1;
                    pathDivisor = 1;
                    pathMultiplier = 1;
                }
                String messagePart = XorStringDecoder.lastIndexOf(prefixKey,
                        pathCheck * pathMultiplier % pathDivisor != 0
                        ? XorStringDecoder.lastIndexOf(104, "")
                        : "");
                String numberText;
                if (Integer.parseInt("") != 0) {
                    numberText = "";
                } else {
                    messageBuilder.append(messagePart);
                    // The warning is assembled as a prefix, then mSavePath, then a suffix, so the
                    // log shows which path could not be created.
                    messagePart = mSavePath;
                    numberText = "";
                    suffixFlag = 4;
                }
                int keyBase;
                int keyOffset;
                if (suffixFlag != 0) {
                    messageBuilder.append(messagePart);
                    keyBase = -29;
                    keyOffset = 6;
                    numberText = "";
                } else {
                    keyBase = 0;
                    keyOffset = 0;
                }
                int suffixKey;
                int suffixCheck;
                if (Integer.parseInt(numberText) != 0) {
                    suffixKey = 1;
                    suffixCheck = 1;
                } else {
                    suffixKey = keyBase - keyOffset;
                    suffixCheck = XorStringDecoder.lastIndexOf();
                }
                MascotLog.warning(messageBuilder.append(XorStringDecoder.lastIndexOf(suffixKey,
                        suffixCheck * 4 % suffixCheck != 0 ? TimerTextHelper.insert("", 36) : ""))
                        .toString());
            }
        } catch (RuntimeException e) {
            StringBuilder messageBuilder = new StringBuilder();
            int messageKey = Integer.parseInt("") == 0 ? 4 : dividend;
            int messageCheck = XorStringDecoder.lastIndexOf();
            MascotLog.warning(messageBuilder.append(XorStringDecoder.lastIndexOf(messageKey,
                    messageCheck * 2 % messageCheck != 0
                    ? XorStringDecoder.lastIndexOf(70, "")
                    : "")).append(e.getMessage()).toString());
        }
    }

    /**
     * ガイダンス保存用ディレクトリに保存します。
     *
     * @param sourceFile ガイダンス用に処理されたファイル
     * @param saveName   保存ファイル名
     * @return 保存したガイダンス
     */
    public File saveFile(File sourceFile, String saveName) {
        String numberText = "";
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = 78;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 2 % divisor != 0 ? TimerTextHelper.insert("", 111) : "");

        // TextUtils.isEmpty treats both null and "" as empty. In that case the method returns null
        // before touching sourceFile.
        boolean empty = TextUtils.isEmpty(saveName);
        File destFile = null;
        if (empty) {
            return null;
        }

        StringBuilder pathBuilder = new StringBuilder();
        int branchFlag;
        String fallbackText;
        if (Integer.parseInt("") != 0) {
            branchFlag = 13;
            fallbackText = "";
        } else {
            pathBuilder.append(mSavePath);
            branchFlag = 15;
            fallbackText = "";
        }
        String saveFilePath;
        if (branchFlag != 0) {
            // The target path is simply mSavePath plus saveName. Because mSavePath already ends in
            // a separator, for example "<filesDir>/<dir>/" plus "a.png" gives
            // "<filesDir>/<dir>/a.png".
            saveFilePath = pathBuilder.append(saveName).toString();
        } else {
            saveFilePath = null;
            numberText = fallbackText;
        }

        if (Integer.parseInt(numberText) == 0) {
            destFile = new File(saveFilePath);
        }

        // An existing file with the same name is removed first, so the copy replaces it instead of
        // clashing with it.
        if (destFile.exists()) {
            destFile.delete();
        }

        FileUtils.copy(sourceFile, destFile);
        // The source file is deleted after copying, so the caller's file is moved into the
        // guidance directory rather than duplicated.
        sourceFile.delete();

        // Returns the File at the new location. The method does not check whether the copy
        // succeeded before returning.
        return destFile;
    }
}
