/*
 * Checks that MascotSettingMascotListAdapter.getView resets the icon's visibility when it reuses a
 * row view. A row built for an item with a null icon hides the icon, and the same view passed back
 * for an item with a drawable shows it again.
 */
package com.ixvano.android.mascot.setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Rows of the mascot list: a recycled row shows the icon of its new item. */
@RunWith(RobolectricTestRunner.class)
public class MascotSettingMascotListAdapterTest {

    @Test
    public void aRecycledRowShowsTheIconOfItsNewItem() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<MascotSettingMascotListData> list = new ArrayList<>();
        // A null drawable leads getView to set the icon INVISIBLE, as the first assertion checks.
        list.add(new MascotSettingMascotListData((Drawable) null, "no icon"));
        list.add(new MascotSettingMascotListData(new ColorDrawable(Color.RED), "icon"));
        MascotSettingMascotListAdapter adapter = new MascotSettingMascotListAdapter(context, list);
        FrameLayout parent = new FrameLayout(context);

        View row = adapter.getView(0, null, parent);
        View icon = row.findViewById(R.id.mascotsettingmascotlistImgMascotIcon);
        assertEquals(View.INVISIBLE, icon.getVisibility());

        // Passing row as convertView makes the adapter reuse it, so an INVISIBLE left over from
        // item 0 would fail this check.
        View recycled = adapter.getView(1, row, parent);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.mascotsettingmascotlistImgMascotIcon).getVisibility());
    }
}
