/*
 * Checks that CardDataGenerator.createData turns cards of a card list answer into CardInfo objects
 * and delivers them through its callback. Delivery is not immediate, so the test polls, sleeping
 * and idling the main looper in turn, until the callback fires or about five seconds pass. A card
 * with layout pattern "R" and no items must still yield exactly one DPOINT_DPAY card.
 */
package com.ixvano.android.mascot.top.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Cards of a card list answer become card infos, delivered on the caller's thread. */
@RunWith(RobolectricTestRunner.class)
public class CardDataGeneratorTest {

    @Test
    public void dpointCardWithoutItemsIsStillDelivered() throws InterruptedException {
        CardListRequestResponse.CardList card = new Gson().fromJson(
                "{\"cardId\":\"c1\",\"layoutPatternId\":\"R\",\"title\":\"d point\"}", CardListRequestResponse.CardList.class);
        ArrayList<CardListRequestResponse.CardList> cards = new ArrayList<>();
        cards.add(card);
        // An AtomicReference is used because the callback may run on a different thread from the
        // polling loop.
        AtomicReference<List<CardInfo>> delivered = new AtomicReference<>();
        new CardDataGenerator().createData(RuntimeEnvironment.getApplication(), cards, null, "sports", null, delivered::set);
        // At most 50 rounds of 100 ms each, about five seconds in all. Idling runs any delivery
        // posted to the main looper, which Robolectric otherwise holds until idled.
        for (int i = 0; i < 50 && delivered.get() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no cards were delivered", delivered.get());
        assertEquals(1, delivered.get().size());
        assertEquals(CardUtil.CardType.DPOINT_DPAY, delivered.get().get(0).getType());
    }
}
