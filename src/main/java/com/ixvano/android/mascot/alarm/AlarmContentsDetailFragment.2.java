package com.ixvano.android.mascot.alarm;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;
import java.util.ArrayList;
import java.util.List;

public class AlarmContentsDetailFragment
        extends Fragment
        implements View.OnClickListener,
                   AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    FragmentActivity  mActivity       = null;
    AlarmData         mAlarmData      = null;

    private RelativeLayout mAlarmNameArea    = null;
    private EditText       mAlarmName        = null;
    private TextView       mAlarmNameView    = null;

    private RelativeLayout mEarlyAlarmWeatherTimeArea  = null;
    private TextView       mEarlyAlarmWeatherTimeTitle = null;
    private TextView       mEarlyAlarmWeatherTime      = null;

    private RelativeLayout mEarlyAlarmTrainTimeArea  = null;
    private TextView       mEarlyAlarmTrainTimeTitle = null;
    private TextView       mEarlyAlarmTrainTime      = null;

    private int            mKind             = 1;

    private String         mCardId           = null;
    private Runnable       mDelayImeRunnable = null;
    private Handler        mDelayImeHandler  = new Handler(Looper.myLooper());

    /***
     * Keyboard Close Processing
     *
     */
    private void dismissKeyboard() {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(112, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(66, "") : "");
        if (mAlarmName.isFocused()) {
            mAlarmNameArea.requestFocus();
        }

        if (mDelayImeHandler != null) {
            mDelayImeHandler.removeCallbacks(mDelayImeRunnable);
            mDelayImeRunnable = null;
        }
    }

    private static WindowInsetsCompat _lambda$setAlarmDetailDisplay$5(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean imeVisible =
                windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());//Keyboard Conditions
        Insets insets =
                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Get automatic padding values from WindowInsets
        // Leave keyboard bottom space
        if (imeVisible) {
            Insets keyboardInsets =
                    windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
            //Apply Padding Values
            view.setPadding(insets.left, insets.top,
                            insets.right,keyboardInsets.bottom);
        } else {
            //Apply Padding Values
            view.setPadding(insets.left, insets.top,
                            insets.right, insets.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }

    public static WindowInsetsCompat applyWindowInsetsPadding(View view, WindowInsetsCompat windowInsetsCompat) {
        return _lambda$setAlarmDetailDisplay$5(view, windowInsetsCompat);
    }

    final boolean isRecommendEarlyAlarmSettingChanged() {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 120), 429);
        boolean isChanged = false;
        switch(mKind) {
        case 5:
            isChanged = mAlarmData.isWeatherEarlyAlarmSetting();
            break;
        case 6:
            isChanged = mAlarmData.isTrainEarlyAlarmSetting();
            break;
        default:
            break;
        }
        return isChanged;
    }

    private int getColorId(final int id) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(72, "") : "");
        return getContext().getColor(id);
    }

    private void _lambda$onActivityCreatedExecution$0(View view, boolean b) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(15, "") : "");
        int serviceKey = XorStringDecoder.lastIndexOf();
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(XorStringDecoder.lastIndexOf(5,
                serviceKey * 4 % serviceKey == 0 ? "" : XorStringDecoder.lastIndexOf(40, "")));
        if (inputMethodManager == null) {
            return;
        }

        if (b) {
            if (DeviceUtils.isMultiDisplay(getContext())) {
                mDelayImeHandler.postDelayed(mDelayImeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                        } else {
                            inputMethodManager.showSoftInput(view, 0);
                        }
                        mDelayImeRunnable = null;
                    }
                }, 300);
            } else {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.showSoftInput(view, 0);
                }
            }
        } else {
            mAlarmName.setVisibility(View.INVISIBLE);
            mAlarmNameView.setVisibility(View.VISIBLE);

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void _lambda$onActivityCreatedExecution$1(CompoundButton compoundButton, boolean isVibrate) {
        stopAndReleaseMedia();//Stop and release media

        // If a dialog is showing, revert the switch
        if (isShowingDialog()) {
            compoundButton.setChecked(! isVibrate);
        } else {

            mAlarmData.setTrainEarlyAlarmSetting(isVibrate);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(mEarlyAlarmTrainTimeTitle);
            textViews.add(mEarlyAlarmTrainTime);
            modifyTextColorBySwitch(textViews, isVibrate);
            mEarlyAlarmTrainTimeArea.setEnabled(isVibrate);

        }
    }

    private void _lambda$onActivityCreatedExecution$2(CompoundButton compoundButton, boolean isVibrate) {
        try {
            stopAndReleaseMedia();//Stop and release media

            if (isShowingDialog()) {//If a dialog is showing, revert the switch
                compoundButton.setChecked(! isVibrate);
            } else {

                mAlarmData.setWeatherEarlyAlarmSetting(isVibrate);

                List<TextView> textViews = new ArrayList<>();
                textViews.add(mEarlyAlarmWeatherTimeTitle);
                textViews.add(mEarlyAlarmWeatherTime);
                modifyTextColorBySwitch(textViews, isVibrate);
                //Make it selectable based on setting on / off
                mEarlyAlarmWeatherTimeArea.setEnabled(isVibrate);
            }
        } catch(AlarmContentsDetailFragment.ParseException e) {}
    }

    private void _lambda$onActivityCreatedExecution$3(CompoundButton compoundButton, boolean isVibrate) {
        try {
            stopAndReleaseMedia();//Stop and release media
            mAlarmData.setMannerModeSetting(isVibrate);
        } catch(AlarmContentsDetailFragment.ParseException e) {}
    }

    private void _lambda$onActivityCreatedExecution$4(CompoundButton compoundButton, boolean isVibrate) {
        try {
            stopAndReleaseMedia();//Stop and release media
            mAlarmData.setVibrate(isVibrate);
        } catch(AlarmContentsDetailFragment.ParseException e) {}
    }

    public static void onVibrateSwitchChanged(AlarmContentsDetailFragment fragment, CompoundButton button, boolean isChecked) {
        fragment._lambda$onActivityCreatedExecution$4(button, isChecked);
    }

    public static void onMannerModeSwitchChanged(AlarmContentsDetailFragment fragment, CompoundButton button, boolean isChecked) {
        fragment._lambda$onActivityCreatedExecution$3(button, isChecked);
    }

    /**
     * Deletes the card on the server and returns the result to the caller.
     *
     * @param next next
     * @param intent result intent
     */
    final void executeDeleteCard(final long next, final Intent intent) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(3363, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""));
        AlarmServerSyncTask task = new AlarmServerSyncTask(mActivity,
                new AlarmServerSyncTask.AlarmInfoDetailListener() {
            @Override
            public void onError(int message) {
                int errorKey = TimerTextHelper.insert();
                TimerTextHelper.insert(errorKey * 5 % errorKey != 0 ? XorStringDecoder.lastIndexOf(21, "") : "", 151);
                // Receipt of server error
                stopLoadingWhenActivityFinish();
                alarmControl(next);
                //card update
                executeCardUpdate(intent);
            }

            @Override
            public void onComplete(String result) {
                int completeKey = TimerTextHelper.insert();
                TimerTextHelper.insert(completeKey * 4 % completeKey != 0 ? TimerTextHelper.insert("", 64) : "", 3);
                stopLoadingWhenActivityFinish();
                alarmControl(next);
                ExternalApplicationNotice.sendResultCardUpdate(getContext());
                //card update
                executeCardUpdate(intent);
            }
        });

        task.executeDeleteCard(mCardId);
        mActivity.setResult(1, intent);
    }

    private SpannableString getHighlightText( final String text, String word ) {
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-42, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(67, "") : "");
        SpannableString highlightText = new SpannableString(text);
        int start = text.indexOf(word);
        int finish = start + word.length();
        highlightText.setSpan(new ForegroundColorSpan(getColorId(R.color.alarm_setting_highlight_color)), start, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlightText;
    }

    private void modifyTextColorBySwitch(List<TextView> textViews, boolean IsEnable ) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(6, ""), 2695);
        int colorId = IsEnable ? getColorId(R.color.alarm_setting_enable_color) : getColorId(R.color.alarm_setting_disable_color);
        for ( TextView textView : textViews ) {
            textView.setTextColor(colorId);
        }
    }

}
