/*
 * Checks the purchase path of the billing fragment and PlayBillingLibraryManager in two ways. The
 * first test goes through the fragment's dialog, which is expected to fail with
 * NumberFormatException inside the dialog builder. The second test hands the dialog's positive
 * result to the manager directly. In that test, the RecordingWrapper shadow replaces
 * PlayBillingLibraryWrapper's methods. The shadow's static call list and answer are shared by
 * every wrapper instance and must be reset at the start of the test. WrapperCalls lets the shadow
 * run the wrapper's own methods after recording them.
 */
package com.ixvano.android.mascot.billing;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The purchase dialog. Its builder, DialogFactory.createDefaultDialog, picks the layout through a
 * hidden value (Integer.parseInt("") at DialogFactory.java:161), so building the dialog stops there;
 * the purchase stays open and unpaid. The dialog's positive answer hands the purchase to the first
 * commit's PlayBillingLibraryWrapper, which makes no billing call and never answers: it stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingFragmentTest {

    @Test
    public void showingThePurchaseDialogStopsInTheDialogBuilderAndLeavesThePurchaseUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        // The manager is built for item 7 with a listener that records each event number;
        // getInstance is expected to return this manager afterwards.
        PlayBillingLibraryManager manager = new PlayBillingLibraryManager(activity, 7,
                (m, event) -> events.add(event));
        PlayBillingFragment fragment = new PlayBillingFragment();
        // commitNow attaches the fragment synchronously, so showDialog runs against a fragment
        // that is already added.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "billing").commitNow();

        // Idling the main looper inside the lambda also runs any dialog work that showDialog
        // posted, so an exception thrown there is caught by assertThrows too.
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> {
            fragment.showDialog(android.R.string.dialog_alert_title, android.R.string.ok, android.R.string.ok,
                    android.R.string.cancel);
            ShadowLooper.idleMainLooper();
        });
        // The stack frames tie the failure to the dialog fragment's onCreateDialog and the
        // factory's builder, and not to some other NumberFormatException.
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.billing.PlayBillingFragment$BillingDialogFragment",
                "onCreateDialog"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.dialog.DialogFactory", "createDefaultDialog"));

        // After the failure, the manager is still registered and not purchased, and it has
        // reported only EVENT_STARTED.
        assertFalse(manager.isPurchased());
        assertSame(manager, PlayBillingLibraryManager.getInstance());
        assertEquals(Collections.singletonList(PlayBillingLibraryManager.EVENT_STARTED), events);
    }

    /** The purchase as the wrapper sees it: its calls are recorded and run; a test may give it an answer. */
    @Implements(PlayBillingLibraryWrapper.class)
    public static class RecordingWrapper {
        /**
         * These fields are static so the test can read and set them, and they persist across
         * wrapper instances and across tests.
         */
        static final List<String> calls = new ArrayList<>();
        static PlayBillingLibraryManager.LocalPurchaseInfo answer;
        /**
         * real is the instrumented wrapper that this shadow handles; listener keeps the callback
         * given to its constructor so that queryPurchases can answer through it.
         */
        @RealObject private PlayBillingLibraryWrapper real;
        private PlayBillingLibraryWrapper.BillingUpdatesListener listener;

        @Implementation
        protected void __constructor__(Activity activity, PlayBillingLibraryWrapper.BillingUpdatesListener listener) {
            // The listener is captured first, and the wrapper's own constructor still runs through
            // Shadow.invokeConstructor, so its fields are set up as usual.
            this.listener = listener;
            Shadow.invokeConstructor(PlayBillingLibraryWrapper.class, real, ClassParameter.from(Activity.class, activity),
                    ClassParameter.from(PlayBillingLibraryWrapper.BillingUpdatesListener.class, listener));
        }

        @Implementation
        protected void launchPurchaseFlow(Activity activity, int skuId) {
            // Records the call as "launch <sku> <activity class>", for example "launch 7
            // FragmentActivity" below. It then runs the original method through the @Direct
            // reflector, so the shadow does not call itself again.
            calls.add("launch " + skuId + " " + activity.getClass().getSimpleName());
            reflector(WrapperCalls.class, real).launchPurchaseFlow(activity, skuId);
        }

        @Implementation
        protected void queryPurchases(String type, int errorCode) {
            // The call is recorded before the original method runs. Only when a test has set
            // answer does the shadow then report it to the listener, with the same error code and
            // the wrapper's OK status.
            calls.add("query " + type + errorCode);
            reflector(WrapperCalls.class, real).queryPurchases(type, errorCode);
            if (answer != null) {
                listener.onPurchasesUpdated(answer, errorCode, PlayBillingLibraryWrapper.OK);
            }
        }
    }

    @ForType(PlayBillingLibraryWrapper.class)
    interface WrapperCalls {
        @Direct void launchPurchaseFlow(Activity activity, int skuId);
        @Direct void queryPurchases(String type, int errorCode);
    }

    /**
     * instrumentedPackages has Robolectric instrument the billing package, so the RecordingWrapper
     * shadow takes effect on PlayBillingLibraryWrapper.
     */
    @Test
    @Config(shadows = RecordingWrapper.class, instrumentedPackages = "com.ixvano.android.mascot.billing")
    public void thePositiveAnswerHandsThePurchaseToTheWrapperWhoseAnswerIsThePurchaseState() {
        // The static shadow state may carry values from earlier tests, so it is cleared before
        // anything is built.
        RecordingWrapper.calls.clear();
        RecordingWrapper.answer = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        PlayBillingLibraryManager manager = new PlayBillingLibraryManager(activity, 7, (m, event) -> events.add(event));

        // The positive button result goes straight to the manager, skipping the dialog that fails
        // in the first test.
        manager.onResultDialog(PlayBillingFragment.POSITIVE_BUTTON);

        // The manager launched the purchase flow for item 7 on the activity, then queried
        // purchases; with no answer set, nothing came back to the listener.
        assertEquals(Arrays.asList("launch 7 FragmentActivity", "query 0"), RecordingWrapper.calls);
        // The manager reported events 0, 2, 3, 1 in this order. Without a purchase it is not paid,
        // and getInstance no longer returns it.
        assertEquals(Arrays.asList(0, 2, 3, 1), events);
        assertFalse(manager.isPurchased());
        assertNull(PlayBillingLibraryManager.getInstance());

        // Only an answer given here, by the test, marks the item bought.
        RecordingWrapper.answer = new PlayBillingLibraryManager.LocalPurchaseInfo("7", "token", true);
        // A second manager runs the same flow. This time the shadow's queryPurchases passes the
        // answer for item "7" to the listener, and the manager then counts as purchased.
        PlayBillingLibraryManager paid = new PlayBillingLibraryManager(activity, 7, (m, event) -> { });
        paid.onResultDialog(PlayBillingFragment.POSITIVE_BUTTON);
        assertTrue(paid.isPurchased());
    }
}
