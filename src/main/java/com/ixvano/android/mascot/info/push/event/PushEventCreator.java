/*
 * Turns a raw push payload into a PushEvent by asking a fixed list of factories in turn. Missing
 * context or an empty payload is logged as a warning, and the method returns null. Otherwise the
 * first factory whose verify accepts the payload creates the event. If none accepts, the result is
 * null, so callers must handle null.
 */
package com.ixvano.android.mascot.info.push.event;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.alarm.AlarmPushEventFactory;
import com.ixvano.android.mascot.info.push.event.chara.CharaUpdatePushEventFactory;
import com.ixvano.android.mascot.info.push.event.information.InformationPushEventFactory;
import com.ixvano.android.mascot.info.push.event.schedule.SchedulePushEventFactory;
import com.ixvano.android.mascot.info.push.event.weather.WeatherPushEventFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * プッシュ通知イベントジェネレータ.
 *
 */
public class PushEventCreator {

    /** クラス名 */
    private static final CharSequence CLASS_NAME = TimerTextHelper.insert("", 861);

    /**
     * ファクトリリスト
     */
    private static PushEventFactory[] sFactories =
            new PushEventFactory[] {
                    new CharaUpdatePushEventFactory()
                    , new InformationPushEventFactory()
                    , new SchedulePushEventFactory()
                    , new AlarmPushEventFactory()
                    , new WeatherPushEventFactory()
            };

    public static PushEvent createEvent(final Context context, final Map<String, String> pushParam) {
        final CharSequence tag;
        // Null context is checked first because later steps call context.getApplicationContext().
        if (null == context) {
            //Contextなし
            tag = XorStringDecoder.lastIndexOf(-62, "");
            // The warning text is the class-name prefix followed by the case-specific tag.
            MascotLog.warning(TextUtils.concat(CLASS_NAME, tag).toString());
            return null;
        }

        if (null == pushParam || pushParam.isEmpty()) {
            //パラメータなし
            tag = XorStringDecoder.lastIndexOf(5, "");
            MascotLog.warning(TextUtils.concat(CLASS_NAME, tag).toString());
            return null;
        }

        // Array order sets priority: if two factories would both accept a payload, the earlier one
        // wins. verify receives the application context, while create receives only the map.
        for (final PushEventFactory factory : sFactories) {
            if (factory.verify(context.getApplicationContext(), pushParam)) {
                return factory.create(pushParam);
            }
        }
        // Reached when no factory accepted the payload.
        return null;
    }
}
