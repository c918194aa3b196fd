/*
 * Wraps one call on an ad movie player as a runnable to be run later: kind 0 calls e, 1 calls c
 * and any other value calls d, each given the stored player.
 */
package app.video.player;

import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.AdMoviePlayer;

public final class MoviePlayerRunnable implements Runnable {

    // Selects which player action is run.
    public final int kind;
    public final AdMoviePlayer player;

    public MoviePlayerRunnable(AdMoviePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                AdMoviePlayer.e(this.player);
                break;
            case 1:
                AdMoviePlayer.c(this.player);
                break;
            default:
                AdMoviePlayer.d(this.player);
                break;
        }
    }
}
