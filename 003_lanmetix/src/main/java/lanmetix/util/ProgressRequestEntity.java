/*
 * Wraps another RequestEntity so its body is written through a ProgressOutputStream that reports
 * every byte sent, while length, type and repeatability come straight from the wrapped entity.
 */
package lanmetix.util;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.httpclient.methods.RequestEntity;

public final class ProgressRequestEntity implements RequestEntity {
	private final RequestEntity ent;
	private final UploadProgress pf;

	public ProgressRequestEntity(RequestEntity ent, UploadProgress pf) {
		this.ent = ent;
		this.pf = pf;
	}

	public final boolean isRepeatable() {
		return ent.isRepeatable();
	}

	public final void writeRequest(OutputStream out) throws IOException {
		// Each write gets a fresh counting stream, so a repeated write counts again from zero.
		ent.writeRequest(new ProgressOutputStream(out, pf));
	}

	public final long getContentLength() {
		return ent.getContentLength();
	}

	public final String getContentType() {
		return ent.getContentType();
	}

}
