/*
 * Test-settings controller that copies two log files out of the app's private files folder into a
 * sandbox folder, clears startup flags by index, and triggers an operation-log upload. A single
 * lazily created instance holds the two log file names, which the constructor builds once.
 * exportFile checks both the destination and the source with isExists, deletes any old destination
 * copy, then copies. sendPdcaLog first stores the previous day's date in SharedPreferences and
 * only then sends the log. Many steps pick a key from a checkValue result and pass the decoded
 * text on to the next call.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.activity.result.b;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatusStrings;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusStrings;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.file.FileUtils;
import com.ixvano.android.mascot.utils.storage.SandboxUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StubSettingController {

    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /**
     * Indexes accepted by flagReset; each value selects one switch case there, and any other index
     * makes it return false.
     */
    public static final int FLAG_RESET_INDEX_GUILD_COMPLETED = 1;
    public static final int FLAG_RESET_INDEX_OPT_VERSION_UP = 2;
    public static final int FLAG_RESET_INDEX_SERVICE_APPEAL = 3;

    /**
     * Set once in the constructor and passed to exportFile as the file name, relative both to the
     * sandbox folder and to the app's files folder.
     */
    private final String LOG_FILE_NAME;
    private final String LOG_FILE_NAME_MINUS_ONE;

    /**
     * Created on the first getInstance call and kept for the life of the process; it is only read
     * and written inside the synchronized getInstance.
     */
    private static StubSettingController sStubSettingController;

    /**
     * Private so instances come only from getInstance; it does nothing but fill the two final name
     * fields.
     */
    private StubSettingController() {
        StringBuilder nameBuilder = new StringBuilder();
        String separator = File.separator;
        StringBuilder separatorBuilder = nameBuilder.append(separator);
        int check = WaitingDestroyStatusStrings.checkValue();
        // The builder passed here already holds File.separator, and the key -45 and the chosen
        // text are handed to a_2.o together with it.
        LOG_FILE_NAME = a_2.o(-45,
                check * 4 % check != 0
                ? AbsTimerStatusStrings.decode("", 68)
                : "", separatorBuilder);
        StringBuilder minusOneBuilder = b.o(separator);
        int checkMinusOne = WaitingDestroyStatusStrings.checkValue();
        // Built the same way as the first name, but from a builder returned by b.o and with key
        // 3599.
        LOG_FILE_NAME_MINUS_ONE = a_2.o(3599,
                checkMinusOne * 4 % checkMinusOne != 0 ? WaitingDestroyStatusStrings.decode(85, "")
                : "", minusOneBuilder);
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot create two instances.
     */
    public static synchronized StubSettingController getInstance() {
        if (sStubSettingController == null) {
            sStubSettingController = new StubSettingController();
        }
        return sStubSettingController;
    }

    /**
     * Synchronized on the instance, so two exports on the same controller never copy files at the
     * same time.
     */
    public synchronized boolean exportPdcaLogToSdcard(Context context) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = WaitingDestroyStatusStrings.checkValue();
            key = 6;
            divisor = check;
        }
        // The decoded result is discarded; only the call itself happens here.
        WaitingDestroyStatusStrings.decode(key,
                check * 2 % divisor == 0 ? ""
                : AbsTimerStatusStrings.decode("", 40));
        Integer.parseInt("");
        // Both exports run before the results are combined, so a failure on the first file does
        // not stop the second copy.
        boolean exportResult = exportFile(context, LOG_FILE_NAME);
        boolean exportResultMinusOne = exportFile(context, LOG_FILE_NAME_MINUS_ONE);
        // True only when both copies succeed: a failed second export gives false, otherwise the
        // first export's result is returned.
        return !exportResultMinusOne ? false : exportResult;
    }

    public boolean flagReset(Context context, int index) {
        // A new store is created on each call, so no store state is kept between resets.
        StartupDataStore startupDataStore = new StartupDataStore(context);
        boolean result = true;
        switch (index) {
            // Each case deletes one stored entry whose key comes from decode with its own number
            // (2303, 713 or 6); nothing is deleted for an unknown index.
            case 1: {
                int check = AbsTimerStatusStrings.checkValue();
                startupDataStore.delete(AbsTimerStatusStrings.decode(check * 2 % check != 0
                        ? WaitingDestroyStatusStrings.decode(75, "") : "", 2303));
                break;
            }
            case 2: {
                int check = AbsTimerStatusStrings.checkValue();
                startupDataStore.delete(AbsTimerStatusStrings.decode(check * 3 % check == 0
                        ? ""
                        : AbsTimerStatusStrings.decode("", 26), 713));
                break;
            }
            case 3: {
                int check = AbsTimerStatusStrings.checkValue();
                startupDataStore.delete(AbsTimerStatusStrings.decode(check * 5 % check != 0
                        ? AbsTimerStatusStrings.decode("", 5)
                        : "", 6));
                break;
            }
            default:
                // Only this branch reports failure; the delete calls above return nothing that is
                // checked, so a known index always yields true.
                result = false;
                break;
        }
        return result;
    }

    public boolean sendPdcaLog(Context context) {
        boolean result = true;
        // The date preference is written before the send so the log sender can read it; apply
        // updates the in-memory preferences at once even though the disk write is deferred.
        setPrevDatePdcaPreference(context);
        AppOperationLog appOperationLog = Integer.parseInt("") != 0 ? null : new AppOperationLog(context);
        // The TEST trigger marks this upload as started from the test settings rather than from a
        // normal schedule.
        appOperationLog.sendOperationLog(context, AppOperationLog.SendLogTrigger.TEST);
        // Stays true, so a failed upload is not reported to the caller.
        return result;
    }

    /**
     * Returns false for a null or missing file without logging; for an existing file it also
     * writes a debug line before returning true.
     */
    private static boolean isExists(File file) {
        int pathKeyBase = 0;
        if (file != null && file.exists()) {
            int multiplier = 2;
            // Two slots: slot 0 receives a decoded label and slot 1 the file path wrapped in a
            // decoded prefix and suffix; TextUtils.concat joins them for the debug log.
            CharSequence[] messages = new CharSequence[2];
            StringBuilder pathBuilder = null;
            int labelSeed;
            CharSequence[] target;
            int labelStep;
            int labelIndex;
            if (Integer.parseInt("") != 0) {
                labelSeed = 0;
                target = null;
                labelStep = 4;
                labelIndex = 1;
            } else {
                labelSeed = 25;
                labelIndex = 0;
                target = messages;
                labelStep = 12;
            }
            int labelKey;
            int labelCheck;
            if (labelStep != 0) {
                // Key for the label text: a seed of 25 times 37 gives 925.
                labelKey = labelSeed * 37;
                labelCheck = WaitingDestroyStatusStrings.checkValue();
            } else {
                labelKey = 1;
                labelCheck = 1;
            }
            String label = WaitingDestroyStatusStrings.decode(labelKey,
                    labelCheck * 5 % labelCheck == 0 ? ""
                    : WaitingDestroyStatusStrings.decode(4, ""));
            String numberText = "";
            int pathIndex;
            String parseText;
            int indexStep;
            if (Integer.parseInt("") != 0) {
                pathIndex = 0;
                parseText = "";
                indexStep = 8;
            } else {
                // Label goes into slot 0, and pathIndex 1 makes the path text land in slot 1.
                target[labelIndex] = label;
                indexStep = 9;
                target = messages;
                pathIndex = 1;
                parseText = "";
            }
            int offset;
            if (indexStep != 0) {
                pathBuilder = new StringBuilder();
                offset = 0;
                parseText = "";
            } else {
                offset = indexStep + 8;
                pathIndex = 1;
            }
            int suffixOffset = 45;
            int appendStep = 10;
            int prefixStep;
            int prefixKey;
            if (Integer.parseInt(parseText) != 0) {
                prefixStep = offset + 10;
                prefixKey = 1;
            } else {
                prefixStep = offset + 2;
                prefixKey = 45;
            }
            int prefixCheck;
            if (prefixStep != 0) {
                prefixCheck = WaitingDestroyStatusStrings.checkValue();
            } else {
                multiplier = 1;
                prefixCheck = 1;
            }
            // Prefix text decoded with key 45; it is appended to the builder before the file path.
            String pathPart = WaitingDestroyStatusStrings.decode(prefixKey,
                    prefixCheck * multiplier % prefixCheck == 0 ? ""
                    : WaitingDestroyStatusStrings.decode(47, ""));
            if (Integer.parseInt("") != 0) {
                numberText = "";
            } else {
                pathBuilder.append(pathPart);
                // pathPart is reassigned to the file path, so the append below adds the path right
                // after the prefix.
                pathPart = file.getPath();
                appendStep = 5;
            }
            if (appendStep != 0) {
                pathBuilder.append(pathPart);
                numberText = "";
                pathKeyBase = 12;
            } else {
                suffixOffset = 0;
            }
            int suffixCheck;
            int suffixDivisor;
            int suffixKey;
            if (Integer.parseInt(numberText) != 0) {
                suffixCheck = 1;
                suffixDivisor = 1;
                suffixKey = 1;
            } else {
                suffixCheck = WaitingDestroyStatusStrings.checkValue();
                // With pathKeyBase 12 and suffixOffset 45, the suffix key works out to 12 - 45 =
                // -33.
                suffixKey = pathKeyBase - suffixOffset;
                suffixDivisor = suffixCheck;
            }
            String suffix = WaitingDestroyStatusStrings.decode(suffixKey,
                    suffixCheck * 3 % suffixDivisor != 0
                    ? AbsTimerStatusStrings.decode("", 24) : "");
            if (Integer.parseInt("") == 0) {
                // Completes slot 1 as prefix, path and suffix; slot 0 already holds the label.
                target[pathIndex] = pathBuilder.append(suffix).toString();
            }
            MascotLog.debug(TextUtils.concat(messages).toString());
            return true;
        }
        return false;
    }

    // Copies the log file from internal storage into the sandbox folder, replacing any old copy.
    private boolean exportFile(Context context, String fileName) {
        // Stays 1 on the normal path, so the final return depends only on the source check and the
        // copy; the catch block below resets it, but that path returns false anyway.
        int resultFlag = 1;
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = WaitingDestroyStatusStrings.checkValue();
            key = -12;
            divisor = check;
        }
        // The decoded text is kept as funcName below and used as the start of the error message
        // when deleting the old copy fails.
        String sandboxPath = WaitingDestroyStatusStrings.decode(key,
                check * 4 % divisor != 0 ? AbsTimerStatusStrings.decode("", 13)
                : "");
        File sourceFile = null;
        String funcName;
        if (Integer.parseInt("") != 0) {
            funcName = null;
        } else {
            // sandboxPath now takes the sandbox folder, while its decoded text moves to funcName.
            String sandboxFilePath = SandboxUtil.getSandboxFilePath(context);
            funcName = sandboxPath;
            sandboxPath = sandboxFilePath;
        }
        // A null or empty sandbox folder stops the export before any file is touched.
        if (TextUtils.isEmpty(sandboxPath)) {
            return false;
        }
        // The destination is built from the sandbox folder and the given name; fileName is also
        // reused for the source below, so both places use the same name.
        File destFile = new File(b.h(sandboxPath, fileName));
        boolean destExists = isExists(destFile);
        int step = 8;
        // An older copy is removed first so the copy below starts with no destination file.
        if (destExists) {
            try {
                FileUtils.recursiveDeleteFile(destFile);
            } catch (RuntimeException e) {
                StringBuilder message = new StringBuilder();
                int messageSeed;
                if (Integer.parseInt("") != 0) {
                    step = 12;
                    messageSeed = 0;
                } else {
                    message.append(funcName);
                    messageSeed = 61;
                }
                int messageKey;
                if (step != 0) {
                    resultFlag = WaitingDestroyStatusStrings.checkValue();
                    messageKey = messageSeed + 2;
                } else {
                    messageKey = 1;
                }
                MascotLog.error(message.append(WaitingDestroyStatusStrings.decode(messageKey,
                        resultFlag * 4 % resultFlag != 0 ? WaitingDestroyStatusStrings.decode(50, "")
                        : "")).toString(), e);
                return false;
            }
        }
        StringBuilder sourcePathBuilder = new StringBuilder()
                .append(Integer.parseInt("") != 0 ? null : context.getFilesDir().getPath()).append(File.separator);
        String sourcePath;
        if (Integer.parseInt("") != 0) {
            sourcePath = null;
        } else {
            sourcePath = sourcePathBuilder.append(fileName).toString();
            step = 15;
        }
        if (step != 0) {
            sourceFile = new File(sourcePath);
        }
        // False when the source is missing or FileUtils.copy fails; otherwise true, since
        // resultFlag is still 1 on this path.
        return !isExists(sourceFile) || !FileUtils.copy(sourceFile, destFile) ? false : resultFlag != 0;
    }

    // Stores yesterday's date so that the next log upload covers the previous day.
    private void setPrevDatePdcaPreference(Context context) {
        String parseText = "";
        int thirdCheck = 1;
        int firstCheck;
        int firstDivisor;
        int firstKey;
        if (Integer.parseInt("") != 0) {
            firstCheck = 1;
            firstDivisor = 1;
            firstKey = 1;
        } else {
            firstCheck = WaitingDestroyStatusStrings.checkValue();
            firstKey = 104;
            firstDivisor = firstCheck;
        }
        // This decoded result and the two that follow are discarded.
        WaitingDestroyStatusStrings.decode(firstKey,
                firstCheck * 4 % firstDivisor == 0 ? ""
                : WaitingDestroyStatusStrings.decode(93, ""));
        int thirdOffset = 71;
        int secondStep;
        int secondOffset;
        int secondBase;
        if (Integer.parseInt("") != 0) {
            secondStep = 13;
            secondOffset = 0;
            secondBase = 0;
        } else {
            secondOffset = -15;
            secondStep = 2;
            secondBase = 71;
        }
        int secondKey;
        int secondCheck;
        int secondDivisor;
        if (secondStep != 0) {
            // Key 71 + (-15) = 56 for the second discarded decode.
            secondKey = secondBase + secondOffset;
            secondCheck = WaitingDestroyStatusStrings.checkValue();
            secondDivisor = secondCheck;
        } else {
            secondCheck = 1;
            secondDivisor = 1;
            secondKey = 1;
        }
        WaitingDestroyStatusStrings.decode(secondKey,
                secondCheck * 4 % secondDivisor != 0
                ? WaitingDestroyStatusStrings.decode(53, "")
                : "");
        int thirdStep;
        int thirdBase;
        if (Integer.parseInt("") != 0) {
            thirdStep = 15;
            thirdOffset = 0;
            thirdBase = 0;
        } else {
            thirdStep = 3;
            thirdBase = 47;
        }
        int thirdDivisor;
        int thirdKey;
        if (thirdStep != 0) {
            thirdDivisor = WaitingDestroyStatusStrings.checkValue();
            // Key 47 + 71 = 118 for the third discarded decode.
            thirdKey = thirdBase + thirdOffset;
            thirdCheck = thirdDivisor;
        } else {
            thirdDivisor = 1;
            thirdKey = 1;
        }
        WaitingDestroyStatusStrings.decode(thirdKey,
                thirdCheck * 5 % thirdDivisor != 0 ? AbsTimerStatusStrings.decode("", 112) : "");
        Calendar calendar = null;
        String emptyText;
        Date currentDate;
        int dateStep;
        if (Integer.parseInt("") != 0) {
            emptyText = "";
            currentDate = null;
            dateStep = 13;
        } else {
            currentDate = new Date();
            dateStep = 10;
            emptyText = "";
        }
        int calendarStep;
        if (dateStep != 0) {
            calendar = Calendar.getInstance();
            // Starts at 0 and gains 4 when the time is set below, so the day is subtracted.
            calendarStep = 0;
        } else {
            calendarStep = dateStep + 13;
            currentDate = null;
            parseText = emptyText;
        }
        if (Integer.parseInt(parseText) != 0) {
            calendarStep += 12;
        } else {
            calendar.setTime(currentDate);
            calendarStep += 4;
        }
        if (calendarStep != 0) {
            // Field 5 is Calendar.DATE; adding -1 moves back one day and rolls over month and
            // year, so 1 March becomes the last day of February.
            calendar.add(5, -1);
        }
        Date prevDay = new Date(calendar.getTime().getTime());
        int formatCheck;
        // The date is formatted with Locale.JAPAN and a pattern decoded with key 75, so the stored
        // text is always built with that locale, whatever the device's locale.
        String prevDate = new SimpleDateFormat(WaitingDestroyStatusStrings.decode(75,
                (formatCheck = WaitingDestroyStatusStrings.checkValue()) * 4 % formatCheck != 0
                ? AbsTimerStatusStrings.decode("", 76) : ""),
                Locale.JAPAN).format(prevDay);
        int prefsCheck = WaitingDestroyStatusStrings.checkValue();
        // Mode 0 is Context.MODE_PRIVATE; the file name is decoded with key 1377.
        SharedPreferences.Editor editor = context.getSharedPreferences(WaitingDestroyStatusStrings.decode(1377,
                prefsCheck * 3 % prefsCheck == 0 ? ""
                : AbsTimerStatusStrings.decode("", 61)), 0).edit();
        int keyCheck = WaitingDestroyStatusStrings.checkValue();
        // Any earlier value under this key is overwritten; apply commits to memory at once and
        // writes the file later.
        editor.putString(WaitingDestroyStatusStrings.decode(5,
                keyCheck * 4 % keyCheck == 0 ? ""
                : AbsTimerStatusStrings.decode("", 27)), prevDate).apply();
    }
}
