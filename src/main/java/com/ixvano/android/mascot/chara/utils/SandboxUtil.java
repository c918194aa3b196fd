package com.ixvano.android.mascot.chara.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where downloaded character packages live from Android 10 on: the app's own external files
 * folder (com.ixvano.android.mascot.utils.storage.SandboxUtil.getSandboxFilePath), with one
 * folder for DRM packages and one for packages without DRM.
 */
public final class SandboxUtil {
    /** The folder of downloaded packages under the sandbox root. */
    static final String DOWNLOAD_DIRECTORY = "chara_download";
    private static final String DRM_DIRECTORY = "drm";
    private static final String NO_DRM_DIRECTORY = "nodrm";
    private static final String TEMP_DIRECTORY = "temp";

    /** The kind of a downloaded package. */
    public enum PathType {
        DRM,
        NO_DRM,
        /** Downloads in progress. */
        TEMP
    }

    private SandboxUtil() {
    }

    public static String getSandboxRootPath(final Context context) {
        return com.ixvano.android.mascot.utils.storage.SandboxUtil.getSandboxFilePath(context);
    }

    /** The folder of downloaded packages of this kind, or null without external storage. */
    public static String getSandboxDownloadFullPath(final Context context, final PathType type) {
        String root = getSandboxRootPath(context);
        if (root == null) {
            return null;
        }
        return root + File.separator + DOWNLOAD_DIRECTORY + File.separator
                + (type == PathType.DRM ? DRM_DIRECTORY : type == PathType.TEMP ? TEMP_DIRECTORY : NO_DRM_DIRECTORY);
    }

    /** Creates the folder (and its parents); true when it exists afterwards. */
    public static boolean createDirectory(final Context context, final String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The names of the downloaded packages without DRM. */
    public static List<String> getSandboxNoDrmFilePathList(final Context context) {
        List<String> result = new ArrayList<String>();
        String path = getSandboxDownloadFullPath(context, PathType.NO_DRM);
        File[] files = path == null ? null : new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    result.add(file.getName());
                }
            }
        }
        return result;
    }

    /** Whether the path is in the sandbox download folder. */
    public static boolean isSandboxDownloadFile(final String path) {
        return path != null && path.contains(File.separator + DOWNLOAD_DIRECTORY + File.separator);
    }

    public static File getFile(final String path) {
        return path == null ? null : new File(path);
    }
}
