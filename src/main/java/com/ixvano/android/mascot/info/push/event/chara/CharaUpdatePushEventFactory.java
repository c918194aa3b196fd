/*
 * Builds and validates CharaUpdatePushEvent objects from push data. verify rejects a null map with
 * a logged warning. It then requires the character parameter (limit 64) and the flag parameter
 * (limit 1) to pass PushEventFactory.isValidRequiredParam, and only after that defers to the base
 * class verify. create delegates to create_2, which wraps the map in a new event. create_2 returns
 * null for a null map or when construction throws the caught exception type.
 */
package com.ixvano.android.mascot.info.push.event.chara;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.event.PushEventFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * キャラクタアップデートプッシュイベントのファクトリ
 */
public class CharaUpdatePushEventFactory extends PushEventFactory {

    private static final String CLASS = "";

    @Override
    public PushEvent create(final Map data){
        // The raw Map is passed to create_2, which expects Map<String,String>, so the entries are
        // assumed to be strings.
        PushEvent event = null;
        try{
            event = create_2(data);
        }catch(final com.ixvano.android.mascot.info.push.event.chara.CharaUpdatePushEventFactory$IOException e){
            event = null;
        }
        return event;
    }

    @Override
    public boolean verify(final Context context, final Map data){
        int seed = 1;
        // A null map cannot be checked further, so verify logs a two-part warning and fails.
        if(data == null){
            // 警告メッセージを2つの部分から組み立てる
            CharSequence[] parts = new CharSequence[2];
            int index;
            CharSequence[] target;
            int check;
            if (Integer.parseInt("") != 0) {
                index = 1;
                target = null;
                check = 1;
            } else {
                check = TimerTextHelper.seed();
                target = parts;
                index = 0;
            }
            String first;
            // For a nonzero seed, check * 5 % check is 0 and first starts as the literal. On the
            // else path below it is then decoded with key 5.
            if (check * 5 % check == 0) {
                first = "";
            } else {
                first = TimerTextHelper.decode("", 21);
            }
            int flag = Integer.parseInt("");
            int factor = 5;
            int step;
            String flagText;
            if (flag != 0) {
                step = 13;
                flagText = "";
            } else {
                first = TimerTextHelper.decode(first, 5);
                step = 11;
                flagText = "";
            }
            int nextIndex;
            if (step != 0) {
                target[index] = first;
                target = parts;
                flagText = "";
                nextIndex = 1;
            } else {
                nextIndex = 0;
            }
            int divisor;
            if (Integer.parseInt(flagText) != 0) {
                divisor = 1;
                nextIndex = 1;
                factor = 1;
            } else {
                seed = TimerTextHelper.seed();
                divisor = seed;
            }
            String second;
            if (seed * factor % divisor == 0) {
                second = "";
            } else {
                second = XorStringDecoder.decode(123, "");
            }
            // The second piece is decoded with key 945 before being stored, normally in parts[1].
            target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.decode(second, 945) : second;
            MascotLog.warning(TextUtils.concat(parts).toString());
            return false;
        }
        int characterCheck = TimerTextHelper.seed();
        // The character key is decoded with key 6. If this check fails, verify returns false
        // before the flag is looked at.
        if(!PushEventFactory.isValidRequiredParam(data,
                TimerTextHelper.decode(characterCheck * 3 % characterCheck == 0 ? ""
                : TimerTextHelper.decode("", 9), 6), CharaUpdatePushEvent.LENGTH_NWUD_CHARACTER)){
            return false;
        }
        int flagCheck = TimerTextHelper.seed();
        // The flag key is decoded with key 4 and checked against the one-character limit.
        if(!PushEventFactory.isValidRequiredParam(data,
                TimerTextHelper.decode(flagCheck * 2 % flagCheck == 0 ? ""
                : TimerTextHelper.decode("", 69), 4), CharaUpdatePushEvent.LENGTH_NWUD_FLAG)){
            return false;
        }
        // The base class checks run only after both required parameters have passed.
        return super.verify(context, data);
    }

    /**
     * プッシュデータからイベントを作成する
     * @param data {@link Map}
     * @return 作成したイベント。作成できない場合はnull
     */
    public CharaUpdatePushEvent create_2(final Map<String,String> data){
        // Returns null without building an event, matching what create gives for failures.
        if(data == null){
            return null;
        }
        CharaUpdatePushEvent event = null;
        try {
            event = new CharaUpdatePushEvent(data);
        }catch(CharaUpdatePushEventFactory$IOException e){
            event = null;
        }
        return event;
    }

}
