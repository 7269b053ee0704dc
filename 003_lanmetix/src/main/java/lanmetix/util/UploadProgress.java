/*
 * Turns a cumulative byte count into a percentage of a fixed total and forwards it to the owning
 * MapUploader.
 */
package lanmetix.util;

import lanmetix.upload.MapUploader;

public class UploadProgress {
	private MapUploader uploader;
	public double totalBytes = 0;
	public double bytesUploaded = 0;

	public void updateProgress(long bytes) {
		this.bytesUploaded = bytes;
		uploader.setProgress(getPercent());
	}

	public UploadProgress(double totalBytes, MapUploader uploader) {
		this.uploader = uploader;
		this.totalBytes = totalBytes;
	}

	public double getPercent() {
		// For example, 250000 of 1000000 bytes gives 25.0; with a total of zero, the double
		// division gives NaN or infinity instead of throwing.
		double t = bytesUploaded / totalBytes;
		t = t * 100d;
		return t;
	}

}
