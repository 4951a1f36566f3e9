// Stand-in for the ad SDK's crypto validator: AES keys must be 16 or 32 bytes long.
package com.google.android.gms.internal.ads;

import java.security.InvalidAlgorithmParameterException;

public final class zz1 {
    public static void a(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException("invalid AES key size: " + keySize);
        }
    }
}
