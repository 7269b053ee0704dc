/*
 * Static helpers for the launcher's settings files and desktop actions. Properties-style ini files
 * are read and written one key at a time, with keys forced to lowercase. Delimiter-separated files
 * are read and written as whole maps. Most failures are caught and reported through console output
 * or ServerToolLauncher.showError rather than thrown; copyFile instead ends the process on a
 * missing file, and openFolder throws.
 */
package launcher.config;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import launcher.ServerToolLauncher;

public final class FileUtils
{
	/**
	 * Returns null when the file loads but lacks the key, and the empty string when the file
	 * cannot be opened or parsed, so callers test for both. Keys are lowercased, so entries must
	 * be stored in lowercase to be found.
	 */
	public static String readIniValue(String filePath, String key)
	{	
		Properties p = new Properties();
		
		key = key.toLowerCase();
		String result = new String();
		
		try
		{		
			FileInputStream in = new FileInputStream(filePath);
			
			p.load(in);
			in.close();
		
			result = p.getProperty(key);
		} catch(Exception ex)
		{
			System.out.println("Error reading ini file: " + ex);
		}			
		
		return result;
	}
	
	/**
	 * Loads the existing entries first so that rewriting the whole file keeps them. The key is
	 * lowercased to match readIniValue.
	 */
	public static void writeIniValue(String filePath, String key, String value)
	{	
		Properties p = new Properties();
		key = key.toLowerCase();
		
		try
		{
			FileInputStream in = new FileInputStream(filePath);
			p.load(in);
			in.close();
		} catch(IOException ex)
		{
		}
		p.put(key, value);
		
		try
		{
			FileOutputStream out = new FileOutputStream(filePath); 
			
			p.store(out, null);
			out.close();
		} catch(IOException ex)
		{
			System.out.println("Error writing to ini file: " + ex);
		}
	}
	
	/**
	 * String.split treats the delimiter as a regular expression. With "=" as the delimiter,
	 * "name=Steve" maps name to Steve, "a=b=c" maps a to "b=c" and "a=" maps a to the empty
	 * value, so writing the map back keeps every line. A line without the delimiter throws
	 * inside the inner try and is skipped. For duplicate keys, the last line's value wins. An
	 * outer failure shows error 107 and returns whatever was read so far.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map readSettingsMap(String filePath, String delimiter)
	{
		HashMap hm = new HashMap();
		
		String line = "";
		
		try
		{
			FileInputStream fis = new FileInputStream(filePath);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
						
			while(line != null)
			{
				line=br.readLine();
				if(line != null)
				{
					try
					{			
						String[] splitLine 		= line.split(delimiter, 2);						
						
						String key 	= splitLine[0];
						String val 	= splitLine[1];
						
						hm.put(key, val);
					} catch(Exception ex)
					{				
					}
				}
			}
			fis.close();
			br.close();
		} catch(Exception ex)
		{
			ServerToolLauncher.showError("107", "Error while reading settings", ex.toString());
			ex.printStackTrace();
		}
			
		return hm;	
	}
	
	/**
	 * Overwrites the file with one key-delimiter-value line per entry, in the HashMap's
	 * unspecified order. A non-String key or value fails the cast and shows error 108.
	 */
	@SuppressWarnings("rawtypes")
	public static void writeSettingsMap(String filePath, HashMap map, String delimiter)
	{
		try
		{
			File f = new File(filePath);
			f.createNewFile();
			
			FileWriter fstream = new FileWriter(filePath);
			BufferedWriter out = new BufferedWriter(fstream);
			
			String newLine = System.getProperty("line.separator");
			
			for(Object k : map.keySet())
			{
				out.write((String) k + delimiter + (String) map.get(k) + newLine);
			}
			
			out.close();
			fstream.close();
		} catch (Exception e)
		{
			ServerToolLauncher.showError("108", "Error while saving settings file", e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies in 1024-byte chunks and replaces any existing destination. A missing source or an
	 * unopenable destination ends the process with System.exit(0); other I/O errors return false.
	 */
	public static boolean copyFile(String srFile, String dtFile){
		try{
		  File f1 = new File(srFile);
		  File f2 = new File(dtFile);
		  InputStream in = new FileInputStream(f1);

		  //For Overwrite the file.
		  OutputStream out = new FileOutputStream(f2);

		  byte[] buf = new byte[1024];
		  int len;
		  while ((len = in.read(buf)) > 0){
		  out.write(buf, 0, len);
		  }
		  in.close();
		  out.close();
		  return true;
		}
		catch(FileNotFoundException ex){
		  System.out.println(ex.getMessage() + " in the specified directory.");
		  System.exit(0);
		}
		catch(IOException e){
		  System.out.println(e.getMessage()); 
	    }
		return false;
		}
	
	/**
	 * Never throws. An unsupported desktop, unsupported browsing and a failed browse each show
	 * their own error code, with the URL given for manual use.
	 */
	public static void openUrl(String url)
	{
    	if(!Desktop.isDesktopSupported())
    	{
    		ServerToolLauncher.showError("111", "Desktop is not supported. Cannot open URL.", "You can open your browser and manually go to address here: " + url);
    		return;
    	}        	
    	
		Desktop desktop = Desktop.getDesktop();
 
		if (!desktop.isSupported(Desktop.Action.BROWSE))
		{
			ServerToolLauncher.showError("112", "Desktop browse is not supported. Cannot open URL.", "You can open your browser and manually go to address here: " + url);
			return;
		}        			
    
	    try
	    {
	    	desktop.browse(new URI(url));
	    } catch (Exception e)
	    {
	    	ServerToolLauncher.showError("113", "Cannot open browser. Error: " + e, "You can open your browser and manually go to address here: " + url);
	    }
	}
	
    /**
     * Returns true only when it created the file. An existing file, or any failure such as a bare
     * name whose getParentFile is null, returns false.
     */
    public static boolean createFileIfMissing(String filePath)
    {
    	try
    	{
    		File f = new File(filePath);
    		if(f.exists())
    		{
    			return false;
    		} else
    		{
				f.getParentFile().mkdirs();
				f.createNewFile();
    			return true;
    		}
    	} catch(Exception ex)
    	{
    		System.out.println("Could not create file: " + filePath);
    		ex.printStackTrace();
    	}
    	return false;
    }
    
    public static void openFolder(File path) throws IOException
    {
        if (!path.exists()) {
            throw new FileNotFoundException("Folder that needs to be opened does not exist: "
                    + path.getAbsolutePath());
        }
        if (!Desktop.isDesktopSupported()) {
            throw new UnsupportedOperationException(
                    "Desktop is not supported. You can manually open the folder using the path: "
                            + path.getAbsolutePath());
        }
        Desktop.getDesktop().open(path);
    }
}
