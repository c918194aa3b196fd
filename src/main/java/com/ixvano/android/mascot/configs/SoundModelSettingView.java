/*
 * A compound settings row for one sound model: it inflates a layout holding a radio button, a
 * title, a summary and two text buttons (training and clear) into itself and keeps references to
 * them. The owning screen configures it through setters for text, checked state, enabled states
 * and an integer type tag, and registers a single listener. Each click is forwarded to that
 * listener together with the stored type tag, so one listener can serve several rows and tell them
 * apart. Training and clear clicks first pass the shared ClickControlManager gate, while radio
 * clicks are forwarded directly.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public class SoundModelSettingView extends LinearLayout{
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Values a caller can pass to setSoundModelType; this class only stores the value and echoes
     * it back to the listener, never branching on it.
     */
    public static final int SOUND_MODEL_TYPE_PDK = 1;
    public static final int SOUND_MODEL_TYPE_UDK = 2;

    /**
     * Kept so createView can inflate the layout with the constructor's context.
     */
    private Context mContext = null;
    private RadioButton mSoundModelTypeButton = null;
    private TextView mTitle = null;
    private TextView mSummary = null;
    private TextView mTrainingButton = null;
    private TextView mSoundModelClearButton = null;

    /**
     * Single listener slot: a later registration replaces the earlier one, and null turns off
     * forwarding because every click handler checks it first.
     */
    private OnClickSoundModelViewListener mOnClickSoundModelViewListener = null;

    /**
     * Tag reported with every click callback; it stays 0, which matches neither constant, until
     * setSoundModelType is called.
     */
    private int mSoundModelType = 0;

    /**
     * Only the XML-inflation constructor exists, and the children are built right away, so the
     * setters work as soon as construction returns.
     */
    public SoundModelSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    private void createView() {
        int seed;
        int modulus;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            modulus = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.getKey();
            code = 68;
            modulus = seed;
        }
        XorStringDecoder.decode(code, (seed * 5 % modulus != 0 ? XorStringDecoder.decode(117, "") : ""));
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns this same view, so the lookups below search its own children.
        final ViewGroup view = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.config_sound_model_setting_view, this);
        // The casts assume the layout declares these ids with matching widget types; the fields
        // set here are the ones every setter below uses.
        mSoundModelTypeButton = (RadioButton)view.findViewById(R.id.radio_sound_model);
        mTitle = (TextView)view.findViewById(R.id.title);
        mSummary = (TextView)view.findViewById(R.id.summary);
        mTrainingButton = (TextView)view.findViewById(R.id.sound_model_training_button);
        mSoundModelClearButton = (TextView)view.findViewById(R.id.sound_model_clear_button);

        // The radio click is forwarded with no click throttling, unlike the two buttons below.
        mSoundModelTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int seed;
                int modulus;
                int code;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    modulus = 1;
                    code = 2;
                } else {
                    seed = XorStringDecoder.getKey();
                    code = -8;
                    modulus = seed;
                }
                XorStringDecoder.decode(code, (seed * 2 % modulus != 0 ? XorStringDecoder.decode(23, "") : ""));
                if(mOnClickSoundModelViewListener != null) {
                    mOnClickSoundModelViewListener.onClickSoundModelRadioButton(mSoundModelType);
                }
            }
        });

        mTrainingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int seed = TimerTextHelper.getKey();
                String text = seed * 5 % seed != 0 ? TimerTextHelper.decode("", 94) : "";
                if (Integer.parseInt("") == 0) {
                    TimerTextHelper.decode(text, 23);
                }
                // The click is dropped while isDeterrence reports true; otherwise notifyClick is
                // called before the listener runs, so the manager records the accepted click even
                // when no listener is registered.
                ClickControlManager clickControlManager = ClickControlManager.getInstance();
                if(!clickControlManager.isDeterrence()){
                    clickControlManager.notifyClick();
                    if (mOnClickSoundModelViewListener != null) {
                        mOnClickSoundModelViewListener.onClickTrainingButton(mSoundModelType);
                    }
                }
            }
        });

        mSoundModelClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int seed = TimerTextHelper.getKey();
                String text = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(13, "");
                if (Integer.parseInt("") == 0) {
                    TimerTextHelper.decode(text, 121);
                }
                // Same gate as the training button, so both buttons share one singleton's state
                // with any other control that uses the manager.
                ClickControlManager clickControlManager = ClickControlManager.getInstance();
                if(!clickControlManager.isDeterrence()){
                    clickControlManager.notifyClick();
                    if (mOnClickSoundModelViewListener != null) {
                        mOnClickSoundModelViewListener.onClickSoundModelClearButton(mSoundModelType);
                    }
                }
            }
        });
    }

    /**
     * Despite the generic name, only the training button's label changes.
     */
    public void setButtonText(String str) {
        int seed = TimerTextHelper.getKey();
        String text = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(107, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 513);
        }
        mTrainingButton.setText(str);
    }

    /**
     * Changes only the shown checked state; no listener callback fires, because forwarding happens
     * in the click listener, not in a checked-change listener.
     */
    public void setChecked(boolean value) {
        int seed;
        int modulus;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            modulus = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.getKey();
            code = 4;
            modulus = seed;
        }
        XorStringDecoder.decode(code, (seed * 3 % modulus == 0 ? "" : TimerTextHelper.decode("", 29)));
        mSoundModelTypeButton.setChecked(value);
    }

    /**
     * Passing null is allowed and simply stops click forwarding.
     */
    public void setOnClickSoundModelViewListener(OnClickSoundModelViewListener listener) {
        try {
            int seed = TimerTextHelper.getKey();
            String text = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(54, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(text, -10);
            }
            mOnClickSoundModelViewListener = listener;
        } catch (SoundModelSettingViewException e) {}
    }

    /**
     * A disabled button delivers no clicks, so the listener's clear callback cannot be reached
     * while this is false.
     */
    public void setSoundModelClearButtonEnabled(boolean value) {
        try {
            int seed = TimerTextHelper.getKey();
            String text = seed * 4 % seed != 0 ? XorStringDecoder.decode(123, "") : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(text, 6);
            }
            mSoundModelClearButton.setEnabled(value);
        } catch (SoundModelSettingViewException e) {}
    }

    /**
     * Stores the tag only; no displayed text or state changes here.
     */
    public void setSoundModelType(int type) {
        int seed;
        int modulus;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            modulus = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.getKey();
            code = 275;
            modulus = seed;
        }
        XorStringDecoder.decode(code, (seed * 2 % modulus != 0 ? XorStringDecoder.decode(64, "") : ""));
        mSoundModelType = type;
    }

    /**
     * Disabling the radio button stops its clicks, so onClickSoundModelRadioButton is no longer
     * called for this row.
     */
    public void setSoundModelTypeButtonEnabled(boolean value) {
        int code;
        if (Integer.parseInt("") != 0) {
            code = 1;
        } else {
            code = 481;
        }
        int seed = XorStringDecoder.getKey();
        XorStringDecoder.decode(code, (seed * 2 % seed != 0 ? XorStringDecoder.decode(67, "") : ""));
        mSoundModelTypeButton.setEnabled(value);
    }

    public void setSummary(String summary) {
        int seed = TimerTextHelper.getKey();
        String text = seed * 5 % seed != 0 ? XorStringDecoder.decode(5, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, -34);
        }
        mSummary.setText(summary);
    }

    public void setTitle(String title) {
        int seed = TimerTextHelper.getKey();
        String text = seed * 4 % seed != 0 ? XorStringDecoder.decode(60, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 3);
        }
        mTitle.setText(title);
    }

    /**
     * One-way: nothing in this class enables the training button again, so after this call it
     * stays disabled for this instance.
     */
    public void setTrainingButtonDisabled() {
        try {
            int seed;
            int modulus;
            int code;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                modulus = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.getKey();
                modulus = seed;
                code = 3;
            }
            XorStringDecoder.decode(code, (seed * 3 % modulus == 0 ? "" : XorStringDecoder.decode(109, "")));
            mTrainingButton.setEnabled(false);
        } catch (SoundModelSettingViewException e) {}
    }

    /**
     * Each callback receives the value last passed to setSoundModelType, letting one
     * implementation handle several rows.
     */
    public interface OnClickSoundModelViewListener {
        void onClickSoundModelClearButton(int soundModelType);
        void onClickSoundModelRadioButton(int soundModelType);
        void onClickTrainingButton(int soundModelType);
    }
}
