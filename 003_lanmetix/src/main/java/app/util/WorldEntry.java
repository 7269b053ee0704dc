/*
 * One saved map in the wizard's list: its folder name under the saved maps folder. md5 gives the
 * hex MD5 of a text, which the wizard uses as a random world seed.
 */
package app.util;

import java.security.MessageDigest;

public final class WorldEntry
{
    public String folderName;

    public WorldEntry(String folderName)
    {
        this.folderName = folderName;
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes, 32 characters. */
    public static String md5(String text)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digest.length; i++)
            {
                hex.append(String.format("%02x", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (Exception e)
        {
            return text;
        }
    }
}
