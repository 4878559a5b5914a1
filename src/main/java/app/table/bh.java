package app.table;

/**
 * The part of a node realizer's configuration that is told when a realizer takes the
 * configuration; the registry keeps it under the class b.h.bh.
 */
public interface bh {
   void onConfigured(GenericNodeRealizer realizer);
}
