/*
 * Loads UI text translations from a classpath resource and applies them to Swing components. The
 * language code comes from the launcher settings ini; when it is absent, the code defaults to "en"
 * and that default is written back. loadLanguage reads /localization/<code> into the shared map.
 * Each component's accessible name is used as its lookup key, and getInstance builds the single
 * instance, which loads the language once.
 */
package launcher.config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

import launcher.ServerToolLauncher;
import launcher.env.LauncherSettings;

public final class Localization
{	
	/**
	 * Initializing this field constructs LauncherSettings before the constructor body runs, so
	 * getLauncherSettingsPath is already set when loadLanguage reads it.
	 */
	private LauncherSettings settings = LauncherSettings.getInstance();
	private FileUtils fileUtils = new FileUtils();
	private static Localization instance = null;
	@SuppressWarnings("rawtypes")
	private HashMap translations = new HashMap();
	
	private Localization()
	{
		loadLanguage();		
	}
	
	@SuppressWarnings({ "unchecked" })
	public final void loadLanguage()
	{
		String language = fileUtils.readIniValue(LauncherSettings.getLauncherSettingsPath(), "language");
		
		if(language == null || language.equals(""))
		{
			language = "en";
			System.out.println("Could not fetch language from settings file. Defaulting to english (en).");
			fileUtils.writeIniValue(LauncherSettings.getLauncherSettingsPath(), "language", "en");
		}
		
		language = language.toLowerCase();
		
		try
		{
			// Clearing first makes a reload replace the table. If the resource is missing or fails
			// to load, the map stays empty or partial, and translate returns keys unchanged.
			translations.clear();
			
	        InputStream is = this.getClass().getResourceAsStream("/localization/" + language);
	        if (is == null)
	        {
	        	ServerToolLauncher.showError("301", "Translation resource was null", "Language: " + language);
	        	return;
	        }

	        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

	        String line = null;
	        
	        while (null != (line = reader.readLine()))
	        {
	        	// Each line has the form key=value, and lines starting with "//" or empty lines
	        	// are skipped. Splitting on "=" keeps only the text before any second "=" as the
	        	// value. A line without "=" throws inside the inner try and is skipped.
	        	if(!line.startsWith("//") && !line.equals(""))
	        	{
	        		try
	        		{
	    				String[] spl = line.split("="); 
	    					    						    						    					    						    					
	    				translations.put(spl[0], spl[1]);	        			    						    					
	        		} catch(Exception ex)
	        		{        		
	        
	        		}
	        	}
	        }	
	        
	        is.close();
	        reader.close();
		} catch(Exception ex)
		{
			ServerToolLauncher.showError("302", "Could not load translation resource", "Language: " + language);
			return;
		}
	}
	
	/**
	 * The accessible name is the lookup key and is set back after setText, so a later call, such
	 * as one after a language reload, looks up the original key rather than the translated text.
	 * The methods below follow the same pattern.
	 */
	public final void translateLabel(JLabel label) 
	{
		String accessibleName = label.getAccessibleContext().getAccessibleName();
		label.setText(translate(accessibleName));
		label.getAccessibleContext().setAccessibleName(accessibleName);
	}
	
	public final void translateButton(JButton button)
	{		
		String accessibleName = button.getAccessibleContext().getAccessibleName();
		button.setText(translate(accessibleName));
		button.getAccessibleContext().setAccessibleName(accessibleName);
	}
	
	public final void translateToggleButton(JToggleButton toggleButton)
	{		
		String accessibleName = toggleButton.getAccessibleContext().getAccessibleName();
		toggleButton.setText(translate(accessibleName));
		toggleButton.getAccessibleContext().setAccessibleName(accessibleName);
	}
	
	public final void translateMenu(JMenu menu)
	{
		String accessibleName = menu.getAccessibleContext().getAccessibleName();
		menu.setText(translate(accessibleName));
		menu.getAccessibleContext().setAccessibleName(accessibleName);
	}
	
    public final void translateMenuItem(JMenuItem menuItem)
    {
    	String accessibleName = menuItem.getAccessibleContext().getAccessibleName();
    	menuItem.setText(translate(accessibleName));
    	menuItem.getAccessibleContext().setAccessibleName(accessibleName);
    }
    
    public final void translateButtonWithTooltip(JButton button, String tip)
    {
        translateButton(button);        
        button.setToolTipText(translate(tip));
    }
	
	/**
	 * The language read here only drives the console warning, because the lookup uses the map
	 * built by loadLanguage. A changed setting therefore takes effect only after loadLanguage runs
	 * again. Unknown keys come back unchanged.
	 */
	public final String translate(String input)
	{			
		String language = fileUtils.readIniValue(LauncherSettings.getLauncherSettingsPath(), "language");
		
		if(language == null || language.equals(""))
		{
			System.out.println("Could not fetch language from settings file. Defaulting to english (en).");
		}
		
		String translatedOutput = input;
		
		if(translations.containsKey(input))
		{
			translatedOutput = (String) translations.get(input);
		}
				
		return translatedOutput;		
	}
	
	public static Localization getInstance()
	{
		if(instance == null)
		{
			instance = new Localization();
		}
		return instance;
	}
}
