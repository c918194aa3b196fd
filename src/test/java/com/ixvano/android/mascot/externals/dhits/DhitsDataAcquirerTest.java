package com.ixvano.android.mascot.externals.dhits;

import com.ixvano.android.mascot.spf.ContentProviderLinkageData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DHITS read: the provider query (no provider is installed here, so the resolver gives no cursor)
 * is handed to the subscribed observer, which must always be told that the read has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class DhitsDataAcquirerTest {

    @Test
    public void aReadWithoutProviderDataCompletes() {
        DhitsDataAcquirer acquirer = new DhitsDataAcquirer(RuntimeEnvironment.getApplication());
        TestObserver<ContentProviderLinkageData> observer = Observable
                .<ContentProviderLinkageData>create(emitter -> DhitsDataAcquirer.runReadDhitsData(acquirer, emitter))
                .test();

        observer.assertNoValues();
        observer.assertComplete();
    }
}
