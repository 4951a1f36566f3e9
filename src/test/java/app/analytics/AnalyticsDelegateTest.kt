/*
 * Checks that AnalyticsDelegate forwards every interface method to the wrapped object unchanged.
 */
package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import p5.q4_2
import java.lang.reflect.Proxy

class AnalyticsDelegateTest {
    @Test
    fun everyCallIsForwardedWithItsArgumentsAndResult() {
        val calls = mutableListOf<String>()
        // The proxy logs each call's name and arguments and returns a fixed value per return type,
        // so the direct and delegated results can be compared.
        val api = Proxy.newProxyInstance(q4_2::class.java.classLoader, arrayOf(q4_2::class.java)) { _, m, args ->
            calls += m.name + args?.toList()
            when (m.returnType) {
                java.lang.Long.TYPE -> 5L
                Integer.TYPE -> 6
                String::class.java -> m.name
                List::class.java -> listOf(m.name)
                Map::class.java -> mapOf(m.name to 1)
                else -> null
            }
        } as q4_2
        val delegate = AnalyticsDelegate(api)
        for (m in q4_2::class.java.methods) {
            // Strings get s plus their index, booleans get true, everything else gets null.
            val args = m.parameterTypes.mapIndexed { i, t -> if (t == String::class.java) "s$i" else if (t == java.lang.Boolean.TYPE) true else null }.toTypedArray()
            calls.clear()
            assertEquals(m.invoke(api, *args), m.invoke(delegate, *args))
            // The first recorded call is the direct one and the second comes from the delegate,
            // since the arguments are evaluated left to right.
            assertEquals(calls[0], calls[1])
        }
    }
}
