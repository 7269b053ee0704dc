/*
 * Performs the file work of an install: bundled zip resources are copied into the install path,
 * unpacked next to themselves and deleted, with each step reported to InstallController through
 * updateProgress codes 6 to 10 and failures sent to its log. It also writes the chosen language
 * into several settings files and builds a per-system desktop shortcut inside a temporary work
 * folder under the install path that is removed afterwards. zipDirectory is a standalone packer
 * for a folder tree.
 */
package app.locale;

import launcher.util.FileUtils;
import launcher.util.Language;
import launcher.util.OperatingSystem;
import launcher.util.Translator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class InstallTasks
{
	/**
	 * Joins path strings; several paths also contain literal forward slashes, which java.io.File
	 * accepts on Windows as well.
	 */
	private static String fileSeparator = System.getProperty("file.separator");

	// check if directory is empty or has files and folders inside
	
	public static boolean isNonEmptyDirectory(File dir)
	{
		if (dir.isDirectory() && dir.exists() && dir.list().length > 0)
			return true;
		else
			return false;
	}

	/**
	 * Collects regular files up to three levels deep, namely top-level files, files in top-level
	 * folders and files one folder further down, and writes each non-empty one as an entry named
	 * by its path relative to packageDir.
	 */
	public final void zipDirectory(File packageDir, File zipFile) throws IOException
	{
		//check if zip file doesn't exist
		if (!zipFile.exists())
			zipFile.getParentFile().mkdirs();

		// put all files and folders from a directory into one array of files
		List<File> fList = new ArrayList<File>();
		File[] topLevelFiles = packageDir.listFiles();
		for (File file : topLevelFiles)
		{
			if (!file.isDirectory())
			{
				fList.add(file);
			}
			else
			{
				for (File file2 : file.listFiles())
				{
					if (!file2.isDirectory())
					{
						fList.add(file2);
					}
					else
					{
						for (File file3 : file2.listFiles())
						{
							if (!file3.isDirectory())
							{
								fList.add(file3);
							}
						}
					}
				}
			}
		}

		File[] zipFiles = fList.toArray(new File[0]);

		ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
		byte[] buffer = new byte[4096];

		// process all files to be packed into zip,
		// skip null and 0 size and skip copying zip file in itself
		for (File file : zipFiles)
		{
			if (file != null)
			{
				if (file.length() > 0)
				{
					if (!file.equals(zipFile))
					{
						BufferedInputStream origin = new BufferedInputStream(new FileInputStream(file), (int) file.length());

						// Strips the packageDir prefix in either slash style and turns backslashes
						// into slashes, e.g. C:\a\pkg\sub\x.txt under C:\a\pkg becomes sub/x.txt.
						ZipEntry entry = new ZipEntry(file.getAbsolutePath()
								.replace(new File(packageDir.getAbsolutePath()).getAbsolutePath() + File.separator, "")
								.replace(packageDir.getAbsolutePath(), "")
								.replace(packageDir.getAbsolutePath().replace("/", "\\"), "")
								.replace(packageDir.getAbsolutePath().replace("\\", "/"), "")

								.replace("\\", "/"));
						zos.putNextEntry(entry);

						int current;
						while ((current = origin.read(buffer, 0, buffer.length)) != -1)
							zos.write(buffer, 0, current);
						origin.close();

						zos.closeEntry();
					}
				}
			}
		}
		// Closing writes the archive's central directory; without it the zip cannot be read.
		zos.flush();
		zos.close();
	}

	// writes language setting to the configuration files
	public static void writeLanguageSettings(File installPath, String settingsLanguage) throws IOException
	{
		if (settingsLanguage.equals("en"))
			return;

		// Write laucnher settings
		File launcherSettingsFile = new File(installPath.getAbsolutePath() + fileSeparator + "launcher_res/settings/launchersettings.ini");

		if (!launcherSettingsFile.exists())
		{
			launcherSettingsFile.getParentFile().mkdirs();
			launcherSettingsFile.createNewFile();
		}

		FileUtils.setIniValue(launcherSettingsFile.getAbsolutePath(), "language", settingsLanguage);

		// Set mc settings
		File minecraftSettingsFile = new File(installPath.getAbsolutePath() + fileSeparator + "minecraft/minecraftedusettings.ini");

		if (!minecraftSettingsFile.exists())
		{
			minecraftSettingsFile.getParentFile().mkdirs();
			minecraftSettingsFile.createNewFile();
		}
		FileUtils.setIniValue(minecraftSettingsFile.getAbsolutePath(), "lang", settingsLanguage);
		System.out.println(minecraftSettingsFile.getAbsolutePath());

		// set server settings
		File serverSettingsFile = new File(installPath.getAbsolutePath() + fileSeparator + "servertool/settings/serverwizardsettings.ini");

		if (!serverSettingsFile.exists())
		{
			serverSettingsFile.getParentFile().mkdirs();
			serverSettingsFile.createNewFile();
		}
		FileUtils.setIniValue(serverSettingsFile.getAbsolutePath(), "language", settingsLanguage);

		// get short form
		Language language = Translator.getInstance().getLanguageList().findLanguage(settingsLanguage);
		System.out.println("getlanguageshort: " + language.getRegion());

		// write minecraft option settings
		// options.txt is loaded as key:value pairs and the whole map saved back, so other entries
		// stay as loaded; unlike the ini files it is not created here.
		Map<String, String> fileMap = FileUtils.loadKeyValues(installPath.getAbsolutePath() + fileSeparator + "minecraft/options.txt", ":");

		System.out.println("languagetomcoptions: " + settingsLanguage + "_" + language.getRegion());
		fileMap.put("lang", settingsLanguage + "_" + language.getRegion());

		FileUtils.saveKeyValues(installPath.getAbsolutePath() + fileSeparator + "minecraft/options.txt", (HashMap<String, String>) fileMap, ":");
	}

	/**
	 * Reports step 6, copies the bundled launcher zip into the given folder, reports step 7 and
	 * unpacks it there, deleting the zip. Errors are logged rather than thrown, so the caller
	 * carries on.
	 */
	public final void installLauncher(File getLauncherPath, InstallController controller)
	{
		try
		{
			// copy launcher
			controller.updateProgress(6);
			File tempLauncherZipFile = new File(getLauncherPath.getAbsolutePath() + fileSeparator + "launcher.zip");
			tempLauncherZipFile.getParentFile().mkdirs();
			extractResource("/install_res/launcher.zip", tempLauncherZipFile);

			// unzip launcher
			controller.updateProgress(7);
			unzip(tempLauncherZipFile);
		}
		catch (Exception ex)
		{
			controller.log("Error: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Same flow as installLauncher with steps 8 and 9, but inside a servertool subfolder of the
	 * install path.
	 */
	public final void installServerTool(File getInstallPath, InstallController controller)
	{
		try
		{
			// copy servertool
			controller.updateProgress(8);
			File tempServerZipFile = new File(getInstallPath.getAbsolutePath() + fileSeparator + "servertool" + fileSeparator + "servertool.zip");
			tempServerZipFile.getParentFile().mkdirs();
			extractResource("/install_res/servertool.zip", tempServerZipFile);

			// unzip servertool
			controller.updateProgress(9);
			unzip(tempServerZipFile);
		}
		catch (Exception ex)
		{
			controller.log("Error: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Every system reports step 10 first; Windows gets a .lnk through a script, macOS an .app
	 * bundle and all others a jar on the desktop. Failures are logged with one line per stack
	 * frame.
	 */
	public final void createShortcut(final File getInstallPath, InstallController controller)
	{
		try
		{
			switch (OperatingSystem.getOperatingSystem())
			{

				case WINDOWS:
					controller.updateProgress(10);
					createWindowsShortcut(getInstallPath);
					break;
				case MACOS:
					controller.updateProgress(10);
					createMAC(getInstallPath);
					break;
				case SOLARIS:
					controller.updateProgress(10);
					createUnixShortcut(getInstallPath);
					break;
				case LINUX:
					controller.updateProgress(10);
					createUnixShortcut(getInstallPath);
					break;
				case UNKNOWN:
					controller.updateProgress(10);
					createUnixShortcut(getInstallPath);
					break;
			}
		}
		catch (Exception ex)
		{
			controller.log("Error creating shortcut: " + ex.getMessage());
			for (StackTraceElement el : ex.getStackTrace())
			{
				controller.log("line " + el.getLineNumber() + " in " + el.getClassName() + ":" + el.getMethodName() + " in file: " + el.getFileName());
			}
		}
	}

	/**
	 * The same shortcut without an installer window (the launcher's File menu); failures are
	 * thrown to the caller.
	 */
	public final void createShortcut(final File getInstallPath) throws Exception
	{
		switch (OperatingSystem.getOperatingSystem())
		{
			case WINDOWS:
				createWindowsShortcut(getInstallPath);
				break;
			case MACOS:
				createMAC(getInstallPath);
				break;
			default:
				createUnixShortcut(getInstallPath);
				break;
		}
	}

	/**
	 * File normalizes the doubled and trailing slash, so /x/y gives /x/y/edutmp; every shortcut
	 * builder works in this folder and deletes it when done.
	 */
	private static File getShortcutDir(final File getInstallPath)
	{
		return new File(getInstallPath.getAbsolutePath() + fileSeparator + "/edutmp/");
	}

	/**
	 * Builds the shortcut jar in the work folder, copies it into the Desktop folder under the
	 * user's home, which must already exist, then removes the work folder.
	 */
	private void createUnixShortcut(final File getInstallPath) throws Exception
	{
		try
		{
			System.out.println("Generating shortcut jar for unix / linux systems...");
			File desktopJarFile = new File(getShortcutDir(getInstallPath).getAbsolutePath() + fileSeparator + "MinecraftEdu.jar");

			// run createJarShortcut subroutine to generate shortcut .jar file
			createJarShortcut(desktopJarFile, getInstallPath);
			// copy shortcut jar onto the desktop
			copyFile(desktopJarFile, new File(System.getProperty("user.home") + "/Desktop/MinecraftEdu.jar"));
			// delete temporary folder
			deleteRecursively(getShortcutDir(getInstallPath));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new Exception("Error generating shortcut jar file: " + ex.getMessage());
		}
	}

	/**
	 * The shortcut jar is the bundled template jar plus an edupath.ini holding the absolute
	 * install path, stored under desktoplauncher/ inside the jar.
	 */
	private void createJarShortcut(File destinationFile, File getInstallPath) throws Exception
	{
		try
		{
			System.out.println("Creating desktop jar link to: " + destinationFile);

			extractResource("/install_res/jar.jar", destinationFile);
			File pathFile = new File(getShortcutDir(getInstallPath) + fileSeparator + "edupath.ini");
			// Works only because extractResource has just created the destination's parent, which
			// both callers place in the same work folder.
			pathFile.createNewFile();
			String installedPathValue = getInstallPath.getAbsolutePath();

			// write the install path into the path file
			if (pathFile == null)
			{
				throw new IllegalArgumentException("File should not be null.");
			}
			if (!pathFile.exists())
			{
				throw new FileNotFoundException("File does not exist: " + pathFile);
			}
			if (!pathFile.isFile())
			{
				throw new IllegalArgumentException("Should not be a directory: " + pathFile);
			}
			if (!pathFile.canWrite())
			{
				throw new IllegalArgumentException("File cannot be written: " + pathFile);
			}
			// FileWriter replaces any content, leaving the file holding just the path with no
			// trailing newline.
			Writer output = new BufferedWriter(new FileWriter(pathFile));
			try
			{
				output.write(installedPathValue);
			}
			finally
			{
				output.close();
			}

			addFilesToZip(destinationFile, new File[]
			{ pathFile }, "desktoplauncher/");
		}
		catch (Exception ex)
		{
			throw new Exception("Error generating shortcut jar: " + ex.getMessage());
		}
	}

	/**
	 * Deletes depth-first because File.delete cannot remove a folder that still has entries; a
	 * null or missing root does nothing and failed deletes are not reported.
	 */
	private void deleteRecursively(File pathRoot)
	{
		if (pathRoot == null)
			return;
		if (pathRoot.exists())
		{
			for (File f : pathRoot.listFiles())
			{
				if (f.isDirectory())
				{
					deleteRecursively(f);
					f.delete();
				}
				else
				{
					f.delete();
				}
			}
			pathRoot.delete();
		}
	}

	/**
	 * Copies in 1 KB chunks, overwriting the destination; its parent folder must already exist.
	 */
	private static void copyFile(File in, File out) throws IOException
	{
		if (!in.exists())
		{
			throw new FileNotFoundException("Source file does not exist: " + in);
		}
		if (!out.getParentFile().exists())
		{
			throw new FileNotFoundException("Destination path does not exist: " + out.getParentFile());
		}
		FileInputStream fis = new FileInputStream(in);
		FileOutputStream fos = new FileOutputStream(out);
		byte[] buf = new byte[1024];
		int i = 0;
		try
		{
			while ((i = fis.read(buf)) > 0)
			{
				fos.write(buf, 0, i);
			}
		}
		finally
		{
			fis.close();
			fos.close();
		}
	}

	/**
	 * A zip cannot be appended in place, so the archive is moved aside, then rewritten from its
	 * old entries before the new files are added under pathInZip, and the moved copy is deleted.
	 */
	private static void addFilesToZip(File source, File[] files, String pathInZip) throws IOException
	{
		if (!source.exists())
		{
			throw new FileNotFoundException("Could not find zip archive where to add files into: " + source.getAbsolutePath());
		}
		// Creating then deleting a temp file reserves a unique name that does not exist, as
		// renameTo needs; if the move into the temp folder fails, for example across file systems,
		// it is retried in the working directory.
		File tmpZip = File.createTempFile(source.getName(), null);
		tmpZip.delete();
		boolean success = source.renameTo(tmpZip);
		if (!success)
		{
			tmpZip = File.createTempFile(source.getName(), null, new File(System.getProperty("user.dir")));
			tmpZip.delete();
			success = source.renameTo(tmpZip);
			if (!success)
			{
				throw new RuntimeException("could not rename the file " + source.getAbsolutePath() + " to " + tmpZip.getAbsolutePath());
			}
		}

		byte[] buf = new byte[1024];

		ZipInputStream zin = new ZipInputStream(new FileInputStream(tmpZip));
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(source));

		ZipEntry entry = zin.getNextEntry();
		while (entry != null)
		{
			String name = entry.getName();
			boolean notInFiles = true;
			for (File f : files)
			{
				if ((pathInZip + f.getName()).equals(name))
				{
					notInFiles = false;
					break;
				}
			}
			if (notInFiles)
			{
				// Add ZIP entry to output stream.
				out.putNextEntry(new ZipEntry(name));
				System.out.println("EDUDEBUG: Adding zip entry: " + pathInZip + name + " to zip archive: " + source.getAbsolutePath());
				// Transfer bytes from the ZIP file to the output file
				int len;
				// After getNextEntry, reads return only the current entry's data and end at its
				// end, so each copy stops at the entry boundary.
				while ((len = zin.read(buf)) > 0)
				{
					out.write(buf, 0, len);

				}
			}
			entry = zin.getNextEntry();
		}
		// Close the streams
		zin.close();
		// Compress the files
		for (int i = 0; i < files.length; i++)
		{
			InputStream in = new FileInputStream(files[i]);
			// Add ZIP entry to output stream.
			out.putNextEntry(new ZipEntry(pathInZip + files[i].getName()));
			System.out.println("EDUDEBUG: compressing entry: " + pathInZip + files[i].getName());
			// Transfer bytes from the file to the ZIP file
			int len;
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}
			// Complete the entry
			out.closeEntry();
			in.close();
		}
		// Complete the ZIP file
		out.close();
		tmpZip.delete();
	}

	/**
	 * Unpacks every entry into the folder that holds the zip, e.g. /i/servertool/servertool.zip
	 * with entry bin/a.jar gives /i/servertool/bin/a.jar, then deletes the zip. Errors surface as
	 * IOException; on success it always returns true.
	 */
	private static boolean unzip(File zipFile) throws IOException
	{
		Enumeration<?> entries;
		String zipInstallPath = zipFile.getParent();

		ZipFile zipfile = new ZipFile(zipFile);
		entries = zipfile.entries();

		while (entries.hasMoreElements())
		{
			ZipEntry entry = (ZipEntry) entries.nextElement();

			File unzipTarget = new File(zipInstallPath, entry.getName());

			// Parents are created before directory entries are skipped, so folders appear only as
			// parents of files and empty archive folders are not made.
			unzipTarget.getParentFile().mkdirs();

			if (entry.isDirectory())
				continue;

			BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
			int currentByte;
			// establish buffer for writing file
			byte data[] = new byte[1024];

			// write the current file to disk
			FileOutputStream fos = new FileOutputStream(unzipTarget);
			BufferedOutputStream dest = new BufferedOutputStream(fos, 1024);

			// read and write until last byte is encountered
			while ((currentByte = is.read(data, 0, 1024)) != -1)
			{
				dest.write(data, 0, currentByte);
			}
			dest.flush();
			dest.close();
			is.close();
		}
		//close and remove zip
		zipfile.close();
		try
		{
			zipFile.delete();
		}
		catch (Exception ex)
		{
			System.out.println("Error deleting zip file: " + entries);
			ex.printStackTrace();
		}

		return true;
	}

	/**
	 * Copies a classpath resource, addressed from the classpath root by its leading slash, into
	 * the target in 4 KB chunks, creating parent folders and overwriting existing content.
	 */
	private void extractResource(String getResourcePath, File extractTarget) throws IOException
	{
		if (!extractTarget.exists())
		{
			extractTarget.getParentFile().mkdirs();
			extractTarget.createNewFile();
		}
		InputStream in = getClass().getResourceAsStream(getResourcePath);
		OutputStream out = new FileOutputStream(extractTarget.getAbsolutePath());
		byte[] buf = new byte[4096];
		int len;
		while ((len = in.read(buf)) > 0)
		{
			out.write(buf, 0, len);
		}
		out.close();
		in.close();
	}

	private void createWindowsShortcut(File getInstallPath) throws Exception
	{
		try
		{
			System.out.println("Creating windows .lnk shortcut...");

			File currentDir = getShortcutDir(getInstallPath);
			extractResource("/install_res/lnk.zip", new File(currentDir + fileSeparator + "MinecraftEdu.jar"));
			unzip(new File(currentDir + fileSeparator + "MinecraftEdu.jar"));
			// Runs the unpacked script from the work folder with the quoted install path and waits
			// for it to end before the folder is deleted.
			Runtime.getRuntime().exec("wscript.exe edu_win_shortcut.vbs \"" + getInstallPath + "\"", null, currentDir).waitFor();
			deleteRecursively(currentDir);
		}
		catch (Exception ex)
		{
			throw new Exception("Error creating shortcut link: " + ex.getMessage());
		}
	}

	/**
	 * Replaces any earlier mac folder with a fresh .app bundle: the shortcut jar is built, the
	 * bundled app template is unpacked, the jar is inserted into the bundle's Resources/Java
	 * folder, and the resulting zip is unpacked into install/mac before that folder is opened and
	 * the work folder removed.
	 */
	private void createMAC(File getInstallPath) throws Exception
	{
		deleteRecursively(new File(getInstallPath.getAbsolutePath() + fileSeparator + "mac"));

		System.out.println("Creating desktop .app file...");
		File currentDir = getShortcutDir(getInstallPath);
		File jarFile = new File(currentDir.getAbsolutePath() + fileSeparator + "MinecraftEdu.jar");

		createJarShortcut(jarFile, getInstallPath);

		extractResource("/install_res/app.zip", new File(currentDir.getAbsolutePath() + fileSeparator + "app_tmp.zip"));

		// Unpacking app_tmp.zip must yield app_shortcut.zip in the work folder, since the next
		// steps read that file.
		unzip(new File(currentDir + fileSeparator + "app_tmp.zip"));
		addFilesToZip(new File(currentDir + fileSeparator + "app_shortcut.zip"), new File[]
		{ jarFile }, "MinecraftEdu Launcher.app/Contents/Resources/Java/");

		new File(getInstallPath + fileSeparator + "mac").mkdirs();

		copyFile(new File(currentDir + fileSeparator + "app_shortcut.zip"),
				new File(getInstallPath.getAbsolutePath() + fileSeparator + "mac" + fileSeparator + "launcher.zip"));

		unzip(new File(getInstallPath.getAbsolutePath() + fileSeparator + "mac" + fileSeparator + "launcher.zip"));

		Runtime.getRuntime().exec(new String[] { "chmod", "+x", "MinecraftEdu Launcher.app/Contents/MacOS/JavaApplicationStub" },
				null,
				new File(getInstallPath.getAbsolutePath() + fileSeparator + "mac"));

		Thread.sleep(500);

		try
		{
			// java.util.zip does not restore Unix permission bits, so the launcher stub must be
			// marked executable after unpacking.
			new File(getInstallPath.getAbsolutePath() + fileSeparator + "mac" + fileSeparator + "MinecraftEdu Launcher.app/Contents/MacOS/JavaApplicationStub")
					.setExecutable(true);
		}
		catch (Exception ex)
		{
			System.out.println("Could not set file to executable: " + ex.getMessage());
		}

		Thread.sleep(1000);

		FileUtils.openFolder(new File(getInstallPath.getAbsolutePath() + fileSeparator + "mac"));
		deleteRecursively(currentDir);
	}
}
