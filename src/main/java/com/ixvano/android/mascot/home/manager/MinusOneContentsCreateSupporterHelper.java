package com.ixvano.android.mascot.home.manager;

import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

/** A card-list request of the -1 screen put off to the supporter's handler (DispatchRunnable kinds 0 and 1). */
public class MinusOneContentsCreateSupporterHelper {

    private final Runnable mRequest;

    public MinusOneContentsCreateSupporterHelper(Runnable request) {
        mRequest = request;
    }

    /** The request could not be made: the listener is told of a communication error. */
    public static void notifyCardListListener(ContentsCreateSupporterCallbackInterface.CardListListener listener) {
        if (listener != null) {
            listener.onCallback(-10, -3, null, null);
        }
    }

    /** Runs the put-off request. */
    public static void dispatchSupporter(MinusOneContentsCreateSupporterHelper helper) {
        if (helper != null && helper.mRequest != null) {
            helper.mRequest.run();
        }
    }
}
