/*
 * Keeps a size-capped cache of icon image files under the app's internal files directory, keyed by
 * partner id and icon id. Every path comes from makePartnerPath, which makeIconPath extends with
 * the two ids. saveIcon clears any file already at the destination, creates the cache root, evicts
 * files through deleteFilesSpecifiedSize until the new file fits under MAX_CACHE_SIZE, then copies
 * the source and deletes it. loadIcon only resolves an existing path, and removeIconDirectory
 * drops the whole tree. All methods are static and share no state but the filesystem.
 */
package com.ixvano.android.mascot.info.push.event.information;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * アイコン画像キャッシュ
 *
 */
public class IconImageCache {

    // クラス名
    private static final String CLASS_NAME = "";

    private static final String DIR_INFORMATION = "";

    public static final String DIR_PARTNER_ICON = "";

    // キャッシュの上限サイズ
    public static final int MAX_CACHE_SIZE = 20 * 1024 * 1024;    // 20M;


    /**
     * アイコン画像キャッシュのディレクトリの削除
     *
     * @return 削除成功した場合は true、失敗した場合 false
     */
    public static boolean removeIconDirectory(final Context context) {
        if (context == null) {
            MascotLog.warning(XorStringDecoder.decode(-91, "") + XorStringDecoder.decode(-25, ""));
            return false;
        }

        try {
            // A null partner id makes this the cache root, so every partner's icons go. True means
            // only that no RuntimeException was thrown.
            FileUtils.removeDirectory(makePartnerPath(context, null));
            return true;
        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.decode(9, "") + XorStringDecoder.decode(2583, "")
                    + e.getMessage());
            return false;
        }
    }


    /**
     * アイコン画像ファイルの読み込み
     *
     * @param partnerId パートナーID
     * @param iconId アイコンID
     * @return 読み込んだアイコン画像ファイルのパス
     */
    @Nullable
    public static String loadIcon(final Context context, final String partnerId, final String iconId) {
        // Null is the single result for bad input and for a missing file, so callers treat null as
        // a cache miss.
        if ((context == null) || (TextUtils.isEmpty(partnerId)) || (TextUtils.isEmpty(iconId))) {
            MascotLog.warning(TimerTextHelper.decode("", 2145) + TimerTextHelper.decode("", 4));
            return null;
        }

        // アイコンファイル
        final File iconFile = new File(makeIconPath(context, partnerId, iconId));
        // Only existence is checked; the file is not opened or read.
        if (! iconFile.exists()) {
            MascotLog.warning(TimerTextHelper.decode("", 18) + TimerTextHelper.decode("", 50));
            return null;
        }

        return iconFile.getPath();
    }


    /**
     * アイコン画像ファイルの保存
     *
     * @param partnerId パートナーID
     * @param iconId アイコンID
     * @return 保存したアイコン画像ファイルのパス
     */
    @Nullable
    public static String saveIcon(final Context context, final String partnerId, final String iconId,
                                  final File srcIconFile) {
        if ((context == null) || (TextUtils.isEmpty(partnerId)) || (TextUtils.isEmpty(iconId))
                || (srcIconFile == null)) {
            MascotLog.warning(XorStringDecoder.decode(52, "") + XorStringDecoder.decode(33, ""));
            return null;

        } else if (! srcIconFile.exists()) {
            MascotLog.warning(XorStringDecoder.decode(215, "") + XorStringDecoder.decode(72, ""));
            return null;
        }

        // コピー先
        final File dstIconFile = new File(makeIconPath(context, partnerId, iconId));
        // Only a regular file is deleted here, and a failed delete is just logged before the copy
        // is attempted.
        if (dstIconFile.exists()) {
            // 既に同一ファイルが存在する場合は削除する

            if (dstIconFile.isFile()) {
                MascotLog.warning(XorStringDecoder.decode(5, "") + XorStringDecoder.decode(1037, ""));

                if (! dstIconFile.delete()) {
                    MascotLog.warning(XorStringDecoder.decode(119, "") + XorStringDecoder.decode(4, ""));
                }
            }
        }

        final String partnerPath = makePartnerPath(context, "");

        // The root must exist before eviction, because deleteFilesSpecifiedSize returns false when
        // it is missing. An empty partner id gives the same root as null.
        FileUtils.makeDirectory(partnerPath);

        // ディレクトリのサイズが指定ファイルサイズ分空くまで古いファイルから削除
        final long neededSpace = srcIconFile.length();
        // Example: with 19 MB cached and a 2 MB source, 21 MB exceeds the 20 MB cap, so files are
        // removed until the total plus 2 MB fits. The boolean result is ignored and the copy goes
        // ahead anyway.
        deleteFilesSpecifiedSize(context, neededSpace);

        // オリジナルファイルコピー
        try {
            // The copy comes before the source delete, so a failed copy leaves the source in place
            // and returns null.
            if (! FileUtils.copy(srcIconFile, dstIconFile)) {

                MascotLog.warning(XorStringDecoder.decode(24, "") + XorStringDecoder.decode(13, ""));
                return null;
            }

            // A source that cannot be deleted is only logged; the cached path is still returned.
            if (! srcIconFile.delete()) {
                MascotLog.warning(XorStringDecoder.decode(149, "") + XorStringDecoder.decode(74, ""));
            }

        } catch (RuntimeException e) {
            MascotLog.warning(XorStringDecoder.decode(5, "") + XorStringDecoder.decode(42, "")
                    + e.getMessage());
            return null;
        }

        return dstIconFile.getPath();
    }


    /**
     * アイコン画像ファイルのパスの生成
     *
     * @param partnerId パートナーID
     * @param iconId アイコンID
     * @return アイコン画像ファイルのパス
     */
    public static String makeIconPath(final Context context, final String partnerId, final String iconId) {
        if ((context == null) || (TextUtils.isEmpty(partnerId)) || (TextUtils.isEmpty(iconId))) {
            MascotLog.warning(TimerTextHelper.decode("", -6) + TimerTextHelper.decode("", 135));
            return null;
        }

        // partnerId, the middle argument and iconId are joined into one final element of the
        // partner path.
        return makePartnerPath(context, TextUtils.concat(partnerId, "", iconId).toString());
    }


    /**
     * パートナーIDファイルのパスの生成
     * partnerIdがあるときは、partnerIdを付加したパスを返す
     * partnerIdがないときは、アイコン画像キャッシュのディレクトリまでのパスを返す
     *
     * @param partnerId パートナーID
     * @return アイコン画像ファイルのパス
     */
    public static String makePartnerPath(final Context context, final String partnerId) {
        if (context == null) {
            MascotLog.warning(TimerTextHelper.decode("", 5) + TimerTextHelper.decode("", 54));
            return null;
        }

        // ディレクトリの生成
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        final List<String> dirList = new ArrayList<String>() {{
            // List order fixes the path: the files directory, then two decoded segments, then the
            // optional partner id.
            add(context.getFilesDir().getPath());
            add(XorStringDecoder.decode(153, ""));
            add(XorStringDecoder.decode(45, ""));
        }};

        // partnerIdが空でなければ追加
        if (! TextUtils.isEmpty(partnerId)) {
            dirList.add(partnerId);
        }

        return TextUtils.join("", dirList);
    }


    /**
     * アイコン画像ファイルのディレクトリサイズが指定ファイルサイズ分空くまでファイルを削除
     * ファイル削除は古いファイルから行う。
     *
     * @param neededSpace    削除後依頼されているファイルサイズが入ることを
     *                       保証するファイルサイズ
     *
     * @return               true=成功、false=失敗
     */
    public static boolean deleteFilesSpecifiedSize(final Context context, final long neededSpace) {
        if (context == null) {
            MascotLog.warning(TimerTextHelper.decode("", -107) + TimerTextHelper.decode("", 533));
            return false;
        }

        final String partnerPath = makePartnerPath(context, "");
        // パートナーIDより上位のパス
        final File partnerFile = new File(partnerPath);
        // Returns false without evicting when the root is absent.
        if (! partnerFile.exists()) {
            MascotLog.warning(TimerTextHelper.decode("", 4) + TimerTextHelper.decode("", 176));
            return false;
        }

        // gets the directory's size (total file sizes)
        long totalsize = FileUtils.getDirectorySize(partnerFile);

        // deletes the oldest file until there is enough space left to
        // store the file
        File fileTmp;
        // With neededSpace 0, the loop runs only if the cache is already over the cap.
        while ((totalsize + neededSpace) > MAX_CACHE_SIZE) {
            fileTmp = FileUtils.getOldestFile(partnerFile.getPath());

            // The loop stops when no file is found or a delete fails, so it cannot spin forever.
            // The method still returns true in that case.
            if ((fileTmp == null) || (! fileTmp.delete())) {
                MascotLog.warning(TimerTextHelper.decode("", 179) + TimerTextHelper.decode("", 142));
                break;
            }

            // The size is measured again after each delete instead of subtracting the removed
            // file's length.
            totalsize = FileUtils.getDirectorySize(partnerFile);
        }

        return true;
    }
}
