/* Stand-in for the BouncyCastle types the server's bundled cipher files refer to (bcprov has other member names). */
package org.bouncycastle.crypto;

public class DataLengthException extends RuntimeException {
}
