/*
 * Runs a three-question questionnaire through the controller, using a VoiceInteractiveView
 * subclass that records each preview it is asked to show and accepts every prepare request, plus
 * no-op action and dialog listeners. After the start, onPrepareShowPreview is called again,
 * followed by Next. The recorded previews must then be exactly the first and second questions,
 * compared by identity.
 */
package com.ixvano.android.mascot.interactive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A questionnaire of three questions: the previews are prepared again after the first one was shown,
 * then Next continues with the second question.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairePreviewControllerTest {

    private static PreviewEntity question() {
        PreviewEntity entity = new PreviewEntity();
        // Each question is a radio-button questionnaire preview, set through the enum's ordinal,
        // because the sub type is stored as an int.
        entity.setViewSubType(QuestionnaireViewParameter.QuestionnairePreviewType.RADIO_BUTTON.ordinal());
        return entity;
    }

    @Test
    public void nextAfterPrepareShowsTheNextQuestion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<PreviewEntity> shown = new ArrayList<>();
        // Overriding showPreview lets the test record the previews in order without drawing them.
        VoiceInteractiveView view = new VoiceInteractiveView(activity, null) {
            @Override
            public int showPreview(PreviewEntity previewEntity, ButtonEntity buttonViewEntity) {
                shown.add(previewEntity);
                return 0;
            }

            @Override
            public boolean onPrepareShowPreview(PreviewEntity previewEntity, ButtonEntity buttonEntity) {
                return true;
            }
        };
        PreviewEntity q1 = question();
        PreviewEntity q2 = question();
        PreviewEntity q3 = question();
        // A TreeMap keyed 1 to 3 keeps the questions in ascending key order, which is the order
        // the test expects them to be shown.
        Map<Integer, Object> children = new TreeMap<>();
        children.put(1, q1);
        children.put(2, q2);
        children.put(3, q3);
        PreviewEntity root = new PreviewEntity();
        root.setPreviewData(children);
        QuestionnairePreviewController controller = new QuestionnairePreviewController(activity);
        controller.startQuestionnaire(root, view, new QuestionnaireActionListener() {
            @Override
            public void onTransitionToNextQuestion() {
            }

            @Override
            public void onCompleteQuestionnaire(LinkedHashMap<String, List<String>> result) {
            }
        }, new QuestionnairePreviewDialogListener() {
            @Override
            public void requestShowPickerDialog(QuestionnaireDrumPickerPreviewInfo.PickerKind pickerKind, Date date,
                    com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireDrumPickerDialog.PickerSelectedListener listener) {
            }

            @Override
            public void requestShowInputDialog(String title,
                    com.ixvano.android.mascot.interactive.ui.dialog.QuestionnaireFreeInputDialog.InputListener listener) {
            }
        });

        // Preparing again after the first question was shown must not reset the questionnaire, so
        // Next still advances to q2.
        assertTrue(controller.onPrepareShowPreview());
        controller.onNextButtonClick();

        // Two previews are expected: q1 from startQuestionnaire and q2 from Next, so the second
        // prepare call shows nothing by itself.
        assertEquals(2, shown.size());
        // == compares identity, so the controller must pass on the very entities it was given, not
        // copies.
        assertTrue(shown.get(0) == q1);
        assertTrue(shown.get(1) == q2);
    }
}
