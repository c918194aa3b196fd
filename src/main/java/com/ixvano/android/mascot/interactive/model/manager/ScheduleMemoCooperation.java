/*
 * Static entry points that open the memo, schedule and shopping-memo apps for an item the voice
 * agent has previewed. Each method first lets the manager choose which preview info to use. It
 * stops when the manager rejects that preview against a method-specific list of preview IDs.
 * Except for the shopping memo, it then fetches the entity by ID, checks it and builds an Intent
 * from its fields. Finally the manager starts the app with that Intent and the chosen preview
 * info.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 予定メモ・ショッピングメモアプリ連携クラス
 */
public class ScheduleMemoCooperation {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ScheduleMemoCooperation() {}

    /**
     * メモ参照アプリを起動する
     *
     * @param memoPvId
     * preview ID
     * @param previewInfo
     * preview情報
     * @param manager
     * VoiceAgentManager
     */
    public static void invokeViewMemo(final Integer memoPvId, final PreviewEntity previewInfo,
            final VoiceAgentManager manager) {
        final String methodName = XorStringDecoder.decode(1161, "");

        // Preview情報を選定
        final PreviewEntity usePvInfo = manager.choosePreviewInfo(previewInfo);

        // 制限PreviewID確認
        final int[] invalid_preview = {0x06, 0x05};
        // The array lists preview IDs this action refuses. When the manager reports the preview as
        // invalid, the method returns without building an Intent.
        if (!manager.isValidPreview(usePvInfo, invalid_preview)) {
            return;
        }

        // 選択PreviewIDでPreviewDBEntityを取得する
        final MemoEntity memoEntity = (MemoEntity)usePvInfo.getPreviewData(memoPvId);
        if (!manager.isValidPvData(memoEntity)) {
            return;
        }

        final String sSid = memoEntity.getSid();
        final int id = memoEntity.getId();

        Intent intent;
        // SID
        if (sSid == null && id == -1) {
            manager.notifyError(8, null);
            return;
        } else if (sSid == null) {
            // Without a SID, the ID plus calendar ID identify the memo. When a SID is present it
            // takes precedence and the ID is not used.
            intent = ScheduleMemoDataManager.createMemoDetailIntent(id,
                    memoEntity.getCalendarId());
        } else {
            intent = ScheduleMemoDataManager.createMemoDetailIntent(sSid);
        }

        // アプリ起動
        manager.startApplication(intent, usePvInfo);
    }

    /**
     * メモ編集アプリを起動する
     *
     * @param memoPvId
     * preview ID
     * @param previewInfo
     * preview情報
     * @param manager
     * VoiceAgentManager
     */
    public static void invokeEditMemo(final Integer memoPvId, final PreviewEntity previewInfo,
            final VoiceAgentManager manager) {
        final String methodName = XorStringDecoder.decode(27,"");

        // Preview情報を選定
        final PreviewEntity usePvInfo = manager.choosePreviewInfo(previewInfo);

        // 制限PreviewID確認
        final int[] invalid_preview = {0x05};
        if (!manager.isValidPreview(usePvInfo, invalid_preview)) {
            return;
        }

        // 選択PreviewIDでPreviewDBEntityを取得する
        final MemoEntity memoEntity = (MemoEntity)usePvInfo.getPreviewData(memoPvId);
        // After this check only the invoke description goes into the edit Intent, and no SID or ID
        // check is made, unlike the view methods.
        if (!manager.isValidPvData(memoEntity)) {
            return;
        }

        // Intentの生成
        final Intent intent =
                ScheduleMemoDataManager.createMemoEditIntent(memoEntity.getInvokeDescription());

        // アプリ起動
        manager.startApplication(intent, usePvInfo);
    }

    /**
     * スケジュール参照アプリを起動する
     *
     * @param scheduleId
     * preview ID
     * @param previewInfo
     * preview情報
     * @param manager
     * VoiceAgentManager
     */
    public static void invokeViewSchedule(final Integer scheduleId, final PreviewEntity previewInfo,
            final VoiceAgentManager manager) {
        final String methodName = TimerTextHelper.decode("", -86);

        // Preview情報を選定
        final PreviewEntity usePvInfo = manager.choosePreviewInfo(previewInfo);

        // 制限PreviewID確認
        final int[] invalid_preview = {0x04, 0x03};
        if (!manager.isValidPreview(usePvInfo, invalid_preview)) {
            return;
        }

        // 選択PreviewIDでPreviewDBEntityを取得する
        final ScheduleEntity scheduleEntity = (ScheduleEntity)usePvInfo.getPreviewData(scheduleId);
        if (!manager.isValidPvData(scheduleEntity)) {
            return;
        }

        final String sSid = scheduleEntity.getSid();
        final int id = scheduleEntity.getId();

        Intent intent;
        // SID
        if (sSid == null && id == -1) {
            // Same rule as the memo view path: a record with neither identifier reports error code
            // 8 and launches nothing.
            manager.notifyError(8, null);
            return;
        }

        // Intentの生成
        if (scheduleEntity.getDataType() == ScheduleEntity.TYPE_BIRTHDAY) {
            // The birthday test runs before the SID test. A record of type 3 therefore opens the
            // birthday screen from its ID and parsed start date even when a SID is set, and the
            // start may be null if its string was unparsable.
            intent = ScheduleMemoDataManager.createBirthdayDetailIntent(id,
                    scheduleEntity.getInvokeDtstart());
        } else if (sSid == null) {
            // Non-birthday records without a SID are opened by ID, calendar ID and data type.
            intent = ScheduleMemoDataManager.createScheduleDetailIntent(id,
                    scheduleEntity.getCalendarId(), scheduleEntity.getDataType());
        } else {
            // With a SID, a different helper builds the Intent than in the memo view path.
            intent = IntentMaker.makeIntentViewScheduleMemo(sSid);
        }

        // アプリ起動
        manager.startApplication(intent, usePvInfo);
    }

    /**
     * ショッピングメモアプリを起動する
     * @param scheduleId
     * preview ID
     * @param previewInfo
     * preview情報
     * @param manager
     * VoiceAgentManager
     */
    public static void invokeViewShoppingMemo(final Integer scheduleId,
            final PreviewEntity previewInfo,final VoiceAgentManager manager) {
        final String methodName = XorStringDecoder.decode(15,"");

        // Preview情報を選定
        final PreviewEntity usePvInfo = manager.choosePreviewInfo(previewInfo);

        // 制限PreviewID確認
        final int[] invalid_preview = {0x0a, 0x09};
        // After the preview check no entity is fetched, because the shopping memo Intent carries
        // no per-item data.
        if (!manager.isValidPreview(usePvInfo, invalid_preview)) {
            return;
        }

        // Intentの生成
        final Intent intent = ScheduleMemoDataManager.createShoppingMemoIntent();

        // アプリ起動
        manager.startApplication(intent, usePvInfo);
    }
}
