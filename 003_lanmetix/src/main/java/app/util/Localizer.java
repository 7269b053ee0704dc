/*
 * Translation for the server wizard and the map library. The table is the shared one of
 * launcher.util.Translator (/localization/<code>), loaded in the wizard's language; the Swing
 * helpers use each component's accessible name as the key, as Translator's do. getLanguages
 * lists the languages of /localization/languages.txt by their two-letter code.
 */
package app.util;

import aldaren2.AldaRenConfig;

import launcher.AppInfo;
import launcher.util.Translator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public final class Localizer
{
    private static Localizer instance;

    private static TreeMap languages;

    private Translator translator;

    private Localizer()
    {
        // Translator loads the file of AppInfo.language, so the wizard's language is set first.
        AppInfo.language = AldaRenConfig.getLanguage();
        translator = Translator.getInstance();
        translator.reloadTranslations();
    }

    public static Localizer getInstance()
    {
        if (instance == null)
        {
            instance = new Localizer();
        }
        return instance;
    }

    public String translate(String text)
    {
        return translator.translate(text);
    }

    public void translateLabel(JLabel label)
    {
        translator.translateLabel(label);
    }

    public void translateButton(JButton button)
    {
        translator.translateButton(button);
    }

    public void translateToggleButton(JToggleButton toggleButton)
    {
        translator.translateToggleButton(toggleButton);
    }

    public void translatePanel(JPanel panel)
    {
        translator.translatePanel(panel);
    }

    public void translateLabelWithTooltip(JLabel label, String tooltip)
    {
        translator.translateLabelTooltip(label, tooltip);
    }

    public void translateMenu(JMenu menu)
    {
        String key = menu.getAccessibleContext().getAccessibleName();
        menu.setText(translate(key));
        menu.getAccessibleContext().setAccessibleName(key);
    }

    public void translateMenuItem(JMenuItem item)
    {
        String key = item.getAccessibleContext().getAccessibleName();
        item.setText(translate(key));
        item.getAccessibleContext().setAccessibleName(key);
    }

    /**
     * Language code to display name, from lines such as "fi_FI=Finnish (Suomi)" (code "fi").
     */
    @SuppressWarnings("unchecked")
    public static TreeMap getLanguages()
    {
        if (languages == null)
        {
            languages = new TreeMap();
            try
            {
                InputStream in = Localizer.class.getResourceAsStream("/localization/languages.txt");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("//"))
                    {
                        languages.put(line.substring(0, eq).split("_")[0].toLowerCase(), line.substring(eq + 1).trim());
                    }
                }
                reader.close();
            } catch (Exception e)
            {
                System.out.println("Could not read the language list: " + e);
            }
        }
        return languages;
    }

    /** The code of a display name from getLanguages; an unknown name is returned as it is. */
    public static String getLanguageKey(String displayName)
    {
        Iterator it = getLanguages().keySet().iterator();
        while (it.hasNext())
        {
            Object key = it.next();
            if (getLanguages().get(key).equals(displayName))
            {
                return key.toString();
            }
        }
        return displayName;
    }
}
