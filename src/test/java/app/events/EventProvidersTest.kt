/*
 * Checks the event store's providers: building the store database from context and name providers,
 * joining cursor blobs, reporting the target SDK, parsing JSON, and the package provider's name,
 * error report and bundle forwarding.
 */
package app.events

import analytics.EventLogger
import android.database.MatrixCursor
import android.os.Bundle
import android.util.JsonReader
import consumers.BundleConsumer
import dependency.ObjectProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class EventProvidersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun getBuildsStoreDatabaseFromItsProviders() {
        // With kind 0, get opens a StoreDatabase from the three providers, and the second provider
        // supplies its file name.
        val database = AesCmac(ObjectProvider { context }, ObjectProvider { "events.db" },
            DefaultProvider.InstanceHolder.INSTANCE, 0).get() as StoreDatabase
        assertEquals("events.db", database.databaseName)
        // Opening it for reading sets up the database at its declared version, which must equal
        // DEFAULT_VALUE.
        assertEquals(StoreDatabase.DEFAULT_VALUE, database.readableDatabase.version)
        database.close()
    }

    @Test
    fun blobConcatenatorJoinsBlobsGivesTargetSdkAndReadsJson() {
        val cursor = MatrixCursor(arrayOf("blob"))
        cursor.addRow(arrayOf<Any>(byteArrayOf(1, 2, 3)))
        cursor.addRow(arrayOf<Any>(byteArrayOf(4, 5)))
        val concatenator = BlobConcatenator()
        // Blobs are joined row by row in cursor order: 1, 2, 3 then 4, 5.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), concatenator.apply(cursor) as ByteArray)
        cursor.close()
        context.applicationInfo.targetSdkVersion = 33
        assertEquals("33", concatenator.extract(context))
        // JSON numbers come back as doubles, so 1 reads as 1.0, and null stays a null element.
        assertEquals(mapOf("a" to listOf(1.0, "x", true, null)),
            concatenator.read(JsonReader(StringReader("""{"a":[1,"x",true,null]}"""))))
    }

    @Test
    fun appPackageProviderNamesPackageReportsErrAndForwardsBundles() {
        assertEquals(context.packageName, AppPackageProvider(ObjectProvider { context }).get())
        val bundle = Bundle()
        val logged = mutableListOf<Any?>()
        AppPackageProvider(EventLogger { origin, name, b, first, second, _ -> logged.addAll(listOf(origin, name, b, first, second)) })
            .report("", bundle)
        // A report with an empty first argument is logged as an _err event from auto, with the
        // bundle and two true flags.
        assertEquals(listOf("auto", "_err", bundle, true, true), logged)
        var forwarded: Bundle? = null
        AppPackageProvider(BundleConsumer { forwarded = it }).onBundle(bundle)
        assertSame(bundle, forwarded)
    }
}
