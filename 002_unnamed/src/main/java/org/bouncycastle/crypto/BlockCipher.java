/*
 * Contract for a block cipher: set up with a direction and parameters, report its name and block
 * size, process one block at a time, and reset.
 */
package org.bouncycastle.crypto;

public interface BlockCipher {
    void func_71805_a(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    String getAlgorithmName();

    int getBlockSize();

    int func_71806_a(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException;

    void func_71803_c();
}
