package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.aom.weather.WeatherConstants;
import com.ixvano.android.mascot.aom.weather.WeatherService;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.MascotIntentService;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State Manager for Mascot View
 */
public class MascotViewStatusManager extends AbsStatusManager
        implements PopupListener, UserActivityListener {

    /**
     * Popup sub window
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, AomWindow> mAomSubWindows = new HashMap<>();

    /**
     * Mascot data provider
     */
    private MascotContentManager mDataProvider;

    /**
     * Dismiss all sub windows
     */
    private void dismissAllSubWindow()  {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 3;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(keyIndex,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 94)
                : "");
        for (Object item : mAomSubWindows.entrySet()) {
            int flag = Integer.parseInt("");
            String stopFlag = "";
            MascotContentManager provider = null;
            String controllerFlag;
            int step;
            Map.Entry entry;
            if (flag != 0) {
                controllerFlag = "";
                step = 14;
                entry = null;
            } else {
                entry = (Map.Entry) item;
                item = entry.getValue();
                step = 8;
                controllerFlag = "";
            }
            int nextStep = 0;
            AomWindow w;
            if (step != 0) {
                w = (AomWindow) item;
                w.dismiss();
                controllerFlag = "";
                step = 0;
            } else {
                step += 11;
                w = null;
            }
            AbsMascotView controller;
            if (Integer.parseInt(controllerFlag) != 0) {
                step += 12;
                stopFlag = controllerFlag;
                controller = null;
            } else {
                controller = w.getAomMascotController();
                step += 10;
            }
            if (step != 0) {
                controller.setMascotControlListener(null);
                controller = w.getAomMascotController();
                stopFlag = "";
            } else {
                nextStep = step + 10;
            }
            if (Integer.parseInt(stopFlag) != 0) {
                nextStep += 8;
            } else {
                controller.stopAnimationControl();
                controller = w.getAomMascotController();
                nextStep += 11;
            }
            if (nextStep != 0) {
                controller.stopBehaviorControl();
                provider = mDataProvider;
            }
            provider.detach((Integer) entry.getKey());
        }
        mAomSubWindows.clear();
    }


    /**
     * @brief Create popup intent.
     * @param data [in] MascotEventData
     * @return popup intent
     */
    private Intent createPopupIntent(final MascotEventData data) {
        Context ctx = getContext();
        Intent intent;
        if (Integer.parseInt("") != 0) {
            intent = null;
            ctx = null;
        } else {
            intent = new Intent(getActionMatchCondition(data.getEventKind()));
        }
        intent.setClassName(ctx.getPackageName(), MascotIntentService.class.getName());

        int actionKindSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(186,
                actionKindSeed * 5 % actionKindSeed != 0 ? TimerTextHelper.insert("", 45)
                : ""), data.getActionKind());
        int textSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(56,
                textSeed * 5 % textSeed != 0 ? TimerTextHelper.insert("", 62) : ""),
                data.getText());
        int linkIdSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(2835,
                linkIdSeed * 4 % linkIdSeed != 0
                ? XorStringDecoder.lastIndexOf(63, "")
                : ""), data.getLinkId());
        int linkParamSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(115,
                linkParamSeed * 2 % linkParamSeed == 0 ? ""
                : TimerTextHelper.insert("", 60)), data.getLinkParam());
        int dateSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(2491,
                dateSeed * 2 % dateSeed == 0 ? ""
                : TimerTextHelper.insert("", 26)), data.getDate());

        int infoIdSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(19,
                infoIdSeed * 2 % infoIdSeed != 0
                ? TimerTextHelper.insert("", 54) : ""), data.getInfoId());
        int requestIdSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(1887,
                requestIdSeed * 5 % requestIdSeed != 0 ? XorStringDecoder.lastIndexOf(68, "")
                : ""), data.getRequestId());
        int dmLinkSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(-89,
                dmLinkSeed * 2 % dmLinkSeed != 0 ? TimerTextHelper.insert("", 124) : ""),
                data.getDmLink());
        int iconPathSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(1701,
                iconPathSeed * 5 % iconPathSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, "")), data.getIconPath());
        int prioritySeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(4,
                prioritySeed * 2 % prioritySeed != 0
                ? TimerTextHelper.insert("", 95) : ""),
                data.getPriority());
        int step;
        if (Integer.parseInt("") != 0) {
            step = 8;
        } else {
            intent.putExtra(AomConstant.EXTRA_DELTIME, data.getDelTime());
            step = 15;
        }
        if (step != 0) {
            intent.putExtra(AomConstant.EXTRA_RECEIVE_TIME, data.getReceiveTime());
        }
        Bundle extraOption = new Bundle();
        int cardIdSeed = XorStringDecoder.lastIndexOf();
        extraOption.putString(XorStringDecoder.lastIndexOf(1159,
                cardIdSeed * 4 % cardIdSeed != 0
                ? XorStringDecoder.lastIndexOf(88, "") : ""),
                data.getCardId());
        int pushIdSeed = XorStringDecoder.lastIndexOf();
        extraOption.putString(XorStringDecoder.lastIndexOf(1215,
                pushIdSeed * 5 % pushIdSeed != 0
                ? XorStringDecoder.lastIndexOf(50, "")
                : ""), data.getPushId());
        int optionRequestIdSeed = XorStringDecoder.lastIndexOf();
        extraOption.putString(XorStringDecoder.lastIndexOf(83,
                optionRequestIdSeed * 4 % optionRequestIdSeed != 0 ? TimerTextHelper.insert("", 63) : ""),
                data.getRequestId());
        intent.putExtra(AomConstant.EXTRA_OPTIONS, extraOption);

        return intent;
    }

    /**
     * @brief Get string to match from Intent filter.
     * @param eventKind [in] Event kind.
     * @return String If string to match, else otherwise Const.DEFAULT.
     */
    private String getActionMatchCondition(String eventKind) {
        String condition = Const.DEFAULT;

        if (eventKind.equals(Const.FCM_INFORMATION)) {
            condition = AomConstant.ACTION_ENABLE_POPUP_FCM_INFORMATION;
        } else if (eventKind.equals(Const.ALARM)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_ALARM;
        } else if (eventKind.equals(Const.INFOMATION)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_INFORMATION;
        } else if (eventKind.equals(Const.MISSED_CALL)) {
            condition = AomConstant.ACTION_ENABLE_POPUP_ABSENT_ARRIVING;
        } else if (eventKind.equals(Const.UNREAD_MAIL)
                || eventKind.equals(Const.RECEIVE_MAIL)) {
            condition = AomConstant.ACTION_ENABLE_POPUP_MAIL_ARRIVING;
        } else if (eventKind.equals(Const.CONTACTS)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_CONTACTS;
        } else if (eventKind.equals(Const.TODAY)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_SCHEDULE;
        }

        return condition;
    }

    /**
     * Dismiss Sub Window
     *
     * @param index Sub Window index
     */
    final void dismissSubWindow(int index) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(122, "");
        String stopFlag = "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            TimerTextHelper.insert(tag, 38);
            step = 9;
        }
        AomWindow w = (AomWindow) (step != 0 ? this.mAomSubWindows : null).get(index);
        if (w != null) {
            HashMap<Integer, AomWindow> subWindows = this.mAomSubWindows;
            int flag = Integer.parseInt("");
            String pendingFlag = "";
            int windowStep;
            String controllerFlag;
            if (flag != 0) {
                windowStep = 4;
                controllerFlag = "";
            } else {
                subWindows.remove(Integer.valueOf(index));
                controllerFlag = "";
                windowStep = 14;
            }
            int nextStep = 0;
            if (windowStep != 0) {
                w.dismiss();
                controllerFlag = "";
                windowStep = 0;
            } else {
                windowStep += 12;
            }
            AbsMascotView controller;
            if (Integer.parseInt(controllerFlag) != 0) {
                windowStep += 5;
                pendingFlag = controllerFlag;
                controller = null;
            } else {
                controller = w.getAomMascotController();
                windowStep += 11;
            }
            if (windowStep != 0) {
                controller.setMascotControlListener(null);
                controller = w.getAomMascotController();
            } else {
                nextStep = windowStep + 8;
                stopFlag = pendingFlag;
            }
            int lastStep;
            if (Integer.parseInt(stopFlag) != 0) {
                lastStep = nextStep + 15;
            } else {
                controller.stopAnimationControl();
                controller = w.getAomMascotController();
                lastStep = nextStep + 14;
            }
            if (lastStep != 0) {
                controller.stopBehaviorControl();
                controller = w.getAomMascotController();
            }
            controller.clearAnimationRepeatLimit();
            mDataProvider.detach(index);
        }
    }

    /**
     * @brief Get Sub Event
     *
     * @param event Sub Event code
     * @return String If Sub Event, else otherwise Empty
     */
    private String getSubEvent(int event) {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 1593;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(keyIndex,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(52, "")
                : "");
        String subEvent = "";
        switch (event) {
            case 12289:
                subEvent = Const.ILLUMINANCE_LOW;
                break;
            case 12290:
                subEvent = Const.ILLUMINANCE_HIGH;
                break;
            case 16385:
                subEvent = Const.CATEGORY_EVENT;
                break;
            case 8193:
                subEvent = Const.HEADSET;
                break;
            case 4097: {
                subEvent = Const.BATTERY_TEMPERATURE_LOW;
                break;
            }
            case 4:
                subEvent = Const.CHARGE_FULL;
                break;
            case 3:
                subEvent = Const.CHARGE_SUFFICIENT;
                break;
            case 2:
                subEvent = Const.CHARGE_MIDDLE;
                break;
            case 1:
                subEvent = Const.CHARGE_LOW;
                break;
            default:
                break;
        }
        return subEvent;
    }

    /**
     * @brief Get weather detail event
     * @return String weather detail event
     */
    private String getWeatherDetailEvent() {
        if (getContext() == null) {
            return null;
        }

        if (mDataProvider == null || !mDataProvider.hasWeatherData()) {
            return null;
        }

        final List<WeatherService.SixHourWeatherData> sixHourWeatherDataList = WeatherService.getSixHourWeatherData();
        if (sixHourWeatherDataList == null || sixHourWeatherDataList.size() <= 0) {
            return null;
        }

        // Current time
        int step;
        Object firstData;
        if (Integer.parseInt("") != 0) {
            step = 7;
            firstData = null;
        } else {
            firstData = sixHourWeatherDataList.get(0);
            step = 15;
        }
        Date checkDate = Calendar.getInstance(step != 0
                ? ((WeatherService.SixHourWeatherData) firstData).getCalendar().getTimeZone() : null).getTime();

        String weatherDetailEvent = null;
        for (int listIdx=0; listIdx < sixHourWeatherDataList.size(); listIdx++) {

            Object item = sixHourWeatherDataList.get(listIdx);
            WeatherService.SixHourWeatherData data;
            Calendar startCalendar;
            if (Integer.parseInt("") != 0) {
                data = null;
                startCalendar = null;
            } else {
                data = (WeatherService.SixHourWeatherData) item;
                startCalendar = data.getCalendar();
            }
            final Date startDate = startCalendar.getTime();
            final Date endDate;
            if (listIdx < sixHourWeatherDataList.size() - 1) {
                endDate = sixHourWeatherDataList.get(listIdx + 1).getCalendar().getTime();
            } else {
                // The last entry covers six hours from its start
                Calendar dataCalendar = data.getCalendar();
                Calendar endCalendar;
                int endStep;
                if (Integer.parseInt("") != 0) {
                    endCalendar = null;
                    endStep = 5;
                } else {
                    endCalendar = Calendar.getInstance(dataCalendar.getTimeZone());
                    endStep = 4;
                }
                if (endStep != 0) {
                    endCalendar.setTime(startDate);
                }
                endCalendar.add(Calendar.HOUR_OF_DAY, 6);
                endDate = endCalendar.getTime();
            }

            if (checkDate.after(startDate) && checkDate.before(endDate)) {
                Map<String, String> actionMap = WeatherConstants.WEATHER_ACTION_MAP;
                if (actionMap.containsKey(data.getWeatherCode())) {
                    String weatherCode = data.getWeatherCode();
                    String detailEvtName;
                    if (Integer.parseInt("") != 0) {
                        detailEvtName = null;
                    } else {
                        detailEvtName = actionMap.get(weatherCode);
                    }
                    int actionIndex;
                    switch (detailEvtName.hashCode()) {
                        case -1357518620:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(5,
                                        seed * 3 % seed == 0 ? ""
                                        : XorStringDecoder.lastIndexOf(70, "")))) {
                                    actionIndex = 1;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case -1334895388:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(-48,
                                        seed * 2 % seed == 0 ? ""
                                        : TimerTextHelper.insert("", 103)))) {
                                    actionIndex = 5;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 3492756:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(5,
                                        seed * 2 % seed == 0 ? ""
                                        : TimerTextHelper.insert("", 30)))) {
                                    actionIndex = 2;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 3535235:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(-66,
                                        seed * 3 % seed != 0
                                        ? XorStringDecoder.lastIndexOf(40, "") : ""))) {
                                    actionIndex = 4;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 109799703:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(3,
                                        seed * 3 % seed == 0 ? ""
                                        : XorStringDecoder.lastIndexOf(9, "")))) {
                                    actionIndex = 0;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 1328642060:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(-22,
                                        seed * 5 % seed != 0
                                        ? TimerTextHelper.insert("", 17) : ""))) {
                                    actionIndex = 3;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        default:
                            actionIndex = -1;
                            break;
                    }
                    // Use the event only when the mascot has data for it
                    if (actionIndex != 0
                            ? actionIndex != 1
                            ? actionIndex != 2
                            ? actionIndex != 3
                            ? actionIndex != 4 ? actionIndex == 5 && this.mDataProvider.hasWeatherThunderData()
                            : this.mDataProvider.hasWeatherSnowData()
                            : this.mDataProvider.hasWeatherHeavyRainData()
                            : this.mDataProvider.hasWeatherRainData()
                            : this.mDataProvider.hasWeatherCloudyData()
                            : this.mDataProvider.hasWeatherSunnyData()) {
                        weatherDetailEvent = detailEvtName;
                    }
                }
            }
            if (weatherDetailEvent != null) {
                break;
            }

        }

        return weatherDetailEvent;
    }

}
