/*
 * Relays audio focus changes to one of the player's two static methods, kind 0 to a and any other
 * value to b; no player instance is held, so each receives only the focus change code.
 */
package app.video.player;

import android.media.AudioManager;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.AdMoviePlayer;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {

    // Selects which focus handler is invoked.
    public final int kind;

    public AudioFocusDispatcher(int listener) {
        this.kind = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (this.kind) {
            case 0:
                AdMoviePlayer.a(focusChange);
                break;
            default:
                AdMoviePlayer.b(focusChange);
                break;
        }
    }
}
