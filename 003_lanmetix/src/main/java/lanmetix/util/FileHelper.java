/*
 * Static helpers for files, settings, the desktop and the network, shared across the map-sharing
 * code. The ignored-extension list, filled once in the static initializer, decides which files
 * MapUploader leaves out of archives. urlEncode builds query-string values for uploads, and
 * fetchContent reads a server reply and turns an authentication failure into an exception. Most
 * methods report problems by dialog or console output and return a boolean, null or an empty
 * string instead of throwing.
 */
package lanmetix.util;

import java.awt.Desktop;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

import aldaren2.AldaRenConfig;
import app.util.LookAndFeelManager;
import app.util.WorldEntry;
import lanmetix.exceptions.AuthenticationException;
import lanmetix.settings.MapSelection;

import org.apache.commons.io.FileUtils;

public final class FileHelper  {

	private static List ignoredExtensions = new ArrayList();

    
    public static boolean isIgnoredExtension(File file) {
    	// The extension runs from the last dot in the file name and includes the dot; a name with
    	// no dot has none.
    	if (!file.getName().contains(".")) {
    		return false;
    	}
    	String extension = file.getName().substring(file.getName().lastIndexOf("."));
    	for (Object e : ignoredExtensions) {
    		String str = (String)e;
    		// Matching ignores case, so .MP3 is ignored just like .mp3.
    		if (str.equalsIgnoreCase(extension)) {
    			return true;
    		}
    	}
    	return false;
    }

    /**
     * get value from generic .ini configuration file
     */
    public static String readIniValue(String path, String name) {
        Properties props = new Properties();
        // Keys are lower-cased on both read and write, so lookups are case-insensitive as long as
        // keys are written through writeIniValue.
        name = name.toLowerCase();
        try {
            FileInputStream fis = new FileInputStream(path);
            props.load(fis);
            fis.close();
            // Returns null when the file loads but has no such key; an empty string means the file
            // could not be read.
            return props.getProperty(name);
        } catch (Exception e) {
            System.out.println("Error reading ini file: " + e);
        }

        return "";
    }

    /**
     * write value to generic .ini configuration file
     */
    public static void writeIniValue(String path, String name, String value) {
        Properties props = new Properties();
        name = name.toLowerCase();
        try {
            FileInputStream fis = new FileInputStream(path);
            props.load(fis);
            fis.close();
        } catch (IOException e) {
        }
        // The whole file is loaded and the whole property set is stored back, so other keys
        // are kept and only this one is added or replaced; a file not there yet gets just this key.
        props.put(name, value);
        try {
            FileOutputStream fos = new FileOutputStream(path);
            props.store(fos, null);
            fos.close();
        } catch (IOException e) {
            System.out.println("Error writing to ini file: " + e);
        }
    }
    /**
     * Calculate folder size in BYTES
     */
    public static long getFolderSize(final String path) {
    	long length = 0;
    	
    	File mapDirectory = new File(path);
		File zip = new File(mapDirectory.getPath() + ".zip");
		List<File> array = new ArrayList<File>();
		// Walks the same three levels as MapUploader.run, so the sum matches the size recorded
		// there before any extension filtering.
		for (File topFile : mapDirectory.listFiles()) {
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
		for (File f : array) {
			if (f != null) {
				length += f.length();
			}
		}
    	return length;
    }
    
    /**
     * Checks for directories recursively and deletes them.
     * 
     * @return Returns true on success.
     */
    public static boolean deleteDirectory(String tmpDirectory) {
        try {
            if(!new File(tmpDirectory).isDirectory()){
                return false;
            }else {
                File file[] = new File(tmpDirectory).listFiles();
                for(int i=0; i<file.length; i++){
                    if(file[i].isDirectory()) {
                    	// Recurses into subfolders before deleting the folder itself, since a
                    	// folder must be empty to be removed.
                    	deleteDirectory(file[i].toString());
                    }else {
                        file[i].delete();
                    }
                }
                new File(tmpDirectory).delete();
            }
        } catch(Exception Exception) {
            Exception.printStackTrace();
            return false;
        }

        // Results of File.delete are not checked, so true means no exception occurred, not that
        // everything was removed.
        return true;
    }

    /**
     * Deletes all files from directory recursively, keeping the folders
     * 
     * @param pathToMap
     *                Map path to clean
     * @return true if cleaned without problems
     */
    public static boolean cleanDirectory(String pathToMap) {

        try {
            if (!new File(pathToMap).isDirectory()) {
                return false;
            } else {
                File file[] = new File(pathToMap).listFiles();
                for (int i = 0; i < file.length; i++) {
                    if (file[i].isDirectory()) {
                    	// Recurses so files at every depth are deleted while all folders,
                    	// including empty ones, remain.
                    	cleanDirectory(file[i].toString());
                    } else {
                        file[i].delete();
                    }
                }
            }
        } catch (Exception Exception) {
            Exception.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Creates new file to given path
     * 
     * @param path
     *                Path to file
     * @return boolean ifSuccess
     */
    public static boolean createFile(String path) {
        try {
            File myFile = new File(path);
            if (myFile.exists()) {
                // An existing file is left untouched and counts as failure.
                return false;
            }
            // Creates missing parent folders first; a bare file name has no parent, and the
            // resulting NullPointerException is caught and returns false.
            myFile.getParentFile().mkdirs();
            myFile.createNewFile();
            if (!myFile.exists()) {
                throw new Exception();
            }
            return true;
        } catch (Exception e) {
            System.out.println("Exception in creating a new file: " + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * opens url in default webbrowser
     */
    public static void openUrl(String url) {
        // Each failure point shows the URL so the user can open it by hand.
        if (!Desktop.isDesktopSupported()) {
            LookAndFeelManager.showError("", "Desktop is not supported. Cannot open URL.", "You can open your browser and manually go to address here: " + url);
            return;
        }

        Desktop desktop = Desktop.getDesktop();

        if (!desktop.isSupported(Desktop.Action.BROWSE)) {
            LookAndFeelManager.showError("", "Desktop browse is not supported. Cannot open URL.", "You can open your browser and manually go to address here: " + url);
            return;
        }

        try {
            desktop.browse(new URI(url));
        } catch (Exception e) {
            LookAndFeelManager.showError("", "Cannot open browser. Error: " + e, "You can open your browser and manually go to address here: " + url);
        }
    }
    
    /**
     * Copies directory from fromDir to toDir
     */
    public static boolean copyDirectory(String fromName, String toName) {
        try {
            // Uses Commons IO, which copies the full tree and creates the target if needed.
            FileUtils.copyDirectory(new File(fromName), new File(toName));
            return true;
        } catch (IOException e) {
            LookAndFeelManager.showError("105", "Error copying directory",
                    e.toString());
            e.printStackTrace();
        }

        return false;
    }
    
    public static boolean createDirectory(String path) {
        try {
            // forceMkdir creates missing parents and succeeds if the directory already exists.
            FileUtils.forceMkdir(new File(path));
            return true;
        } catch (IOException e) {
            LookAndFeelManager.showError("", "Error creating directory", "Directory: " + e.toString());
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Opens folder or file
     */
    public static boolean openFolder(String to) {
        try {
            File file = new File(to);
            if (!file.exists()) {
                LookAndFeelManager.showError("", "Could not find folder / file to open.", "Folder / file should be here: " + to);
                return false;
            } else {
                if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().open(file);
                } else {
                    LookAndFeelManager.showError("", "Java Desktop function is not supported in your system, so cannot open folder.", "");
                    return false;
                }
            }
        } catch (Exception e) {
            LookAndFeelManager.showError("", "Could not open folder / File.", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Fetches content from given address, optionally appending the session id
     */
    public static String fetchContent(String address, boolean withSession) throws IOException, AuthenticationException {
        URL url;
        if (withSession) {
            // Picks '&' or '?' depending on whether the address already has a query; for example,
            // list.php becomes list.php?sesid=NAME and list.php?a=1 becomes
            // list.php?a=1&sesid=NAME.
            url = new URL(address + ((address.contains("?")) ?  "&" : "?") + "sesid=" + MapSelection.getInstance().getSessionId());
           
        } else {
            url = new URL(address);
        }
        String content = "";
        String line = null;
        InputStream is = null;

        is = url.openStream();
        DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
        // Lines are concatenated with no separator, so line breaks in the reply are lost.
        while ((line = dis.readLine()) != null) {
            content += line;
        }
        dis.close();
        is.close();
        if(content == null) {
        	content = "";
        }
        if(content.startsWith("AUTHENTICATION_FAILED")){
        	System.out.println("reason: " + content);
        	String reason = "";
			try {
				// The reason is the second space-separated word; AUTHENTICATION_FAILED expired
				// gives expired, and a reply with no space gives an empty reason.
				reason = content.split(" ")[1];
			} catch (Exception e) {}
        	throw new AuthenticationException(reason);
        }
        if (content == null)
        	return "";
        else
        	return content;
    }
    /**
     * URL-encodes a string as UTF-8
     */
    public static String urlEncode(String url) {
        try {
            // Spaces become '+' and non-ASCII text becomes UTF-8 percent escapes; a null input
            // throws, which is caught and returns an empty string.
            return URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Converts images to given format
     */
    public static boolean convertImage(String oldFormat , String newFormat, String to) {
        try {
	    	 // Replaces the target's extension with newFormat; for example, target shots/a.bmp
	    	 // with png writes shots/a.png, and oldFormat is read as the source file path.
	    	 to = to.substring(0, to.lastIndexOf("."));
	    	 to = to + "." + newFormat;
	    	 BufferedImage bufferedimage = ImageIO.read(new File(oldFormat));
             ImageIO.write(bufferedimage, newFormat, new File(to));
             return true;
        } catch (IOException ioexception) {
           return false;
        }
    }
    
    static {
    	// Fills the list once when the class loads; entries include the leading dot because
    	// isIgnoredExtension compares them with a dot.
    	ignoredExtensions.add(".mp3");
    	ignoredExtensions.add(".avi");
    	ignoredExtensions.add(".lock");
    	ignoredExtensions.add(".log");
    	ignoredExtensions.add(".divx");
    	ignoredExtensions.add(".iso");
    	ignoredExtensions.add(".wav");
    	ignoredExtensions.add(".ogg");
    	ignoredExtensions.add(".mkv");
    	ignoredExtensions.add(".mp4");
    	ignoredExtensions.add(".biz");
    	ignoredExtensions.add(".mpeg");
    	ignoredExtensions.add(".mov");
    	ignoredExtensions.add(".flv");
    	ignoredExtensions.add(".exe");
    	ignoredExtensions.add(".app");
    	ignoredExtensions.add(".torrent");
    	ignoredExtensions.add(".bin");
    	ignoredExtensions.add(".cue");
    	ignoredExtensions.add(".mdf");
    	ignoredExtensions.add(".dll");
    	ignoredExtensions.add(".msi");
    	ignoredExtensions.add(".mcr");
    }

    /** The server wizard's saved maps, filled by loadWorlds. */
    public List worlds = new ArrayList();

    /** The server wizard's name for readIniValue. */
    public static String readProperty(String path, String name) {
        return readIniValue(path, name);
    }

    /** The server wizard's name for writeIniValue. */
    public static void writeProperty(String path, String name, String value) {
        writeIniValue(path, name, value);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Fills worlds with one entry per folder in the wizard's saved maps folder, by name; false
     * when there is none.
     */
    public boolean loadWorlds() {
        worlds.clear();
        File[] folders = new File(new AldaRenConfig().savedMapsDir).listFiles();
        if (folders == null) {
            return false;
        }
        java.util.Arrays.sort(folders);
        for (File folder : folders) {
            if (folder.isDirectory()) {
                worlds.add(new WorldEntry(folder.getName()));
            }
        }
        return !worlds.isEmpty();
    }
}
