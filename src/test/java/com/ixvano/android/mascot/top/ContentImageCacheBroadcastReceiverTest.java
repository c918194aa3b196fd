package com.ixvano.android.mascot.top;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

/**
 * The image-cache purge on a data-lifecycle broadcast. The data-lifecycle action is a hidden (blank) string,
 * and onReceive compares the action with another hidden name (ContentImageCacheBroadcastReceiver.onReceive,
 * TimerTextHelper.decode("", 73)), so the purge never starts: the cache stays. The purge runs on Rx
 * schedulers, made synchronous here so that a purge that started would be seen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentImageCacheBroadcastReceiverTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theDataLifecycleBroadcastLeavesTheCacheAtTheHiddenActionName() throws Exception {
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Context app = RuntimeEnvironment.getApplication();
        String root = ReflectionHelpers.callStaticMethod(ContentImageCache.class, "createCacheRootDirectoryPath",
                ClassParameter.from(Context.class, app));
        File cached = new File(root, "cached.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        // The auth-reset broadcast as DataLifecycleManager.sendLocalBroadcast makes it (with its hidden action).
        Intent authReset = ReflectionHelpers.callStaticMethod(Class.forName("com.ixvano.android.mascot.DataLifecycleIntentFactory"),
                "createDataLifecycleIntent", ClassParameter.from(String.class, ""),
                ClassParameter.from(int.class, 32), ClassParameter.from(android.os.Bundle.class, null));
        new ContentImageCacheBroadcastReceiver().onReceive(app, authReset);

        assertTrue(cached.exists());
    }
}
