/*
 * The user's settings as the map library login reads them: language is 2 when the wizard runs
 * in Finnish (the login then opens the Finnish forgot-password page) and 1 otherwise.
 */
package config;

import aldaren2.AldaRenConfig;

public final class UserSettings
{
    public int language;

    public UserSettings()
    {
        language = AldaRenConfig.getLanguage().equals("fi") ? 2 : 1;
    }
}
