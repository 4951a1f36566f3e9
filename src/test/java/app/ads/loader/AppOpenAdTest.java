/*
 * Loads an app-open ad through AppOpenAd.load under Robolectric and checks that the callback
 * receives an AppOpenAd.
 */
package app.ads.loader;

import static org.junit.Assert.assertTrue;

import ads.AdRequest;
import com.google.android.gms.internal.ads.zq0;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void loadRunsTheLoadTaskAndHandsTheAdToTheCallback() throws Exception {
        // load reports through the callback rather than by returning, so the latch waits up to
        // five seconds for onAdLoaded; a timeout fails the first assertion.
        CountDownLatch loaded = new CountDownLatch(1);
        AtomicReference<Object> ad = new AtomicReference<>();
        AppOpenAd.load(RuntimeEnvironment.getApplication(), "app-open-unit",
                new AdRequest(new AdRequest.AdRequestBuilder()), new zq0() {
                    @Override
                    public void onAdLoaded(Object loadedAd) {
                        ad.set(loadedAd);
                        loaded.countDown();
                    }
                });
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        // The loaded object must be the AppOpenAd itself, not some other type.
        assertTrue(ad.get() instanceof AppOpenAd);
    }
}
