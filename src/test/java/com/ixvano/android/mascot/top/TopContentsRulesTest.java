/*
 * Pins down small rules of ContentsUtils and CardUtil that the top screens rely on. A null or
 * empty tab id stands for the now tab, and a card hash depends on both of its inputs. Only the
 * tab-setting screen is started for a result, and a link or a card decides which screen opens.
 * Every card type round-trips through its view type.
 */
package com.ixvano.android.mascot.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.top.ui.ContentsDetailActivity;
import com.ixvano.android.mascot.top.ui.TabSettingActivity;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the top screens: tab ids, card hashes, start intents and card kinds. */
@RunWith(RobolectricTestRunner.class)
public class TopContentsRulesTest {

    @Test
    public void emptyTabIdIsTheNowTab() {
        assertTrue(ContentsUtils.isNowTab(null));
        // An empty id matches NOW_TAB_ID only, so comparing "" with "sports" must fail rather than
        // treat empty as a wildcard.
        assertTrue(ContentsUtils.compareTabId("", ContentsUtils.NOW_TAB_ID));
        assertFalse(ContentsUtils.compareTabId("", "sports"));
        assertTrue(ContentsUtils.compareTabId("sports", "sports"));
    }

    @Test
    public void cardHashTellsCardsApart() {
        String a = ContentsUtils.createCardHash("c1", "k1");
        // The same pair gives the same hash on each call, while changing only the second argument,
        // "k1" to "k2", changes the hash.
        assertEquals(a, ContentsUtils.createCardHash("c1", "k1"));
        assertNotEquals(a, ContentsUtils.createCardHash("c1", "k2"));
    }

    @Test
    public void tabSettingIsStartedForAResult() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, TabSettingActivity.class);
        assertEquals(ContentsUtils.StartActivityForResultType.TAB_SETTING,
                ContentsUtils.checkIntentNeedToStartActivityForResult(intent));
        // An intent with only an action and no component falls to NONE.
        assertEquals(ContentsUtils.StartActivityForResultType.NONE,
                ContentsUtils.checkIntentNeedToStartActivityForResult(new Intent("x")));
    }

    @Test
    public void cardLinkOpensDetailAndCardWithoutLinkItsTab() {
        Context context = RuntimeEnvironment.getApplication();
        // A parseable https URL with no card gives an intent for ContentsDetailActivity, while a
        // string that does not parse as a URL and no card gives null.
        Intent web = ContentsUtils.topScreenStartIntent("https://localhost/page", null, context, true, null);
        assertEquals(ContentsDetailActivity.class.getName(), web.getComponent().getClassName());
        assertNull(ContentsUtils.topScreenStartIntent("not a url", null, context, false, null));
        Intent sample = ContentsUtils.topScreenStartIntent(null, CardUtil.createSampleWidgetCardInfo("w1"), context, false, null);
        assertNull(sample); // a sample card has no tab to open
    }

    @Test
    public void viewTypesComeBackAsTheirKinds() {
        for (CardUtil.CardType type : CardUtil.CardType.values()) {
            // getByViewType must invert getViewType for every constant, so no two card types may
            // share a view type.
            assertEquals(type, CardUtil.CardType.getByViewType(type.getViewType()));
        }
        // The header is not a contents card, a carousel is, and the permission appeal spans the
        // full width.
        assertFalse(CardUtil.isContentsCard(CardUtil.CardType.MINUS_ONE_HEADER));
        assertTrue(CardUtil.isContentsCard(CardUtil.CardType.CAROUSEL));
        assertTrue(CardUtil.isFullSpan(CardUtil.CardType.APPEAL_PERMISSION));
    }
}
