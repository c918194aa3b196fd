package com.ixvano.android.mascot.top.network;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The left menu's front-server request as the contents list asks for it (LeftMenuRequestHelper.getInstance().request).
 * Without a supporter given, the fetch builds a ContentsCreateSupporter, which takes the front server's URL from
 * the settings (FrontServerCommunication.getFrontServerUrl: NetworkConfig.FRONT_URL); NetworkConfig's class
 * initialiser parses a hidden (blank) server port with Integer.parseInt(""), so the request stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuRequestHelperTest {

    @After
    public void dropHelper() {
        ReflectionHelpers.setStaticField(LeftMenuRequestHelper.class, "sSelf", null);
    }

    @Test
    public void theMenuRequestStopsAtTheFrontServerUrl() {
        Context context = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(LeftMenuRequestHelper.class, "sSelf", null);

        // ExceptionInInitializerError the first time NetworkConfig is loaded, NoClassDefFoundError after.
        LinkageError stop = assertThrows(LinkageError.class, () -> LeftMenuRequestHelper.getInstance()
                .request((request, response, menu) -> { }, context, null));
        assertTrue(hasFrame(stop, LeftMenuRequestHelper.class.getName(), "fetchLeftMenuListInternal"));
        assertTrue(hasFrame(stop, ContentsCreateSupporter.class.getName(), "<init>"));
        assertTrue(hasFrame(stop, FrontServerCommunication.class.getName(), "getFrontServerUrl"));
        assertTrue(hasFrame(stop.getCause(), "com.ixvano.android.mascot.NetworkConfig", "<clinit>"));
    }
}
