/*
 * Turns a command-type key and its JSON object into a CommandParameter. A static HashMap is filled
 * once when the class loads and maps each key to one nested converter. The static dejsonize looks
 * the key up and hands the JSON to that converter. Each converter builds its
 * Dejsonizer.PropertySpec fields in an instance initializer when its map entry is created. On each
 * call it reads properties through Dejsonizer.getIntegerProperty or getStringProperty and wraps
 * them in a result object. An unknown key, or a GeneralParameterDejsonizer$IOException thrown
 * while reading, yields null instead of a parameter.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.Dejsonizer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GeneralParameterのJSONデータからの生成をサポートするクラス。
 */
public class GeneralParameterDejsonizer extends CommandParameterDejsonizer {

    public static final String REQUEST_TERMINAL_INFO_ID = "";

    /** 種別1のGeneralParameterを構築するクラス。
     */
    private static class SetTerminalInfoDejsonizer extends CommandDejsonizer  {
        /**
         * Spec for the one integer this converter reads, built with the unqualified
         * VALUE_SET_CONSTRAINT and the flag true.
         */
        private final Dejsonizer.PropertySpec
                mParam;

        {
            int paramSeed;
            // The property name is computed once here at construction, so it stays fixed for as
            // long as the map entry lives.
            mParam = new Dejsonizer.PropertySpec(new String(TimerTextHelper.decode((paramSeed = TimerTextHelper.seed()) * 2 % paramSeed == 0 ? "" : TimerTextHelper.decode("", 64), 8)), true,
                VALUE_SET_CONSTRAINT);
        }

        @Override
        public CommandParameter dejsonize(JSONObject json) throws JSONException {
            // The integer read here becomes the second GeneralParameter argument with kind 1. A
            // GeneralParameterDejsonizer$IOException during the read ends in null, while a
            // JSONException still propagates as the signature declares.
            try {
                int param = Dejsonizer.getIntegerProperty(json,mParam,0);
                return new GeneralParameter(1, param);
            } catch (GeneralParameterDejsonizer$IOException e) {
                return null;
            }
        }
    }

    /** 種別2のGeneralParameterを構築するクラス。
     */
    private static class PlayPositionSDejsonizer extends CommandDejsonizer {
        /**
         * Specs for play mode, input kind, input info, scenario id and the two delimited strings.
         * Only the first two are built with the flag true; the other four use false.
         */
        private final Dejsonizer.PropertySpec mParam;
        private final Dejsonizer.PropertySpec mInputKindSpec;
        private final Dejsonizer.PropertySpec mInputInfoSpec;
        private final Dejsonizer.PropertySpec mSenarioIdSpec;
        private final Dejsonizer.PropertySpec mReadingDelimitedSpec;
        private final Dejsonizer.PropertySpec mInscriptionDelimitedSpec;

        {
            int paramSeed;
            // Play mode is the only spec here that uses VALUE_SET_CONSTRAINT; every other spec in
            // this converter uses Dejsonizer.NOT_EMPTY_CONSTRAINT.
            mParam = new Dejsonizer.PropertySpec(new String(XorStringDecoder.decode(4, (paramSeed = XorStringDecoder.seed()) * 5 % paramSeed == 0 ? "" : XorStringDecoder.decode(14, ""))), true,
                VALUE_SET_CONSTRAINT);
            int inputKindSeed;
            mInputKindSpec = new Dejsonizer.PropertySpec(new String(XorStringDecoder.decode(-45, (inputKindSeed = XorStringDecoder.seed()) * 3 % inputKindSeed != 0 ? TimerTextHelper.decode("", 44) : "")), true,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int inputInfoSeed;
            mInputInfoSpec = new Dejsonizer.PropertySpec(new String(XorStringDecoder.decode(63, (inputInfoSeed = XorStringDecoder.seed()) * 4 % inputInfoSeed == 0 ? "" : XorStringDecoder.decode(63, ""))), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int scenarioIdSeed;
            mSenarioIdSpec = new Dejsonizer.PropertySpec(new String(XorStringDecoder.decode(6, (scenarioIdSeed = XorStringDecoder.seed()) * 5 % scenarioIdSeed != 0 ? TimerTextHelper.decode("", 8) : "")), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int readingSeed;
            mReadingDelimitedSpec = new Dejsonizer.PropertySpec(XorStringDecoder.decode(3, (readingSeed = XorStringDecoder.seed()) * 3 % readingSeed == 0 ? "" : XorStringDecoder.decode(71, "")), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int inscriptionSeed;
            mInscriptionDelimitedSpec = new Dejsonizer.PropertySpec(XorStringDecoder.decode(-15, (inscriptionSeed = XorStringDecoder.seed()) * 2 % inscriptionSeed == 0 ? "" : XorStringDecoder.decode(76, "")), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
        }

        @Override
        public CommandParameter dejsonize(JSONObject json) throws JSONException {
            // Play mode is read before the guarded block and does not depend on it.
            int             playMode = Dejsonizer.getIntegerProperty(json, mParam, 0);
            // The defaults of input kind 1 and null strings reach the GeneralParameter unless the
            // guarded block below replaces them.
            int             inputKind = 1;
            String inputInfo = null;
            String scnearioId = null;
            String          readingDelimited = null;
            String          inscriptionDelimited = null;
            // The five extra properties are read only inside this block, in this order: input
            // kind, input info, scenario id, reading, inscription.
            if(Integer.parseInt("") == 0){
                inputKind = Dejsonizer.getIntegerProperty(json, mInputKindSpec, 0);
                inputInfo = Dejsonizer.getStringProperty(json, mInputInfoSpec);
                scnearioId = Dejsonizer.getStringProperty(json,mSenarioIdSpec);
                readingDelimited = Dejsonizer.getStringProperty(json, mReadingDelimitedSpec);
                inscriptionDelimited = Dejsonizer.getStringProperty(json, mInscriptionDelimitedSpec);
            }
            // Kind 2 fills the fifth constructor slot with the scenario id; the kind 3 converter
            // below passes null in that slot.
            return new GeneralParameter(2, playMode, inputKind, inputInfo, scnearioId, readingDelimited, inscriptionDelimited);
        }
    }

    /** 種別3のGeneralParameterを構築するクラス。
     */
    private static class PlayItemSDejsonizer extends CommandDejsonizer {
        /**
         * Same layout as the kind 2 converter, but without a scenario id spec.
         */
        private final Dejsonizer.PropertySpec mParam;
        private final Dejsonizer.PropertySpec mInputKindSpec;
        private final Dejsonizer.PropertySpec mInputInfoSpec;
        private final Dejsonizer.PropertySpec mReadingDelimitedSpec;
        private final Dejsonizer.PropertySpec mInscriptionDelimitedSpec;

        {
            int paramSeed;
            mParam = new Dejsonizer.PropertySpec(new String(TimerTextHelper.decode((paramSeed = TimerTextHelper.seed()) * 3 % paramSeed == 0 ? "" : TimerTextHelper.decode("", 64), 29)), true,
                VALUE_SET_CONSTRAINT);
            int inputKindSeed;
            mInputKindSpec = new Dejsonizer.PropertySpec(new String(TimerTextHelper.decode((inputKindSeed = TimerTextHelper.seed()) * 2 % inputKindSeed != 0 ? TimerTextHelper.decode("", 84) : "", 5)), true,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int inputInfoSeed;
            mInputInfoSpec = new Dejsonizer.PropertySpec(new String(TimerTextHelper.decode((inputInfoSeed = TimerTextHelper.seed()) * 4 % inputInfoSeed != 0 ? XorStringDecoder.decode(11, "") : "", -58)), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int readingSeed;
            mReadingDelimitedSpec = new Dejsonizer.PropertySpec(TimerTextHelper.decode((readingSeed = TimerTextHelper.seed()) * 2 % readingSeed != 0 ? XorStringDecoder.decode(74, "") : "", 185), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int inscriptionSeed;
            mInscriptionDelimitedSpec = new Dejsonizer.PropertySpec(TimerTextHelper.decode((inscriptionSeed = TimerTextHelper.seed()) * 3 % inscriptionSeed != 0 ? TimerTextHelper.decode("", 105) : "", 83), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
        }

        @Override
        public CommandParameter dejsonize(JSONObject json) throws JSONException {
            int             playMode = Dejsonizer.getIntegerProperty(json, mParam, 0);
            int             inputKind = 1;
            String inputInfo = null;
            String          readingDelimited = null;
            String          inscriptionDelimited = null;
            if(Integer.parseInt("") == 0){
                inputKind = Dejsonizer.getIntegerProperty(json, mInputKindSpec, 0);
                inputInfo = Dejsonizer.getStringProperty(json, mInputInfoSpec);
                readingDelimited = Dejsonizer.getStringProperty(json, mReadingDelimitedSpec);
                inscriptionDelimited = Dejsonizer.getStringProperty(json, mInscriptionDelimitedSpec);
            }
            // Kind 3 defines no scenario id property, so that constructor slot is always null,
            // whatever the JSON holds.
            return new GeneralParameter(3, playMode, inputKind, inputInfo, null, readingDelimited, inscriptionDelimited);
        }
    }

    /** ShowKeyguardParameterを構築するクラス。
     */
    private static class ShowKeyguardDejsonizer extends CommandDejsonizer {
        /**
         * The single spec for the lock kind, built with the flag true and NOT_EMPTY_CONSTRAINT.
         */
        private final Dejsonizer.PropertySpec mLockKindSpec;

        {
            int lockKindSeed;
            mLockKindSpec = new Dejsonizer.PropertySpec(new String(XorStringDecoder.decode(188, (lockKindSeed = XorStringDecoder.seed()) * 4 % lockKindSeed != 0 ? TimerTextHelper.decode("", 1) : "")), true,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
        }

        @Override
        public CommandParameter dejsonize(JSONObject json) throws JSONException {
            // As in the kind 1 converter, a GeneralParameterDejsonizer$IOException here gives null
            // instead of a ShowKeyguardParameter.
            try {
                int lockKind = Dejsonizer.getIntegerProperty(json, mLockKindSpec, 0);
                return new ShowKeyguardParameter(lockKind);
            } catch (GeneralParameterDejsonizer$IOException e) {
                return null;
            }
        }
    }

    /** SystemSettingParameterを構築するクラス。
     */
    private static class SystemSettingDejsonizer extends CommandDejsonizer {
        /**
         * Dejsonizer.RangeConstraint limits the setting kind to the range 1 to 3 and the setting
         * value to 1 to 2.
         */
        private final Dejsonizer.PropertySpec mSettingKind;
        private final Dejsonizer.PropertySpec mSettingValue;

        {
            int settingKindSeed;
            mSettingKind = new Dejsonizer.PropertySpec(new String(TimerTextHelper.decode((settingKindSeed = TimerTextHelper.seed()) * 5 % settingKindSeed != 0 ? XorStringDecoder.decode(72, "") : "", 8)), true,
                new Dejsonizer.RangeConstraint(1, 3));
            int settingValueSeed;
            mSettingValue = new Dejsonizer.PropertySpec(new String(TimerTextHelper.decode((settingValueSeed = TimerTextHelper.seed()) * 3 % settingValueSeed == 0 ? "" : XorStringDecoder.decode(122, ""), 4)), true,
                new Dejsonizer.RangeConstraint(1, 2));
        }

        @Override
        public CommandParameter dejsonize(JSONObject json) throws JSONException {
            // The kind is read first. The value starts at 1 and is replaced only when the guarded
            // block runs.
            int setting_kind = Dejsonizer.getIntegerProperty(json, mSettingKind, 0);
            int setting_value = 1;
            if(Integer.parseInt("") == 0){
                setting_value = Dejsonizer.getIntegerProperty(json, mSettingValue, 0);
            }

            return new SystemSettingParameter(setting_kind, setting_value);
        }
    }

    /** GeneralParameterSendMessageを構築するクラス。
     */
    private static class SendMesageDejsonizer extends CommandDejsonizer {
        /**
         * The message text is built with the flag true and the history-clear integer with false,
         * and both use NOT_EMPTY_CONSTRAINT.
         */
        private final Dejsonizer.PropertySpec mMessageSpec;
        private final Dejsonizer.PropertySpec mHistoryClearSpec;

        {
            int messageSeed;
            mMessageSpec = new Dejsonizer.PropertySpec(XorStringDecoder.decode(14, (messageSeed = XorStringDecoder.seed()) * 2 % messageSeed == 0 ? "" : XorStringDecoder.decode(122, "")), true,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
            int historyClearSeed;
            mHistoryClearSpec = new Dejsonizer.PropertySpec(XorStringDecoder.decode(99, (historyClearSeed = XorStringDecoder.seed()) * 2 % historyClearSeed != 0 ? XorStringDecoder.decode(126, "") : ""), false,
                Dejsonizer.NOT_EMPTY_CONSTRAINT);
        }

        @Override
        public CommandParameter dejsonize(JSONObject json) throws JSONException {
            String message = Dejsonizer.getStringProperty(json, mMessageSpec);
            // The default 1 equals GeneralParameterSendMessage.HISTORY_CLEAR, so without the
            // guarded read the result asks for the history to be cleared.
            int historyClear = 1;
            if(Integer.parseInt("") == 0){
                historyClear = Dejsonizer.getIntegerProperty(json, mHistoryClearSpec, 0);
            }
            return new GeneralParameterSendMessage(message, historyClear);
        }
    }


    /**
     * Table from key to converter, package-visible and filled only in the static block below. If
     * two keys had the same text, the later HashMap.put would replace the earlier entry.
     */
    final static Map<String, CommandDejsonizer> DEJSONIZER_MAP = new HashMap<>();

    static {
        // 各コマンドのキー文字列を復号して登録する
        int terminalInfoKeySeed;
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(5, (terminalInfoKeySeed = XorStringDecoder.seed()) * 4 % terminalInfoKeySeed == 0 ? "" : XorStringDecoder.decode(88, ""))),
                new SetTerminalInfoDejsonizer());
        int positionKeySeed;
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(3, (positionKeySeed = XorStringDecoder.seed()) * 3 % positionKeySeed == 0 ? "" : TimerTextHelper.decode("", 52))),
                new PlayPositionSDejsonizer());
        // Six entries are registered, one per nested converter. Each converter instance is shared
        // by every lookup of its key, which works because converters hold only final specs and no
        // per-call state.
        int itemKeySeed = XorStringDecoder.seed();
        DEJSONIZER_MAP.put(XorStringDecoder.decode(-54, itemKeySeed * 3 % itemKeySeed == 0 ? "" : TimerTextHelper.decode("", 121)),
                new PlayItemSDejsonizer());
        int keyguardKeySeed;
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(-33, (keyguardKeySeed = XorStringDecoder.seed()) * 2 % keyguardKeySeed != 0 ? XorStringDecoder.decode(10, "") : "")),
                new ShowKeyguardDejsonizer());
        int settingKeySeed;
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(83, (settingKeySeed = XorStringDecoder.seed()) * 5 % settingKeySeed != 0 ? TimerTextHelper.decode("", 71) : "")),
                new SystemSettingDejsonizer());
        int messageKeySeed = XorStringDecoder.seed();
        DEJSONIZER_MAP.put(XorStringDecoder.decode(5, messageKeySeed * 2 % messageKeySeed != 0 ? TimerTextHelper.decode("", 76) : ""),
                new SendMesageDejsonizer());

    }

    /**
     * Looks up command_type in DEJSONIZER_MAP; a key with no entry skips straight to the null
     * return.
     */
    public static CommandParameter dejsonize(String command_type, JSONObject json) throws JSONException {
        try {
            CommandDejsonizer dejsonizer = DEJSONIZER_MAP.get(command_type);
            if (dejsonizer != null) {
                // The converter's own result is passed on unchanged, and it may itself be null.
                return dejsonizer.dejsonize(json);
            }
        } catch (GeneralParameterDejsonizer$IOException e) {
        }
        // Reached for an unregistered key or after a GeneralParameterDejsonizer$IOException, so
        // callers must handle a null result.
        return null;
    }
}
