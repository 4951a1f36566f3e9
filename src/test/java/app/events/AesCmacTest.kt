/*
 * Covers three kinds of AesCmac: kind 3 computes tags of a requested length, kind 5 renders a
 * named chain of ValueHolder entries, and kind 2 passes its three values to a receiver.
 */
package app.events

import com.google.android.gms.internal.ads.dx
import com.google.android.gms.internal.ads.yd0
import org.junit.Assert.*
import org.junit.Test
import util.ValueHolder
import java.security.InvalidAlgorithmParameterException

class AesCmacTest {
    /**
     * Reads two hex characters per byte; an odd final character is dropped, and values above 7f
     * wrap to negative bytes.
     */
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    @Test
    fun kind3GivesRfc4493TagsUpTo16Bytes() {
        val cmac = AesCmac(hex("2b7e151628aed2a6abf7158809cf4f3c"))
        val message = hex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51" +
            "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710")
        mapOf(0 to "bb1d6929e95937287fa37d129b756746", 16 to "070a16b46b4d4144f79bdd9dd04a287c",
            40 to "dfa66747de9ae63030ca32611497c827", 64 to "51f0bebf7e3b9d92fc49741779363cfe")
            .forEach { (length, tag) -> assertArrayEquals(hex(tag), cmac.a(16, message.copyOf(length))) }
        // An 8-byte tag is the first half of the 16-byte tag for the same 40 bytes.
        assertArrayEquals(hex("dfa66747de9ae630"), cmac.a(8, message.copyOf(40)))
        // A tag longer than 16 bytes is rejected with InvalidAlgorithmParameterException.
        assertTrue(assertThrows(Exception::class.java) { cmac.a(17, message) } is InvalidAlgorithmParameterException)
    }

    @Test
    fun kind5RendersAppendedEntries() {
        val head = ValueHolder(0)
        val chain = AesCmac("Name", head, head, 5)
        chain.append("a")
        (chain.last as ValueHolder).value = 1
        chain.append("b")
        (chain.last as ValueHolder).value = intArrayOf(1, 2)
        assertEquals("Name{a=1, b=[1, 2]}", chain.toString())
    }

    @Test
    fun onlyKind2HandsItsValuesToTheReceiver() {
        val received = mutableListOf<Any>()
        val receiver = yd0 { value, first, last -> received.addAll(listOf(value, first, last)) }
        val value = dx()
        AesCmac(value, "first", "last", 2).e(receiver)
        AesCmac(value, "other", "values", 1).e(receiver)
        assertEquals(listOf(value, "first", "last"), received)
    }
}
