/*
 * Static helpers for the launcher: reading and measuring classpath resources, opening folders and
 * web pages through the desktop, and keeping simple key-value files. openUrl hands its work to a
 * BrowserOpener thread and returns at once. Settings can be stored two ways: setIniValue uses the
 * java.util.Properties format with lower-cased keys, while loadKeyValues and saveKeyValues use
 * plain lines with a caller-chosen delimiter, so a file should be read with the same methods that
 * wrote it.
 */
package launcher.util;

import launcher.task.BrowserOpener;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A separate class for file and folder tasks.
 */
public class FileUtils {
    /**
     * Operating system specific file separator,
     * like slash ("/") or backslash ("\")
     */
    public static final String separator = System.getProperty("file.separator");
    
    /** Browser opener thread. */
    private static BrowserOpener browserThread;

    /**
     * Reads a resource file and returns the contents in a string.
     * @param   resourceFilePath    The path to the resource file, inside the jar package.
     * @return  Contents of the file.
     */
    public static String readResource(final String resourceFilePath) throws IOException, ClassNotFoundException {
        Class reflectionClass = Class.forName(FileUtils.class.getName());
        InputStream is = reflectionClass.getResourceAsStream(resourceFilePath);
        
        // A null stream means no resource exists at this path; it is turned into
        // FileNotFoundException so callers get a checked error instead of a later
        // NullPointerException.
        if (is == null) {
            throw new FileNotFoundException("Resource not found, was null.");
        }
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] byteChunk = new byte[1024];
        int n;
        
        // Reads 1024-byte chunks until read returns -1 at end of stream; only the n bytes actually
        // read are copied, so a short final chunk is not padded.
        while ((n = is.read(byteChunk)) > 0) {
            baos.write(byteChunk, 0, n);
        }
        
        is.close();
        
        // The content is decoded as UTF-8 only after all bytes are collected, so a multi-byte
        // character split across two chunks still decodes correctly.
        return new String(baos.toByteArray(),"UTF-8");
    }
    
    /**
     * Gets the size of a resource file in megabytes.
     * @param   resourceFilePath    The path to the resource file, inside the jar package.
     * @return  Resource file size in megabytes.
     */
    public static double resourceSizeMb(final String resourceFilePath) {
        try {
            Class reflectionClass = Class.forName(FileUtils.class.getName());
            InputStream is = reflectionClass.getResourceAsStream(resourceFilePath);
            
            if (is == null) {
                throw new FileNotFoundException("Resource not found, was null.");
            }
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] byteChunk = new byte[1024];
            int n;
            int totalSizeBytes = 0;
            
            while ((n = is.read(byteChunk)) > 0) {
                baos.write(byteChunk, 0, n);
                totalSizeBytes += n;
            }
            
            is.close();
            
            // Rounded to hundredths of a megabyte, so the label reads like 2.38 MB.
            return Math.round(totalSizeBytes * 100.0 / 1024 / 1024) / 100.0;
            
        } catch (Exception e) {
            System.out.println("Error calculating resource size: " + resourceFilePath);
            e.printStackTrace();
            // Any failure, including a missing resource, is printed and reported as 0.0 rather
            // than thrown, so callers such as SizeLabelUpdater always get a number.
            return 0.0;
        }
    }
    
    /**
    * Opens selected folder.
    *
    * @param   folder   The folder to open.
    */
   public static void openFolder(File folder) throws IOException {
      // A missing folder raises FileNotFoundException and an unsupported desktop raises
      // UnsupportedOperationException carrying the path for manual opening; Desktop.open may still
      // throw IOException.
      if (!folder.exists()) { //just in case
         throw new FileNotFoundException("Folder that needs to be opened does not exist: " + folder.getAbsolutePath());
      }
      if (!Desktop.isDesktopSupported()) { //can't open folder
         throw new UnsupportedOperationException("Desktop is not supported. You can manually open the folder using the path: " + folder.getAbsolutePath());
      }

      //Supported, open the folder
      Desktop.getDesktop().open(folder); 
    }
   
   /**
    * Open selected URL in default browser.
    *
    * @param   url   The URL to open.
    */
   public static void openUrl(final String url) {
       // Each call starts a new thread and keeps only the latest one in browserThread; the caller
       // is not blocked while the browser opens.
       browserThread = new BrowserOpener(url);
       browserThread.setPriority(Thread.MAX_PRIORITY);
       browserThread.start();
   }
   
   /**
    * Saves the specified key-value pair into a settings ini file. The pair
    * will be added, or previous value replaced if it exists already.
    * 
    * @param   filePath     Path to the settings ini file.
    * @param   key             Key used in the key-value pair.
    * @param   value          Value of the key-value pair.
    */
   public static void setIniValue(final String filePath, final String key, final String value) {
       Properties properties = new Properties();
       
       //Keys are stored in lower case
       String lowerCaseKey = key.toLowerCase();
       
       try {
           //Try to load existing properties
           FileInputStream in = new FileInputStream(filePath);
           properties.load(in);
           in.close();
       }
       catch (IOException ignore) { //ignore
       }
       // put replaces any earlier value for the lower-cased key, so setting Name and then NAME
       // leaves one entry holding the second value; a missing file gets just this entry.
       properties.put(lowerCaseKey, value);
       
       //Write to file
       try {
           // Opening the output stream truncates the file, and store writes every loaded property
           // back after a timestamp comment line, so the file is rewritten in full on each call.
           FileOutputStream out = new FileOutputStream(filePath);
           properties.store(out, null);
           out.close();
       } catch (IOException e) {
           System.out.println("Error writing to ini file: " + e);
       }
    }
   
   /**
    * Loads key-value pairs from a file, one pair per line.
    * Lines that cannot be split are skipped.
    * 
    * @param   filePath     Path to the file.
    * @param   delimeter    Regular expression separating key and value.
    * @return  Map of the loaded pairs.
    */
   public static Map loadKeyValues(final String filePath, final String delimeter) {
       HashMap resultMap = new HashMap();
       
       try {
           FileInputStream fstream = new FileInputStream(filePath);
           
          BufferedReader buffReader = new BufferedReader(new InputStreamReader(fstream));
          
          String inputLine = "";
          
          while (inputLine != null) {
              inputLine = buffReader.readLine();
              
              // readLine returns null at end of file; continue then lets the while test end the
              // loop.
              if (inputLine == null) continue;
              
              try {
                  // The delimiter is a regular expression. A line without it yields one element,
                  // values[1] throws and the line is skipped; extra parts are dropped, so with
                  // delimiter = the line a=b=c stores key a with value b. A repeated key keeps the
                  // last line's value.
                  String values[] = inputLine.split(delimeter);
                  resultMap.put(values[0], values[1]);
              } catch (Exception e) {
                  //Ignore
              }
          }
          
          fstream.close();
          buffReader.close();
          
       } catch (Exception e) {
           e.printStackTrace();
       }
               
       // A failure opening or reading the file is printed, and the pairs read so far are returned,
       // giving an empty map when the file is missing.
       return resultMap;
   }
   
   /**
    * Writes key-value pairs into a file, one pair per line.
    * 
    * @param   filePath     Path to the file.
    * @param   map          The pairs to write.
    * @param   delimeter    Text placed between key and value.
    */
   public static void saveKeyValues(final String filePath, final HashMap map, final String delimeter) throws IOException {
       try {
           //Create file
           File file = new File(filePath);
           file.createNewFile();

           // FileWriter truncates an existing file, so only the map's current entries remain after
           // the write.
           FileWriter fstream = new FileWriter(filePath);
           BufferedWriter out = new BufferedWriter(fstream);

           //Figure out the character for new line.
           String eol = System.getProperty("line.separator");

           // Lines follow HashMap key order, not insertion order, and every value is cast to
           // String. Each line is key, delimiter and value followed by the platform line
           // separator.
           for (String currentField : (Set<String>) map.keySet()) {
               out.write(currentField + delimeter + (String) map.get(currentField) + eol);
           }

           //Close the file
           out.close();
           fstream.close();   

       } catch (Exception e) {
           throw new IOException(e);
       }
   }
}
