/*
 * A service-like object that lives inside a ServiceEngine rather than being an Android component.
 * It starts as a ContextWrapper with a null base, so attach must run before any Context call or
 * stopSelf. Its lifecycle methods are empty hooks for subclasses, and stopSelf asks the engine to
 * finish it by the class name given to attach.
 */
package com.ixvano.android.mascot.frameworks.service;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocalService extends ContextWrapper
{
    @Retention(RetentionPolicy.SOURCE)
    public  @interface StartResult
    {
    }

    private String mClassName;
    private ServiceEngine mEngine;

    /**
     * Same value as Android's Service.START_NOT_STICKY, returned by default from onStartCommand.
     */
    public static final int START_NOT_STICKY = 2;

    public LocalService()
    {
        super(null);
    }

    public final void attach(ServiceEngine engine, Context context, String className)
    {
        attachBaseContext(context);
        if (Integer.parseInt("0") == 0) {
            mEngine = engine;
        }
        mClassName = className;
    }

    public void onCreate() {}

    public void onDestroy() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public @StartResult int onStartCommand(Intent intent, int flags, int startId)
    {
        return START_NOT_STICKY;
    }

    public final void stopSelf()
    {
        try {
            // A LocalServiceException from the engine is swallowed, so stopSelf never reports
            // failure.
            mEngine.finishService(mClassName);
        } catch (LocalServiceException unused) {
        }
    }
}
