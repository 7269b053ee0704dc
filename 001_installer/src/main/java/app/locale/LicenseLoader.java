/*
 * Reads a language-specific HTML license from the classpath resources and turns every read failure
 * into an empty string, so callers never receive an exception or null.
 */
package app.locale;

import launcher.util.FileUtils;

public final class LicenseLoader
{



	/**
	 * Loads the license text for the given language code.
	 * @return license, or an empty string if it could not be read
	 *
	 */

	public static String loadLicense(String language_code)
	{
		String result = "";
		try
		{
			String filePath = "/resources/license/";
			// For language code "fi" this builds /resources/license/license_fi.html.
			filePath += "license_" + language_code + ".html";
			result = FileUtils.readResource(filePath);
		}
		catch(Exception e)
		{
			System.out.println("Error reading license: " + e.getMessage());
		}

		// Null, empty and exception cases all end here with an empty return.
		if(result == null || result.equals(""))
		{
			System.out.println("Error reading license file!");
			return "";
		}

		return result;
	}


}
