/*
 * Passes bytes to the underlying stream, counts them, and reports the running total to an
 * UploadProgress after every write call.
 */
package lanmetix.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends FilterOutputStream {
    private final UploadProgress pf;
    private long bytesSent;

    public ProgressOutputStream(OutputStream out, UploadProgress pf) {
        super(out);
        this.pf = pf;
        this.bytesSent = 0;
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        // Writing the whole block directly to out avoids FilterOutputStream's default byte-by-byte
        // path, which would call write(int) and count each byte twice.
        this.out.write(b, off, len);
        this.bytesSent += len;
        pf.updateProgress(bytesSent);
    }

    @Override
    public final void write(final int b) throws IOException {
        this.out.write(b);
        this.bytesSent++;
        pf.updateProgress(bytesSent);
    }
}
