// Stand-in for the ad SDK's byte helpers: CMAC subkey doubling (A) and xor (E, H).
package com.google.android.gms.internal.ads;

public final class ui {
    // Shifts the 16-byte block left by one bit; a carried-out bit folds back in as 0x87.
    public static byte[] A(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) ((block[i] << 1) | (i < 15 ? (block[i + 1] & 0xff) >>> 7 : 0));
        }
        out[15] ^= (byte) ((block[0] >> 7) & 0x87);
        return out;
    }

    public static byte[] E(byte[] x, byte[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return H(0, 0, x.length, x, y);
    }

    // len bytes of x from offsetX xored with those of y from offsetY.
    public static byte[] H(int offsetX, int offsetY, int len, byte[] x, byte[] y) {
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
        }
        return out;
    }
}
