/*
 * Registers an AppOpsManager callback that, for each synchronously noted app-op, walks the current
 * stack trace looking for a frame from the app's package outside this class. When none is found,
 * it appends the op and the stack trace to a log file in the sandbox directory. Writes to that
 * file are serialized by a static lock, and the file is trimmed from the top, one line at a time,
 * while it exceeds 1 MiB. Only ops noted after startMonitoring registers the callback are seen,
 * and async notes are ignored. The context supplies the system service, executor, package name and
 * file path.
 */
package com.ixvano.android.mascot.test;

import android.app.AppOpsManager;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.ixvano.android.mascot.test.util.l;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.storage.SandboxUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;

/**
 * プライベートデータアクセスモニタ。
 * <p>ファイルでプライベートなデータへのアクセスに関する情報を出力します。
 */
@RequiresApi(android.os.Build.VERSION_CODES.R)
public class PrivateDataAccessMonitor {

    private static final String CLASS = "";

    /** デバッグモードフラグ */
    private static final boolean DEBUG = false;

    /** プライベートデータアクセスモニタモードフラグ */
    public static final boolean ENABLE_MONITORING = false;

    /** ログファイル名 */
    private static final String FILE_NAME = "";

    /** 保存領域サイズ上限(1[MB]) */
    private static final long MAX_FILE_SIZE = 1_048_576L;

    /** 文字エンコード */
    private static final String FILE_CHARSET = "";

    /** ログファイルロックオブジェクト */
    private static final Object FILE_LOCK = new Object();

    /** アプリのコンテキスト */
    private Context mContext;

    /**
     * The stored context is used later for the system service, the package name and the sandbox
     * path, so it must stay valid while monitoring runs.
     */
    public PrivateDataAccessMonitor(final Context context) {
        mContext = context;
    }

    /**
     * プライベートな情報へのアクセスモニタを開始。
     *    <p>このメソッドは、プライベートなデータへのアクセスを監視するリスナーを登録します。このメソッドを実行する前に行われたプライベートデータのアクセスは拾えませのでご注意ください。
     */
    public void startMonitoring() {
        // The check method writes the log itself as a side effect, so both synchronous callbacks
        // need no action of their own beyond calling it.
        final AppOpsManager.OnOpNotedCallback monitor = new AppOpsManager.OnOpNotedCallback() {

            /**
             * 非同期的にプライベートデータアクセスがあった場合に呼び出されます。
             *
             * @param asyncNotedAppOp プライベートデータアクセス情報
             */
            @Override
            public void onAsyncNoted(@NonNull AsyncNotedAppOp asyncNotedAppOp) {
                // モニタを行わない。
            }

            /**
             * 同期的にプライベートデータアクセスがあった場合に呼び出されます。
             *
             * @param asyncNotedAppOp プライベートデータアクセス情報
             */
            @Override
            public void onNoted(@NonNull SyncNotedAppOp asyncNotedAppOp) {

                // 通知元に自パッケージが含まれないプライベートデータアクセスかどうかをチェックする。
                if (PrivateDataAccessMonitor.this.checkSelfPrivateDataAccess(asyncNotedAppOp)) {
                    // 自パッケージが通知元のプライベートデータにアクセスした場合、ログ出力を行わない。
                }
            }

            /**
             * 同期的にプライベートデータアクセスがあった場合に呼び出されます。(自パッケージが通知元)
             *
             * @param asyncNotedAppOp プライベートデータアクセス情報
             */
            @Override
            public void onSelfNoted(@NonNull SyncNotedAppOp asyncNotedAppOp) {

                // 通知元に自パッケージが含まれないプライベートデータアクセスかどうかをチェックする。
                if (PrivateDataAccessMonitor.this.checkSelfPrivateDataAccess(asyncNotedAppOp)) {
                    // 自パッケージが通知元のプライベートデータにアクセスした場合、ログ出力を行わない。
                }
            }
        };

        // プライベートデータアクセスを監視する仕組みに監視処理を登録する。
        final AppOpsManager appOpsManager = mContext.getSystemService(AppOpsManager.class);
        // When the service lookup returns null, no callback is registered and monitoring does
        // nothing.
        if (appOpsManager != null) {
            appOpsManager.setOnOpNotedCallback(mContext.getMainExecutor(), monitor);
        }
    }

    /**
     * プライベートデータアクセスの通知元に自パッケージが含まれないかどうかをチェックします。
     * <p>通知元が他パッケージであれば、ログファイルに通知内容を出力します。
     *
     * @param asyncNotedAppOp プライベートデータアクセス通知
     * @return true:自パッケージが通知元, false:通知元に自パッケージが含まれない
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean checkSelfPrivateDataAccess(@NonNull SyncNotedAppOp asyncNotedAppOp) {

        l.s(asyncNotedAppOp);

        // 通知元に自分が含まれるかどうかをチェック
        for (StackTraceElement stackTraceElement : (new Throwable()).getStackTrace()) {

            final String className = stackTraceElement.getClassName();

            // 本クラス(コールバックの内部クラスを含む)は除外。
            if (className.startsWith(this.getClass().getName())) {
                // Frames of this class and of inner classes such as the anonymous callback share
                // its name as a prefix and are skipped. They are always at the top of the trace,
                // so without this step they could match the package test below.
                continue;
            }

            // 自分自身のアクセス
            if (className.startsWith(mContext.getPackageName())) {
                // The first matching app frame ends the scan, and nothing is logged for that op.
                return true;
            }
        }

        // 他アプリからのアクセスのログを出力
        outputPrivateDataAccessLog(asyncNotedAppOp);
        // Reaching here means no app frame outside this class was found, and the record has
        // already been written.
        return false;
    }

    /**
     * AppOpsManagerログの出力
     *
     * @param asyncNotedAppOp プライベートデータアクセスの通知内容
     */
    private void outputPrivateDataAccessLog(@NonNull SyncNotedAppOp asyncNotedAppOp) {

        // ファイルに出力する内容を作成する。
        final StringBuffer buffer = new StringBuffer();

        // Each record is a decoded label, the op name, a newline, a second decoded label and the
        // whole stack trace on one line. A record therefore spans two lines, and trimming removes
        // them one at a time.
        buffer.append(TimerTextHelper.decode("", 4));
        buffer.append(asyncNotedAppOp.getOp());

        buffer.append('\n');

        buffer.append(TimerTextHelper.decode("", 1683));

        buffer.append(Arrays.toString((new Throwable()).getStackTrace()));


        // ファイル排他制御。
        synchronized (FILE_LOCK) {
            // 出力先ファイル。
            final File privateDataAccessLogFile = new File(SandboxUtil.getSandboxFilePath(mContext) + File.separator + TimerTextHelper.decode("", 4));

            // ログファイルがない場合は、生成する。
            if (!privateDataAccessLogFile.exists()) {
                // createNewFile returns false when the file already exists, so a file appearing
                // between the exists check and this call makes the record be dropped.
                try {
                    // ログ出力ファイルが作成できなかった場合、処理を抜ける。
                    if (!privateDataAccessLogFile.createNewFile()) {
                        return;
                    }
                } catch (IOException ioe) {
                    MascotLog.warning(TimerTextHelper.decode("", 171), ioe);
                    return;
                }
            }

            // The writer starts as null so that the finally block closes it only if opening
            // succeeded.
            BufferedWriter writer = null;
            // The stream opens in append mode to keep earlier records. An unsupported charset name
            // surfaces as an IOException and is caught below.
            try {
                // FileOutputStreamのcloseはBufferedWriter#closeで実現できる認識。
                final FileOutputStream out = new FileOutputStream(privateDataAccessLogFile.toString(), true);
                writer = new BufferedWriter(new OutputStreamWriter(out, TimerTextHelper.decode("", 153)));

                // ログを1行ずつ出力する。
                writer.append(buffer);

                // 改行
                writer.newLine();
            } catch (IOException ioe) {
                MascotLog.warning(TimerTextHelper.decode("", 44), ioe);
                // The return inside the try still runs the finally close, but the size trimming is
                // skipped for this record.
                return;
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ioe) {
                        MascotLog.warning(TimerTextHelper.decode("", 1305), ioe);
                        // A failed close also returns before trimming, so the file can stay above
                        // the limit until the next successful write.
                        return;
                    }
                }
            }

            // ログファイルのファイルサイズが上限を超えた場合は、先頭から1行削除。
            while (privateDataAccessLogFile.length() > MAX_FILE_SIZE) {
                // Each call rewrites the file without its first line. For example, a 40-byte line
                // removed from a 1,048,600-byte file leaves 1,048,560 bytes, which is under
                // 1,048,576, and the loop ends. A failed call breaks the loop so that a file that
                // cannot shrink does not spin forever.
                if (!deleteLogOneLine(privateDataAccessLogFile.toString())) {
                    break;
                }
            }
        }
    }

    /**
     * ログファイルの先頭行削除。
     *
     * @param filePath ファイルパス
     * @return true:削除成功, false:例外発生時
     */
    private boolean deleteLogOneLine(final String filePath) {

        // Both start as null so the finally block closes only the streams that were actually
        // opened.
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            // The whole remainder is read into memory before the file is reopened for writing.
            // Opening it in overwrite mode first would truncate it before the data could be read.
            final FileInputStream in = new FileInputStream(filePath);

            reader = new BufferedReader(new InputStreamReader(in, XorStringDecoder.decode(475, "")));

            // 先頭1行読み飛ばし
            reader.readLine();

            // 1行目を飛ばしたReaderのデータをMemoryにコピーして保持する。
            final StringBuilder stringBuilder = new StringBuilder();
            String readLine;
            // readLine strips line terminators, so each kept line gets '\n' re-appended. For
            // example, the content "a\nb\nc" becomes "b\nc\n", with \r\n endings normalized and
            // the last line gaining a newline. On an empty or one-line file, the result is empty.
            while ((readLine = reader.readLine()) != null) {
                stringBuilder.append(readLine);
                stringBuilder.append('\n');
            }

            // ログのデータを書き直す。
            final FileOutputStream out = new FileOutputStream(filePath, false);
            // Opening with append false truncates the file, and the buffered remainder then
            // replaces it.
            writer = new BufferedWriter(new OutputStreamWriter(out, XorStringDecoder.decode(3, "")));
            writer.write(stringBuilder.toString());
        } catch (IOException ioe) {
            MascotLog.warning(XorStringDecoder.decode(-32, ""), ioe);
            // Returning false stops the caller's trimming loop.
            return false;
        } finally {
            try {
                if (reader != null) {
                    // The reader closes before the writer. If the reader's close throws, the
                    // writer's close is skipped and false is returned.
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ioe) {
                MascotLog.warning(XorStringDecoder.decode(2501, ""), ioe);
                return false;
            }
        }

        // True tells the caller to check the file length again and possibly remove another line.
        return true;
    }
}
