/*
 * Stops the session's job if one is set and running, then clears it; a job that is not running
 * stays set.
 */
package app.table;

class SessionStopper implements Runnable {
    private final Session session;
    
    SessionStopper(Session session) {
        this.session = session;
    }
    
    @Override
    public void run() {
        if (Session.getJob(this.session) != null && Session.getJob(this.session).isRunning()) {
            Session.getJob(this.session).stop();
            Session.setJob(this.session, null);
        }
    }
}
