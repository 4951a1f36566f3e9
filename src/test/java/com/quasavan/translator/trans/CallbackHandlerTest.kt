/*
 * Builds CallbackHandler around a holder, null or a latch, and checks what b and then do in each
 * case.
 */
package com.quasavan.translator.trans

import app.translate.click.CallbackHandler
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

/** CallbackHandler's entry forwarding, App Check token continuation and latch release (its save toast: the translation's Save). */
@RunWith(RobolectricTestRunner::class)
class CallbackHandlerTest {
    /**
     * Builds an object whose a() returns the given error and whose b() returns the given value.
     */
    private fun token(error: Exception?, value: String?) = object : p8.a_2() {
        override fun a() = error
        override fun b() = value
    }

    @Test
    fun entriesTokensAndLatch() {
        val holder = v8.a_2()
        val first = y8.a_2()
        CallbackHandler(holder).b(first)
        assertEquals(listOf(first), holder.d)
        val got = ArrayList<y8.a_2>()
        // Once holder.c is set, b hands entries to it and leaves holder.d as it was.
        holder.c = y8.b_2 { got.add(it) }
        val second = y8.a_2()
        CallbackHandler(holder).b(second)
        assertEquals(listOf(second), got)
        assertEquals(listOf(first), holder.d)

        // then yields b()'s value when a() is null, and a null result when a() returns an
        // exception.
        assertEquals("t", CallbackHandler(null).then(token(null, "t")).result)
        assertNull(CallbackHandler(null).then(token(Exception("no"), "t")).result)

        val latch = CountDownLatch(1)
        // Even a failed task counts the latch down, from 1 to 0.
        CallbackHandler(latch).then(Tasks.forException<Any>(Exception("failed")))
        assertEquals(0, latch.count)
    }
}
