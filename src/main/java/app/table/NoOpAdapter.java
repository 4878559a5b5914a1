/*
 * Lifecycle whose reset and start do nothing; subclasses override only the calls they need.
 */
package app.table;

class NoOpAdapter implements Lifecycle {
    @Override
    public void reset() {
    }
    
    @Override
    public void start() {
    }
}
