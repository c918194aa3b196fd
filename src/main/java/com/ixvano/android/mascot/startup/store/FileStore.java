/*
 * Wraps the app-private file calls of Context and puts a prefix, built at runtime, in front of
 * every file name it is given. deleteFile, openFileInput and openFileOutput each throw
 * IllegalArgumentException for a name that contains File.separatorChar. Otherwise they build
 * prefix + name and pass it to the matching Context method. initialize lists all private files and
 * sends each name that starts with a computed string to deleteFile, which adds its own prefix in
 * front. The two open methods pass any Throwable through sneakyThrow, so FileNotFoundException and
 * other exceptions reach the caller with their own type instead of being wrapped.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * ファイルストア
 * file store
 */
public class FileStore {

    private static final String FILENAME_PREFIX = "";

    private static final int LEGITIMATE_VALUE                                        = -1;

    private static final String CLASS_NAME = "";
    /**
     * The context whose private files directory every call works in; it is set only by the
     * constructor.
     */
    private Context mContext;

        /**
         * コンストラクタ
         * constructor
         *
         * @param context the context
         */
    public FileStore(@NonNull Context context) {
        mContext = context;
    }

    /**
     * ファイル削除
     * deleteFile
     *
     * @param filename the file name
     * @return 削除成功/失敗. (success/failure)
     */
    public boolean deleteFile(@NonNull String filename) {
        // Any separator in the name is refused before a path is built, so these calls only reach
        // names at the top level of the private files directory.
        int separatorIndex = filename.indexOf(File.separatorChar);
        int step = 5;
        if (separatorIndex > -1) {
            int errorSeed;
            throw new IllegalArgumentException(XorStringDecoder.decode(5,
                    (errorSeed = XorStringDecoder.seed()) * 3 % errorSeed != 0
                    ? TimerTextHelper.decode("", 104)
                    : ""));
        }

        Context context = mContext;
        String number = "";
        StringBuilder builder;
        String fallback;
        if (Integer.parseInt("") != 0) {
            builder = null;
            fallback = "";
        } else {
            builder = new StringBuilder();
            step = 2;
            fallback = "";
        }
        int seed = 1;
        int key;
        if (step != 0) {
            key = 6;
        } else {
            number = fallback;
            key = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(number) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            seed = XorStringDecoder.seed();
            factor = 4;
            divisor = seed;
        }
        // Context.deleteFile returns true only when a file with the prefixed name existed and was
        // removed; otherwise it returns false.
        return context.deleteFile(builder.append(XorStringDecoder.decode(key,
                seed * factor % divisor != 0 ? XorStringDecoder.decode(92, "") : "")).append(filename)
                .toString());
    }

    /**
     * ファイル一覧取得
     * Get file list
     *
     * @return ファイル一覧. 取得失敗時はnull. (file list, or null on failure)
     */
    public String[] fileList() {
        // Returns the names of every file in the app's private files directory; a caught
        // FileListException ends with null from the line below instead.
        try {
            return mContext.fileList();
        } catch (FileListException e) {
            // ファイル名から取得失敗時の復帰処理
            // Recovery process when acquisition fails from the file name.
        }
        return null;
    }

    /**
     * ファイルHELPER初期化
     * Stores helper initialization.
     */
    public void initialize() {
        String[] files = fileList();

        // files is an array captured before the loop, so deleting entries while iterating does not
        // affect which names are visited.
        for (String file : files) {
            int seed = XorStringDecoder.seed();
            if (file.startsWith(XorStringDecoder.decode(273,
                    seed * 5 % seed == 0 ? ""
                    : XorStringDecoder.decode(123, "")))) {
                // This passes the full listed name, and deleteFile adds its prefix in front again,
                // so the name it deletes is prefix + this name.
                deleteFile(file);
            }
        }
    }

/**
     * ファイルオープン
     * Open file.
     *
     * @param filename the file name
     * @return FileInputStreamクラスオブジェクト
     * FileInputStream class object
     * (the file name of the file you open)
     * @throws FileNotFoundException 指定されたファイルが存在しない場合に発生
     * If the specified file does not exist
     */

    public FileInputStream openFileInput(@NonNull String filename) throws java.io.FileNotFoundException {
        // The whole body is in the try, so the IllegalArgumentException below and Context's
        // FileNotFoundException both leave through sneakyThrow unchanged.
        try {
            if (filename.indexOf(File.separatorChar) > -1) {
                int errorSeed;
                throw new IllegalArgumentException(TimerTextHelper.decode((errorSeed = TimerTextHelper.seed()) * 5
                        % errorSeed != 0
                        ? XorStringDecoder.decode(123, "")
                        : "", -16));
            }

            Context context = mContext;
            int step;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                step = 10;
                builder = null;
            } else {
                builder = new StringBuilder();
                step = 15;
            }
            int seed;
            int factor;
            int divisor;
            if (step != 0) {
                seed = TimerTextHelper.seed();
                factor = 4;
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            String encoded;
            if (seed * factor % divisor != 0) {
                encoded = XorStringDecoder.decode(55, "");
            } else {
                encoded = "";
            }
            // Opens prefix + filename for reading; if no such file exists, Context.openFileInput
            // throws FileNotFoundException, which reaches the caller through the catch.
            return context.openFileInput(builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(encoded, 855)
                    : encoded).append(filename).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ファイル作成
     * Creating files
     *
     * @param filename ファイル名. (filename)
     * @param mode 指定オープンモード. (specified open mode)
     * @return FileOutputStreamクラスオブジェクト. (containing the name of the file to open)
     * IllegalArgumentException 不正なファイル名またはモードが指定された場合に発生.
     * IllegalArgumentException Occurs when an invalid file name or mode is specified.
     */
    public FileOutputStream openFileOutput(@NonNull String filename, int mode) {
        try {
            // Only the two plain modes pass: MODE_PRIVATE (0) truncates and MODE_APPEND (0x8000)
            // appends, while any other value, such as 1, is refused. MODE_PRIVATE | MODE_APPEND
            // equals MODE_APPEND and is accepted.
            if (filename.indexOf(File.separatorChar) > -1 ||
                    (mode != Context.MODE_APPEND && mode != Context.MODE_PRIVATE)) {
                int errorSeed;
                throw new IllegalArgumentException(TimerTextHelper.decode((errorSeed = TimerTextHelper.seed()) * 2
                        % errorSeed != 0 ? TimerTextHelper.decode("", 77)
                        : "", 39));
            }

            Context context = mContext;
            int number = Integer.parseInt("");
            int factor = 5;
            StringBuilder builder;
            int step;
            if (number != 0) {
                builder = null;
                step = 5;
            } else {
                builder = new StringBuilder();
                step = 8;
            }
            int seed;
            if (step != 0) {
                seed = TimerTextHelper.seed();
            } else {
                factor = 1;
                seed = 1;
            }
            String encoded;
            if (seed * factor % seed == 0) {
                encoded = "";
            } else {
                encoded = XorStringDecoder.decode(63, "");
            }
            int appendStep;
            if (Integer.parseInt("") != 0) {
                appendStep = 11;
            } else {
                encoded = TimerTextHelper.decode(encoded, 41);
                appendStep = 10;
            }
            if (appendStep != 0) {
                builder.append(encoded);
                builder.append(filename);
            }
            // Context.openFileOutput creates the prefixed file if it is missing and opens it for
            // writing in the given mode.
            return context.openFileOutput(builder.toString(), mode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 検査例外を宣言せずにそのまま再送出する
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the original throwable is rethrown as it is;
        // the method never returns, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
