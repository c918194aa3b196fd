/*
 * Handles a push message that asks for a character update. execute reads a character value and a
 * flag from the push payload and copies both onto an explicit Intent for SmsReceiveService, which
 * it starts through the application's ApplicationContext.startLocalService. When context is null
 * it only logs a two-part warning and returns false, without reading the payload. The payload
 * keys, the Intent action and the extra names are all produced at run time by XorStringDecoder and
 * TimerTextHelper calls rather than written as literals. CharaUpdatePushEventFactory checks the
 * payload before this event is built.
 */
package com.ixvano.android.mascot.info.push.event.chara;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.SmsReceiveService;

import java.util.HashMap;
import java.util.Map;

/**
 * キャラクタアップデートプッシュイベント
 */
public class CharaUpdatePushEvent extends PushEvent {

    private static final String CLASS = "";

    public static final String KEY_PAYLOAD_NWUD_CHARACTER = "";

    public static final String KEY_PAYLOAD_NWUD_FLAG = "";

    /**
     * Length limit for the character value, passed by the factory's verify to
     * PushEventFactory.isValidRequiredParam together with the character key.
     */
    public static final int LENGTH_NWUD_CHARACTER = 64;

    /**
     * Length limit for the flag value, passed by the factory's verify in the same way as the
     * character limit.
     */
    public static final int LENGTH_NWUD_FLAG = 1;

    /**
     * コンストラクタ
     *
     * @param payload プッシュデータ
     */
    public CharaUpdatePushEvent(final Map<String,String> payload){
        // The payload is handed to PushEvent, and execute reads it back through getLawData.
        super(payload);
    }

    @Override
    public boolean execute(final Context context){
        int step = 6;
        Context fallbackContext = null;
        int factor = 3;
        String flagText = "";
        int seed = 1;
        // Without a context, neither setClass nor getApplicationContext below can be called, so
        // this branch logs a warning and stops.
        if(context == null) {
            // 警告メッセージを2つの部分から組み立てる
            CharSequence[] parts = new CharSequence[2];
            int flag = Integer.parseInt("");
            int nextStep = 15;
            CharSequence[] target;
            int index;
            int base;
            // The else branch points target at parts with index 0, so the first decoded piece goes
            // into parts[0].
            if (flag != 0) {
                target = null;
                index = 1;
                base = 256;
                step = 15;
            } else {
                base = 414;
                target = parts;
                index = 0;
            }
            int key;
            int check;
            if (step != 0) {
                // Integer division gives the decode key, for example 414 / 64 = 6 on the else
                // path, or 256 / 64 = 4 when flag is nonzero.
                key = base / 64;
                check = XorStringDecoder.seed();
            } else {
                check = 1;
                key = 1;
            }
            // For any nonzero seed, check * 4 % check is 0, so the literal operand is chosen. A
            // zero seed would make the modulo throw ArithmeticException.
            String first = XorStringDecoder.decode(key,
                    check * 4 % check == 0 ? ""
                    : XorStringDecoder.decode(98, ""));
            String nextText;
            int nextIndex;
            if (Integer.parseInt("") != 0) {
                nextStep = 11;
                nextText = "";
                nextIndex = 0;
            } else {
                target[index] = first;
                nextText = "";
                target = parts;
                nextIndex = 1;
            }
            int secondKey;
            if (nextStep != 0) {
                secondKey = 5;
            } else {
                flagText = nextText;
                secondKey = 1;
                nextIndex = 1;
            }
            int divisor;
            if (Integer.parseInt(flagText) != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = XorStringDecoder.seed();
                divisor = seed;
            }
            // The second decoded piece is normally stored in parts[1], completing the two-part
            // message.
            target[nextIndex] = XorStringDecoder.decode(secondKey,
                    seed * factor % divisor == 0 ? ""
                    : XorStringDecoder.decode(59, ""));
            // TextUtils.concat joins the two pieces in array order before they are logged.
            MascotLog.warning(TextUtils.concat(parts).toString());
            return false;
        }
        final HashMap<String, String> payload = this.getLawData();
        int keyStep;
        int characterKey;
        if (Integer.parseInt("") != 0) {
            keyStep = 10;
            characterKey = 1;
        } else {
            characterKey = 3;
            keyStep = 12;
        }
        int characterCheck;
        int characterFactor;
        int characterDivisor;
        if (keyStep != 0) {
            characterCheck = XorStringDecoder.seed();
            characterFactor = 4;
            characterDivisor = characterCheck;
        } else {
            characterCheck = 1;
            characterDivisor = 1;
            characterFactor = 1;
        }
        // A missing key gives a null character value, which is still put on the Intent as is.
        final String nwud_character = payload.get(XorStringDecoder.decode(characterKey,
                characterCheck * characterFactor % characterDivisor != 0 ? TimerTextHelper.decode("", 117)
                : ""));

        int actionCheck;
        // The action string is decoded with key -19. The same modulo test as above picks the
        // literal operand for any nonzero seed.
        final Intent intent = new Intent(XorStringDecoder.decode(-19,
                (actionCheck = XorStringDecoder.seed()) * 3 % actionCheck == 0
                ? ""
                : XorStringDecoder.decode(77, "")));
        // setClass makes the Intent explicit, so only SmsReceiveService receives it.
        intent.setClass(context, SmsReceiveService.class);
        int characterExtraCheck = XorStringDecoder.seed();
        intent.putExtra(XorStringDecoder.decode(-33,
                characterExtraCheck * 4 % characterExtraCheck == 0 ? ""
                : TimerTextHelper.decode("", 95)), nwud_character);
        int flagExtraCheck = XorStringDecoder.seed();
        // The flag extra name is decoded with key 6. Its value is looked up in the payload again
        // below, with key 67.
        String flagExtraKey = XorStringDecoder.decode(6,
                flagExtraCheck * 4 % flagExtraCheck == 0 ? ""
                : XorStringDecoder.decode(36, ""));
        final HashMap<String, String> flagPayload = this.getLawData();
        int flagCheck = XorStringDecoder.seed();
        intent.putExtra(flagExtraKey,
                flagPayload.get(XorStringDecoder.decode(67,
                flagCheck * 3 % flagCheck == 0 ? ""
                : TimerTextHelper.decode("", 86))));
        ((ApplicationContext) (Integer.parseInt("") == 0 ? context.getApplicationContext() : fallbackContext))
                .startLocalService(intent);
        return true;
    }

}
