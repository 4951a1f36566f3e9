/*
 * Serves several unrelated roles chosen by the constructor, with kind recording which one and the
 * fields key, first and last reinterpreted for each role. Built from a byte key (kind 3), it
 * derives two values from an AES encryption of a zero block, then computes a tag of up to 16 bytes
 * over a message by chaining block encryptions. Built with no arguments (kind 5), it keeps a
 * linked chain of named entries that toString renders. Built with providers, get assembles a
 * StoreDatabase; with kind 2, e hands the three fields to a receiver.
 */
package app.events;

import android.content.Context;

import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.h91;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.iu0;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.pv1;
import com.google.android.gms.internal.ads.qz1;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.wb1;
import com.google.android.gms.internal.ads.yd0;
import com.google.android.gms.internal.ads.zz1;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import dependency.ObjectProvider;
import inject.InstanceProvider;
import util.ValueHolder;

public final class AesCmac implements InstanceProvider ,kg0,pv1,iu0{
    /**
     * Selects the role: toString renders the entry chain only for 5, and e acts only for 2.
     */
    public final int kind;
    public final Object first;
    public Object last;
    public final Object key;

    public AesCmac() {
        this.kind = 5;
        // first and last start at the same empty holder, which toString skips, so a fresh chain
        // renders as RemoteModel{}.
        this.last = this.first = new ValueHolder(0);
        this.key = "RemoteModel";
    }

    public AesCmac(byte[] key) throws GeneralSecurityException {
        this.kind = 3;
        zz1.a(key.length);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        this.key = keySpec;
        Cipher cipher = newCipher();
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // The zero block is encrypted once and passed through ui.A; first keeps that result for
        // messages that fill whole blocks, and last keeps ui.A applied again for messages ending
        // in a partial block.
        byte[] l =ui.A(cipher.doFinal(new byte[16]));
        this.first = l;
        this.last = ui.A(l);
    }

    public static Cipher newCipher() throws GeneralSecurityException {
        if (!ti.j(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        } else {
            return (Cipher)qz1.b.a("AES/ECB/NoPadding");
        }
    }

    // Appends a new entry with the given name and no value to the chain.
    public void append(String s) {
        // The new holder is linked after the current tail before last moves, so entries keep
        // insertion order; last is a holder only in instances from the no-argument constructor.
        ValueHolder holder = new ValueHolder(0);
        ((ValueHolder) last).next = holder;
        last = holder;
        holder.value = null;
        holder.name = s;
    }

    @Override
    public byte[] a(int tagSize, byte[] data) {
        byte[] lastBlock;

        try {
            if (tagSize > 16) {
                throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
            }
            Cipher cipher = newCipher();
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) key);
            int messageLength = data.length;
            // At least one block is processed even for empty data: 20 bytes give ceil(1.25) = 2
            // blocks, 32 bytes give 2, and 0 bytes give 1.
            int blocks = Math.max(1, (int) Math.ceil(messageLength / 16.0));
            // Create lastBlockXorKey.
            int start;
            int end;
            // A message that fills its last block exactly, such as 32 bytes with start 16,
            // combines those 16 bytes with first; otherwise the trailing 1 to 15 bytes are padded.
            if (blocks * 16 == messageLength) {
                start = (blocks - 1) * 16;
                end = 16;
                lastBlock =ui.H(start, 0, end, data, (byte[]) first);
            } else {
                start = (blocks - 1) * 16;
                lastBlock = Arrays.copyOfRange(data, start, messageLength);
                int lastBlockSize = lastBlock.length;
                if (lastBlockSize >= 16) {
                    throw new IllegalArgumentException("x must be smaller than a block.");
                }
                lastBlock = Arrays.copyOf(lastBlock, 16);
                // For 20 bytes the tail holds indices 0 to 3, so the marker lands at index 4 and
                // the rest stays zero; for empty data it lands at index 0.
                lastBlock[lastBlockSize] = -128; // 0x80
                lastBlock =ui.E(lastBlock, (byte[]) last);
            }
            // Calculate binaryChecksum.
            byte[] binaryChecksum = new byte[16];
            // Every block except the last is combined with the running value and then encrypted,
            // starting from 16 zero bytes; the last block is folded in after the loop.
            for (int i = 0; i < blocks - 1; i++) {
                binaryChecksum =
                        cipher.doFinal(
                                ui.H(0, i * 16, 16, binaryChecksum, data));
            }
            return Arrays.copyOf(cipher.doFinal(ui.E(lastBlock, binaryChecksum)), tagSize);
        } catch (Throwable e) {
            // rethrow throws the original throwable unchanged, so checked exceptions such as
            // GeneralSecurityException escape a even though it declares none.
            throw rethrow(e);
        }
    }

    @Override
    public void e(Object target) {
        if (this.kind != 2) {
        } else {
            yd0 receiver = (yd0)target;
            dx value = (dx)this.key;
            String firstValue = (String)this.first;
            String lastValue = (String)this.last;
            receiver.c(value, firstValue, lastValue);
        }
    }
    @Override
    public Object get() {
        // The providers are queried in the order key, first, last; this works only for an instance
        // built with providers of a Context, a String and an Integer.
        Context context = (Context) ((ObjectProvider) key).get();
        String string = (String)  ((ObjectProvider) first).get();
        int intValue= (Integer) ((ObjectProvider) last).get();
        return new StoreDatabase(intValue,context,string);
    }


    public AesCmac(Object key, Object first, Object last, int kind) {
        super();
        this.kind = kind;
        this.key = key;
        this.first = first;
        this.last = last;
    }

    /**
     * Maps 1 to 5 to fixed short labels, and every other value, including 0 and negatives, to u.
     */
    public static String toLabel(int value) {
        switch(value) {
            case 1:
                return "h";
            case 2:
                return "bb";
            case 3:
                return "cc";
            case 4:
                return "cb";
            case 5:
                return "ac";
            default:
                return "u";
        }
    }

    @Override
    public String toString() {
        switch (kind){
            case 5:{
                // Renders the entry chain as "Name{name=value, ...}".
                StringBuilder builder = new StringBuilder(32);
                builder.append((String)this.key);
                builder.append('{');
                ValueHolder entry = (ValueHolder) ((ValueHolder)this.first).next;
                String separator = "";

                while(entry != null) {
                    Object value = entry.value;
                    builder.append(separator);
                    String name = (String) entry.name;
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }


                    if(value==null || !value.getClass().isArray()){
                        builder.append(value);
                    }else {
                        // Wrapping the array lets deepToString format nested arrays too; the outer
                        // brackets are trimmed, so an int array of 1 and 2 goes from [[1, 2]] to
                        // [1, 2].
                        String string = Arrays.deepToString(new Object[]{value});
                        builder.append(string, 1, string.length() - 1);
                    }

                    entry = (ValueHolder)entry.next;
                    separator = ", ";
                }

                builder.append('}');
                return builder.toString();
            }
        default:
            return super.toString();
        }

    }


    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T{
        throw (T) th;
    }
    public AesCmac(hp0 first, h91 last, wb1 key) {
        super();
        this.kind = 1;
        this.key = key;
        this.first = first;
        this.last = last;
    }

}
