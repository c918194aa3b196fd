/*
 * Builds a news preview for two items and takes the last child of the preview's root as the column
 * of item rows. It then moves the focus to index 1 and checks that the second row is selected and
 * the first is not.
 */
package com.ixvano.android.mascot.interactive.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.interactive.model.manager.NewsEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news preview highlights the item read out now, also when it changes after the preview was built.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsPreviewInfoTest {

    private static NewsEntity.NewsViewEntity item(String title) {
        NewsEntity.NewsViewEntity item = new NewsEntity.NewsViewEntity();
        item.setNewsTitle(title);
        return item;
    }

    @Test
    public void focusChangeHighlightsTheReadOutItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<NewsEntity.NewsViewEntity> items = new ArrayList<>();
        items.add(item("first"));
        items.add(item("second"));
        NewsEntity news = new NewsEntity();
        news.setNewsViewData(items);
        TreeMap<Integer, Object> data = new TreeMap<>();
        data.put(1, news);
        PreviewEntity entity = new PreviewEntity();
        entity.setPreviewData(data);
        NewsPreviewInfo info = new NewsPreviewInfo(entity, null, null, activity.getLayoutInflater(), null);
        ViewGroup preview = info.getView(new FrameLayout(activity));
        // The test assumes the item column is the last child of the preview root; a layout that
        // adds a child after it would break this lookup.
        ViewGroup column = (ViewGroup) preview.getChildAt(preview.getChildCount() - 1);

        // The index is zero-based, matching the second row checked below, and the call comes after
        // getView, so rows that already exist have to update.
        info.onFocusNewsChanged(1);

        assertFalse(column.getChildAt(0).isSelected());
        assertTrue(column.getChildAt(1).isSelected());
    }
}
