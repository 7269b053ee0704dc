/*
 * Reloads the local templates list on the event thread after a download has ended.
 */
package lanmetix.lanmetix;

final class LocalListRefresh implements Runnable {
    private final MapController controller;

    LocalListRefresh(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refreshLocalMaps();
    }
}
