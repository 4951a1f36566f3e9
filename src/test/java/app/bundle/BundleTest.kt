/*
 * Checks that the Bundle helpers store values readable with the platform getters, and that
 * HandlerExecutor runs tasks on its handler's thread until that looper quits.
 */
package app.bundle

import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SizeF
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BundleTest {
    @Test
    fun bundleHelpersStoreUnderTheirKeys() {
        val bundle = Bundle()
        val binder = Binder()
        BinderBundleKt.putBinder(bundle, "binder", binder)
        SizeBundleKt.putSize(bundle, "size", Size(1, 2))
        SizeBundleKt.putSizeF(bundle, "sizeF", SizeF(1.5f, 2f))
        assertSame(binder, bundle.getBinder("binder"))
        assertEquals(Size(1, 2), bundle.getSize("size"))
        assertEquals(SizeF(1.5f, 2f), bundle.getSizeF("sizeF"))
    }

    @Test
    fun handlerExecutorPostsThenRejectsOnceTheLooperQuits() {
        // A started HandlerThread supplies the looper the executor posts to.
        val thread = HandlerThread("executor").apply { start() }
        val executor = HandlerExecutor(Handler(thread.looper))
        val ran = CountDownLatch(1)
        executor.execute { ran.countDown() }
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        thread.quit()
        // join waits until the looper has actually exited, so the next execute cannot slip in
        // before it stops.
        thread.join()
        // Once the looper is gone, the executor must throw RejectedExecutionException rather than
        // drop the task silently.
        assertThrows(RejectedExecutionException::class.java) { executor.execute {} }
    }
}
