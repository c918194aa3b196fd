/*
 * Routes one location result to the receiver given at construction, chosen by the fixed integer
 * kind. Kind 0 passes it to a WeatherService, kind 1 to a DreamWeatherService, and any other value
 * treats the target as an RxJava ObservableEmitter. The target's runtime type must match the kind,
 * or the cast in onLocationResult throws ClassCastException.
 */
package com.ixvano.android.mascot.aom.weather;

import com.ixvano.android.mascot.dream.DreamWeatherService;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationInterfaceManager;
import com.ixvano.android.mascot.top.util.UiObservableUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LocationCallbackDispatcher implements  LocationInterfaceManager.LocationInterfaceCallback {
    public final int kind;
    public final Object target;

    public LocationCallbackDispatcher(final Object obj, final int type) {
        kind = type;
        target = obj;
    }

    @Override
    public final void onLocationResult(final LocationData locationData) {
        switch (kind) {
            case 0:
                WeatherService.handleLocation((WeatherService)target, locationData);
                return;
            case 1:
                DreamWeatherService.onLocationReceived((DreamWeatherService) target, locationData);
                return;
            default:
                // the location callback of UiObservableUtils.getLocationData: hand the location to its emitter
                final ObservableEmitter emitter = (ObservableEmitter) target;
                // A disposed emitter receives nothing; otherwise it gets exactly one location
                // followed by completion, so its observable ends after the first result.
                if (!emitter.isDisposed()) {
                    emitter.onNext(locationData);
                    emitter.onComplete();
                }
        }
    }


}
