/*
 * Reads the bundled HTML help page for a language code, returning an empty string and printing an
 * error when reading fails or yields nothing.
 */
package app.locale;

import launcher.util.FileUtils;

public final class HelpLoader
{
	public static String loadHelp(String languageCode)
	{
		String out = "";
		try
		{
			out = FileUtils.readResource("/resources/help/help_" + languageCode + ".html");
		}
		catch (Exception e)
		{
			System.out.println("Error: " + e.getMessage());
		}
		if (out != null && !out.equals(""))
			return out;
		else
		{
			System.out.println("Error reading help file!");
			return "";
		}
	}
}
