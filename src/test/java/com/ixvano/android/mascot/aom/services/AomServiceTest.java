package com.ixvano.android.mascot.aom.services;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.servicemanager.AomServiceStatusManager;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.frameworks.service.ServiceEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The mascot over the home screen: AomService is a LocalService that ServiceEngine starts (startLocalService: onCreate
 * on the first start, then onStartCommand). ApplicationContext.startLocalService itself stops at a blank
 * Integer.parseInt in ServiceEngine.startService (ServiceEngine.java:386, see the receiver tests), so the engine's
 * own start step is called here.
 */
@RunWith(RobolectricTestRunner.class)
public class AomServiceTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(AomService.class, "sService", null);
    }

    private static void engineStart(boolean first, AomService service, Intent intent) {
        ReflectionHelpers.callStaticMethod(ServiceEngine.class, "startLocalService",
                ClassParameter.from(boolean.class, first), ClassParameter.from(LocalService.class, service),
                ClassParameter.from(Intent.class, intent));
    }

    private AomService attachedService() {
        AomService service = new AomService();
        service.attach(new ServiceEngine(mContext), mContext, AomService.class.getName());
        return service;
    }

    @Test
    public void creatingTheServiceStopsLoadingTheTrustedHomesAtTheHiddenHomePackage() {
        AomService service = attachedService();
        Intent start = new Intent(mContext, AomService.class).setAction(AomConstant.ACTION_SERVICE_START);

        // onCreate registers the running service, then loads the trusted home apps: the home info's package
        // name is hidden (Integer.parseInt("") at DHomeInfo.java:25), before the status managers are built.
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> engineStart(true, service, start));
        assertTrue(hasFrame(stop, AomService.class.getName(), "onCreate"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.aom.homeinfo.TrustedHomeInformations", "loadInformations"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.aom.homeinfo.DHomeInfo", "getPackageName"));
        assertSame(service, AomService.getService());
    }

    @Test
    public void theServiceStartEventStopsInTheHomeStatusManagerAtTheHiddenWindowService() {
        AomService service = attachedService();
        // the status manager as onCreate builds it after the trusted homes
        service.mAomServiceStatusManager = new AomServiceStatusManager(service, service);
        Intent start = new Intent(mContext, AomService.class).setAction(AomConstant.ACTION_SERVICE_START);

        // The start event (2001) initialises the service status manager, which hands it to the home status
        // manager; that one got its WindowManager under a blank service name (HomeStatusManager.java:712), so
        // its first screen-rect refresh fails (HomeStatusManager.java:934).
        NullPointerException stop = assertThrows(NullPointerException.class, () -> engineStart(false, service, start));
        assertTrue(hasFrame(stop, AomService.class.getName(), "onStartCommand"));
        assertTrue(hasFrame(stop, AomServiceStatusManager.class.getName(), "initialize"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.aom.sm.homemanager.HomeStatusManager", "refreshDefaultRect"));
    }
}
