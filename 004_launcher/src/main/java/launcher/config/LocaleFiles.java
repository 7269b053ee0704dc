/*
 * Finds the languages the launcher can show. The names come from languages.txt in the locale
 * folder (lines code_REGION=English name (local name), the same file the installer reads); a
 * language counts as present when its translation file localeDir + code + suffix is on the
 * classpath, and its flag when iconDir holds the named image. English is left out of the names,
 * as the launcher's language menu has a fixed English item.
 */
package launcher.config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public final class LocaleFiles
{
	private String localeDir;
	private String suffix;
	private String iconDir;

	public LocaleFiles(String localeDir, boolean externalLocales, String suffix, String iconDir, boolean externalIcons)
	{
		this.localeDir = localeDir;
		this.suffix = suffix;
		this.iconDir = iconDir;
	}

	/**
	 * Maps each language code, e.g. fi, to its display name, e.g. "Finnish (Suomi)".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap getLanguageNames()
	{
		HashMap names = new HashMap();
		try
		{
			InputStream is = this.getClass().getResourceAsStream(localeDir + "languages.txt");
			if (is == null)
			{
				return names;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				int eq = line.indexOf('=');
				if (line.startsWith("//") || eq < 1)
				{
					continue;
				}
				String code = line.substring(0, eq).split("_")[0].trim();
				if (!code.equalsIgnoreCase("en"))
				{
					names.put(code, line.substring(eq + 1).trim());
				}
			}
			reader.close();
		} catch (Exception ex)
		{
			System.out.println("Could not read language names: " + ex);
		}
		return names;
	}

	public boolean hasLanguage(String code)
	{
		return this.getClass().getResource(localeDir + code + suffix) != null;
	}

	public boolean hasIcon(String fileName)
	{
		return this.getClass().getResource(iconDir + fileName) != null;
	}
}
