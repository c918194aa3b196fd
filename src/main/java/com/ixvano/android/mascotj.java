package com.ixvano.android;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.data.SDCard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One mascot content file (.mcc) of the older content list (mascot/data): a bundled default under
 * "assets://" or a file under the SD card root, read as the content's zip bytes. A file that is not
 * a plain zip is decrypted with the key and vector that mascoti holds for it.
 */
public class mascotj {
    /** Prefix of the bundled default contents ("assets://hitsujinoshitsuji.mcc"). */
    public static final String l = "assets://";

    private static final byte[] ZIP_HEADER = {0x50, 0x4b, 0x03, 0x04};

    private final Context mContext;
    private final String mPath;
    private final String mKey;
    private final String mVector;
    private final String mImsi;

    public mascotj(Context context, String path, String key, String vector, String imsi) {
        mContext = context;
        mPath = path;
        mKey = key;
        mVector = vector;
        mImsi = imsi;
    }

    /** True for a bundled default content (no SD card, no key, never deleted). */
    public static boolean f(String path) {
        return path != null && path.startsWith(l);
    }

    /** True when the file exists and is a plain (DRM-free) zip, so it needs no key. */
    public static boolean y(File file) {
        byte[] head = new byte[ZIP_HEADER.length];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(head) != head.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if (head[i] != ZIP_HEADER[i]) {
                return false;
            }
        }
        return true;
    }

    /** The content's path as given. */
    public String j() {
        return mPath;
    }

    /** File size in bytes (0 for a bundled default or a missing file). */
    public long n() {
        return f(mPath) || mPath == null ? 0L : SDCard.getFile(mPath).length();
    }

    /** Last-modified time (0 for a bundled default or a missing file). */
    public long r() {
        return f(mPath) || mPath == null ? 0L : SDCard.getFile(mPath).lastModified();
    }

    /** The content's zip bytes, or null when the file can't be read or decrypted. */
    public ByteArrayOutputStream u() {
        if (mPath == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (f(mPath)) {
                try (InputStream in = mContext.getAssets().open(mPath.substring(l.length()))) {
                    copy(in, out);
                }
                return out;
            }
            File file = SDCard.getFile(mPath);
            if (y(file) || mKey == null || mKey.length() == 0 || mVector == null) {
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                return out;
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (InputStream in = new FileInputStream(file)) {
                copy(in, raw);
            }
            SDContentData.decrypt(mVector.getBytes(), mKey.getBytes(),
                    new ByteArrayInputStream(raw.toByteArray()), out);
            return out;
        } catch (IOException | java.security.GeneralSecurityException e) {
            MascotLog.error("mascotj.u " + mPath, e);
            return null;
        } catch (OutOfMemoryError e) {
            MascotLog.error("mascotj.u OutOfMemoryError " + mPath);
            return null;
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int size;
        while ((size = in.read(buffer)) > 0) {
            out.write(buffer, 0, size);
        }
    }
}
