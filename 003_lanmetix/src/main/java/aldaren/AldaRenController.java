/*
 * Drives the server setup wizard. At construction it checks that the server properties file and
 * server jar exist, and it exits the JVM if the jar is missing. It fills and translates the
 * wizard's world lists and toggle texts, and it handles selecting, deleting and describing saved
 * maps. The mode field (0 to 4) picks the current world path. startServer takes the same numbering
 * as a parameter and uses it to write level settings, optionally back up, clear and refill the
 * world directory, then expand a launch template and run it. The instance keeps one FileHelper and
 * one AldaRenConfig, while the static helpers build fresh ones on every call.
 */
package aldaren;

import GUI.ServerSettingsGUI;
import GUI.AldaRenGUI;

import launcher.util.ErrorDialog;
import lanmetix.util.FileHelper;
import app.util.Localizer;
import app.util.WorldEntry;

import lanmetix.map.LocalMap;

import aldaren2.AldaRenConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

public final class AldaRenController
{
    /**
     * Selects the world source: getCurrentWorldPath treats 0 as none, 1 as the default world, 2 as
     * a template, 3 as a saved map and 4 as a new world, matching the branches in startServer; any
     * other value yields "".
     */
    public int mode = 0;

    private FileHelper fileUtil = new FileHelper();
    /**
     * onMapSelected calls initSettingsFile on this instance with the selected map's settings path.
     */
    private AldaRenConfig paths = new AldaRenConfig();

    private AldaRenGUI wizardGui;

    /**
     * A missing properties file only shows an error and construction goes on, but a missing server
     * jar shows a critical dialog and ends the JVM, so the constructor never returns in that case.
     */
    public AldaRenController(AldaRenGUI wizardGui)
    {
        this.wizardGui = wizardGui;

        /* Check to see if server/server.properties file exists. */
        if (!fileUtil.fileExists(paths.serverProperties))
        {
            // The detail shows the expected location as appDir followed by the relative properties
            // path.
            ErrorDialog.getInstance().showErrorDetails("202", Localizer.getInstance().translate("FilePropertiesNotFound"), Localizer.getInstance().translate("FileShouldBeHere") + " " + paths.appDir + paths.serverProperties);
        }

        /* Make sure the server jar exists, otherwise shut down. */
        if (!fileUtil.fileExists(paths.serverJarName))
        {
            String errorMessage = Localizer.getInstance().translate("FileServerJarNotFound");
            String detailedMessage = Localizer.getInstance().translate("FileShouldBeHere") + " " + paths.appDir + paths.serverJarName;
            Localizer localizer = Localizer.getInstance();
            String errorCode = "1";
            String fullMessage;
            if (detailedMessage.equals(""))
            {
                // The dialog text is stacked line by line: header, error code, translated message,
                // and in the other branch a detail line naming the expected jar path.
                fullMessage = localizer.translate("Critical error occurred. Shutting down application.") + "\n" + localizer.translate("Error code") + ": " + errorCode + "\n" + localizer.translate("Error message") + ": " + localizer.translate(errorMessage);
            } else
            {
                fullMessage = localizer.translate("Critical error occurred. Shutting down application.") + "\n" + localizer.translate("Error code") + ": " + errorCode + "\n" + localizer.translate("Error message") + ": " + localizer.translate(errorMessage) + ".\n" + localizer.translate("Detailed error message") + ": " + detailedMessage;
            }
            JOptionPane.showMessageDialog(null, fullMessage, localizer.translate("Error"), JOptionPane.ERROR_MESSAGE);
            // Terminates the whole JVM immediately after the modal dialog is dismissed.
            System.exit(0);
        }
    }

    /**
     * Reloads worlds through fileUtil and rebuilds the GUI's all-worlds model from each
     * WorldEntry's folderName. When loadWorlds reports false, the new-maps label is disabled with
     * a not-found tooltip, but the list is still cleared and refilled from whatever
     * fileUtil.worlds holds.
     */
    public final void refreshMapList()
    {
        if (!fileUtil.loadWorlds())
        {
            // Skipped when the start screen's label is null.
            if (wizardGui.startGUI.newMapsLabel != null)
            {
                wizardGui.startGUI.newMapsLabel.setEnabled(false);
                Localizer.getInstance().translateLabelWithTooltip(wizardGui.startGUI.newMapsLabel, Localizer.getInstance().translate("NewMapsNotFound"));
            }
        }
        // Clearing before refilling keeps repeated refreshes from duplicating entries.
        wizardGui.getAllSavedWorlds().removeAllElements();

        for (int i = 0; i < fileUtil.worlds.size(); i++)
        {
            wizardGui.getAllSavedWorlds().addElement(((WorldEntry)fileUtil.worlds.get(i)).folderName);
        }
    }

    /**
     * Passes every wizard label, button, toggle and panel to the Localizer, retitles the four
     * titled borders, then rebuilds toggle texts from their current selection; onMapSelected calls
     * it again so texts match loaded values.
     */
    public final void translateWizardLabels()
    {
        Localizer localizer = Localizer.getInstance();

        localizer.translateLabel(wizardGui.getStatusLabel());
        localizer.translateLabel(wizardGui.getDescriptionLabel());
        localizer.translateLabel(wizardGui.getSeedLabel());
        localizer.translateLabel(wizardGui.getSeedLabel());
        localizer.translateLabel(wizardGui.randomHelpLabel);
        localizer.translateLabel(wizardGui.seedHelpLabel);
        localizer.translateLabel(wizardGui.flatHelpLabel);
        localizer.translateLabel(wizardGui.structuresHelpLabel);
        localizer.translateLabel(wizardGui.seedPhraseHelpLabel);
        localizer.translateToggleButton(wizardGui.animalsCheckBox);
        localizer.translateLabel(wizardGui.animalsHelpLabel);
        localizer.translateLabel(wizardGui.getSavedLabel());
        localizer.translateButton(wizardGui.getSaveButton());
        localizer.translateButton(wizardGui.getDeleteButton());
        localizer.translateButton(wizardGui.createTemplateButton);

        localizer.translateToggleButton(wizardGui.randomWorldRadio);
        localizer.translateToggleButton(wizardGui.seedWorldRadio);
        localizer.translateToggleButton(wizardGui.flatWorldRadio);

        localizer.translatePanel(wizardGui.worldTypePanel);
        localizer.translatePanel(wizardGui.worldSettingsPanel);
        localizer.translateLabel(wizardGui.searchLabel);
        localizer.translatePanel(wizardGui.saveInfoPanel);
        localizer.translateButton(wizardGui.saveButton);
        localizer.translateToggleButton(wizardGui.structuresCheckBox);

        // translate panels
        TitledBorder border = (TitledBorder)wizardGui.worldTypePanel.getBorder();
        // The cast requires a TitledBorder on the panel, otherwise ClassCastException; the panel's
        // accessible name is the translation key, so changing that name changes the title looked
        // up.
        border.setTitle(localizer.translate(wizardGui.worldTypePanel.getAccessibleContext().getAccessibleName()));

        border = (TitledBorder)wizardGui.worldSettingsPanel.getBorder();
        border.setTitle(localizer.translate(wizardGui.worldSettingsPanel.getAccessibleContext().getAccessibleName()));

        border = (TitledBorder)wizardGui.saveInfoPanel.getBorder();
        border.setTitle(localizer.translate(wizardGui.saveInfoPanel.getAccessibleContext().getAccessibleName()));

        border = (TitledBorder)wizardGui.savedListPanel.getBorder();
        border.setTitle(localizer.translate(wizardGui.savedListPanel.getAccessibleContext().getAccessibleName()));

        /* Update the toggle button labels. */
        setToggleLabels(wizardGui.optionMap);
        // Both maps must hold JToggleButton values keyed by strings, since setToggleLabels looks
        // buttons up by the key's toString.
        setToggleLabels(wizardGui.valueMap);
    }

    /**
     * Derives a readable name from each map key and sets the button text to the translated name
     * plus translated "enabled" or "disabled". Example: "spawn-animals" loses "spawn" to give
     * "-animals", the hyphen becomes a space giving " animals", the leading space is stripped
     * giving "animals", and capitalising gives "Animals" before translation. A key that reduces to
     * an empty string keeps the key itself as its name.
     */
    @SuppressWarnings("unchecked")
    private static void setToggleLabels(HashMap map)
    {
        Localizer localizer = Localizer.getInstance();

        Iterator it = map.keySet().iterator();
        while (it.hasNext())
        {
            Object key = it.next();
            JToggleButton button = (JToggleButton)map.get(key.toString());
            String label = key.toString();
            // replace removes every occurrence, not just a prefix, so "spawn" or "allow" anywhere
            // in a key is dropped.
            label = label.replace("spawn", "");
            label = label.replace("allow", "");
            label = label.replace("-", " ");

            /* Strip a leading space. */
            if (label.startsWith(" "))
            {
                // Only button leading space is removed.
                label = label.substring(1, label.length());
            }
            if (label.equals(""))
            {
                label = key.toString();
            }
            if (button.isSelected())
            {
                /* Enabled. */
                button.setText(localizer.translate(label.substring(0, 1).toUpperCase() + label.substring(1)) + " " + localizer.translate("enabled"));
            } else
            {
                /* Disabled. */
                button.setText(localizer.translate(label.substring(0, 1).toUpperCase() + label.substring(1)) + " " + localizer.translate("disabled"));
            }
        }
    }

    /**
     * Builds a fresh FileHelper and AldaRenConfig on each call and reads propKey from that
     * config's settingsFile, which lets the static startServer path use it.
     */
    private static String readSetting(String propKey)
    {
        FileHelper fileUtil = new FileHelper();
        AldaRenConfig paths = new AldaRenConfig();
        return fileUtil.readProperty(paths.settingsFile, propKey);
    }

    /**
     * Same pattern as readSetting: fresh helpers per call, writing propKey to the config's
     * settingsFile.
     */
    private static void writeSetting(String propKey, String value)
    {
        FileHelper fileUtil = new FileHelper();
        AldaRenConfig paths = new AldaRenConfig();

        fileUtil.writeProperty(paths.settingsFile, propKey, value);
    }

    /**
     * Does nothing without a selection. Otherwise it points paths at the selected map's
     * EduWorldSettings.ini, shows the save panel, loads the description, and selects each option
     * toggle exactly when its key's value equals "true"; any other value deselects it.
     */
    public final void onMapSelected()
    {
        if (wizardGui.getSavedWorldList().getSelectedValue() == null)
        {
            return;
        }

        // Non-null here because the selection was checked above.
        String settingsPath = getSelectedMapSettingsPath();

        paths.initSettingsFile(settingsPath);

        wizardGui.saveButton.setEnabled(true);
        wizardGui.saveInfoPanel.setVisible(true);
        wizardGui.getDescriptionArea().setText(fileUtil.readProperty(settingsPath, "description"));

        for (Object optionName : wizardGui.optionMap.keySet())
        {
            if ("true".equals(fileUtil.readProperty(settingsPath, optionName.toString())))
            {
                ((JToggleButton)wizardGui.optionMap.get(optionName.toString())).setSelected(true);
            } else
            {
                ((JToggleButton)wizardGui.optionMap.get(optionName.toString())).setSelected(false);
            }
        }

        /* Update the toggle button labels. */
        translateWizardLabels();
    }

    /**
     * Asks for confirmation, deletes the selected map's folder under savedMapsDir, reloads the
     * list, makes the visible list show every saved world again, and resets the description and
     * save controls.
     */
    public final void onDeleteMap()
    {
        if (wizardGui.getSavedWorldList().getSelectedValue() == null)
        {
            return;
        }

        String map = wizardGui.getSavedWorldList().getSelectedValue().toString();

        // Any answer other than YES, including closing the dialog, cancels.
        int doDeleteMap = JOptionPane.showConfirmDialog(null, Localizer.getInstance().translate("ConfirmMapDelete") + " " + map + "?", Localizer.getInstance().translate("Prompt"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);

        /* Only delete the map if the user confirms. */
        if (doDeleteMap != JOptionPane.YES_OPTION)
        {
            return;
        }

        // The directory path is savedMapsDir + name + "/", e.g. a selection "Castle" gives
        // savedMapsDir + "Castle/".
        fileUtil.deleteDirectory(paths.savedMapsDir + wizardGui.getSavedWorldList().getSelectedValue().toString() + "/");
        // Must run before the copy loop, because the visible list is rebuilt from the freshly
        // loaded allSavedWorlds.
        refreshMapList();

        /* Make cloned list in visibleSavedWorlds to equal allSavedWorlds */
        wizardGui.visibleSavedWorlds.clear();

        for (int i = 0; i < wizardGui.allSavedWorlds.size(); i++)
        {
            wizardGui.visibleSavedWorlds.addElement(wizardGui.allSavedWorlds.get(i));
        }

        wizardGui.descriptionArea.setText("");
        wizardGui.saveButton.setEnabled(false);
        wizardGui.saveInfoPanel.setVisible(false);
    }

    /**
     * Maps mode to a settings path. Mode 2 returns the selected tree node's LocalMap settings file
     * path only when the node holds a LocalMap, otherwise it falls through to "". Mode 3 returns
     * null when nothing is selected. Mode 1 gives defaultWorldDir + "/EduWorldSettings.ini".
     */
    public final String getCurrentWorldPath()
    {
        if (mode == 0)
        {
            /* Current map path irrelevant if no map type selected. */
            return "";
        } else if (mode == 2)
        {
            /* Current map path is from loaded template. */
            if (wizardGui.startGUI.getMapTree().getSelectedNode().getUserObject() instanceof LocalMap)
            {
                return ((LocalMap)wizardGui.startGUI.getMapTree().getSelectedNode().getUserObject()).getWorldSettingsFile().getPath();
            }
        } else if (mode == 4)
        {
            /* Create new world mode has no current map path. */
            return "";
        } else if (mode == 3)
        {
            /* Get path of currently selected world. */
            return getSelectedMapSettingsPath();
        } else if (mode == 1)
        {
            /* Default world mode, use EduWorldSettings.ini in default world folder. */
            return new AldaRenConfig().defaultWorldDir + "/EduWorldSettings.ini";
        }
        return "";
    }

    /**
     * Returns null with no selection, so callers must check; a selection "Castle" gives
     * savedMapsDir + "Castle/EduWorldSettings.ini".
     */
    private String getSelectedMapSettingsPath()
    {
        if (wizardGui.getSavedWorldList().getSelectedValue() == null)
        {
            return null;
        }
        return paths.savedMapsDir + wizardGui.getSavedWorldList().getSelectedValue().toString() + "/EduWorldSettings.ini";
    }

    /**
     * Writes the description to the selected map's settings file, shows the saved label and
     * restarts the GUI timer; with no selection it shows a cannot-save notice and writes nothing.
     */
    public final void saveMapDescription(String description)
    {
        if (wizardGui.getSavedWorldList().getSelectedValue() != null)
        {
            fileUtil.writeProperty(getSelectedMapSettingsPath(), "description", description);

            /* Give user visual feedback that save was successful. */
            wizardGui.getSavedLabel().setVisible(true);
            wizardGui.restartTimer();
            return;
        }
        ErrorDialog.getInstance().showMessage(Localizer.getInstance().translate("Notice"), Localizer.getInstance().translate("CannotSave"));
    }

    /**
     * Steps run in a fixed order: readiness check, mode-specific settings, the saved-map flag,
     * file moving for every mode except 0, new-world settings for mode 4, then launch. A failed
     * backup, delete or copy returns silently before launch, leaving the wizard open with the
     * settings already written.
     */
    public static void startServer(int mode, String worldPathParam, AldaRenGUI sGui)
    {
        FileHelper fileUtil = new FileHelper();
        AldaRenConfig paths = new AldaRenConfig();

        /* Returns immediately if the start screen is not ready. */
        boolean isEditing = !sGui.startGUI.isReady(false);
        // Nothing is written when the start screen is not ready.
        if (isEditing)
        {
            return;
        }

        boolean moveFilesIn = true;

        // Mode 0 skips file moving, but still writes loaded-saved-map as false and launches.
        if (mode == 0)
        {
            moveFilesIn = false;
        }

        /* Default world mode. */
        if (mode == 1)
        {
            // worldPathParam is stored as level-name in the settings file; the moving stage later
            // reads it back to find the source folder.
            writeSetting("level-name", worldPathParam);
            fileUtil = new FileHelper();
            fileUtil.writeProperty(new AldaRenConfig().serverProperties, "level-type", "DEFAULT");
        }
        /* World template mode. */
        if (mode == 2)
        {

            // Both a selected template and a path are required; the method returns before any
            // write otherwise.
            if (sGui.startGUI.getMapTree().getSelectedNode().getUserObject() == null || worldPathParam == null)
            {
                ErrorDialog.getInstance().showMessage("Notice", "Please select world template first.");
                return;
            }

            writeSetting("level-name", worldPathParam);
            fileUtil.writeProperty(new AldaRenConfig().serverProperties, "level-type", "DEFAULT");
        }


        if (mode == 3)
        {
            /* Loading a saved map. */
            if (sGui.getSavedWorldList().getSelectedValue() == null || sGui.getSavedWorldList().getSelectedValue().equals(""))
            {
                // An empty-string selection counts as no selection too.
                ErrorDialog.getInstance().showMessage(Localizer.getInstance().translate("Notice"), Localizer.getInstance().translate("SelectMapToLoadFirst"));
                return;
            } else
            {
                writeSetting("level-name", worldPathParam);
            }

        }
        if (mode == 4)
        {
            /* Create new world mode. */
            if (sGui.getWorldType() == 0)
            {
                // World type 0 means none chosen and aborts before writing; 1 is random, 2 a typed
                // seed and 3 flat.
                ErrorDialog.getInstance().showMessage(Localizer.getInstance().translate("Notice"), Localizer.getInstance().translate("CantFindMapsToLoad"));
                return;
            } else if (sGui.getWorldType() == 3)
            {
                /* Flat world map. */
                FileHelper.writeProperty(new AldaRenConfig().serverProperties, "level-type", "FLAT");
            } else if (sGui.getWorldType() == 1)
            {
                /* Random world map. */
                FileHelper.writeProperty(new AldaRenConfig().serverProperties, "level-type", "DEFAULT");

                /* Generate random seed. */
                int randomSeed = 1 + (int)(Math.random() * 100000);

                // Math.random() is in [0, 1), so the seed is an int from 1 to 100000; its decimal
                // string is hashed, e.g. 42 is stored as WorldEntry.md5("42").
                FileHelper.writeProperty(new AldaRenConfig().serverProperties, "level-seed", WorldEntry.md5(Integer.toString(randomSeed)));
            } else if (sGui.getWorldType() == 2)
            {
                /* Choose world seed. */
                FileHelper.writeProperty(new AldaRenConfig().serverProperties, "level-type", "DEFAULT");

                // Guards the getText call below; an empty field writes an empty level-seed.
                if (sGui.getSeedField().getText() == null)
                {
                    sGui.getSeedField().setText("");
                }

                FileHelper.writeProperty(new AldaRenConfig().serverProperties, "level-seed", sGui.getSeedField().getText().toString());
            }
        }

        /* Check to see if the server should load a saved map or not. */
        if (mode == 3)
        {
            // Records the saved map name; the selection is non-null here because mode 3 returned
            // earlier without one.
            writeSetting("loaded-saved-map", "true");
            writeSetting("saved-map-name", sGui.getSavedWorldList().getSelectedValue().toString());
            fileUtil.writeProperty(new AldaRenConfig().serverProperties, "level-type", "DEFAULT");
        } else
        {
            writeSetting("loaded-saved-map", "false");
        }

        /* If moveFilesIn is true, move the world files into the world directory. */
        if (moveFilesIn == true)
        {
            boolean doBackup = true;
            // Backups stay on unless take-backups reads "false" in any letter case; a missing
            // value counts as on.
            String backupTemp = fileUtil.readProperty(paths.settingsFile, "take-backups");
            if (backupTemp == null)
            {
                backupTemp = "";
            }
            if (backupTemp.equalsIgnoreCase("false"))
            {
                doBackup = false;
            }

            paths.initSettingsFile(readSetting("level-name"));
            String levelName = paths.defaultLevelName;
            fileUtil = new FileHelper();
            // Server properties get the config's defaultLevelName, and the chosen map is then
            // copied into worldDir instead of being referenced in place.
            fileUtil.writeProperty(new AldaRenConfig().serverProperties, "level-name", levelName);

            // These directories are created so the copy and delete steps below have existing
            // targets.
            File newWorldFolder = new File(paths.worldDir);
            if (!newWorldFolder.exists())
            {
                newWorldFolder.mkdirs();
            }

            File backupFolder = new File(paths.backupDir);
            if (!backupFolder.exists())
            {
                backupFolder.mkdirs();
            }

            File materialFolder = new File(paths.materialDir);
            if (!materialFolder.exists())
            {
                materialFolder.mkdirs();
            }

            if (doBackup)
            {
                // Make a copy of the world directory.
                boolean makeBackup = FileHelper.copyDirectory(paths.worldDir, paths.backupDir);

                // A failed backup stops before the world directory is deleted, so its contents are
                // left in place.
                if (makeBackup == false)
                {
                    return;
                }
            }

            // Remove the world directory contents.
            boolean deletedFiles = FileHelper.deleteDirectory(paths.worldDir);

            // Stops without copying when the world directory could not be cleared.
            if (deletedFiles == false)
            {
                return;
            }

            /* A new world is not copied from an existing map. */
            if (mode != 4)
            {
                // Copy the chosen map into the world directory
                boolean copiedWorld = FileHelper.copyDirectory(readSetting("level-name").replace("EduWorldSettings.ini", ""), paths.worldDir);

                // The source folder came from level-name with the file name removed, e.g.
                // "maps/Castle/EduWorldSettings.ini" becomes "maps/Castle/".
                if (copiedWorld == false)
                {
                    return;
                }

                if (doBackup)
                {
                    /* Copy the chosen map to the material folder. */
                    boolean copiedToMat = FileHelper.copyDirectory(readSetting("level-name").replace("EduWorldSettings.ini", ""), paths.materialDir);

                    // The map is copied into materialDir only when backups are on.
                    if (copiedToMat == false)
                    {
                        return;
                    }
                }
            }
        }

        /* Create new world settings. */
        if (mode == 4)
        {
            // Ensures worldDir and an empty EduWorldSettings.ini exist; worldDir must end with a
            // separator since the file name is appended directly. Exceptions are only printed and
            // the method continues.
            try
            {
                File newWorldFolder = new File(new AldaRenConfig().worldDir);
                if (!newWorldFolder.exists())
                {
                    newWorldFolder.mkdirs();
                }

                File overrideWorld = new File(new AldaRenConfig().worldDir + "EduWorldSettings.ini");
                if (overrideWorld.exists() == false)
                {
                    overrideWorld.createNewFile();
                }
            } catch (Exception e)
            {
                System.out.println(e);
                e.printStackTrace();
            }

            /* Set structures toggle. */
            FileHelper.writeProperty(new AldaRenConfig().serverProperties, "generate-structures", sGui.structuresCheckBox.isSelected() ? "true" : "false");

            /* Set animals toggle. */
            FileHelper.writeProperty(new AldaRenConfig().worldDir + "EduWorldSettings.ini", "spawn-animals", sGui.animalsCheckBox.isSelected() ? "true" : "false");
        }

        //** * * * *        Launch the server process        * * * *//
        //*************************************************************//

        Boolean launchedJavaProcess = true;

        // The template comes from the settings file; a null or blank value uses the built-in
        // template with four placeholders.
        String params = readSetting("launch-parameters");
        try
        {
            if (params == null || params.trim().equals(""))
            {
                params = "%JAVAEXEC% %PERFORMANCEPARAMS% -Xmx%RAM%M -Xms%RAM%M -jar %SERVERTYPE%_server.jar";
            }
            String runStr = params;

            // Example: server type "custom" and ram "1024" turn the default template into "...
            // -Xmx1024M -Xms1024M -jar custom_server.jar".
            runStr = expandLaunchParams(runStr);

            System.out.println("command: " + runStr);

            // The process inherits the environment (null envp) and runs in appDir + runDir; its
            // output streams are never read.
            Runtime.getRuntime().exec(runStr, null, new File(new AldaRenConfig().appDir + new AldaRenConfig().runDir));

        } catch (Exception e)
        {
            // The dialog shows both the raw template and its expansion, which calls
            // expandLaunchParams again and rereads the settings.
            ErrorDialog.getInstance().showErrorDetails("", "Could not start Minecraft/MinecraftEdu server", e + "\nRaw Launch Parameters: " + params + "\nWorking Launch Parameters: " + expandLaunchParams(params));
            launchedJavaProcess = false;
        }

        // The JVM exits only when exec started the process; after a failure the wizard stays open.
        if (launchedJavaProcess)
        {
            /* Exit the wizard once the server is started. */
            System.exit(0);
        }
    }

    /**
     * Fills %SERVERTYPE%, %RAM%, %JAVAEXEC% and %PERFORMANCEPARAMS%. On Windows the executable is
     * the running JRE's javaw in quotes, elsewhere plain "java". Server type must match one of
     * three names ignoring case, else it falls back; the original case is kept, so "Custom" yields
     * "Custom_server.jar". An empty ram setting uses ServerSettingsGUI.defaultRam.
     */
    private static String expandLaunchParams(String params)
    {
        String javaExec = "java";

        /* On Windows use javaw from the running JRE. */
        if (System.getProperty("os.name").startsWith("Windows"))
        {
            javaExec = "\"" + System.getProperty("java.home") + "\\bin\\javaw" + "\"";
        }

        String serverType = readSetting("server-type");
        if (serverType == null || serverType.trim().equals(""))
        {
            serverType = "minecraftedu";
        }

        /* Only known server types are allowed. */
        if (!serverType.toLowerCase().equals("minecraftedu") && !serverType.toLowerCase().equals("minecraft") && !serverType.toLowerCase().equals("custom"))
        {
            serverType = "minecraftedu";
        }

        String ram = readSetting("ram");
        if (ram == null || ram.equals(""))
        {
            ram = ServerSettingsGUI.defaultRam;
        }

        params = params.replace("%SERVERTYPE%", serverType);
        params = params.replace("%RAM%", ram);
        params = params.replace("%JAVAEXEC%", javaExec);
        params = params.replace("%PERFORMANCEPARAMS%", "-XX:ParallelGCThreads=8 -XX:+DisableExplicitGC -XX:MaxGCPauseMillis=500 -XX:SurvivorRatio=16 -XX:TargetSurvivorRatio=90 -XX:-UseGCOverheadLimit -Xnoclassgc -XX:LargePageSizeInBytes=4m");

        return params;
    }
}
