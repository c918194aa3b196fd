/*
 * Adapts AudioManager focus callbacks to ReadOutConflictManager: each focus change code is passed
 * unchanged to the static ReadOutConflictManager.dispatchFocusChange, together with the manager
 * and player id fixed at construction.
 */
package com.ixvano.android.mascot.utils.media;

import android.media.AudioManager;

/**
     * AudioFocus変化コールバック用.
     * <br>AudioFocus変化をReadOutConflictManagerへ通知する.
     */
    public final class ReadOutFocusListener implements AudioManager.OnAudioFocusChangeListener {

        public final ReadOutConflictManager manager;
        public final int playerId;
        public ReadOutFocusListener(ReadOutConflictManager manager, int playerId) {
            this.manager = manager;
            this.playerId = playerId;
        }

        @Override
        public final void onAudioFocusChange(int i) {
            ReadOutConflictManager.dispatchFocusChange(manager, playerId, i);
        }
    }
