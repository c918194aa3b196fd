package com.ixvano.android.mascot;

import com.ixvano.android.mascot.recommendlearninglog.data.BaseLogData;
import com.ixvano.android.mascot.recommendlearninglog.data.RecommendLearningLogCommonData.LogMainObject;
import com.ixvano.android.mascot.recommendlearninglog.data.RecommendLearningLogCommonData.LogMainSubObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;

/**
 * Shared rules of the recommendation-learning logs: time stamps, display dates, item matching and
 * moving the mini-batch queue into the log list.
 */
public final class LogDispatcher {
    private LogDispatcher() {
    }

    /** Current time stamp of a log. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String timestamp() {
        return now();
    }

    public static String getCurrentTimestamp() {
        return now();
    }

    /** Moves the queued (mini-batch) logs into the log list once each. */
    public static void dispatch(List<BaseLogData> logs, Queue<BaseLogData> queue) {
        BaseLogData data;
        while ((data = queue.poll()) != null) {
            if (!logs.contains(data)) {
                logs.add(data);
            }
        }
    }

    /** The display date as yyyyMMdd (its first eight digits). */
    public static String formatDate(String date) {
        String digits = date == null ? "" : date.replaceAll("[^0-9]", "");
        return digits.length() > 8 ? digits.substring(0, 8) : digits;
    }

    public static boolean compareDate(String mainId, String date) {
        return formatDate(mainId).equals(formatDate(date));
    }

    public static boolean isSameMainId(String mainId, String other) {
        return Objects.equals(mainId, other);
    }

    /** Whether the items hold the target's main id together with its sub id. */
    public static boolean containsSubItem(List<LogMainObject> items, LogMainSubObject target) {
        for (LogMainObject item : items) {
            String subId = item instanceof LogMainSubObject ? ((LogMainSubObject) item).getSubId() : null;
            if (Objects.equals(item.getMainId(), target.getMainId())
                    && Objects.equals(emptyToNull(subId), emptyToNull(target.getSubId()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsLogItem(List<LogMainObject> items, LogMainSubObject target) {
        return containsSubItem(items, target);
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
