/*
 * Checks that starting a CardListResourceRequester on a parsed card list answer records the images
 * its cards need. The JSON holds one card on tab "sports" with a title icon URL. The test then
 * reads the requester's private resource map by reflection and looks for that URL.
 */
package com.ixvano.android.mascot.top.data;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Images that a card list answer needs are requested when the answer arrives. */
@RunWith(RobolectricTestRunner.class)
public class CardListResourceRequesterTest {

    @Test
    public void cardImagesOfANormalTabAreRequested() throws Exception {
        CardListRequestResponse response = new Gson().fromJson("{\"tabId\":\"sports\",\"displayType\":0,"
                + "\"cardList\":[{\"cardId\":\"c1\",\"layoutPatternId\":\"A\",\"titleIcon\":\"https://localhost/icon.png\"}]}",
                CardListRequestResponse.class);
        // The third constructor argument is left null. startAcquireResource fills
        // mCardListResourceInfoList before the test reads it.
        CardListResourceRequester requester = new CardListResourceRequester(RuntimeEnvironment.getApplication(), response, null);
        requester.startAcquireResource();

        Field field = CardListResourceRequester.class.getDeclaredField("mCardListResourceInfoList");
        field.setAccessible(true);
        boolean requested = false;
        // Any entry whose URL equals the title icon counts; the map's keys and order do not
        // matter.
        for (Object info : ((Map<?, ?>) field.get(requester)).values()) {
            requested |= "https://localhost/icon.png".equals(((CardListResourceRequester.CardListResourceInfo) info).getUrl());
        }
        // Cancelled before asserting, so the requester is stopped even when the assertion fails.
        requester.cancel();
        assertTrue("the card's title icon was not requested", requested);
    }
}
