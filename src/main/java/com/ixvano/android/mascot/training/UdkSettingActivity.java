package com.ixvano.android.mascot.training;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;

/**
 * The user-defined keyword (UDK) setting screen, opened from the training recommendation and the
 * always-on voice settings: the user enters the keyword to train, and the sound model training screen
 * starts with it ({@link SoundModelTrainingActivity#EXTRA_UDK_TEXT}), which then trains a UDK model.
 */
public class UdkSettingActivity extends AppCompatBaseActivity {

    private EditText mKeywordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.udk_setting_activity);
        mKeywordEdit = findViewById(R.id.udk_setting_keyword);
        if (savedInstanceState == null) {
            // The keyword trained last time is offered again.
            String trained = VoiceAgentConfig.getInstance(this).getUdkTraingWord();
            if (!TextUtils.isEmpty(trained)) {
                mKeywordEdit.setText(trained);
            }
        }
        Button startButton = findViewById(R.id.udk_setting_start);
        startButton.setOnClickListener(v -> startTraining());
        findViewById(R.id.udk_setting_close).setOnClickListener(v -> finish());
    }

    /** Starts the sound model training with the entered keyword; an empty keyword is refused. */
    void startTraining() {
        String keyword = mKeywordEdit.getText() == null ? "" : mKeywordEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.udk_setting_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SoundModelTrainingActivity.class);
        intent.putExtra(SoundModelTrainingActivity.EXTRA_UDK_TEXT, keyword);
        startActivity(intent);
        finish();
    }
}
