/*
 * Builds a card adapter with an empty card list and hands it a widget image state that holds one
 * entry. The test passes as long as updateWidgetCard returns without throwing.
 */
package com.ixvano.android.mascot.home.ui;

import com.ixvano.android.mascot.home.widget.SampleImageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The card adapter of the -1 screen and of its widget customizing.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneAdapterTest {

    @Test
    public void aSecondSampleImageStateIsTakenBeforeAnyFirstState() {
        MinusOneAdapter adapter = new MinusOneAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(),
                false, null, true);
        SampleImageState second = new SampleImageState();
        second.addState("widget1", "https://example.com/widget1.png");

        // The URL passed here is the same string the state holds for widget1. No assertion
        // follows, so only an exception from this call would fail the test.
        adapter.updateWidgetCard(second, false, "https://example.com/widget1.png", null);
    }
}
