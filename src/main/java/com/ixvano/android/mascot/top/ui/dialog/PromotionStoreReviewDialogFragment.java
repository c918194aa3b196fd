/*
 * Shows a non-cancelable dialog that asks the user to review the app, with a positive and a
 * negative button both handled by this fragment's onClick. Each show resets a start-up counter in
 * VoiceAgentConfig to 0. On the positive path the fragment starts an intent for the download URL,
 * restricted to one package. It then logs a STORE_REVIEW_APPROVAL analytics event with a
 * display-trigger parameter, records that the review was done and dismisses. If no activity can
 * take the intent, a toast is shown and the dialog closes without recording anything. The negative
 * button only dismisses.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class PromotionStoreReviewDialogFragment extends UiDialogFragment implements
        View.OnClickListener {

    private static final String CLASS_NAME = "";
    private static final String FRAGMENT_TAG = "";
    private static final boolean DEBUG = false;

    @Override
    public String getFragmentTag() {
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.key();
            shift = -42;
            divisor = key;
        }
        return XorStringDecoder.decode(shift, key * 2 % divisor != 0 ? TimerTextHelper.decode("", 69) : "");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The start-up count is set to 0 on every show, after the base class has scheduled the
        // dialog.
        super.show(manager, tag);
        (Integer.parseInt("") != 0 ? null : VoiceAgentConfig.getInstance(getContext())).setCountStartUpNow(
                0
        );
    }

    @Override
    public void onClick(View v) {
        // The config is fetched before the switch, so the positive path can set the review flag on
        // the same instance after the launch.
        VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(getContext());

        switch (v.getId()) {
            case R.id.review_negative_button:
                // Declining only closes the dialog; the already-reviewed flag is left as it was.
                dismiss();
                break;
            case R.id.review_positive_button:
                try {
                    int actionSeed = TimerTextHelper.seed();
                    Intent intent = new Intent(TimerTextHelper.decode(actionSeed * 4 % actionSeed == 0 ? "" : TimerTextHelper.decode("", 36), -81));
                    // The URI comes from the mydaiz_download_url resource. Because setPackage
                    // limits resolution to one package, startActivity throws
                    // ActivityNotFoundException when that package cannot take the intent, and
                    // control jumps to the catch block.
                    intent.setData(Uri.parse(getString(R.string.mydaiz_download_url)));
                    int packageSeed = TimerTextHelper.seed();
                    intent.setPackage(TimerTextHelper.decode(packageSeed * 2 % packageSeed == 0 ? "" : TimerTextHelper.decode("", 98), 1175));

                    if (Integer.parseInt("") == 0) {
                        startActivity(intent);
                    }

                    // The analytics event is built and logged only after startActivity has
                    // returned normally, so a failed launch is never counted as an approval.
                    Bundle params = new Bundle();
                    String paramName = AnalyticsEnum.Param.DISPLAY_TRIGGER.getName();
                    int triggerSeed = TimerTextHelper.seed();
                    params.putString(paramName,
                            TimerTextHelper.decode(triggerSeed * 2 % triggerSeed != 0 ? XorStringDecoder.decode(24, "") : "", 1403));
                    StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.STORE_REVIEW_APPROVAL, params);
                } catch (android.content.ActivityNotFoundException e) {
                    // アプリ起動ができない場合はトーストでエラーを表示。
                    Context context = getContext();
                    // getContext() is null once the fragment is detached; the toast is skipped
                    // then, but the dialog is still dismissed.
                    if (context != null) {
                        Toast.makeText(context, R.string.app_start_error_toast, Toast.LENGTH_LONG).show();
                    }
                    dismiss();
                    // Returning here skips setIsAlreadyReview, so a launch that failed does not
                    // mark the review as done.
                    return;
                }

                voiceAgentConfig.setIsAlreadyReview(true);
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity == null) return super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(activity);

        int seed = TimerTextHelper.seed();
        // The inflater comes from the activity's system services, and the layout is inflated with
        // a null parent before being set as the dialog's content.
        Object inflaterService = activity.getSystemService(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(115, ""), -60));
        View dialog_layout = null;
        if (Integer.parseInt("") != 0) {
            dialog_layout = null;
        } else {
            dialog_layout = ((LayoutInflater) inflaterService).inflate(R.layout.promotiom_store_review_dialog, null);
        }

        if (Integer.parseInt("") != 0) {

        } else {
            dialog.setContentView(dialog_layout);
        }

        TextView negativeButton = null;
        if (Integer.parseInt("") != 0) {

        } else {
            negativeButton = dialog_layout.findViewById(R.id.review_negative_button);
            // Both buttons share this fragment as their listener, and onClick tells them apart by
            // view id.
            negativeButton.setOnClickListener(this);
        }
        TextView positiveButton;
        if (Integer.parseInt("") != 0) {
            positiveButton = null;
        } else {
            positiveButton = dialog_layout.findViewById(R.id.review_positive_button);
        }
        if (Integer.parseInt("") != 0) {

        } else {
            positiveButton.setOnClickListener(this);
        }
        // With cancelable off, back and outside touches are ignored, so the user has to choose one
        // of the two buttons.
        setCancelable(false);

        return dialog;
    }

}
