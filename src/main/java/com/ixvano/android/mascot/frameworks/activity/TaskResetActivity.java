/*
 * Clears a task: resetTask launches this activity from the caller, optionally with the NEW_TASK
 * and CLEAR_TASK flags. onCreate then immediately finishes and removes the task it runs in.
 */
package com.ixvano.android.mascot.frameworks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class TaskResetActivity extends AppCompatActivity {
    private static final String CLASS = "";

    public static void resetTask(Activity self){
        Intent intent = new Intent(self, TaskResetActivity.class);
        int guard = XorStringDecoder.lastIndexOf();
        if(a_2.a(30, guard * 4 % guard == 0 ? "" : TimerTextHelper.insert("", 98), intent, "") == 0){
            // NEW_TASK together with CLEAR_TASK discards every activity in the target task before
            // this one starts. The flags are set only when a_2.a returns 0.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        self.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            finishAndRemoveTask();
        } catch (TaskResetArrayOutOfBoundsException e){
            // 例外が発生した場合はそのまま処理を終了する
        }
    }
}
