package jp.fensavia.android.manager;

import android.content.Context;

/**
 * Told by {@link DSAdidManager} each time the advertising-ID lookup changes state.
 */
public interface DSAdidObserver {
    void update(String adid, Context context, DSAdidManager.DSAdidManagerStatus status);
}
