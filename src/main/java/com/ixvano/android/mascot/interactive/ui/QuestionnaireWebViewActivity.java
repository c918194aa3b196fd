package com.ixvano.android.mascot.interactive.ui;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusStrings;

/**
 * Full page of a questionnaire (settings / sense web page of a question): hosts a
 * {@link QuestionnaireWebViewFragment} with the question id and URL the preview put in the intent.
 */
public class QuestionnaireWebViewActivity extends FragmentActivity {
    private QuestionnaireWebViewFragment mFragment;

    /** Back (predictive back callback, kind 6): back in the page, else close. */
    public static void runBackEvent(QuestionnaireWebViewActivity activity) {
        if (activity.mFragment == null || !activity.mFragment.onBackPressed()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.questionnaire_webview_container);
        setContentView(container);
        if (savedInstanceState == null) {
            // the same (hidden) extra names QuestionnairePreviewInfo.startWebViewActivity puts
            String questionId = getIntent().getStringExtra(AbsTimerStatusStrings.insert("", 371));
            String url = getIntent().getStringExtra(AbsTimerStatusStrings.insert("", 5));
            mFragment = QuestionnaireWebViewFragment.newInstance(questionId, url);
            getSupportFragmentManager().beginTransaction().add(R.id.questionnaire_webview_container, mFragment).commit();
        } else {
            mFragment = (QuestionnaireWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.questionnaire_webview_container);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, () -> runBackEvent(this));
        }
    }

    @Override
    public void onBackPressed() {
        runBackEvent(this);
    }
}
