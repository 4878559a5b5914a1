/*
 * Runnable that refreshes the view's controller each time it runs.
 */
package app.graph.ui;

class RefreshRunnable implements Runnable {
    private final GraphView owner;

    RefreshRunnable(GraphView view){
        owner = view;
    }

    public void run() {
        GraphView.getController(owner).refresh();
    }

}
