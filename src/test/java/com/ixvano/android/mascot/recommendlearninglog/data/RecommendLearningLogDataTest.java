/*
 * Checks that two recommendation-learning log types, rebuilt from JSON by their static
 * deserializeJson, keep nested id objects. A URL holding both mainId and subId comes back as the
 * LogMainSubObject subtype, not only as its main id.
 */
package com.ixvano.android.mascot.recommendlearninglog.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stored recommendation-learning logs read back from their JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendLearningLogDataTest {

    @Test
    public void tapCardLogKeepsItsClickUrl() {
        TapCardLogData data = TapCardLogData.deserializeJson(
                "{\"widgetName\":\"w\",\"clickUrl\":{\"mainId\":\"m1\",\"subId\":\"s1\"}}");

        assertTrue(data.getClickUrl() instanceof RecommendLearningLogCommonData.LogMainSubObject);
        assertEquals("m1", data.getClickUrl().getMainId());
        // getClickUrl is declared with a wider type, so a cast is needed to reach subId; the
        // instanceof assertion above makes the cast hold.
        assertEquals("s1", ((RecommendLearningLogCommonData.LogMainSubObject) data.getClickUrl()).getSubId());
    }

    @Test
    public void showContentsByTapLogKeepsTheSubIdOfItsUrl() {
        ShowContentsByTapCardLogData data = ShowContentsByTapCardLogData.deserializeJson(
                "{\"url\":{\"mainId\":\"m1\",\"subId\":\"s1\"},\"referrer\":{\"mainId\":\"r\"}}");

        assertTrue(data.getUrl() instanceof RecommendLearningLogCommonData.LogMainSubObject);
        assertEquals("m1", data.getUrl().getMainId());
        assertEquals("s1", ((RecommendLearningLogCommonData.LogMainSubObject) data.getUrl()).getSubId());
        // The referrer JSON carries only mainId, so only that field is checked.
        assertEquals("r", data.getReferrer().getMainId());
    }
}
