/*
 * Loads the language list from the classpath file /localization/languages.txt into a static list
 * shared by all instances, and looks entries up by language code. Each construction parses the
 * file again and appends to that list, and findLanguage stops at the first match.
 */
package launcher.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * List of languages and functionality for it.
 */
public class LanguageList {
    
    private static ArrayList languages = new ArrayList();
    
    /** Constructor that just loads languages. */
    public LanguageList() {
        LanguageList.loadLanguages();
    }
    
    public static Language findLanguage(final String languageCode) {
        int i;
        for (i = 0; i < languages.size(); i++) {
            Language language = (Language)languages.get(i);
            if (language.getCode().equalsIgnoreCase(languageCode)) {
                break;
            }
        }
        // Codes are compared ignoring case. If no code matches, the loop leaves i equal to the
        // list size and get throws IndexOutOfBoundsException, so callers must pass a known code.
        return (Language)languages.get(i);
    }
    
    private static void loadLanguages() {
        try {
            //Read languages file, lines look like "code_REGION=English name (local name)"
            BufferedReader buffR = new BufferedReader(
                    new InputStreamReader(
                    LanguageList.class.getResourceAsStream("/localization/languages.txt"), "UTF-8"));
            
            for (String inputLine = buffR.readLine(); inputLine != null; inputLine = buffR.readLine()) {
                try {
                    //Language code is before the first underscore
                    String[] codeParts = inputLine.split("_");
                    
                    //Get codes part and names part:
                    String[] subStrings = inputLine.split("=");
                    
                    //English name is before the parenthesis
                    String[] nameParts = subStrings[1].split(" \\(");
                    
                    //Region code is after the underscore
                    String[] codes = subStrings[0].split("_");
                    
                    //Get the local (native language) name, without parenthesis
                    String[] localNameParts = subStrings[1].split(" \\(");
                    // For a line fi_FI=Finnish (suomi): codeParts[0] is fi, codes[1] is FI,
                    // nameParts[0] is Finnish, and dropping the last character turns suomi) into
                    // suomi. A line missing =, _ or the space before the parenthesis throws, is
                    // printed and skipped.
                    localNameParts[1] = localNameParts[1].substring(0, localNameParts[1].length()-1);
                    
                    //Add the language to language list
                    languages.add(new Language(nameParts[0], codeParts[0], codes[1], localNameParts[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }   
            }
            buffR.close();
        } catch (IOException | NullPointerException ioe) {
            ioe.printStackTrace();
        }
    }
}
