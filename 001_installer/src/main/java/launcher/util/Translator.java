/*
 * Lazily created singleton that maps untranslated text to text in the current language. The map is
 * filled from a classpath resource named after AppInfo.language, and translate returns the mapped
 * text or the input unchanged, so keys without an entry still show readable text. The Swing
 * helpers use each component's accessible name as the key and restore it after setting the text,
 * so calling them again after reloadTranslations starts from the key, not from already translated
 * text.
 */
package launcher.util;

import launcher.AppInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Utility that handles translation of the application.
 */
public final class Translator {
    
    /** List of all languages. */
    private static LanguageList languageList;
    
    /** Singleton instance. */
    private static Translator instance;
    
    /** Translations keyed by the untranslated text. */
    private HashMap translations;
    
    /** Default constructor, loads translations and known languages. */
    private Translator() {
        // Creating AppInfo fills its static fields before reloadTranslations reads
        // AppInfo.language; the instance itself is not kept.
        final AppInfo platformInfo = new AppInfo();
        
        translations = new HashMap();
        // Known before loading, so an error dialog shown while loading reaches this instance.
        instance = this;
        reloadTranslations();
        languageList = new LanguageList();
    }
    
    /** 
     * Method used to load the translation file.
     * It loads the language selected by the user.
     * If language is not set, it defaults to English.
     * */
    public final void reloadTranslations() {
        // Only the language code is used, with no region; the resource path is /localization/ plus
        // the lower-cased code with no extension, so de and DE both load /localization/de.
        String language = AppInfo.language;
            
        //Language was not found, use default
        if (language == null || language.equals("")) {
            language = "en";
            System.out.println("Could not fetch language from settings file."
                    + " Defaulting to english (en).");
        }
        
        //Lower case is important here
        language = language.toLowerCase();
        
        //Load the translation resources
        try {
            //Clear list before refill
            translations.clear();
  
            //The relative path to the resource
            final String resourcePath = "/localization/" + language;
  
            //Load resource using class path
            final InputStream resource = this.getClass().getResourceAsStream(resourcePath);

            //Check if resource does not exist:
            if (resource == null) {
                //Use error manager to output error
                final String errorCode = "301";
                // Error 301 means no resource for this language is on the classpath; the map stays
                // empty after the clear above, so translate returns every key unchanged.
                final ErrorDialog errorManager = ErrorDialog.getInstance();
                errorManager.showErrorDetails(errorCode, "Translation resource was null",
                            "Language: " + language);
                  
                //Stop the loading of resource
                return;
            }
                 
            //Read the language resource
            BufferedReader buffReader = new BufferedReader(new InputStreamReader(resource, "UTF-8"));
            String inputLine = null;
            //For each line in resource
            while (null != (inputLine = buffReader.readLine())) {
                // Lines starting with // and empty lines are skipped. Other lines split on =, so
                // key=Value stores key with Value, a line with no = throws on words[1] and is
                // ignored, and for a=b=c only b is kept.
                if (inputLine.startsWith("//") || inputLine.equals("")) {
                    //If line is comment or blank
                    continue;
                } else {
                    //Normal line, can read into map
                    try {
                        String[] words = inputLine.split("=");
                        translations.put(words[0], words[1]);
                    } catch (Exception e) {
                        //Ignore if something was wrong with language string
                    }
                }
            }
  
            //After reading is done, close IO resources
            resource.close();
            buffReader.close();
            
            
        } catch (Exception e) {
            //Use error manager to output error
            ErrorDialog errorManager = ErrorDialog.getInstance();
            // Error 302 covers any exception while reading, such as an I/O failure; pairs read
            // before the failure stay in the map.
            errorManager.showErrorDetails("302", "Could not load translation resource",
                    "Language: " + language);
        }
    }
    
    public final void translateLabel(final JLabel label) {
        //Get accessible name. We use it as translation string index
        final String getName = label.getAccessibleContext().getAccessibleName();
        //Translate the label
        label.setText(translate(getName));
        //Keep the string:
        label.getAccessibleContext().setAccessibleName(getName);
    }
    
    public final void translateButton(final JButton button) {
        //Get accessible name. We use it as translation string index
        final String getName = button.getAccessibleContext().getAccessibleName();
        //Translate the button
        button.setText(translate(getName));
        //Keep the string:
        button.getAccessibleContext().setAccessibleName(getName);
    }
    
    public final void translateToggleButton(final JToggleButton toggleButton) {
        //Get accessible name. We use it as translation string index
        final String getName = toggleButton.getAccessibleContext().getAccessibleName();
        //Translate the button
        toggleButton.setText(translate(getName));
        //Keep the string:
        toggleButton.getAccessibleContext().setAccessibleName(getName);
    }
    
    /**
     * Unlike the other helpers, this sets the panel's component name, which is not shown as
     * visible text.
     */
    public final void translatePanel(final JPanel panel) {
        //Get accessible name. We use it as translation string index
        final String getName = panel.getAccessibleContext().getAccessibleName();
        //Translate the name (not label)
        panel.setName(translate(getName));
        //Keep the string:
        panel.getAccessibleContext().setAccessibleName(getName);
    }
    
    /**
     * The tooltip argument is itself a key, translated separately from the label's accessible
     * name.
     */
    public final void translateLabelTooltip(final JLabel label, final String tooltip) {
        //Set the label's text
        translateLabel(label);
        //Set the tooltip/description
        label.setToolTipText(translate(tooltip));
    }
    
    public final String translate(final String text) {
        
        //Get currently selected language
        String language = AppInfo.language;
        
        //Warn if language is not set
        if (language == null || language.equals("")) {
            // The warning is only printed; the lookup below still uses whatever map was last
            // loaded.
            System.out.println("Could not fetch language from settings file."
                    + " Defaulting to english (en).");
        }
        
        if (translations.containsKey(text)) {
            return (String) translations.get(text);
        } else {
            return text;
        }
    }
    
    /**
     * Method to get a list of all known languages.
     * @return   List of known languages.
     */
    public static LanguageList getLanguageList() {
        // Null until the first getInstance call runs the constructor.
        return languageList;
    }

    /**
     * Method to get instance of the singleton class.
     * @return   Instance of the singleton.
     */
    public static Translator getInstance() {
        if (instance == null) {
            instance = new Translator();
        }
        return instance;
    }
}
