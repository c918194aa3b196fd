/*
 * Runs as a started service that downloads the category model when the category list's version is
 * newer than the stored one, or when no model file is present. onStartCommand decides whether a
 * download is due, then streams the file on an RxJava io thread into a temporary file and renames
 * it onto the model path. Two static end steps are defined: onDownloadCompleted records the
 * version, and onDownloadFinished clears the disposable and stops the service. A start that
 * arrives while a download is running is ignored.
 */
package com.ixvano.android.mascot.interactive.category;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ixvano.android.mascot.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Downloads the category model (used to predict the category of what the user says) when the
 * category list names a newer version than the one stored, or none is stored yet. The model URL
 * comes from the resources ({@code interactive_category_model_url}, version appended).
 */
public class CategoryDownloadService extends Service {
    /**
     * Non-null while a download runs; onStartCommand uses it to refuse a second download.
     */
    private Disposable mDisposable;
    /**
     * Captured when the download starts, so the version recorded is the one that was fetched.
     */
    private int mDownloadingVersion;

    /** Starts the service (from the splash screen and the resident notification). */
    public static void startCategoryDownload(Context context) {
        context.startService(new Intent(context, CategoryDownloadService.class));
    }

    /** The model was stored: remember its version. */
    static void onDownloadCompleted(CategoryDownloadService service) {
        CategoryUtil.saveCategoryVersion(service.getApplicationContext(), service.mDownloadingVersion);
    }

    /** Done (stored or failed): the service ends. */
    static void onDownloadFinished(CategoryDownloadService service) {
        service.mDisposable = null;
        service.stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start during a download returns at once without starting another.
        if (mDisposable != null) {
            return START_NOT_STICKY;
        }
        Context context = getApplicationContext();
        CategoryList list = CategoryUtil.getCategoryList(context);
        // Skips when there is no list, or when the list version is not newer and a model exists.
        // Example: with list version 3 and stored version 3 the service stops if the file exists;
        // if the file is missing, version 3 is downloaded again.
        if (list == null || (list.getVersion() <= CategoryUtil.getCategoryVersion(context)
                && CategoryUtil.isAlreadyDownloadCategoryModel(context))) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mDownloadingVersion = list.getVersion();
        // The version number is appended to the resource URL, e.g. version 5 adds "5" to its end.
        final String url = getString(R.string.interactive_category_model_url) + mDownloadingVersion;
        final String path = CategoryUtil.getCategoryModelFilePath(context);
        // The empty error handler consumes a failed download, so no version is saved in that case.
        mDisposable = Completable.fromAction(() -> download(url, path))
                .subscribeOn(Schedulers.io())
                .doFinally(new CategoryDownloadAction(this, 1))
                .subscribe(new CategoryDownloadAction(this, 0), error -> { });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a running download when the service is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static void download(String url, String path) throws IOException {
        File target = new File(path);
        // Writing to a ".download" sibling keeps the model path free of partly written files.
        File temp = new File(path + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // A status other than 200 fails before anything is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
        // The rename happens only after both streams are closed; if it fails, the temporary file
        // is deleted and an IOException is thrown.
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot store " + path);
        }
    }
}
