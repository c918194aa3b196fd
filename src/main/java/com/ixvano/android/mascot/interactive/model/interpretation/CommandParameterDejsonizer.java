package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.spf.Dejsonizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared constants and constraints for decoding JSON into command parameters.
 */
abstract class CommandParameterDejsonizer extends Dejsonizer {

    /** 空. */
    static final int NO_VALUE = 0;

    /** 値セット. */
    static final int VALUE_SET = 1;

    /** The Constant LIMITED_LEN_STR_CONSTRAINT. */
    static final Constraint LIMITED_LEN_STR_CONSTRAINT;

    /** The Constant VALUE_SET_CONSTRAINT. */
    static final Constraint VALUE_SET_CONSTRAINT;

    /** The Constant STR_LEN_LIMIT. */
    static final int STR_LEN_LIMIT = 2048;

    /**
     * INITIALIZATION 初期化
     */
    static {
        // Starting with null lets the finals be assigned even if the try block throws. In that
        // case the constraints stay null.
        Constraint limitedLenStrConstraint = null;
        Constraint valueSetConstraint = null;
        try {
            // The upper bound 2048 repeats STR_LEN_LIMIT; change both together. The lower bound is
            // 1.
            limitedLenStrConstraint = new RangeConstraint(1, 2048);

            // Built around VALUE_SET (1), not NO_VALUE (0).
            valueSetConstraint = new ValueConstraint(VALUE_SET);

        } catch (CommandParameterDejsonizerIOException e) {
        }
        LIMITED_LEN_STR_CONSTRAINT = limitedLenStrConstraint;
        VALUE_SET_CONSTRAINT = valueSetConstraint;
    }

    /**
     * コンストラクタ.
     */
    public CommandParameterDejsonizer() {
    }

    /**
     * The Class CommandDejsonizer.
     */
    public static abstract class CommandDejsonizer {
        /**
         * JSONObjectからデシリアライズ.
         *
         * @param jsOb デシリアライズするJSONObject
         * @return the command parameter
         * @throws JSONException JSONの読み込みに失敗したとき
         */
        public abstract CommandParameter dejsonize(JSONObject jsOb)
                throws JSONException;

        /**
         * JSONArrayからデシリアライズ.
         *
         * @param jsAr デシリアライズするJSONArray
         * @return the command parameter
         * @throws JSONException JSONの読み込みに失敗したとき
         */
        public CommandParameter dejsonize(JSONArray jsAr) 
                throws JSONException {
            // The array form gives null unless a subclass overrides it, so callers must handle
            // null.
            return null;
        }
    }
}
