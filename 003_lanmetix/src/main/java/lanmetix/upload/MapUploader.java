/*
 * Packages a map folder into a zip archive in the transfer directory and posts it, with any
 * screenshots, as a multipart request whose query string carries the map's metadata. run does the
 * whole sequence on the task's thread: it archives the files, records their size on the LocalMap,
 * applies a size limit, calls upload and, on success, adds the map to the session's map list.
 * upload wraps the request body in a ProgressRequestEntity, so bytes written are reported through
 * UploadProgress back to setProgress. zipFile, pictures and totalSize are set in run and read by
 * upload, so upload relies on run having archived first.
 */
package lanmetix.upload;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.LookAndFeelManager;
import lanmetix.exceptions.AuthenticationException;
import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;
import lanmetix.lanmetix.GUI.GUILanmeTix;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import lanmetix.util.FileHelper;
import lanmetix.util.ProgressRequestEntity;
import lanmetix.util.UploadProgress;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;

public final class MapUploader extends MapTask {
	private String folderPath = "";
	private File zipFile;
	private long zipSize;
	/**
	 * Files listed from the map's MCEdu/screenshots folder; each one becomes a separate picture
	 * part of the upload.
	 */
	private File[] pictures;
	private long screenshotsSize;
	/**
	 * Zip size plus screenshot sizes, used as the denominator for upload progress.
	 */
	private long totalSize;
	private LocalMap mapInfo;
	private String serverUrl = "";
	private UploadProgress progressTracker;

	public MapUploader(String parentFolder, String serverUrl, GUILanmeTix gui,
			LocalMap mapInfo, String currentLanguage) {
		super(false, gui, currentLanguage);
		folderPath = parentFolder;
		this.serverUrl = serverUrl;
		this.mapInfo = mapInfo;
		// run later writes the measured size into mapInfo, and upload reads its names,
		// descriptions, tags and other metadata for the query string.
		setMapData(mapInfo);
	}

	@Override
	public final void run() {
		try {
			setState(201);
			// creating zip file
			File mapDirectory = new File(folderPath);
			// The archive is named after the map folder; for example, folder Castle gives
			// Castle.zip in the transfer directory.
			File zip = new File(PathRegistry.getInstance().transferDir + File.separator + mapDirectory.getName() + ".zip");
			List<File> array = new ArrayList<File>();
			File[] topLevelFiles = mapDirectory.listFiles();
			// Collects plain files at most three levels deep (top level, subfolder,
			// sub-subfolder); anything nested deeper is neither archived nor counted.
			for (File topFile : topLevelFiles) {
				if (!topFile.isDirectory()) {
					array.add(topFile);
				} else {
					for (File subFile : topFile.listFiles()) {
						if (!subFile.isDirectory()) {
							array.add(subFile);
						} else {
							for (File subSubFile : subFile.listFiles()) {
								if (!subSubFile.isDirectory()) {
									array.add(subSubFile);
								}
							}
						}
					}
				}
			}
			// calculate Zip length
			File[] files = array.toArray(new File[0]);
			long length = 0;
			for (File f : files) {
				if (f != null) {
					length += f.length();
				}
			}
			// The recorded size is the uncompressed sum of every collected file, including files
			// later left out of the archive by extension.
			mapInfo.setSize(length);

			File screenshotsDirectory = new File(folderPath + File.separator + "MCEdu" + File.separator + "screenshots" + File.separator);

			pictures = screenshotsDirectory.listFiles();
			// A map without screenshots is uploaded with none.
			if (pictures == null) {
				pictures = new File[0];
			}
			screenshotsSize = 0;
			for (File s : pictures) {
				screenshotsSize += s.length();
			}

			ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(
					new FileOutputStream(zip)));
			BufferedInputStream origin = null;
			// One small buffer is shared by every entry; each file is copied through it in chunks.
			byte data[] = new byte[8192];
			for (File f : files) {
				try {
					// Files whose extension is in FileHelper's ignored list are not added to the
					// archive.
					if (f != null && f.length() >= 0
							&& !FileHelper.isIgnoredExtension(f)) {
						origin = new BufferedInputStream(
								new FileInputStream(f));
						String fullPath = f.getAbsolutePath();
						String mapFolder = new File(folderPath)
								.getAbsolutePath();
						// Strips the map folder prefix in each separator form and switches to
						// forward slashes; for example, folder /maps/Castle and file
						// /maps/Castle/region/r.0.0.mca give the entry region/r.0.0.mca.
						ZipEntry entry = new ZipEntry(fullPath
								.replace((new File(mapFolder).getAbsolutePath() + File.separator), "")
								.replace(mapFolder, "")
								.replace(mapFolder.replace("/", "\\"), "")
								.replace(mapFolder.replace("\\", "/"), "")
								.replace("\\", "/"));
						zos.putNextEntry(entry);
						int count;
						while ((count = origin.read(data, 0, data.length)) != -1) {
							zos.write(data, 0, count);
						}
						zos.closeEntry();
						origin.close();
					}
				} catch (Exception e) {
					// A failing file is only logged and skipped, so the archive is still closed
					// and uploaded without it.
					if (f.toString() != null) {
						System.out
								.println("Could not add file to archive: "
										+ f.toString());
					}
				}
			}
			zos.flush();
			zos.close();

			zipFile = zip;
			zipSize = zipFile.length();
			System.out.println(this.zipSize);
			// Progress counts the zip and the screenshots, matching the parts that upload sends.
			totalSize = zipFile.length() + screenshotsSize;
		} catch (Exception e) {
			e.printStackTrace();
			LookAndFeelManager.showError("", "Error uploading map.",
					"Error archiving map: " + e);
		}

		// A map that could not be archived is not sent. Archives above 80,000,000 bytes are
		// deleted and never sent to the server.
		if (zipFile == null) {
			// the error was shown above
		} else if (zipFile.length() > 80000000L) {
			LookAndFeelManager.showError("", "The file is too big",
					"The file you are trying to upload is too big");
			zipFile.delete();
		} else

		if (upload()) {
			// Only a confirmed upload adds the map to the online map list.
			gui.getMapController().addServerMap(MapInfo.fromLocalMap(mapInfo));
			System.out.println("adding servumappi!");
		}

		// The final state and the panel reset run whatever the outcome of the upload.
		setState(203);

		// reset's uploadpanel

		gui.getUploadPanel().reset();

	}

	private boolean upload() {
		setState(202);
		try {
			gui.statusLabel.setText("Uploading: " + mapInfo.getName(language));
			progressTracker = new UploadProgress(totalSize, this);
			HttpClient httpclient = new HttpClient();

			// The first parameter opens the query string with '?', and every later one starts with
			// '&'.
			String uniqueid = "?uniqueid=" + FileHelper.urlEncode(mapInfo.getId());

			// The session name is appended as is, without URL encoding.
			String sessid = "&sesid=" + MapSelection.getInstance().getSessionId();

			// Each language adds an encoded <I8SPLIT> marker, then the upper-case language code,
			// then that language's name; for example, languages en and fi give
			// <I8SPLIT>ENCastle<I8SPLIT>FILinna before encoding.
			String title = "&title=";
			for (String lang : mapInfo.getLanguages()) {
				title += FileHelper.urlEncode("<I8SPLIT>");
				title += FileHelper.urlEncode(lang.toUpperCase());
				title += FileHelper.urlEncode(mapInfo.getName(lang));
			}

			String rating = "&rating=" + mapInfo.getRating();

			String description = "&description=";
			for (String lang : mapInfo.getLanguages()) {
				description += FileHelper.urlEncode("<I8SPLIT>");
				description += FileHelper.urlEncode(lang.toUpperCase());
				description += FileHelper.urlEncode(mapInfo.getDescription(lang));
			}

			String author = "&author=" + FileHelper.urlEncode(mapInfo.getAuthor());

			// Sends the compressed zip length, unlike the uncompressed size stored on mapInfo in
			// run.
			String size = "&size=" + FileHelper.urlEncode(Long.toString(zipFile.length()));
			String tags = "&tags=";
			// Tags are joined by an encoded comma with none after the last; three tags a, b, c
			// give a%2Cb%2Cc.
			for (int i = 0; i < mapInfo.getTagCount(); i++) {
				tags += FileHelper.urlEncode(mapInfo.getTag(i));
				if (i != (mapInfo.getTagCount() - 1)) {
					tags += FileHelper.urlEncode(",");
				}
			}

			String shotamount = "&shotamount="
					+ mapInfo.getScreenshotCount();

			String username = "&authorusername="
					+ FileHelper.urlEncode(mapInfo.getAuthorUsername());
			String mapversion = "&mapversion="
					+ FileHelper.urlEncode(mapInfo.getMapVersion());
			String eduversion = "&eduversion="
					+ FileHelper.urlEncode(mapInfo.getEduVersion());
			String time = "&creationtime="
					+ FileHelper.urlEncode(mapInfo.getCreationDate());

			PostMethod filePost = new PostMethod(serverUrl + uniqueid + title
					+ rating + description + author + size + tags + shotamount
					+ username + mapversion + eduversion + time + sessid);
			// append each file of the imagesDirectory to the Post

			Part[] parts = new Part[pictures.length + 1];
			// The zip is always part 0 under the name zipFile; screenshots follow as picture0,
			// picture1 and so on, in listing order.
			parts[0] = new FilePart("zipFile", zipFile.getName(), zipFile);

			for (int i = 0; i < pictures.length; i++) {
				parts[i + 1] = new FilePart("picture" + i,
						pictures[i].getName(), pictures[i]);
			}

			MultipartRequestEntity mre = new MultipartRequestEntity(parts,
					filePost.getParams());

			// Wrapping the multipart entity lets each chunk written to the connection update
			// progressTracker.
			ProgressRequestEntity pre = new ProgressRequestEntity(mre,
					progressTracker);
			filePost.setRequestEntity(pre);

			int status = httpclient.executeMethod(filePost);
			// A non-200 status is only logged; the outcome is decided by the response body below.
			if (status != HttpStatus.SC_OK) {
				System.err.println("Method failed: "
						+ filePost.getStatusLine());
			}

			String response = filePost.getResponseBodyAsString();

			response = response.trim();
			// The text after the AUTHENTICATION_FAILED prefix becomes the exception message, which
			// the catch below shows on the upload panel.
			if (response.startsWith("AUTHENTICATION_FAILED")) {
				throw new AuthenticationException(response.replace("AUTHENTICATION_FAILED", ""));
			} else if ("MAP_EXISTS".equals(response)) {
				LookAndFeelManager.showMessage(
						"Map Already exists",
						"This map already exists on the server, you cannot upload it.");
				zipFile.delete();
				filePost.releaseConnection();
				return false;
			} else if ("UPLOAD_SUCCESSFUL".equals(response)) {
				zipFile.delete();
				filePost.releaseConnection();
				return true;
			}
		} catch (AuthenticationException e) {
			gui.getUploadPanel().setMessage(e.getMessage());
		} catch (Exception e) {
			LookAndFeelManager.showError("",
					"Error uploading map.",
					"Error uploading map to server: " + e);
			e.printStackTrace();
		}
		// Any other response body, and any caught error, returns false, and on those paths the zip
		// is not deleted.
		return false;
	}

	/**
	 * Sets progress percentage
	 */
	public final void setProgress(double percent) {
		this.percent = percent;
		// Keeps the whole percents, so 42.857 is shown as 42%; no size to count gives 0%.
		label = Integer.toString((int) this.percent);
		gui.getMapController().showProgress(label + "%");
	}

}
