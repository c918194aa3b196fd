/*
 * Tracks several phone conditions as State objects (power, temperature, headset, light and
 * category event) and reports one combined value to a listener. addTarget fills an ordered state
 * list. start registers a broadcast receiver whose intent filter depends on which states are
 * present, and starts light detection if needed. Each broadcast, and each light reading wrapped in
 * an intent, goes to the states in list order, and the first positive value, refined by group,
 * becomes mCurrentState and mCurrentValue. stop unregisters and resets every cached value. Targets
 * should be added before start, because the filter is built only when start runs with no listener
 * set.
 */
package com.ixvano.android.mascot.aom.phonestate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvano.android.mascot.aom.sensor.LightLevelDetector;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

public class PhoneStateManager {
    private static final String CLASS = "";
    static final String ACTION_LIGHT = "";
    static final String EXTRA_LEVEL = "";
    private static final int STATE_NEUTRAL = 0;
    public static final int STATE_POWER = 1;
    public static final int STATE_TEMPERATURE = 2;
    public static final int STATE_HEADSET = 3;
    public static final int STATE_LIGHT = 4;
    public static final int STATE_CATEGORY = 5;
    public static final int VALUE_OTHER = 0;
    public static final int VALUE_BATTERY_TEMPERATURE_0 = 4097;
    public static final int VALUE_BATTERY_LEVEL_0 = 1;
    public static final int VALUE_BATTERY_LEVEL_1 = 2;
    public static final int VALUE_BATTERY_LEVEL_2 = 3;
    public static final int VALUE_BATTERY_LEVEL_3 = 4;
    public static final int VALUE_HEADSET_PLUGED = 8193;
    public static final int VALUE_LIGHT_LEVEL_0 = 12289;
    public static final int VALUE_LIGHT_LEVEL_1 = 12290;
    public static final int VALUE_CATEGORY_EVENT = 16385;
    private Context mContext;
    private LightLevelDetector mLightLevelDetector;
    private OnPhoneStateChangedListener mListener;
    /**
     * State code and value of the state that last won in onReceive or getCurrentState; both are 0
     * (neutral) when no state reports a positive value.
     */
    private int mCurrentState;
    private int mCurrentValue;
    /**
     * List order is priority: an earlier state wins over a later one in both onReceive and
     * getCurrentState.
     */
    private ArrayList<State> mStateList;
    private BroadcastReceiver mBroadcastReceiver;
    private LightLevelDetector.OnLightLevelChangedListener mOnLightLevelChangedListener;

    public PhoneStateManager(final Context context) {
        super();
        this.mContext = null;
        this.mLightLevelDetector = null;
        this.mListener = null;
        this.mCurrentState = 0;
        this.mCurrentValue = 0;
        this.mStateList = null;
        this.mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context param, final Intent intent) {
                // Both stay 0 when no state returns a positive value, so the result then falls
                // back to neutral.
                int mBatteryStateValueTemp = 0;
                int mBatteryStateTemp = 0;
                int group = -1;
                int maxCount = 0;
                final int count = PhoneStateManager.this.mStateList.size();
                // The first state with a positive value fixes the group; later states of that group may take over
                while (maxCount < count) {
                    final State state = PhoneStateManager.this.mStateList.get(maxCount);
                    final int value = state.onChanged(intent);
                    if (value > 0) {
                        if (group < 0) {
                            mBatteryStateTemp = state.getState();
                            mBatteryStateValueTemp = value;
                            group = state.getGroup();
                            if (state.isMyTriggerEvent(intent) || group < 0) {
                                break;
                            }
                        } else {
                            if (group != state.getGroup()) {
                                break;
                            }
                            if (state.isMyTriggerEvent(intent)) {
                                mBatteryStateTemp = state.getState();
                                mBatteryStateValueTemp = value;
                                break;
                            }
                            // A non-trigger state of the same group replaces the first pick only
                            // if it is the state that won last time, so the previous winner keeps
                            // the result.
                            if (PhoneStateManager.this.mCurrentState == state.getState()) {
                                mBatteryStateTemp = state.getState();
                                mBatteryStateValueTemp = value;
                            }
                        }
                    }
                    ++maxCount;
                }
                // States after the one where the loop stopped still see the intent, so their
                // cached values stay current. The state at maxCount already handled it. When the
                // loop ran to the end, this loop does nothing.
                for (int i = maxCount + 1; i < count; ++i) {
                    PhoneStateManager.this.mStateList.get(i).onChanged(intent);
                }
                // The listener is told only when the value changes, but the current state and
                // value are stored either way.
                if (PhoneStateManager.this.mCurrentValue != mBatteryStateValueTemp && PhoneStateManager.this.mListener != null) {
                    PhoneStateManager.this.mListener.onPhoneStateChanged(mBatteryStateValueTemp);
                }
                PhoneStateManager.this.mCurrentState = mBatteryStateTemp;
                PhoneStateManager.this.mCurrentValue = mBatteryStateValueTemp;
            }
        };
        this.mOnLightLevelChangedListener = new LightLevelDetector.OnLightLevelChangedListener() {
            @Override
            public void onLightLevelChanged(final int lightLevel) {
                // Repackages a light reading as an intent and sends it through the receiver, so
                // light states are weighed against the others in one place.
                final Intent intent = new Intent();
                intent.setAction(TimerTextHelper.insert("", 6));
                intent.putExtra(TimerTextHelper.insert("", -22), lightLevel);
                PhoneStateManager.this.mBroadcastReceiver.onReceive(PhoneStateManager.this.mContext, intent);
            }
        };
        this.mContext = context;
        this.mLightLevelDetector = new LightLevelDetector(context);
        this.mStateList = new ArrayList<State>();
    }

    /**
     * Builds the intent filter from the states already in the list, so states added later get no
     * broadcasts until the receiver is registered again.
     */
    private void regist() {
        try {
            boolean power = false;
            boolean headset = false;
            boolean temperature = false;
            boolean light = false;

            int count = 0;
            while (count < this.mStateList.size()) {
                final State state = this.mStateList.get(count);
                switch (state.getState()) {
                    case STATE_POWER: {
                        // A power state also needs the action that temperature states use.
                        power = true;
                        temperature = true;
                        break;
                    }
                    case STATE_HEADSET: {
                        headset = true;
                        break;
                    }
                    case STATE_TEMPERATURE: {
                        temperature = true;
                        break;
                    }
                    case STATE_LIGHT: {
                        light = true;
                        break;
                    }
                }
                ++count;
            }
            final IntentFilter mIntentFilter = new IntentFilter();
            if (temperature) {
                mIntentFilter.addAction(TimerTextHelper.insert("", 43));
            }
            if (power) {
                mIntentFilter.addAction(TimerTextHelper.insert("", 3));
                mIntentFilter.addAction(TimerTextHelper.insert("", 6));
            }
            if (headset) {
                mIntentFilter.addAction(TimerTextHelper.insert("", 4));
            }
            ContextUtil.registerReceiver(this.mContext, this.mBroadcastReceiver, mIntentFilter, 4);
            if (light) {
                this.mLightLevelDetector.startLightDetection(this.mOnLightLevelChangedListener);
            }
        } catch (StateAccessException ex) {
        }
    }

    private void unregist() {
        // Only reached from stop while a listener is set, which matches the single regist call
        // made by start.
        this.mContext.unregisterReceiver(this.mBroadcastReceiver);
        this.mLightLevelDetector.stopLightDetection();
    }

    public final void addTarget(final int state) {
        try {
            // A group of -1 means no group: in onReceive such a state wins outright as soon as it
            // returns a positive value.
            this.addTarget(state, -1);
        } catch (StateAccessException ex) {
        }
    }

    public final int getCurrentState() {
        // While started, the value tracked from broadcasts is returned. Otherwise each state is
        // polled through getValue, and the first positive value in list order is taken and stored.
        if (this.mListener != null) {
            return this.mCurrentValue;
        }
        this.mCurrentState = STATE_NEUTRAL;
        this.mCurrentValue = STATE_NEUTRAL;
        final int count = this.mStateList.size();
        for (int i = 0; i < count; ++i) {
            final State state = this.mStateList.get(i);
            final int value = state.getValue();
            if (value > 0 && this.mCurrentState == STATE_NEUTRAL) {
                this.mCurrentState = state.getState();
                this.mCurrentValue = value;
            }
        }
        return this.mCurrentValue;
    }

    public final void resetTarget() {
        try {
            this.mStateList.clear();
        } catch (StateAccessException ex) {
        }
    }

    public final void start(final OnPhoneStateChangedListener listener) {
        if (listener != null) {
            // The receiver is registered only on the first start. Later calls only replace the
            // listener, and a null listener stops tracking.
            if (this.mListener == null) {
                this.regist();
            }
            this.mListener = listener;
        } else {
            this.stop();
        }
    }

    public final void stop() {
        if (this.mListener != null) {
            this.unregist();
            this.mListener = null;
            this.mCurrentState = STATE_NEUTRAL;
            this.mCurrentValue = STATE_NEUTRAL;
            // Clearing sets each cached value back to -1, so the next getValue reads the sticky
            // value again.
            for (int cnt = this.mStateList.size(), i = 0; i < cnt; ++i) {
                this.mStateList.get(i).clear();
            }
        }
    }

    public final void addTarget(final int state, final int group) {
        final int size = this.mStateList.size();
        // A state code already in the list is ignored, so its first group stays. Unknown codes
        // also add nothing.
        for (int i = 0; i < size; ++i) {
            final State index = this.mStateList.get(i);
            if (index.getState() == state) {
                return;
            }
        }
        switch (state) {
            case STATE_POWER: {
                this.mStateList.add(new StatePower(this, 1, group));
                break;
            }
            case STATE_TEMPERATURE: {
                this.mStateList.add(new StateTemperature(this, 2, group));
                break;
            }
            case STATE_HEADSET: {
                this.mStateList.add(new StateHeadset(this, 3, group));
                break;
            }
            case STATE_LIGHT: {
                this.mStateList.add(new StateLight(this, 4, group));
                break;
            }
            case STATE_CATEGORY: {
                this.mStateList.add(new StateCategory(this, 5, group));
                break;
            }
        }
    }

    public interface OnPhoneStateChangedListener {
        void onPhoneStateChanged(int arg1);
    }

    /**
     * One tracked condition. A value of -1 means not yet known, a positive value means the
     * condition is active, and 0 means it is not.
     */
    public abstract class State {
        private int mState;
        private int mGroup;
        protected int mValue;

        public State(final int state) {
            this(state, -1);
        }

        public State(final int state, final int index) {
            this.mValue = -1;
            this.mState = state;
            this.mGroup = index;
        }

        public final void clear() {
            try {
                this.mValue = -1;
            } catch (StateAccessException ex) {
            }
        }

        public Context getContext() {
            try {
                return PhoneStateManager.this.mContext;
            } catch (StateAccessException e) {
                return null;
            }
        }

        public final int getGroup() {
            return this.mGroup;
        }

        public final int getState() {
            return this.mState;
        }

        public final int getValue() {
            // The value is recomputed when it is unknown, or on every call if the subclass asks
            // for a self check.
            if (this.mValue < 0 || this.isSelfCheckState()) {
                this.mValue = this.getStickyValue();
            }
            return this.mValue;
        }

        public boolean isSelfCheckState() {
            return false;
        }

        /**
         * Reads the current value without waiting for a broadcast; getValue calls it when the
         * cached value is unknown.
         */
        public abstract int getStickyValue();

        public abstract boolean isMyTriggerEvent(Intent arg1);

        /**
         * Returns the value after looking at the intent. The manager calls this for every
         * broadcast, not only for trigger intents.
         */
        public abstract int onChanged(Intent arg1);
    }
}
