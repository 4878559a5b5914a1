package app.table;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A session that runs a job on a Swing timer until it is stopped.
 */
class Session {
   private Timer job;

   static Timer getJob(Session session) {
      return session.job;
   }

   static void setJob(Session session, Timer job) {
      session.job = job;
   }

   /** Starts the job as this session's job. */
   void start(Timer job) {
      this.job = job;
      job.start();
   }

   /** Stops the running job on the event thread. */
   void stop() {
      SwingUtilities.invokeLater(new SessionStopper(this));
   }
}
