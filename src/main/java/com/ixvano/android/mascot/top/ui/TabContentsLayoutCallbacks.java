/*
 * Binds a TabContentsLayout to one emitter and forwards character-recommend, level and tab-list
 * responses to it, each with its two integer codes and the response object. The three onCallback
 * overloads have the same shape and differ only in the response type. That is what lets one object
 * serve all three listener interfaces.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class TabContentsLayoutCallbacks implements ContentsCreateSupporterCallbackInterface.CharacterRecommendListener, ContentsCreateSupporterCallbackInterface.LevelListener, ContentsCreateSupporterCallbackInterface.TabListListener {
    public final TabContentsLayout layout;
    /**
     * Every response is handed back with this same emitter, so all three results feed the stream
     * this object was created for.
     */
    public final ObservableEmitter emitter;

    public TabContentsLayoutCallbacks(TabContentsLayout layout, ObservableEmitter emitter) {
        this.layout = layout;
        this.emitter = emitter;
    }

    @Override
    public void onCallback(int httpStatusCode, int responseCode, CharacterRecommendRequestResponse response) {
        TabContentsLayout.dispatchCharRecommendEmitter(this.layout, this.emitter, httpStatusCode, responseCode, response);
    }

    @Override
    public void onCallback(int statusCode, int responseCode, LevelRequestResponse levelResponse) {
        TabContentsLayout.handleLevelResponse(this.layout, this.emitter, statusCode, responseCode, levelResponse);
    }

    @Override
    public void onCallback(int httpCode, int statusCode, TabListRequestResponse tabListResponse) {
        // The first two ints go through in the same order they arrive.
        TabContentsLayout.handleTabListResponse(this.layout, this.emitter, httpCode, statusCode, tabListResponse);
    }
}
