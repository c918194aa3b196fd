/*
 * Groups the callback interfaces through which requests and resource downloads report back. Most
 * request callbacks pass a request code and an HTTP response code next to a parsed response
 * object. The resource listeners instead identify an item by key, name, type or index and hand
 * over a Bitmap or a file path. LeftMenuRequestHelper, for example, implements
 * LeftMenuListListener to feed its fetch stream and ContentsMenuResourceAcquiredNotifyListener to
 * feed its resource stream.
 */
package com.ixvano.android.mascot.top.network;

import android.graphics.Bitmap;

import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.top.data.CardClipRequestResponse;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.data.TabSortRequestResponse;
import com.ixvano.android.mascot.top.data.TabUpdateSortRequestResponse;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;

public class ContentsCreateSupporterCallbackInterface {
    public interface TabListListener {
        void onCallback(int httpRequestCode, int httpResponseCode, TabListRequestResponse response);
    }

    public interface CardListListener {
        void onCallback(int httpRequestCode, int httpResponseCode, String key, CardDataListRequestResponse response);
    }

    /**
     * Reports the acquired image as a path string rather than a Bitmap object. DeferredRunnable
     * delivers this call from its card branch with the same five values.
     */
    public interface CardListResourceListener {
        void onAcquiredBitmap(String key, String type, int index, String url, String path);
    }

    public interface LeftMenuListListener {
        void onCallback(int httpRequestCode, int httpResponseCode, LeftMenuListRequestResponse response);
    }

    /**
     * The only listener here with three callbacks: one per item plus two with no arguments, so an
     * implementer must handle all three.
     */
    public interface LeftMenuListResourceListener {
        void onAcquiredAllPartnerBitmap();

        /**
         * The parameter order is name, index, url, type, bitmap, unlike the order
         * LeftMenuListResourceRequester.acquireBitmap receives from BitmapResourceSubscriber.
         */
        void onAcquiredBitmap(String name, int index, String url, String type, Bitmap bitmap);

        void onNoAcquisitionPartnerBitmap();
    }

    public interface LevelListener {
        void onCallback(int httpRequestCode, int httpResponseCode, LevelRequestResponse response);
    }

    public interface CardFeedbackListener {
        /**
         * Carries a FeedbackManager result in place of the HTTP codes, plus the key, type and
         * index that identify the card.
         */
        void onCallback(FeedbackManager.FeedbackResponceResult result, String key, String type, int index,
                String value);
    }

    public interface CardClipListener {
        void onCallback(int httpRequestCode, int httpResponseCode, CardClipRequestResponse response);
    }

    public interface CardClipListenerMinusOne {
        /**
         * Same as CardClipListener plus a key and index, so the caller can tell which card the
         * clip result belongs to.
         */
        void onCallback(int httpRequestCode, int httpResponseCode, CardClipRequestResponse response, String key,
                int index);
    }

    public interface TabSortListener {
        void onCallback(int httpRequestCode, int httpResponseCode, TabSortRequestResponse response);

        /**
         * This is spelled onCallbackBitmap, while TabSortResourceAcquireListener uses
         * onCallBackBitmap. A class implementing both needs two separate methods.
         */
        void onCallbackBitmap(String key, Bitmap bitmap);
    }

    public interface TabSortResourceAcquireListener {
        void onCallBackBitmap(String key, Bitmap bitmap);
    }

    public interface TabUpdateSortListener {
        void onCallback(int httpRequestCode, int httpResponseCode, TabUpdateSortRequestResponse response);
    }

    public interface CharacterRecommendListener {
        void onCallback(int httpRequestCode, int httpResponseCode, CharacterRecommendRequestResponse response);
    }

    public interface CharacterRecommendResourceListener {
        void onAcquiredBitmap(int index, String type, String url, Bitmap bitmap);
    }

    public interface CharacterRecommendInfoListener {
        void onCallback(CharacterRecommendRequestResponse response);
    }

    public interface ContentsMenuResourceAcquiredNotifyListener {
        /**
         * LeftMenuRequestHelper's implementation turns each call into a ResourceInfo on its shared
         * resource stream.
         */
        void onNotify(String type, int index);
    }

    public interface PartnerInfoListener {
        /**
         * Passes the result as a raw String instead of a parsed response object.
         */
        void onCallback(int httpRequestCode, int httpResponseCode, String result);
    }

}
