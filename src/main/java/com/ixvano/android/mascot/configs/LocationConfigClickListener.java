/*
 * Serves a LocationConfigFragment both as a preference click listener and as an RxJava Observable
 * source, forwarding each to a static fragment handler.
 */
package com.ixvano.android.mascot.configs;

import androidx.preference.Preference;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * プリファレンスクリック時のリスナ
 */
public final class LocationConfigClickListener implements Preference.OnPreferenceClickListener, ObservableOnSubscribe {
    public final LocationConfigFragment fragment;

    public LocationConfigClickListener(LocationConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The handler's boolean is returned as-is, and true tells the Preference framework the
        // click was handled.
        return LocationConfigFragment.handlePreferenceSwitchClick(fragment, preference);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Runs when an Observable built on this source is subscribed, and the handler decides what
        // the emitter receives.
        LocationConfigFragment.emitNetworkCheck(fragment, emitter);
    }
}
