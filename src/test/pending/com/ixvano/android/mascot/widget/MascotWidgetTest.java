package com.ixvano.android.mascot.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MascotWidgetTest {

    @Test
    public void anEnabledWidgetShowsTheLoadingPopup() {
        Context context = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(MascotWidget.class, R.layout.mascot_widget);

        new MascotWidget().onEnabled(context);

        View view = widgets.getViewFor(id);
        assertNotNull(view);
        View popup = view.findViewById(R.id.mascot_widget_loading_popup);
        assertNotNull(popup);
        assertEquals(View.VISIBLE, popup.getVisibility());
    }
}
