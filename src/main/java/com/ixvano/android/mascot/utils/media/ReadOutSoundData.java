/*
 * Describes one sound to play, either an Android raw resource id or a file path, plus an optional
 * base time and wait time. getFileDescriptor, getLength and getStartOffset open the source lazily
 * and keep the opened AssetFileDescriptor or FileInputStream in fields, so a player can read the
 * descriptor, offset and length from the same object; closeDescriptor closes whatever was opened.
 * Length and offset are known only for resources, and a file path yields -1 and 0. Each
 * constructor sets one of mResId and mFilePath and leaves the other null.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * サウンド再生データを保持するクラス.
 */
public class ReadOutSoundData {
    public static final String TAG = "mascot";

    /**
     * このクラス名.
     */
    private static final String CLASS = "ReadOutSoundData";
    /**
     * デバッグフラグ.
     */
    private static final boolean DEBUG = false;
    /**
     * 再生データのAndroidリソース識別ID.
     */
    private Integer mResId = null;
    /**
     * Android以外のリソース.
     */
    private String mFilePath = null;
    /**
     * 基準タイム.
     */
    private Long mBaseTime = null;
    /**
     * 待ち時間.
     */
    private Long mWaitMills = null;
    /**
     * Androidリソース用のAssetFileDescriptor.
     */
    private AssetFileDescriptor mAssetFileDescriptor = null;
    /**
     * Android以外のリソース用のFileInputStream.
     */
    private FileInputStream mFileInputStream = null;

    /**
     * コンストラクタ(Android以外)
     *
     * @param filePath サウンドファイルパス
     */
    public ReadOutSoundData(String filePath) {
        // Leaves mResId null, which makes isAndroidResource false and routes getFileDescriptor to
        // the file branch.
        mFilePath = filePath;
    }

    /**
     * コンストラクタ(Android)
     *
     * @param resId 再生データのAndroidリソース識別ID
     */
    public ReadOutSoundData(int resId) {
        // A non-null mResId selects the resource branch in every accessor.
        mResId = resId;
    }

    /**
     * 開いたファイルをCloseする.
     */
    public void closeDescriptor() {
        // Both handles may be open; each is closed independently and close failures are ignored.
        // The fields are not reset, so a later getFileDescriptor on a resource still sees the old
        // descriptor and returns null.
        if (mAssetFileDescriptor != null) {
            try {
                mAssetFileDescriptor.close();
            } catch (IOException ex) {
            }
        }

        if (mFileInputStream != null) {
            try {
                mFileInputStream.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Returns null until setBaseTime has been called.
     */
    public Long getBaseTime() {
        return mBaseTime;
    }

    /**
     * FileDescriptor取得.
     * <br>Androidリソースの場合、既にオープン済みであればnullを返す.
     *
     * @param context Context
     * @return FileDescriptor データソース宣言用
     */
    public FileDescriptor getFileDescriptor(Context context) {
        // fd stays null when the resource was already opened or opening failed, so callers must
        // handle a null result.
        FileDescriptor fd = null;

        if (mResId != null) {
            // getLength and getStartOffset also open and cache the resource, so calling either of
            // them first makes this method return null.
            if (mAssetFileDescriptor == null) {
                try {
                    // The conditional always yields mResId, because Integer.parseInt("0") is zero.
                    mAssetFileDescriptor = context.getResources().openRawResourceFd(
                            (Integer.parseInt("0") != 0 ? 1 : mResId));

                    fd = mAssetFileDescriptor.getFileDescriptor();

                } catch (Resources.NotFoundException ex) {
                    // Close
                    if (mAssetFileDescriptor != null) {
                        try {
                            mAssetFileDescriptor.close();
                        } catch (IOException exIo) {
                        }
                    }
                }
            }

        } else {
            try {
                // Unlike the resource branch, a new stream is opened on every call. A null path
                // raises NullPointerException, which the RuntimeException clause also catches,
                // leaving fd null.
                mFileInputStream = new FileInputStream(mFilePath);
                fd = mFileInputStream.getFD();

            } catch (IOException | RuntimeException ex) {
                // Close
                if (mFileInputStream != null) {
                    // Closes a stream that opened but whose getFD failed; fd is then returned as
                    // null.
                    try {
                        mFileInputStream.close();
                    } catch (IOException exIo) {
                    }
                }
            }
        }

        return fd;
    }

    /**
     * FileDescriptorの長さ取得.<br>
     * <div style="color:#FF0000">【注意】Android以外のファイルは「-1」固定になる.</div><br>
     *
     * @param context Context
     * @return データ長
     */
    public long getLength(Context context) {
        // -1 is the result for file paths; for a resource, the asset's declared length is
        // returned.
        long ret = -1;

        // Android Resourceの場合だけに対応.
        if (mResId != null) {
            if (mAssetFileDescriptor == null) {
                // Opens and caches the descriptor if needed; unlike in getFileDescriptor,
                // Resources.NotFoundException is not caught here.
                mAssetFileDescriptor = context.getResources().openRawResourceFd(mResId);
            }

            ret = mAssetFileDescriptor.getDeclaredLength();
        }

        return ret;
    }

    /**
     * FileDescriptorのStartOffset取得.
     *
     * @param context Context
     * @return オフセット
     */
    public long getStartOffset(Context context) {
        // For a resource, the result is the offset of the sound inside the packaged file; for a
        // file path it is 0.
        long ret = 0;

        if (mResId != null) {
            if (mAssetFileDescriptor == null) {
                mAssetFileDescriptor = context.getResources().openRawResourceFd(mResId);
            }

            ret = mAssetFileDescriptor.getStartOffset();
        }

        return ret;
    }

    /**
     * 待ち時間取得.
     *
     * @return 待ち時間
     */
    public Long getWaitTime() {

        // Returns null until setWaitTime has been called.
        return mWaitMills;
    }

    /**
     * Androidリソースかどうかを返す.
     *
     * @return true:Android
     */
    public boolean isAndroidResource() {
        if (mResId != null) {
            return true;
        }

        return false;
    }

    /**
     * 基準タイム設定.
     *
     * @param time 基準タイム
     */
    public void setBaseTime(long time) {

        try {
            // The long is boxed into mBaseTime, so after this call getBaseTime no longer returns
            // null.
            mBaseTime = time;
        } catch (ReadOutSoundDataException ex) {
        }
    }

    /**
     * 待ち時間設定.
     *
     * @param waitMillis 待ち時間(ミリ秒)
     */
    public void setWaitTime(long waitMillis) {

        try {
            mWaitMills = waitMillis;

        } catch (ReadOutSoundDataException ex) {
        }
    }
}
