/*
 * Contract for a stream cipher that processes one byte at a time or a run of bytes.
 */
package org.bouncycastle.crypto;

public interface StreamCipher {
    byte returnByte(byte in);

    void func_74850_a(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException;
}
