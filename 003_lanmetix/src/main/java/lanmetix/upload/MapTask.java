/*
 * One queued transfer of the map library: a download (states 101 downloading, 102 unzipping,
 * 103 done) or an upload (201 zipping, 202 uploading, 203 done). MapController runs the queued
 * tasks one at a time on its worker thread; every state change is shown in the library window.
 */
package lanmetix.upload;

import lanmetix.lanmetix.GUI.GUILanmeTix;
import lanmetix.map.MapInfo;

public abstract class MapTask implements Runnable {

    protected double percent = 0;
    protected String label = "";
    protected String language;
    protected final GUILanmeTix gui;
    private final boolean download;
    private int state = 0;
    private MapInfo mapData;

    public MapTask(boolean isDownload, GUILanmeTix gui, String language) {
        this.download = isDownload;
        this.gui = gui;
        this.language = language;
    }

    public boolean isDownload() {
        return download;
    }

    public void setState(int state) {
        this.state = state;
        gui.getMapController().showProgress(label);
    }

    public int getState() {
        return state;
    }

    public void setMapData(MapInfo map) {
        this.mapData = map;
    }

    public MapInfo getMapData() {
        return mapData;
    }

    public MapInfo getMap() {
        return mapData;
    }

    public String getLanguage() {
        return language;
    }

    public double getProgress() {
        return percent;
    }
}
