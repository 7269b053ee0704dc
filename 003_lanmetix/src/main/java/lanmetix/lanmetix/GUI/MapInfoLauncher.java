package lanmetix.lanmetix.GUI;

/**
 * Opens a new GUIMapInfo window
 */
final class MapInfoLauncher implements Runnable{

    /**
     * Show the window
     */
    public final void run(){
        new GUIMapInfo().setVisible( true );
    }
}
