/*
 * A callback that receives a Throwable; each implementer decides how it is handled.
 */
package app.table;

public interface ErrorHandler {

    public void handle(Throwable throwable);
      
}
