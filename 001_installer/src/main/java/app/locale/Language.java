/*
 * Keeps the chosen language as a list index and mirrors it into the shared AppInfo.language code,
 * which getLanguageCode reads back.
 */
package app.locale;

import launcher.AppInfo;

public final class Language
{



	// Not used
	private static int reservedIndex = 0;

	private static int languageIndex = 0; //English default

	public static String [] getLanguageNames()
	{
		// Positions match the indices handled by setLanguageIndex.
		return (new String []{"English", "Finnish"});
	}



	public static String getLanguageCode()
	{
		return AppInfo.language;
	}

	public static int getLanguageIndex()
	{
		return languageIndex;

	}

	public static void setLanguageIndex(int languageIndex)
	{
		// Only indices 0 and 1 change the code; any other index is still stored while the previous
		// code stays.
		if (languageIndex == 0)
		{
			AppInfo.language = "en";
		}
		else if(languageIndex == 1)
		{
			AppInfo.language = "fi";
		}

		Language.languageIndex = languageIndex;
	}




}
