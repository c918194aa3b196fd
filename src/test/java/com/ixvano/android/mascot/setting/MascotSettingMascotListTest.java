package com.ixvano.android.mascot.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ListView;

import com.ixvano.android.mascot.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older character list: it shows the wait spinner and loads the list on a worker thread, which reads the
 * current content and the installed list (the two bundled defaults in the app's assets); then the rows show
 * each default's title, the current one marked, and the spinner closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotSettingMascotListTest {

    @Before
    @After
    public void resetTheSharedContent() throws Exception {
        Class<?> builder = Class.forName("com.ixvano.android.mascot.data.MascotContentBuilder");
        ReflectionHelpers.setStaticField(builder, "mInstance", null);
        ReflectionHelpers.setStaticField(builder, "mTryFileName", "");
    }

    @Test
    public void listLoadShowsTheBundledDefaultsAndClosesTheSpinner() throws Exception {
        MascotSettingMascotList list = Robolectric.buildActivity(MascotSettingMascotList.class).setup().get();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof ProgressDialog);

        Thread worker = ReflectionHelpers.getField(list, "mListLoadThread");
        worker.join(10000);
        ShadowLooper.idleMainLooper();
        assertFalse(spinner.isShowing());

        ListView rows = list.findViewById(R.id.mascotsettingmascotlistLstMascotList);
        assertEquals(2, rows.getAdapter().getCount());
        MascotSettingMascotListData first = (MascotSettingMascotListData) rows.getAdapter().getItem(0);
        MascotSettingMascotListData second = (MascotSettingMascotListData) rows.getAdapter().getItem(1);
        assertEquals("hitsujinoshitsuji", first.getMascotName());
        assertTrue(first.isSetMascotData());
        assertEquals("meidonomei", second.getMascotName());
        assertFalse(second.isSetMascotData());
    }
}
