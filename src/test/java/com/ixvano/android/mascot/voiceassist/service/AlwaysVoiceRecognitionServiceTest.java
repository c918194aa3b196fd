package com.ixvano.android.mascot.voiceassist.service;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.frameworks.service.ServiceEngine;
import com.ixvano.android.mascot.voiceassist.manager.SoftwareAlwaysVoiceRecognitionManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Always-on voice: AlwaysVoiceRecognitionService is a LocalService that ServiceEngine starts (onCreate, then
 * onStartCommand with the CREATE request of createAlwaysRecognition). With no keyword chip it runs the software
 * manager, whose state machine takes the CREATE event in its idle state and stops there at a blank
 * Integer.parseInt (SoftwareAlwaysVoiceRecognitionManager.java:706); RxJava reports the error to its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class AlwaysVoiceRecognitionServiceTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        ReflectionHelpers.setStaticField(AlwaysVoiceRecognitionService.class, "sService", null);
    }

    @Test
    public void theCreateRequestReachesTheSoftwareManagerAndStopsInItsIdleState() {
        Context context = RuntimeEnvironment.getApplication();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        AlwaysVoiceRecognitionService service = new AlwaysVoiceRecognitionService();
        service.attach(new ServiceEngine(context), context, AlwaysVoiceRecognitionService.class.getName());
        Intent create = new Intent(context, AlwaysVoiceRecognitionService.class)
                .setAction(AlwaysVoiceRecognitionService.class.getName() + ".CREATE");

        ReflectionHelpers.callStaticMethod(ServiceEngine.class, "startLocalService",
                ClassParameter.from(boolean.class, true), ClassParameter.from(LocalService.class, service),
                ClassParameter.from(Intent.class, create));

        assertSame(service, AlwaysVoiceRecognitionService.getService());
        assertTrue(service.getManager() instanceof SoftwareAlwaysVoiceRecognitionManager);
        Throwable stop = errors.get(0).getCause();
        assertTrue(stop instanceof NumberFormatException);
        assertTrue(hasFrame(stop, SoftwareAlwaysVoiceRecognitionManager.class.getName(), "handleIdle"));
    }
}
