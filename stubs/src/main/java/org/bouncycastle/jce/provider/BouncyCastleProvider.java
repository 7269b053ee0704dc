/* Stand-in for the BouncyCastle types the server's bundled cipher files refer to (bcprov has other member names). */
package org.bouncycastle.jce.provider;

public class BouncyCastleProvider {
    /** Sets up the provider; the stand-in has nothing to set up. */
    public static void func_74821_a(BouncyCastleProvider provider) {
    }
}
