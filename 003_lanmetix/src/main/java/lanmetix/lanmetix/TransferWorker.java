/*
 * The body of the map controller's worker thread: runs the transfer queue.
 */
package lanmetix.lanmetix;

final class TransferWorker implements Runnable {
    private final MapController controller;

    TransferWorker(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.runQueue();
    }
}
