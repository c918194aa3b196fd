package com.ixvano.android.mascot.level;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvano.android.mascot.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells the level server that the user did an operation (start, start from a push, card tap,
 * alarm sound), at most once a day per operation type. OperationNoticeDatabaseManager keeps the
 * success and failure times of each type; the server answers an OperationNoticeUrlResult. The
 * server's address is the resource level_operation_notice_url (this machine).
 */
public final class OperationNoticeService {

    /** The operations that are told to the server; the value is the type stored in the table. */
    public enum OperationType {
        BOOT("1"),
        BOOTPUSH("2"),
        CARDTAP("3"),
        ALARMSOUND("4");

        private final String mValue;

        OperationType(final String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    private static final int TIMEOUT_MILLIS = 10000;
    private static final long DELAY_MILLIS = 60 * 1000L;

    private OperationNoticeService() {
    }

    /** Tells the server about an operation unless it was told today, on a worker thread. */
    public static void requestOperationNotice(final Context context, final String operationType) {
        if (context == null || operationType == null || operationType.length() == 0) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                noticeOperation(appContext, operationType);
            }
        }).start();
    }

    /** Tells the server a while later (after an alarm has rung). */
    public static void requestDelayedOperationNotice(final Context context, final String operationType) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                requestOperationNotice(appContext, operationType);
            }
        }, DELAY_MILLIS);
    }

    /** An operation on the minus-one screen. */
    public static void requestOperationNoticeMinusOne(final Context context, final String operationType) {
        requestOperationNotice(context, operationType);
    }

    /** Resets the table (data cleared). */
    public static void requestInitTable(final Context context) {
        OperationNoticeDatabaseManager.getInstance(context).initTable();
    }

    static boolean noticeOperation(final Context context, final String operationType) {
        OperationNoticeDatabaseManager manager = OperationNoticeDatabaseManager.getInstance(context);
        List<OperationDataInfo> doneToday = manager.selectSuccessInfo(operationType);
        if (doneToday != null && !doneToday.isEmpty()) {
            return true;
        }
        boolean success = post(context.getString(R.string.level_operation_notice_url), operationType);
        if (success) {
            List<OperationDataInfo> list = new ArrayList<OperationDataInfo>();
            list.add(new OperationDataInfo(operationType, null, String.valueOf(System.currentTimeMillis())));
            manager.updateSuccessState(list);
        } else {
            manager.updateFailedState(operationType);
        }
        return success;
    }

    private static boolean post(final String url, final String operationType) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            String body = new Gson().toJson(new NoticeRequest(operationType));
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
            OperationNoticeUrlResult result;
            try {
                result = new Gson().fromJson(reader, OperationNoticeUrlResult.class);
            } finally {
                reader.close();
            }
            return result != null && result.getResponceCode() == OperationNoticeUrlResult.RESPONSE_OK;
        } catch (IOException e) {
            return false;
        } catch (JsonParseException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The request body. */
    private static final class NoticeRequest {
        @com.google.gson.annotations.SerializedName("operationType")
        private final String mOperationType;

        NoticeRequest(final String operationType) {
            mOperationType = operationType;
        }
    }
}
