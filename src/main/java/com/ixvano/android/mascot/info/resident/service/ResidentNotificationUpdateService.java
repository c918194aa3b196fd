/*
 * Refreshes the content behind the resident notification as a LocalIntentService.
 * updateNotification sends an explicit intent with a fixed action, and onHandleIntent runs the
 * refresh only when the action matches. The refresh runs only after three checks pass: the license
 * is accepted, the device is not roaming and a network is available. It then syncs remote config,
 * starts the category download, gets a session id, fetches the content, downloads its weather
 * icon, stamps it with the current time and saves it. If a step fails, checkOldContent drops
 * stored content only when it dates from an earlier day, and the failure is logged as a warning
 * through MascotLog.
 */
package com.ixvano.android.mascot.info.resident.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.info.api.ResidentApi;
import com.ixvano.android.mascot.info.net.FileDownloader;
import com.ixvano.android.mascot.info.resident.ResidentContentOperator;
import com.ixvano.android.mascot.info.resident.ResidentNotificationController;
import com.ixvano.android.mascot.info.resident.data.ResidentContent;
import com.ixvano.android.mascot.info.util.AuthUtils;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.info.util.InformationUtils;
import com.ixvano.android.mascot.info.util.LocalIntentService;
import com.ixvano.android.mascot.interactive.category.CategoryDownloadService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.io.File;

public class ResidentNotificationUpdateService extends LocalIntentService {
    private static final String CLASS_NAME = "";

    private static final String ACTION_UPDATE_NOTIFICATION = "";

    private static final String THREAD_NAME_UPDATE_NOTIFICATION = "";

    /**
     * Reads the stored content time from preferences and judges it with isPastDay; if
     * ResidentNotificationUpdateService$Exception is thrown, answers false, so the content is
     * kept.
     */
    private boolean isPastContent() {
        try {
            long contentTime = InformationPreferencesUtil.getResidentContentTime(this);
            return isPastDay(contentTime);
        } catch (ResidentNotificationUpdateService$Exception ignored) {
        }
        return false;
    }

    /**
     * True only for a positive time that is strictly before now and is not today by
     * DateUtils.isToday, which uses the default time zone. A time saved yesterday at 23:00 and
     * checked at 08:00 gives true; 0 (nothing stored) or a time ahead of the clock gives false.
     */
    public static boolean isPastDay(final long time) {
        if (time <= 0) {
            return false;
        }
        final long now = System.currentTimeMillis();
        if (time >= now) {
            return false;
        }
        return !DateUtils.isToday(time);
    }

    /**
     * Only stored content from an earlier day is removed, and after clearing,
     * showNotification(this, false) is called again to update the notification; content saved
     * today is left alone.
     */
    private void checkOldContent() {
        try {
            final boolean isPast = isPastContent();
            if (!isPast) {
                return;
            }
            ResidentContentOperator.clearContent(this);
            ResidentNotificationController.showNotification(this, false);
        } catch (ResidentNotificationUpdateService$Exception ignored) {
        }
    }

    /**
     * Overrides the worker thread name; the value comes entirely from the TimerTextHelper and
     * XorStringDecoder calls.
     */
    @NonNull
    @Override
    public String getThreadName() {
        final int check = TimerTextHelper.insert();
        return TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(89, ""), 533);
    }

    /**
     * Entry point for asking for a refresh. With a null context it only logs a warning and starts
     * nothing; otherwise the application context must be an ApplicationContext, or the cast throws
     * ClassCastException.
     */
    public static void updateNotification(@Nullable final Context context) {
        if (context == null) {
            // Assembles the warning text from encoded parts.
            CharSequence[] parts = new CharSequence[2];
            String numberText = "";
            int parsed = Integer.parseInt("");
            int seed = 1;
            int branch;
            int firstIndex;
            CharSequence[] target;
            int key;
            if (parsed != 0) {
                branch = 14;
                firstIndex = 1;
                target = null;
                key = 0;
            } else {
                target = parts;
                firstIndex = 0;
                key = 36;
                branch = 13;
            }
            int factor = 3;
            int firstKey;
            int check;
            if (branch != 0) {
                firstKey = key - 3;
                check = XorStringDecoder.lastIndexOf();
            } else {
                check = 1;
                firstKey = 1;
            }
            String first = XorStringDecoder.lastIndexOf(firstKey,
                    check * 2 % check != 0
                    ? TimerTextHelper.insert("", 41) : "");
            int nextBranch;
            int secondIndex;
            String nextText;
            if (Integer.parseInt("") != 0) {
                nextBranch = 4;
                secondIndex = 0;
                nextText = "";
            } else {
                target[firstIndex] = first;
                nextBranch = 12;
                nextText = "";
                target = parts;
                secondIndex = 1;
            }
            int secondKey;
            if (nextBranch != 0) {
                secondKey = 5;
            } else {
                numberText = nextText;
                secondKey = 1;
                secondIndex = 1;
            }
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                factor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                divisor = seed;
            }
            target[secondIndex] = XorStringDecoder.lastIndexOf(secondKey,
                    seed * factor % divisor != 0 ? TimerTextHelper.insert("", 50) : "");
            // TextUtils.concat joins the two pieces into the single warning line.
            MascotLog.warning(TextUtils.concat(parts).toString());
            return;
        }
        // The Intent and the start call both use the application context, not the caller's
        // context.
        final ApplicationContext app = (ApplicationContext) context.getApplicationContext();
        final Intent intent = new Intent(app, ResidentNotificationUpdateService.class);
        final int check = XorStringDecoder.lastIndexOf();
        // This action must equal the one onHandleIntent compares against, or the delivered intent
        // is ignored there.
        intent.setAction(
                XorStringDecoder.lastIndexOf(1665, check * 2 % check != 0
                        ? XorStringDecoder.lastIndexOf(67, "") : "")
        );
        // The service is started through ApplicationContext.startLocalService, not
        // Context.startService.
        app.startLocalService(intent);
    }

    @Override
    public void onHandleIntent(@Nullable final Intent intent) {
        // A null intent carries no action to check, so nothing runs.
        if (intent == null) {
            return;
        }
        final int check = TimerTextHelper.insert();
        final String action = check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(15, "") : "";
        // The computed action is non-null, so an intent with no action fails equals and is
        // dropped.
        if (!(Integer.parseInt("") == 0 ? TimerTextHelper.insert(action, -15) : action).equals(intent.getAction())) {
            return;
        }
        updateNotificationInternal();
    }

    /**
     * Applies the three checks in order: license, roaming, network. Any
     * ResidentNotificationUpdateService$Exception counts as "not possible".
     */
    private boolean isPossibleNotificationUpdate() {
        try {
            final boolean agreed = InformationUtils.isAgreedResidentNotificationLicense(this);
            if (!agreed) {
                return false;
            }
            // Roaming does more than skip the update: stored content is cleared whatever its age,
            // unlike checkOldContent, and the notification is shown again with false.
            if (RoamingStateObserver.getInstance(this).isRoaming()) {
                ResidentContentOperator.clearContent(this);
                ResidentNotificationController.showNotification(this, false);
                return false;
            }
            return NetworkUtils.isNetworkAvailable(this);
        } catch (ResidentNotificationUpdateService$Exception ignored) {
        }
        return false;
    }

    /**
     * The full refresh, run on the service's handler thread. On success it saves the content,
     * records its time, prunes older contents and shows the notification. Each failure path either
     * falls back to checkOldContent or only logs a warning.
     */
    private void updateNotificationInternal() {
        if (!isPossibleNotificationUpdate()) {
            return;
        }
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(this);
        Context context;
        int branch;
        if (Integer.parseInt("") != 0) {
            context = null;
            branch = 10;
        } else {
            // Remote config is synced before the category download starts and before any content
            // is requested.
            remoteConfigManager.executeSyncRemoteConfig();
            context = getApplicationContext();
            branch = 12;
        }
        int check;
        ResidentNotificationUpdateService service;
        if (branch != 0) {
            CategoryDownloadService.startCategoryDownload(context);
            check = TimerTextHelper.insert();
            service = this;
        } else {
            check = 1;
            service = null;
        }
        String keyText;
        if (check * 4 % check != 0) {
            keyText = XorStringDecoder.lastIndexOf(12, "");
        } else {
            keyText = "";
        }
        // The session id gates the whole content fetch; TextUtils.isEmpty treats both null and ""
        // as missing and sends control to the warning-only branch.
        final String sessionId = AuthUtils.getSessionId(service,
                Integer.parseInt("") == 0 ? TimerTextHelper.insert(keyText, 6) : keyText);
        // Shared state of the encoded warning messages below.
        int stage = 9;
        int multiplier = 5;
        String numberText = "";
        int lastIndex = 2;
        int index = 0;
        if (!TextUtils.isEmpty(sessionId)) {
            // No content: earlier content is kept unless it is from a past day, and no error is
            // logged.
            final ResidentContent content = ResidentApi.getContent(this, sessionId);
            if (content == null) {
                checkOldContent();
                return;
            }
            // The icon has to download before anything is saved; a null file takes the same
            // fallback as missing content.
            File file = FileDownloader.fetchFile(this, content.getWeather().iconImage);
            if (file == null) {
                checkOldContent();
                return;
            }
            // The downloaded file is attached to the content before saving.
            content.setWeatherIconImageFile(file);
            long contentTime;
            if (Integer.parseInt("") != 0) {
                contentTime = 0L;
            } else {
                // One timestamp is taken and reused as the content time, the preference value and
                // the cutoff for deleteOldContents, so all three agree.
                contentTime = System.currentTimeMillis();
                content.setContentTime(contentTime);
            }
            // The preference is written only after saveContent succeeds, so isPastContent never
            // refers to a time whose content was not stored.
            if (ResidentContentOperator.saveContent(this, content)) {
                if (Integer.parseInt("") == 0) {
                    InformationPreferencesUtil.putResidentContentTime(this, contentTime);
                }
                // Contents older than the one just saved are removed, keyed on the same
                // contentTime.
                ResidentContentOperator.deleteOldContents(this, contentTime);
                ResidentNotificationController.showNotification(this, false);
            } else {
                checkOldContent();
                int catchStage = 15;
                try {
                    // File.delete reports failure by returning false; a denied delete can throw
                    // SecurityException instead, which the RuntimeException handler below logs.
                    final boolean delete = file.delete();
                    if (!delete) {
                        CharSequence[] parts = new CharSequence[2];
                        int partCheck;
                        CharSequence[] target;
                        int firstIndex;
                        if (Integer.parseInt("") != 0) {
                            partCheck = 1;
                            target = null;
                            firstIndex = 1;
                        } else {
                            partCheck = TimerTextHelper.insert();
                            target = parts;
                            firstIndex = 0;
                        }
                        String first;
                        if (partCheck * 4 % partCheck == 0) {
                            first = "";
                        } else {
                            first = XorStringDecoder.lastIndexOf(23, "");
                        }
                        int firstStage;
                        String nextText;
                        if (Integer.parseInt("") != 0) {
                            firstStage = 7;
                            nextText = "";
                        } else {
                            first = TimerTextHelper.insert(first, 6);
                            nextText = "";
                            firstStage = 15;
                        }
                        int offset;
                        int secondIndex;
                        if (firstStage != 0) {
                            target[firstIndex] = first;
                            target = parts;
                            nextText = "";
                            offset = 0;
                            secondIndex = 1;
                        } else {
                            offset = firstStage + 5;
                            secondIndex = 0;
                        }
                        int builderStage;
                        StringBuilder builder;
                        if (Integer.parseInt(nextText) != 0) {
                            builderStage = offset + 5;
                            secondIndex = 1;
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderStage = offset + 13;
                        }
                        int secondCheck;
                        int secondFactor;
                        int secondDivisor;
                        if (builderStage != 0) {
                            secondCheck = TimerTextHelper.insert();
                            secondFactor = 4;
                            secondDivisor = secondCheck;
                        } else {
                            secondCheck = 1;
                            secondDivisor = 1;
                            secondFactor = 1;
                        }
                        String second;
                        if (secondCheck * secondFactor % secondDivisor != 0) {
                            second = XorStringDecoder.lastIndexOf(124, "");
                        } else {
                            second = "";
                        }
                        int appendStage;
                        if (Integer.parseInt("") != 0) {
                            appendStage = 10;
                        } else {
                            second = TimerTextHelper.insert(second, 441);
                            appendStage = 13;
                        }
                        if (appendStage != 0) {
                            builder.append(second);
                            // Appending the File adds its path to the message, so the warning
                            // names the file that could not be removed.
                            builder.append(file);
                        }
                        target[secondIndex] = builder.toString();
                        MascotLog.warning(TextUtils.concat(parts).toString());
                    }
                } catch (RuntimeException e) {
                    CharSequence[] parts;
                    CharSequence[] messageParts;
                    if (Integer.parseInt("") != 0) {
                        parts = null;
                        messageParts = null;
                    } else {
                        parts = new CharSequence[3];
                        messageParts = parts;
                    }
                    int partCheck = TimerTextHelper.insert();
                    String first;
                    if (partCheck * 2 % partCheck != 0) {
                        first = TimerTextHelper.insert("", 110);
                    } else {
                        first = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        numberText = "";
                        stage = 13;
                    } else {
                        first = TimerTextHelper.insert(first, 99);
                    }
                    if (stage != 0) {
                        parts[0] = first;
                        numberText = "";
                        parts = messageParts;
                        index = 1;
                    }
                    int divisor;
                    int seed;
                    int factor;
                    if (Integer.parseInt(numberText) != 0) {
                        divisor = 1;
                        seed = 1;
                        index = 1;
                        factor = 1;
                    } else {
                        seed = TimerTextHelper.insert();
                        factor = 4;
                        divisor = seed;
                    }
                    String second;
                    if (seed * factor % divisor != 0) {
                        second = TimerTextHelper.insert("", 74);
                    } else {
                        second = "";
                    }
                    if (Integer.parseInt("") == 0) {
                        second = TimerTextHelper.insert(second, 4);
                        catchStage = 4;
                    }
                    if (catchStage != 0) {
                        parts[index] = second;
                        parts = messageParts;
                    } else {
                        lastIndex = index;
                    }
                    parts[lastIndex] = e.getMessage();
                    MascotLog.warning(TextUtils.concat(messageParts).toString());
                }
            }
        } else {
            // No session id: only a warning is logged, with no checkOldContent call, so stored
            // content is left as it is.
            CharSequence[] parts = new CharSequence[2];
            int partCheck;
            int firstIndex;
            CharSequence[] target;
            if (Integer.parseInt("") != 0) {
                partCheck = 1;
                firstIndex = 1;
                target = null;
            } else {
                partCheck = TimerTextHelper.insert();
                target = parts;
                firstIndex = 0;
            }
            String first;
            if (partCheck * 2 % partCheck != 0) {
                first = XorStringDecoder.lastIndexOf(34, "");
            } else {
                first = "";
            }
            if (Integer.parseInt("") != 0) {
                numberText = "";
            } else {
                first = TimerTextHelper.insert(first, 3);
                stage = 2;
            }
            if (stage != 0) {
                target[firstIndex] = first;
                target = parts;
                numberText = "";
                index = 1;
            }
            int divisor;
            int seed;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                seed = 1;
                multiplier = 1;
                index = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
            }
            String second;
            if (seed * multiplier % divisor != 0) {
                second = TimerTextHelper.insert("", 47);
            } else {
                second = "";
            }
            target[index] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(second, 6) : second;
            MascotLog.warning(TextUtils.concat(parts).toString());
        }
    }

    /**
     * If a run is already in progress, the start is answered with START_NOT_STICKY without
     * reaching super, so the request is dropped, not queued. If
     * ResidentNotificationUpdateService$Exception is thrown, START_STICKY_COMPATIBILITY is
     * returned.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (isProcessing()) {
                return START_NOT_STICKY;
            }
            return super.onStartCommand(intent, flags, startId);
        } catch (ResidentNotificationUpdateService$Exception ignored) {
        }
        return android.app.Service.START_STICKY_COMPATIBILITY;
    }
}
