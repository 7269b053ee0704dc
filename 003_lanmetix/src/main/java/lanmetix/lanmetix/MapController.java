/*
 * The map library's work behind the library window: the local templates list (the templates
 * folder), the online list (the map library server), the selected map, and the transfer queue.
 * Queued transfers (MapTask) run one at a time on a worker thread; the window, the transfer window
 * and the wizard's transfer status are refreshed on the event thread (run()).
 */
package lanmetix.lanmetix;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.swing.JOptionPane;

import aldaren2.AldaRenConfig;
import app.util.Localizer;
import app.util.LookAndFeelManager;
import lanmetix.exceptions.AuthenticationException;
import lanmetix.lanmetix.GUI.GUILanmeTix;
import lanmetix.map.LocalMap;
import lanmetix.map.MapInfo;
import lanmetix.maptable.MapTableModel;
import lanmetix.settings.MapSelection;
import lanmetix.settings.PathRegistry;
import lanmetix.upload.MapDownloader;
import lanmetix.upload.MapTask;
import lanmetix.upload.MapUploader;
import lanmetix.util.FileHelper;

public class MapController implements Runnable {

    private final GUILanmeTix gui;
    private final List transferQueue = Collections.synchronizedList(new ArrayList());
    private volatile MapTask currentTransfer;
    private MapInfo selectedMap;
    private String transferLabel = "";
    private String progressText = "";
    private Thread worker;

    public MapController(GUILanmeTix gui) {
        this.gui = gui;
    }

    /**
     * Fills the lists when the library opens: the local templates, and the online ones once
     * logged in.
     */
    public void open() {
        refreshLocalMaps();
        if (!MapSelection.getInstance().getSessionId().equals("")) {
            refreshServerMaps();
        }
    }

    public void refreshLocalMaps() {
        List maps = new ArrayList();
        File[] folders = new File(PathRegistry.getInstance().templatesDir).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    maps.add(new LocalMap(folder));
                }
            }
        }
        gui.getLeftTable().getMapModel().setMaps(maps);
        gui.statusLabel.setText(maps.isEmpty() ? Localizer.getInstance().translate("CantFindMapsToLoad") : "");
    }

    public void refreshServerMaps() {
        try {
            showListing(FileHelper.fetchContent(PathRegistry.getInstance().listUrl, true));
        } catch (AuthenticationException e) {
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("LoginError"),
                    Localizer.getInstance().translate("LoginForOnlineFunctionality"));
        } catch (IOException e) {
            LookAndFeelManager.showError("", Localizer.getInstance().translate("Error"), e.toString());
        }
    }

    /**
     * Fetches the server listing, keeps it in the listing file and shows it.
     */
    public void downloadServerListing() {
        try {
            String listing = FileHelper.fetchContent(PathRegistry.getInstance().listUrl, true);
            OutputStream out = new FileOutputStream(PathRegistry.getInstance().listingFile);
            out.write(listing.getBytes("UTF-8"));
            out.close();
            showListing(listing);
        } catch (AuthenticationException e) {
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("LoginError"),
                    Localizer.getInstance().translate("LoginForOnlineFunctionality"));
        } catch (IOException e) {
            LookAndFeelManager.showError("", Localizer.getInstance().translate("CannotSave"), e.toString());
        }
    }

    private void showListing(String listing) {
        gui.getRightTable().getMapModel().setMaps(MapInfo.parseListing(listing));
    }

    /**
     * Adds a map just uploaded to the online list.
     */
    public void addServerMap(MapInfo map) {
        gui.getRightTable().getMapModel().addMap(map);
        gui.getUploadPanel().setMessage(Localizer.getInstance().translate("MapUploaded"));
    }

    public MapInfo getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(MapInfo map) {
        this.selectedMap = map;
    }

    /**
     * @return 0 new, 1 already in the local templates, 2 already queued or in transfer,
     *         -1 no map
     */
    public int checkMapStatus(MapInfo map) {
        if (map == null) {
            return -1;
        }
        for (Object local : gui.getLeftTable().getMapModel().getMaps()) {
            if (((MapInfo) local).getId().equalsIgnoreCase(map.getId())) {
                return 1;
            }
        }
        MapTask current = currentTransfer;
        if (current != null && current.getMapData().getId().equalsIgnoreCase(map.getId())) {
            return 2;
        }
        synchronized (transferQueue) {
            for (Object task : transferQueue) {
                if (((MapTask) task).getMapData().getId().equalsIgnoreCase(map.getId())) {
                    return 2;
                }
            }
        }
        return 0;
    }

    /**
     * Queues the download of an online map.
     */
    public void addToQueue(MapInfo map) {
        addToQueue(new MapDownloader(gui, map, gui.getRightTable().getMapModel().getLanguage()));
    }

    public void addToQueue(MapTask task) {
        transferQueue.add(task);
        updateQueue();
    }

    /**
     * Queues the upload of the selected local map and starts the queue.
     *
     * @return false when no local map is selected
     */
    public boolean uploadSelectedMap() {
        if (!(selectedMap instanceof LocalMap)) {
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("Notice"),
                    Localizer.getInstance().translate("SelectMapToLoadFirst"));
            return false;
        }
        LocalMap map = (LocalMap) selectedMap;
        addToQueue(new MapUploader(map.getFolder().getPath(), PathRegistry.getInstance().uploadUrl, gui, map,
                gui.getLeftTable().getMapModel().getLanguage()));
        setTransferLabel(Localizer.getInstance().translate("Up"));
        gui.getTrafficWindow().setWindows(gui, this);
        processQueue();
        return true;
    }

    public void setTransferLabel(String label) {
        this.transferLabel = label;
    }

    public MapTask getCurrentTransfer() {
        return currentTransfer;
    }

    public List getTransferQueue() {
        return transferQueue;
    }

    /**
     * Starts the worker unless it is running, and shows the transfer window.
     */
    public synchronized void processQueue() {
        gui.getTrafficWindow().showAt(true, gui.getLocation(), gui.getWidth());
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(new TransferWorker(this), "map transfers");
        worker.start();
    }

    /**
     * Worker thread: runs the queued tasks in order until the queue is empty.
     */
    void runQueue() {
        while (true) {
            synchronized (this) {
                if (transferQueue.isEmpty()) {
                    currentTransfer = null;
                    worker = null;
                    break;
                }
                currentTransfer = (MapTask) transferQueue.remove(0);
            }
            progressText = "";
            updateQueue();
            currentTransfer.run();
            if (currentTransfer.isDownload()) {
                EventQueue.invokeLater(new LocalListRefresh(this));
            }
        }
        updateQueue();
    }

    /**
     * Progress of the current transfer: bytes moved so far.
     */
    public void updateProgress(String id, int bytes) {
        MapTask current = currentTransfer;
        if (current != null && current.getMapData().getId().equals(id)) {
            showProgress((bytes / 1024) + " KB");
        }
    }

    public void showProgress(String text) {
        progressText = text;
        EventQueue.invokeLater(this);
    }

    /**
     * Refreshes the transfer views from the queue.
     */
    public void updateQueue() {
        if (EventQueue.isDispatchThread()) {
            run();
        } else {
            EventQueue.invokeLater(this);
        }
    }

    /**
     * Event thread: shows the queue and the current transfer.
     */
    @Override
    public void run() {
        MapTask current = currentTransfer;
        List maps = new ArrayList();
        if (current != null) {
            maps.add(current.getMapData());
        }
        synchronized (transferQueue) {
            for (Object task : transferQueue) {
                maps.add(((MapTask) task).getMapData());
            }
        }
        // Rows are replaced only when the transfers changed: replacing them clears the selection.
        MapTableModel transfers = gui.getTrafficWindow().getTransferTable().getMapModel();
        if (!maps.equals(transfers.getMaps())) {
            transfers.setMaps(maps);
        }
        if (current == null) {
            gui.getTrafficWindow().setLinkText("");
            gui.getTrafficWindow().setStatusText("");
            gui.resetDownloadStatus();
        } else {
            gui.getTrafficWindow().setLinkText(transferLabel + ": " + current.getMapData().getName(current.getLanguage()));
            gui.getTrafficWindow().setStatusText(progressText);
            gui.refreshTransferStatus();
        }
    }

    /**
     * Makes a world template of one of the wizard's saved maps: the user picks the saved map, its
     * folder is copied into the templates folder and given map information (its description
     * from EduWorldSettings.ini).
     */
    public void convertSavedMap() {
        File[] saved = new File(new AldaRenConfig().savedMapsDir).listFiles();
        List names = new ArrayList();
        if (saved != null) {
            for (File folder : saved) {
                if (folder.isDirectory()) {
                    names.add(folder.getName());
                }
            }
        }
        if (names.isEmpty()) {
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("Notice"),
                    Localizer.getInstance().translate("NewMapsNotFound"));
            return;
        }
        Object name = JOptionPane.showInputDialog(gui, Localizer.getInstance().translate("ConvertSaveToWorldTemplate"),
                Localizer.getInstance().translate("ConvertSaveToWorldTemplate"), JOptionPane.QUESTION_MESSAGE, null,
                names.toArray(), names.get(0));
        if (name != null) {
            convertSavedMap(name.toString());
        }
    }

    /**
     * @return the new template, or null when the copy failed
     */
    public LocalMap convertSavedMap(String name) {
        File from = new File(new AldaRenConfig().savedMapsDir, name);
        File to = new File(PathRegistry.getInstance().templatesDir, name);
        if (to.exists() || !FileHelper.copyDirectory(from.getPath(), to.getPath())) {
            LookAndFeelManager.showMessage(Localizer.getInstance().translate("Error"),
                    Localizer.getInstance().translate("MapAlreadyExists"));
            return null;
        }
        LocalMap template = new LocalMap(to);
        Map<String, String> fields = template.getFields();
        String language = AldaRenConfig.getLanguage().toUpperCase();
        String description = FileHelper.readIniValue(template.getWorldSettingsFile().getPath(), "description");
        fields.put("uniqueid", UUID.randomUUID().toString());
        fields.put("title", MapInfo.SPLIT + language + name);
        fields.put("description", MapInfo.SPLIT + language + (description == null ? "" : description));
        fields.put("author", MapSelection.getInstance().getUser());
        fields.put("authorusername", MapSelection.getInstance().getUser());
        fields.put("creationtime", Long.toString(System.currentTimeMillis() / 1000));
        try {
            LocalMap.writeInfo(to, template);
        } catch (IOException e) {
            LookAndFeelManager.showError("", Localizer.getInstance().translate("CannotSave"), e.toString());
        }
        refreshLocalMaps();
        return template;
    }
}
