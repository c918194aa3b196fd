package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CommandThread extends Thread {
    private static volatile List<ScheduleEntity> sScheduleList = null;
    private static volatile List<MemoEntity> sMemoList = null;
    private static volatile PhoneBookDatabase.PhoneBookResult sPhoneBookResult = null;
    Context mContext = null;
    Activity mActivity = null;
    private String mStoredSid = null;

    public PreviewEntity previewPhoneBook(final PreViewParameter param, int viewType,
                                          boolean ringFlag, boolean emailFlag) {
        // checked exceptions are rethrown without being declared
        try {
            final List<PhoneBookEntity> pbList = sPhoneBookResult.getSavedDataList();

            if (pbList == null) {
                DcmLog.error(XorStringDecoder.decode(2065, ""), XorStringDecoder.decode(27, ""));
                throw new FailureException(XorStringDecoder.decode(93, ""));
            }
            if (ringFlag && emailFlag) {
                throw new FailureException(XorStringDecoder.decode(5, ""));
            }

            final PreviewEntity preEntity = new PreviewEntity();

            preEntity.setViewType(viewType);
            preEntity.setFixView(isFixPreView(param.getStatus()));
            Map<Integer, Object> viewMap = remapKeyPhoneBook(viewType, ringFlag, emailFlag);
            preEntity.setPreviewData(viewMap);
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public PreviewEntity previewMemoSearch(PreViewParameter param) {
        try {
            // 取得した検索結果を出力
            final PreViewParameterMemoSearch viewParam = (PreViewParameterMemoSearch) param;
            if (sMemoList == null) {
                DcmLog.error(XorStringDecoder.decode(3, ""), XorStringDecoder.decode(82, ""));
                throw new FailureException(XorStringDecoder.decode(46, ""));
            }

            final PreviewEntity preEntity = new PreviewEntity();
            preEntity.setViewType(6);
            preEntity.setFixView(isFixPreView(viewParam.getStatus()));
            preEntity.setPreviewData(createMemoPreviewMap(sMemoList));
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public PreviewEntity previewScheduleSearch(PreViewParameter param) {
        try {
            // 取得した検索結果を出力
            final PreViewParameterScheduleSearch viewParam = (PreViewParameterScheduleSearch) param;
            if (sScheduleList == null) {
                DcmLog.error(TimerTextHelper.decode("", 47), TimerTextHelper.decode("", 32));
                throw new FailureException(TimerTextHelper.decode("", 5));
            }

            final PreviewEntity preEntity = new PreviewEntity();
            preEntity.setViewType(4);
            preEntity.setFixView(isFixPreView(viewParam.getStatus()));
            preEntity.setPreviewData(createSchedulePreviewMap(sScheduleList, 100));
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public PreviewEntity previewMemoRegistryEdit(PreViewParameter param) {

        // 登録・変更確認画面用設定データ
        final PreViewParameterMemoRegistry viewParam = (PreViewParameterMemoRegistry) param;
        final MemoEntity memoEntity = new MemoEntity();
        memoEntity.setDescription(viewParam.getViewDetail());
        memoEntity.setInvokeDescription(viewParam.getInvokeDetail());
        memoEntity.setSid(mStoredSid);

        final PreviewEntity preEntity = new PreviewEntity();
        preEntity.setViewType(5);
        preEntity.setFixView(isFixPreView(viewParam.getStatus()));

        preEntity.setPreviewData(createPreviewMap(memoEntity));
        return preEntity;
    }

    public PreviewEntity previewScheduleRegisterEdit(PreViewParameter param) {
        try {
            // 登録・変更確認画面用設定データ
            final PreViewParameterScheduleRegistry viewParam = (PreViewParameterScheduleRegistry) param;
            Calendar invokeDTStart = viewParam.getInvokeStartDate();
            Calendar invokeDTEnd = viewParam.getInvokeEndDate();
            if (invokeDTStart == null || invokeDTEnd == null) {
                throw new FailureException(XorStringDecoder.decode(2709, ""));
            }
            final ScheduleEntity scheduleEntity = new ScheduleEntity();
            scheduleEntity.setDataType(1);
            scheduleEntity.setAllDay(viewParam.getIsAllDay() == 1);
            scheduleEntity.setDtstartStr(viewParam.getViewStartDateStr());
            scheduleEntity.setInvokeDtstart((Calendar) invokeDTStart.clone());
            scheduleEntity.setDtendStr(viewParam.getViewEndDateStr());
            scheduleEntity.setInvokeDtend((Calendar) invokeDTEnd.clone());
            scheduleEntity.setDescription(viewParam.getViewDetail());
            scheduleEntity.setInvokeDescription(viewParam.getInvokeDetail());
            scheduleEntity.setLocation(viewParam.getViewLocation());
            scheduleEntity.setInvokeLocation(viewParam.getInvokeLocation());
            scheduleEntity.setSid(mStoredSid);

            List<ScheduleEntity> checkableList = null;
            boolean fixView = isFixPreView(viewParam.getStatus());
            if (fixView && (viewParam.getRedundancy() == 1)) {
                ScheduleMemoDataManager dbObj = ScheduleMemoDataManager.getInstance(this,
                        mContext, mActivity);
                saveScheduleMemoDbInstance(dbObj);

                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        XorStringDecoder.decode(5, ""), Locale.JAPAN);
                String dtStart = dateFormat.format(invokeDTStart.getTime());
                String dtend = dateFormat.format(invokeDTEnd.getTime());

                checkableList = dbObj.getScheduleList(1,
                        dtStart, dtend, null);
                saveScheduleMemoDbInstance(null);
                if (dbObj.isCanceled()) {
                    throw new CancelException(XorStringDecoder.decode(1323, ""));
                }
            }

            List<ScheduleEntity> scheduleList = new ArrayList<ScheduleEntity>();
            scheduleList.add(scheduleEntity);
            if (checkableList != null) {
                scheduleList.addAll(checkableList);
            }
            final PreviewEntity preEntity = new PreviewEntity();
            preEntity.setViewType(3);
            preEntity.setFixView(fixView);
            preEntity.setPreviewData(createSchedulePreviewMap(scheduleList, 101));
            return preEntity;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
