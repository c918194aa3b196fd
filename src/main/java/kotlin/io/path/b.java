// Stands in for an R8/D8 API-level outline class that the shrinker put into the kotlin.io.path package (not part of
// kotlin-stdlib): d() builds the AudioFocusRequest.Builder that AudioFocusController (always-on voice) takes the
// microphone focus with, AUDIOFOCUS_GAIN_TRANSIENT as in its pre-O branch.
package kotlin.io.path;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class b {
    private b() {
    }

    public static AudioFocusRequest.Builder d() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
