/*
 * Appends one formatted text line per location record to a log file inside the app's sandbox,
 * doing the file work on a background thread. storeLocationLog creates an RxJava Observable whose
 * source is an object built from this store, the context and the record. That source reaches
 * emitStoreLocationLog, which passes the emitter to notifyStoreResult. notifyStoreResult runs
 * storeLocationLogInternal and turns its boolean into onComplete or onError. The internal step
 * checks the environment and two permissions, builds the line with createLogDetail, gets the file
 * from createLogFile, appends to it and closes every stream it opened. One shared instance holds
 * the date formatter used for every line.
 */
package com.ixvano.android.mascot.location.stub;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import androidx.activity.result.b;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.storage.SandboxUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Singleton obtained through getInstance. The constructor is private, so the formatter below is
 * configured once per instance.
 */
public class LocationLogStore {
    private static final String CLASS = "";
    private static final String DATE_PATTERN = "";
    private static final String LOG_SEPARATE = "";
    private static final int MILLI_VALUE = 1000;
    private static final String TIMEZONE_JAPAN = "";
    /**
     * Set once in the static block. createLogFile appends it to the sandbox directory path.
     */
    private static final String FILE_NAME;

    /**
     * Null until the first getInstance call, which assigns it.
     */
    private static volatile LocationLogStore sInstance = null;
    /**
     * SimpleDateFormat is not thread-safe. Here it is used only by createLogDetail, which is
     * reached only from the synchronized storeLocationLogInternal, so formatting on the shared
     * instance is serialized.
     */
    private SimpleDateFormat mSimpleDateFormat;

    static {
        // The builder starts with File.separator, so the finished name can be appended directly to
        // a directory path without adding a separator.
        StringBuilder builder = new StringBuilder().append(File.separator);
        int insert = TimerTextHelper.insert();
        FILE_NAME = a_2.p(insert * 2 % insert != 0 ? TimerTextHelper.insert("", 65) : "", -26, builder);
    }

    private LocationLogStore() {
        int lastIndexOf = XorStringDecoder.lastIndexOf();
        // Pattern and time zone are set once. The time zone is set on the next line, so timestamps
        // do not depend on the device's default zone.
        mSimpleDateFormat = new SimpleDateFormat(XorStringDecoder.lastIndexOf(1653, lastIndexOf * 3 % lastIndexOf != 0 ? TimerTextHelper.insert("", 39) : ""), Locale.JAPAN);
        int lastIndexOf1 = XorStringDecoder.lastIndexOf();
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone(XorStringDecoder.lastIndexOf(4, lastIndexOf1 * 4 % lastIndexOf1 != 0 ? TimerTextHelper.insert("", 52) : "")));
    }

    /**
     * Creates the instance on the first call and returns the same object after that.
     */
    public static LocationLogStore getInstance() {
        if (sInstance == null) {
            sInstance = new LocationLogStore();
        }
        return sInstance;
    }

    /**
     * Returns at once and does not report success or failure to the caller. The outcome is visible
     * only as a warning logged in onError, and the Disposable is not kept, so the write cannot be
     * cancelled.
     */
    public void storeLocationLog(final Context context, final LocationData locationData) {
        com.google.firebase.crashlytics.internal.concurrency.a_2 subscribeAction = new com.google.firebase.crashlytics.internal.concurrency.a_2(this, 5, context, locationData);
        // The source is wrapped with Observable.create. observeOn moves callbacks to the main
        // thread, while subscribeOn below still runs the source, and with it the file write, on a
        // new thread.
        Observable observable = Integer.parseInt("") != 0 ? null : Observable.create(subscribeAction).observeOn(AndroidSchedulers.mainThread());
        observable.subscribeOn(Schedulers.newThread()).subscribe(new Observer<Void>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                StringBuilder append = new StringBuilder();
                int key = Integer.parseInt("") != 0 ? 1 : 5;
                int seed = XorStringDecoder.lastIndexOf();
                MascotLog.warning(append.append(XorStringDecoder.lastIndexOf(key, seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(108, "") : "")).append(th).toString());
            }

            @Override
            public void onNext(Void v) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * Forwards an emitter from the observable source to {@link #notifyStoreResult}.
     */
    public static void emitStoreLocationLog(LocationLogStore store, Context context, LocationData data, ObservableEmitter emitter) {
        // Static bridge that lets the Observable's source object reach the private
        // notifyStoreResult.
        store.notifyStoreResult(context, data, emitter);
    }

    /**
     * Maps the boolean from storeLocationLogInternal to exactly one terminal event on the emitter:
     * true completes it with no items, and false signals an error.
     */
    private void notifyStoreResult(Context context, LocationData locationData, ObservableEmitter<Void> observableEmitter) {
        if (storeLocationLogInternal(context, locationData)) {
            observableEmitter.onComplete();
        } else {
            int lastIndexOf = XorStringDecoder.lastIndexOf();
            // The exception carries a fixed message with no cause. Reasons such as production mode
            // or I/O failures are logged only inside storeLocationLogInternal.
            observableEmitter.onError(new IllegalStateException(XorStringDecoder.lastIndexOf(5, lastIndexOf * 3 % lastIndexOf == 0 ? "" : TimerTextHelper.insert("", 20))));
        }
    }

    /**
     * Appends one location record to the log file in the sandbox.
     * Nothing is written in production or FT environments or without the required permissions.
     */
    private synchronized boolean storeLocationLogInternal(Context context, LocationData locationData) {
        // Checked first, so in production or FT environments no permission is checked and no file
        // is touched. A warning is logged and false is returned, which becomes onError.
        if (NetworkEnvironment.isProductionOrFtEnvironment()) {
            int insert = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(insert * 3 % insert != 0 ? TimerTextHelper.insert("", 113) : "", 225));
            return false;
        }
        int insert = TimerTextHelper.insert();
        boolean isGrantedPermission = AppUtils.isGrantedPermission(context, TimerTextHelper.insert(insert * 4 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(15, ""), 2079));
        int insert1 = TimerTextHelper.insert();
        boolean isGrantedPermission2 = AppUtils.isGrantedPermission(context, TimerTextHelper.insert(insert1 * 3 % insert1 == 0 ? "" : TimerTextHelper.insert("", 17), 3));
        // Both permissions are required. If either is missing, the method returns false without
        // logging.
        if (!isGrantedPermission || !isGrantedPermission2) {
            return false;
        }
        // The line is built before any stream is opened, so a failure while formatting leaves no
        // stream to clean up.
        String createLogDetail = createLogDetail(locationData);
        BufferedWriter bufferedWriter = null;
        OutputStreamWriter outputStreamWriter = null;
        FileOutputStream fileOutputStream = null;
        if (Integer.parseInt("") != 0) {
            createLogDetail = null;
        }
        try {
            // Null means the sandbox path was empty or the file could not be created. Either way
            // nothing is written.
            File createLogFile = createLogFile(context);
            if (createLogFile == null) {
                return false;
            }
            // Asks the system media scanner to index the log file's path. The request is made
            // before this call's write.
            MediaScannerConnection.scanFile(context, new String[]{createLogFile.getAbsolutePath()}, null, null);
            // Append mode is true, so each call adds one line instead of replacing the file.
            fileOutputStream = new FileOutputStream(createLogFile.toString(), true);
            int charsetSeed = TimerTextHelper.insert();
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, TimerTextHelper.insert(charsetSeed * 3 % charsetSeed == 0 ? "" : TimerTextHelper.insert("", 38), 60));
            if (Integer.parseInt("") != 0) {
                outputStreamWriter = null;
            } else {
                bufferedWriter = new BufferedWriter(outputStreamWriter);
            }
            // Closing the BufferedWriter also closes the OutputStreamWriter and FileOutputStream
            // it wraps. The later close calls on these java.io streams have no further effect and
            // exist only to log failures.
            bufferedWriter.write(createLogDetail);
            bufferedWriter.flush();
            bufferedWriter.close();
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                StringBuilder append = new StringBuilder();
                int parseInt = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                String message = parseInt * 4 % parseInt == 0 ? "" : TimerTextHelper.insert("", 2);
                MascotLog.warning(append.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 20) : message).append(e).toString());
            }
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (IOException e2) {
                    StringBuilder append2 = new StringBuilder();
                    int parseInt2 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                    String message2 = parseInt2 * 3 % parseInt2 != 0 ? XorStringDecoder.lastIndexOf(70, "") : "";
                    MascotLog.warning(append2.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message2, 3245) : message2).append(e2).toString());
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    StringBuilder append3 = new StringBuilder();
                    int parseInt3 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                    String message3 = parseInt3 * 5 % parseInt3 == 0 ? "" : XorStringDecoder.lastIndexOf(34, "");
                    MascotLog.warning(append3.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message3, 1537) : message3).append(e3).toString());
                }
            }
            // Success is returned even if one of the close calls above logged an IOException.
            return true;
        } catch (IOException e4) {
            StringBuilder append = new StringBuilder();
            int parseInt = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
            String message = parseInt * 5 % parseInt == 0 ? "" : TimerTextHelper.insert("", 49);
            if (Integer.parseInt("") == 0) {
                message = TimerTextHelper.insert(message, 5);
            }
            MascotLog.warning(append.append(message).append(e4).toString());
        } catch (Throwable e5) {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e6) {
                    StringBuilder append4 = new StringBuilder();
                    int parseInt4 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                    String message4 = parseInt4 * 3 % parseInt4 == 0 ? "" : TimerTextHelper.insert("", 113);
                    MascotLog.warning(append4.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message4, 6) : message4).append(e6).toString());
                }
            }
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (IOException e7) {
                    StringBuilder append5 = new StringBuilder();
                    int parseInt5 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                    String message5 = parseInt5 * 3 % parseInt5 != 0 ? TimerTextHelper.insert("", 107) : "";
                    MascotLog.warning(append5.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message5, 28) : message5).append(e7).toString());
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e8) {
                    StringBuilder append6 = new StringBuilder();
                    int parseInt6 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                    String message6 = parseInt6 * 3 % parseInt6 == 0 ? "" : XorStringDecoder.lastIndexOf(80, "");
                    MascotLog.warning(append6.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message6, 134) : message6).append(e8).toString());
                }
            }
            throw e5;
        }
        // Reached only after the IOException branch. Each stream is null-checked because the
        // failure may have happened before that stream was created.
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e9) {
                StringBuilder append7 = new StringBuilder();
                int parseInt7 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                String message7 = parseInt7 * 2 % parseInt7 == 0 ? "" : XorStringDecoder.lastIndexOf(41, "");
                MascotLog.warning(append7.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message7, 315) : message7).append(e9).toString());
            }
        }
        if (outputStreamWriter != null) {
            try {
                outputStreamWriter.close();
            } catch (IOException e10) {
                StringBuilder append8 = new StringBuilder();
                int parseInt8 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                String message8 = parseInt8 * 3 % parseInt8 != 0 ? TimerTextHelper.insert("", 51) : "";
                MascotLog.warning(append8.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message8, 5) : message8).append(e10).toString());
            }
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e11) {
                StringBuilder append9 = new StringBuilder();
                int parseInt9 = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
                String message9 = parseInt9 * 5 % parseInt9 != 0 ? TimerTextHelper.insert("", 43) : "";
                MascotLog.warning(append9.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message9, 27) : message9).append(e11).toString());
            }
        }
        // Makes notifyStoreResult emit an error for the IOException case.
        return false;
    }

    /**
     * Returns null for an empty sandbox path or for a missing file that createNewFile did not
     * create. An IOException thrown by createNewFile propagates to the caller's catch.
     */
    private File createLogFile(Context context) throws IOException {
        String sandboxFilePath = SandboxUtil.getSandboxFilePath(context);
        if (TextUtils.isEmpty(sandboxFilePath)) {
            return null;
        }
        // The full path is the sandbox path followed by FILE_NAME, which already begins with a
        // separator.
        File file = new File(b.o(sandboxFilePath).append(FILE_NAME).toString());
        // An existing file is reused as is. Only a missing file that could not be created logs a
        // warning and yields null.
        if (!file.exists() && !file.createNewFile()) {
            int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(Integer.parseInt("") != 0 ? 1 : 4, seed * 5 % seed != 0 ? TimerTextHelper.insert("", 51) : ""));
            return null;
        }
        return file;
    }

    /**
     * Builds one record in a fixed field order: formatted time, elapsed realtime nanos, longitude,
     * latitude, accuracy, provider, elapsed time as seconds then remaining milliseconds, bearing,
     * altitude, speed and extras. A separator is appended between fields, and a newline ends the
     * record.
     */
    private String createLogDetail(LocationData locationData) {
        StringBuilder sb = new StringBuilder();
        long time = Integer.parseInt("") == 0 ? locationData.getTime() : 0;
        // Passing a Long makes SimpleDateFormat treat the value as milliseconds since the epoch,
        // shown in the zone set in the constructor.
        sb.append(Integer.parseInt("") != 0 ? null : this.mSimpleDateFormat.format(Long.valueOf(time)));
        if (Integer.parseInt("") == 0) {
            sb.append("");
        }
        sb.append(locationData.getElapsedRealTimeNanos());
        sb.append("");
        sb.append(locationData.getLongitude());
        sb.append("");
        sb.append(locationData.getLatitude());
        sb.append("");
        sb.append(locationData.getAccuracy());
        sb.append("");
        sb.append(locationData.getProvider());
        sb.append("");
        // The elapsed time is split by integer division and remainder. For example, 12345 becomes
        // 12 here and 345 below. The remainder is not zero-padded, so 12005 gives 12 and 5.
        sb.append(locationData.getElapsedTime() / 1000);
        if (Integer.parseInt("") == 0) {
            sb.append("");
        }
        sb.append(locationData.getElapsedTime() % 1000);
        sb.append("");
        sb.append(locationData.getBearing());
        sb.append("");
        sb.append(locationData.getAltitude());
        sb.append("");
        sb.append(locationData.getSpeed());
        sb.append("");
        // Extras are appended through StringBuilder.append(Object), so a null value is written as
        // the text null.
        sb.append(locationData.getExtras());
        sb.append("");
        // The newline ends the record, so repeated appends in storeLocationLogInternal give one
        // record per line.
        sb.append(Integer.parseInt("") == 0 ? "\n" : "");
        return sb.toString();
    }
}
