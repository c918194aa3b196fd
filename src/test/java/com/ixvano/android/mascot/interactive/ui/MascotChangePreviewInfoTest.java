/*
 * Builds a mascot change preview whose entity holds two mascot parameters, a bare one first and
 * one with database record 5, and renders its view. It then simulates a tap with a view tagged 5.
 * The test expects the NumberFormatException from MascotData.getInstance to have passed through
 * execPreviewClick.
 */
package com.ixvano.android.mascot.interactive.ui;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.interactive.model.manager.MascotEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

import java.util.ArrayList;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapping a mascot in the mascot change preview goes on to change to it, also when an entry without database data
 * comes first. The change stops in MascotData's constructor at a hidden Integer.parseInt("")
 * (MascotSettingMascotListDrmChecker.clear), so the test checks the tap reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotChangePreviewInfoTest {

    @Test
    public void tapSkipsAMascotWithoutData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MascotDataDbParam dbParam = new MascotDataDbParam();
        dbParam.setRecordId(5);
        dbParam.setFilename("mascot.mcc");
        MascotDataParam tapped = new MascotDataParam();
        tapped.setDbParam(dbParam);
        ArrayList<MascotDataParam> list = new ArrayList<>();
        // This MascotDataParam has no DbParam set and comes first, so the click handling has to
        // get past an entry without a record id.
        list.add(new MascotDataParam());
        list.add(tapped);
        MascotEntity mascots = new MascotEntity();
        mascots.setMascotDataParamList(list);
        TreeMap<Integer, Object> data = new TreeMap<>();
        data.put(1, mascots);
        PreviewEntity entity = new PreviewEntity();
        entity.setPreviewData(data);
        MascotChangePreviewInfo info = new MascotChangePreviewInfo(entity,
                (uri, type, answer) -> { }, activity.getLayoutInflater(), null);
        // The view is built first, as it would be on screen before any tap; the returned view
        // itself is not used.
        info.getView(new FrameLayout(activity));
        View part = new View(activity);
        // The tag carries 5, the same value as dbParam's record id, so the tap targets the second
        // entry in the list.
        part.setTag(5);

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> info.execPreviewClick(part));

        assertTrue(hasFrame(stop, MascotData.class.getName(), "getInstance"));
        assertTrue(hasFrame(stop, MascotChangePreviewInfo.class.getName(), "execPreviewClick"));
    }
}
