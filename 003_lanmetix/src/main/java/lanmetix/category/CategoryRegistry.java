/*
 * The map categories (tags). A map's tags are category ids "0" .. getCount()-1. The names per
 * language come from /lanmetix/tags/categories.properties (keys <id>.<language>), the icons from
 * /lanmetix/tags/icons/<id>.png.
 */
package lanmetix.category;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import javax.swing.ImageIcon;

public final class CategoryRegistry {

    private static Properties names;

    private CategoryRegistry() {
    }

    private static synchronized Properties getNames() {
        if (names == null) {
            names = new Properties();
            try {
                InputStream in = CategoryRegistry.class.getResourceAsStream("/lanmetix/tags/categories.properties");
                names.load(new InputStreamReader(in, "UTF-8"));
                in.close();
            } catch (Exception e) {
                System.out.println("Could not load the map categories: " + e);
            }
        }
        return names;
    }

    public static int getCount() {
        int count = 0;
        while (getNames().getProperty(count + ".en") != null) {
            count++;
        }
        return count;
    }

    /**
     * @return a new icon, so each combo entry can carry its own description
     */
    public static ImageIcon getIcon(String id) {
        return new ImageIcon(CategoryRegistry.class.getResource("/lanmetix/tags/icons/" + id + ".png"));
    }

    /**
     * @return the category name in the language, else in English, else the id
     */
    public static String getLocalizedName(String id, String language) {
        String name = getNames().getProperty(id + "." + language);
        if (name == null) {
            name = getNames().getProperty(id + ".en", id);
        }
        return name;
    }
}
