/*
 * The wizard's start panel: where the world comes from (default world, a world template, a saved
 * map or a new world), the server settings and the start button. It also opens the map library
 * window (GUILanmeTix) for the local templates and, after the login window, for the online ones;
 * the library reports its transfers on transferStatus.
 */
package GUI;

import aldaren.AldaRenController;

import app.util.Localizer;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import lanmetix.lanmetix.GUI.GUILanmeTix;
import lanmetix.lanmetix.GUI.GUILogin;
import lanmetix.settings.MapSelection;

public class StartGUI extends JPanel
{
    /** Screen number of the login window (switchScreen). */
    public static final int LOGIN_SCREEN = 6;

    public JLabel transferStatus = new JLabel("");
    /** Beside the saved map choice; disabled when there are no saved maps. */
    public JLabel newMapsLabel = new JLabel("HelpSavedMap");

    JRadioButton defaultWorldRadio = new JRadioButton("DefaultWorld");
    JRadioButton templateRadio = new JRadioButton("WorldTemplate");
    JRadioButton savedMapRadio = new JRadioButton("SavedMap");
    JRadioButton newWorldRadio = new JRadioButton("NewWorld");
    JButton templatesButton = new JButton("LocalWorldTemplates");
    JButton onlineButton = new JButton("OnlineWorldTemplates");
    JButton uploadButton = new JButton("UploadWorldTemplate");
    JButton settingsButton = new JButton("ServerSettings");
    JButton startButton = new JButton("StartServer");

    private AldaRenGUI frame;
    private GUILanmeTix lanmeTix;
    private GUILogin login;
    /** 0 while the wizard window is in use, else the map library mode shown. */
    private int activeWindow = 0;

    public StartGUI(AldaRenGUI frame)
    {
        this.frame = frame;
        setLayout(new GridLayout(0, 1));
        StartActionListener actions = new StartActionListener(this);
        ButtonGroup modes = new ButtonGroup();
        JPanel modeRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JRadioButton[] radios = {defaultWorldRadio, templateRadio, savedMapRadio, newWorldRadio};
        for (int i = 0; i < radios.length; i++)
        {
            // The action command is the controller's mode: 1 default, 2 template, 3 saved, 4 new.
            radios[i].setActionCommand(Integer.toString(i + 1));
            radios[i].addActionListener(actions);
            modes.add(radios[i]);
            modeRow.add(radios[i]);
            if (radios[i] == savedMapRadio)
            {
                modeRow.add(newMapsLabel);
            }
        }
        add(modeRow);

        JPanel libraryRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        libraryRow.add(templatesButton);
        libraryRow.add(onlineButton);
        libraryRow.add(uploadButton);
        libraryRow.add(transferStatus);
        add(libraryRow);

        JPanel startRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        startRow.add(settingsButton);
        startRow.add(startButton);
        add(startRow);

        templatesButton.setActionCommand("templates");
        onlineButton.setActionCommand("online");
        uploadButton.setActionCommand("upload");
        settingsButton.setActionCommand("settings");
        startButton.setActionCommand("start");
        templatesButton.addActionListener(actions);
        onlineButton.addActionListener(actions);
        uploadButton.addActionListener(actions);
        settingsButton.addActionListener(actions);
        startButton.addActionListener(actions);
    }

    /** Translates the panel's texts (the keys are the accessible names). */
    public void translate()
    {
        Localizer localizer = Localizer.getInstance();
        localizer.translateToggleButton(defaultWorldRadio);
        localizer.translateToggleButton(templateRadio);
        localizer.translateToggleButton(savedMapRadio);
        localizer.translateToggleButton(newWorldRadio);
        localizer.translateButton(templatesButton);
        localizer.translateButton(onlineButton);
        localizer.translateButton(uploadButton);
        localizer.translateButton(settingsButton);
        localizer.translateButton(startButton);
        localizer.translateLabel(newMapsLabel);
        frame.setTitle(localizer.translate("ServerWizardTitle"));
    }

    /** A world choice: the controller's mode and its controls; a template opens the local list. */
    void chooseMode(int mode)
    {
        getServerSettings().mode = mode;
        frame.showCard(mode);
        if (mode == 2)
        {
            openMode(1, 0);
        }
    }

    /** Starts the server with the chosen world; the wizard ends once the server runs. */
    void startServer()
    {
        AldaRenController.startServer(getServerSettings().mode, getServerSettings().getCurrentWorldPath(), frame);
    }

    void openSettings()
    {
        new ServerSettingsGUI(frame).setVisible(true);
    }

    public AldaRenController getServerSettings()
    {
        return frame.controller;
    }

    public AldaRenGUI getFrame()
    {
        return frame;
    }

    /** The map library window, made on first use. */
    public GUILanmeTix getLanmeTix()
    {
        if (lanmeTix == null)
        {
            lanmeTix = new GUILanmeTix();
            lanmeTix.wizardGui = this;
        }
        return lanmeTix;
    }

    /** The local templates; its selected node holds the selected template (a LocalMap) or null. */
    public MapTree getMapTree()
    {
        return new MapTree(this);
    }

    /**
     * Shows the map library beside the wizard: 1 local templates, 4 online templates, 5 local
     * templates with the upload panel.
     */
    public void openMode(int mapMode, int offset)
    {
        getLanmeTix().showAt(false, new Point(frame.getX(), frame.getY()), frame.getWidth() + offset, mapMode);
        keepOnScreen(lanmeTix);
        if (mapMode == 1)
        {
            lanmeTix.getMapLibrary().open();
        }
        setActiveWindow(mapMode);
    }

    /**
     * Screen 6 logs out and shows the login window, which opens the map library in mapMode after
     * the login; the other screens are map library modes.
     */
    public void switchScreen(int screen, int mapMode)
    {
        if (screen != LOGIN_SCREEN)
        {
            openMode(screen, 0);
            return;
        }
        MapSelection.getInstance().clear();
        if (lanmeTix != null)
        {
            lanmeTix.setVisible(false);
        }
        if (login == null)
        {
            login = new GUILogin();
        }
        login.showAt(false, new Point(frame.getX(), frame.getY()), frame.getWidth(), this, mapMode);
        keepOnScreen(login);
        setActiveWindow(LOGIN_SCREEN);
    }

    /** Moves a window shown beside another left as far as it would run off the screen. */
    public static void keepOnScreen(Window window)
    {
        int overflow = window.getX() + window.getWidth() - Toolkit.getDefaultToolkit().getScreenSize().width;
        if (overflow > 0)
        {
            window.setLocation(Math.max(0, window.getX() - overflow), window.getY());
        }
    }

    /** Hides the map library for the wizard; ends the program where no wizard window shows. */
    public void closeLanmeTix()
    {
        if (!frame.isShowing())
        {
            System.exit(0);
        }
        if (lanmeTix != null)
        {
            lanmeTix.setVisible(false);
        }
        setActiveWindow(0);
    }

    /** 0 brings the wizard window to the front. */
    public void setActiveWindow(int window)
    {
        activeWindow = window;
        if (window == 0)
        {
            frame.toFront();
        }
    }

    /**
     * The server may start unless a map library transfer is still running (the wizard ends when
     * the server starts); showNotice tells the user why not.
     */
    public boolean isReady(boolean showNotice)
    {
        boolean ready = lanmeTix == null || lanmeTix.getMapController().getCurrentTransfer() == null;
        if (!ready && showNotice)
        {
            app.util.LookAndFeelManager.showMessage("Notice", "TransferRunning");
        }
        return ready;
    }
}
