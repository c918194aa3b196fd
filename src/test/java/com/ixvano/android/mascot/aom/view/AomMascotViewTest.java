/*
 * Swaps a LoadingMessageView into an AomMascotView by reflection and checks that startLoading
 * makes it visible.
 */
package com.ixvano.android.mascot.aom.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AomMascotViewTest {

    @Test
    public void startLoadingShowsTheLoadingMessage() {
        Context context = RuntimeEnvironment.getApplication();
        AomMascotView view = new AomMascotView(context);
        LoadingMessageView loading = new LoadingMessageView(context);
        // Starting from GONE shows that VISIBLE is set by startLoading and is not the view's
        // default.
        loading.setVisibility(View.GONE);
        // startLoading is expected to act on whatever view this field holds.
        ReflectionHelpers.setField(view, "mLoadingView", loading);

        view.startLoading();

        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}
