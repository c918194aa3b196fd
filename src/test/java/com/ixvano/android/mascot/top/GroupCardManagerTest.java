/*
 * Checks that GroupCardManager folds cards sharing a group id into a single list entry, the first
 * member of the group in input order, while still counting every member of that group. Cards
 * without a group id pass through unchanged and keep their place.
 */
package com.ixvano.android.mascot.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.GroupCardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Cards of one group stand as one card (the first) in the list; the group keeps all of them. */
@RunWith(RobolectricTestRunner.class)
public class GroupCardManagerTest {

    /**
     * Builds a minimal LIST_TEXT card on tab "tab"; only the card id and the group id vary, and a
     * null group id marks an ungrouped card.
     */
    private static CardInfo card(String cardId, String groupId) {
        return new CardInfo("tab", CardUtil.CardType.LIST_TEXT, null, null, null, cardId, "k", "t", null, 0, null, null,
                null, null, null, null, null, null, null, groupId, "group", 0, null, null);
    }

    @Test
    public void groupsCollapseToTheirFirstCard() {
        GroupCardManager manager = new GroupCardManager(RuntimeEnvironment.getApplication(), GroupCardManager.StartFrom.NATIVE);
        CardInfo a = card("a", null);
        CardInfo g1 = card("g1", "G");
        CardInfo b = card("b", null);
        CardInfo g2 = card("g2", "G");
        // With input a, g1, b, g2, g2 joins g1's group and drops out of the list, leaving a, g1,
        // b: three entries with g1 in slot 1.
        List<CardInfo> grouped = manager.createGroupedList(Arrays.asList(a, g1, b, g2));
        assertEquals(3, grouped.size());
        assertSame(g1, grouped.get(1));
        assertEquals(2, manager.getGroupCount("G"));
        // A group id that never appeared counts as zero rather than failing.
        assertEquals(0, manager.getGroupCount("none"));
    }
}
