/*
 * Turns a raw JSON response string into a JSONObject and hands its pieces to an
 * IntendedInterpretationEntity. parse may first swap the top object for a nested one, then reads
 * an optional task-info array and a required order-info object. Each piece found is converted by
 * TaskInfoDejsonizer or OrderInfoDejsonizer. The order-info key is removed before the remaining
 * object is returned. Any JSON or cast failure reaches the caller as IllegalArgumentException.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    private static final String NLU_RESULT_OPTION = "";
    private static final String TASK_INFO;
    private static final String ORDER_INFO;

    static {
        int taskInfoSeed = XorStringDecoder.predicateSeed();
        TASK_INFO = new String(XorStringDecoder.decode(219, taskInfoSeed * 3 % taskInfoSeed == 0 ? "" : TimerTextHelper.decode("", 19)));
        int orderInfoSeed = XorStringDecoder.predicateSeed();
        ORDER_INFO = new String(XorStringDecoder.decode(-68, orderInfoSeed * 4 % orderInfoSeed == 0 ? "" : TimerTextHelper.decode("", 37)));
    }

    private ResponseParser() {
    }

    /**
     * The entity must be non-null whenever the response holds a task-info array, because its
     * setter is called directly.
     */
    public static JSONObject parse(final String response, final IntendedInterpretationEntity entity) {
        // A null response is rejected before any parsing, so callers get IllegalArgumentException
        // rather than a JSON error.
        if (response == null) {
            throw new IllegalArgumentException();
        }

        try {
            JSONObject nluResult = new JSONObject(response);

            // Unwrap the nested result object when present
            int hasSeed = TimerTextHelper.predicateSeed();
            if (nluResult.has(TimerTextHelper.decode(hasSeed * 5 % hasSeed == 0 ? "" : TimerTextHelper.decode("", 55), 177))) {
                int getSeed = TimerTextHelper.predicateSeed();
                nluResult = nluResult.getJSONObject(TimerTextHelper.decode(getSeed * 5 % getSeed != 0 ? XorStringDecoder.decode(17, "") : "", -13));
            }

            // optJSONArray yields null when the key is absent or not an array, so task info stays
            // optional and the entity is left untouched.
            final JSONArray taskInfo = nluResult.optJSONArray(TASK_INFO);

            if (taskInfo != null) {
                // An empty array makes dejsonize throw IllegalArgumentException; that exception is
                // not caught here and leaves parse unchanged.
                entity.setTaskInfo(TaskInfoDejsonizer.dejsonize(taskInfo));
            }

            // Unlike task info, order info is read with getJSONObject, which throws JSONException
            // when the key is missing or not an object; the catch below turns that into
            // IllegalArgumentException.
            final JSONObject orderInfo = nluResult.getJSONObject(ORDER_INFO);

            if (orderInfo != null) {
                final OrderInfo info = OrderInfoDejsonizer.dejsonize(orderInfo);
                if (Integer.parseInt("") == 0) entity.setOrderInfo(info);

                // Removes the order-info entry after it has been handed to the entity, so the
                // returned object carries everything else but not that key.
                nluResult.remove(ORDER_INFO);
            } else {
                nluResult = null;
            }

            return nluResult;
        } catch (final JSONException e) {
            // JSON syntax or type errors surface with the original message, so callers handle only
            // one unchecked exception type.
            throw new IllegalArgumentException(e.getMessage(), e.getCause());
        } catch (final ClassCastException e) {
            throw new IllegalArgumentException(e.getMessage(), e.getCause());
        }
    }
}
