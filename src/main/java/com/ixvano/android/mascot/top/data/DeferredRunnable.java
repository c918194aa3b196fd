/*
 * Packs one of two deferred calls into a Runnable. One hands a card bitmap's key, type, index, url
 * and path to CardListResourceRequester.invokeAcquiredBitmapListener. The other passes a player,
 * movie data, seek bar status, position and play mode to ExpandMediaLayout.a. Both uses share the
 * same fields, so each slot's meaning depends on state, and run() casts the slots back to the
 * types the matching constructor stored.
 */
package com.ixvano.android.mascot.top.data;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.SeekBarControllerStatus;
import jp.ne.d2c.allox.infrastructure.platform.allox.video.layout.ExpandMediaLayout;
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData;
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXMoviePlayMode;
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.AdMoviePlayer;

/**
 * Deferred call; the constructor used selects which call run() makes.
 */
public final class DeferredRunnable implements Runnable {
    public final int state;
    public final Object target;
    public final Object argument1;
    public final Object argument2;
    public final int intArgument;
    public final Object argument3;
    public final Object argument4;

    @Override
    public final void run() {
        // Only the ExpandMediaLayout constructor stores 1. Every other value, here the 0 from the
        // card constructor, takes the default branch, so a new state value would be read as a card
        // call.
        switch (state) {
            case 1 -> {
                int position = intArgument;
                ALXMoviePlayMode playMode = (ALXMoviePlayMode) argument4;
                ExpandMediaLayout.a((ExpandMediaLayout) target, (AdMoviePlayer) argument1,
                        (ALXAdMovieData) argument2, (SeekBarControllerStatus) argument3, position, playMode);
            }
            default -> {
                // In the card layout, argument3 and argument4 hold url and path. In the movie
                // layout they hold the seek bar status and the play mode, so the casts are only
                // valid for the matching state.
                String url = (String) argument3;
                String path = (String) argument4;
                CardListResourceRequester.invokeAcquiredBitmapListener((CardListResourceRequester) target,
                        (String) argument1, (String) argument2, intArgument, url, path);
            }
        }
    }

    /**
     * Stores state 0 with key, type, url and path in argument1 to argument4 and index in
     * intArgument, the layout the default branch of run() reads back.
     */
    public DeferredRunnable(CardListResourceRequester requester, String key, String type, int index, String url,
            String path) {
        state = 0;
        target = requester;
        argument1 = key;
        argument2 = type;
        intArgument = index;
        argument3 = url;
        argument4 = path;
    }

    /**
     * Stores state 1 with player, movie data and status in argument1 to argument3, play mode in
     * argument4 and position in intArgument, matching the casts in case 1.
     */
    public DeferredRunnable(ExpandMediaLayout layout, AdMoviePlayer player, ALXAdMovieData movieData,
            SeekBarControllerStatus status, int position, ALXMoviePlayMode playMode) {
        state = 1;
        target = layout;
        argument1 = player;
        argument2 = movieData;
        argument3 = status;
        intArgument = position;
        argument4 = playMode;
    }
}
