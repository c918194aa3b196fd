package com.ixvano.android.mascot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.home.widget.App036Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Widget customize list of the -1 screen: the App036 answer becomes one row per category plus the
 * setting anchor; the add screen lists the categories that still have a hidden widget.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneWidgetListTest {

    private static final String APP036 = "{\"customizeList\":[{\"contentsName\":\"News\",\"widgetList\":["
            + "{\"widgetId\":\"w1\",\"sampleImageUrl\":\"http://localhost/1.png\"},"
            + "{\"widgetId\":\"w2\",\"sampleImageUrl\":\"http://localhost/2.png\"}]}]}";

    @Test
    public void hiddenWidgetsAreOfferedUntilShown() {
        MinusOneManager manager = MinusOneManager.getInstance(RuntimeEnvironment.getApplication());
        manager.createWidgetCustomizeList(new Gson().fromJson(APP036, App036Response.class));
        List<WidgetCustomizeListInfo> rows = manager.getWidgetCustomizeList();
        assertEquals(2, rows.size());
        assertEquals(WidgetCustomizeListInfo.ViewType.SETTING_ANCHOR, rows.get(1).getType());
        assertEquals(2, manager.getShowAddFragmentIndexList().size());

        manager.changeWidgetIsVisible("w1", true);
        manager.changeWidgetIsVisible("w2", true);
        assertEquals(1, manager.getShowAddFragmentIndexList().size());
        assertEquals(1, manager.convertPositionToAddFragmentIndex(0));
        assertEquals(-1, manager.convertPositionToAddFragmentIndex(5));

        manager.changeWidgetIsVisible("w2", false);
        assertTrue(manager.getShowAddFragmentIndexList().contains(0));
        assertFalse(manager.createWidgetListDataList().get(1).isIsVisible());
    }
}
