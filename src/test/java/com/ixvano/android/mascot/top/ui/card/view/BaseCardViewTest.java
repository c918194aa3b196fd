/*
 * Checks that a tap on a card runs the click animation and only then reports the click to the card
 * operation listener. For a card whose item list is empty, the link passed on is null, not the
 * card's category image URL. A dynamic proxy stands in for the listener, so only onContentsClick
 * calls are recorded whatever else the interface declares.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A tap on a card flashes it, then hands the card's link to the card operation listener. */
@RunWith(RobolectricTestRunner.class)
public class BaseCardViewTest {

    @Test
    public void tapOnCardWithoutItemsDoesNotOpenTheCategoryImage() {
        AppealPermissionCardView cardView = new AppealPermissionCardView(RuntimeEnvironment.getApplication(), null);
        List<Object[]> clicks = new ArrayList<>();
        // The proxy records the arguments of each onContentsClick call. It answers methods
        // returning boolean with FALSE, since returning null for a primitive boolean would throw
        // on unboxing, and null for all others.
        cardView.setCardOperationListener((BaseCardView.CardOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BaseCardView.CardOperationListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onContentsClick")) {
                        clicks.add(args);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
        CardInfo card = new CardInfo("now", CardUtil.CardType.APPEAL_ACCESS_BACKGROUND_LOCATION, null, null, null,
                "c1", null, "title", null, 0, new ArrayList<>(), null, null, null, null,
                "https://example.com/category.png", null, null, null, null, null, 0, null, null);

        cardView.startCardClickAnimation(new View(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication(), card);
        // The listener is reached only after the animation, so the main looper is advanced one
        // second of virtual time to let it finish.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(1, clicks.size());
        // Exactly one click was reported, and its first argument is null.
        assertNull("the category image address was opened", clicks.get(0)[0]);
    }
}
