// Stand-in for the ad SDK's crypto engine factory: b looks ciphers up through javax.crypto.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class qz1 {
    public static final qz1 b = new qz1();

    public Object a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
