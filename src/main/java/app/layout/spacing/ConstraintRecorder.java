/*
 * Records ordering constraints between references for a host context in two forms. Records are
 * filed in a per-reference index, and edges go into a graph store; both are kept on the host. Each
 * is reused when the host already holds it and created otherwise, and the recorder remembers which
 * ones it created. dispose undoes only this recorder's share: it removes what it created outright,
 * and from shared structures it removes just its own entries, edges and nodes.
 */
package app.layout.spacing;

import app.history.Accessor;
import app.history.Column;
import app.history.Context;
import app.history.FieldSet;
import app.history.Index;
import app.history.Navigable;
import app.history.NodeList;
import app.history.RowSet;
import app.history.Schema;
import app.table.ChainedNode;
import app.util.DataMaps;
import app.util.Providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class ConstraintRecorder {
  
  private static final long token = ChainedNode.link(
      6020118819227516354L,1487701831208585338L,null).advance(130008420530475L);

  /**
   * graph becomes null once dispose has run, and addConstraint checks for that.
   */
  private Context host, graph;
  private FieldSet edges;
  private RowSet nodes;
  private Index pendingByKey;
  private ArrayList entries;
  /**
   * True only when this recorder put the store or the index onto the host, so dispose removes the
   * whole thing instead of its own parts.
   */
  private boolean createdStore, ownsMapping;
  /**
   * Shared reference-to-node map held in the store, so recorders on one store map a reference to
   * the same node.
   */
  private HashMap nodeByKey;
  
  ConstraintRecorder(final Context host) {
    this.host = host;
    // The store must be obtained before the node map, because the map is read from it.
    this.graph = obtainStore();
    this.nodeByKey = (HashMap)this.graph.dataFor(MapKeys.MAP).get(this.graph);
    this.edges = new FieldSet();
    this.nodes = new RowSet();
    this.pendingByKey = this.obtainMapping();
    this.entries = new ArrayList();
  }
  
  /**
   * Obtains the mapping from references to lists of constraints, creating it if needed.
   * 
   * @return the mapping from references to lists of constraints.
   */
  private Index obtainMapping() {
    if (this.host.dataFor(Estimate.KEY) != null) {
      return (Index) this.host.dataFor(Estimate.KEY).get(this.host);
    }
    final Index pendingByKey = DataMaps.createIndex();
    this.host.setData(Estimate.KEY, Providers.of(pendingByKey));
    this.ownsMapping = true;
    return pendingByKey;
  }
  
  /**
   * Returns the graph node for the specified reference, creating it if needed.
   * 
   * @return the graph node for the specified reference.
   */
  private Schema nodeFor(final Object reference) {
    // A node created earlier by another recorder on the same store is reused but not added to
    // nodes, so this recorder's dispose leaves it in place.
    Schema node = (Schema) this.nodeByKey.get(reference);
    if (node == null) {
      node = this.graph.createNode();
      this.nodes.add(node);
      this.nodeByKey.put(reference, node);
    }
    return node;
  }
  
  /**
   * Obtains the graph of the constraints, creating it if needed.
   * 
   * @return the graph of the constraints.
   */
  private Context obtainStore() {
    if (this.host.dataFor(GraphKeys.STORE) != null) {
      return (Context) this.host.dataFor(GraphKeys.STORE).get(this.host);
    }
    final Context store = new Context();
    store.setData(MapKeys.MAP, Providers
      .of(new HashMap()));
    store.setData(MapKeys.DEFAULT, DataMaps.createMap());
    this.host.setData(GraphKeys.STORE, Providers
      .of(store));
    this.createdStore = true;
    return store;
  }
  
  /**
   * Files the constraint in the index list under left, creating the list on first use. It also
   * logs the pair in entries so dispose can remove exactly these records from a shared index.
   */
  private void addEntry(final Object left, final Record constraint) {
    NodeList list = (NodeList) this.pendingByKey.get(left);
    if (list == null) {
      list = new NodeList();
      this.pendingByKey.set(left, list);
    }
    list.add(constraint);
    this.entries.add(new PairEntry(left, constraint));
  }

  public void addAfter(final Object reference, final Object nextReference) {
    // Both addAfter and addBefore key the record by nextReference, not by reference.
    this.addEntry(nextReference, new Record((byte) 1, reference, 1));
  }
  
  public void addBefore(final Object reference, final Object nextReference) {
      addEntry(nextReference, new Record(
        (byte) 0, reference, 0));
  }
  
  public void addConstraint(final Object reference,
    final Object nextReference) {
    long mask = ConstraintRecorder.token ^ 0x462a541b40c0L;
    if (reference == null) {
      {
        throw new IllegalArgumentException("reference == null");
      }
    }
    if (nextReference == null) {
      {
        throw new IllegalArgumentException("after == null");
      }
    }
    if (this.graph == null) {
      {
        throw new IllegalStateException("Method called after disposal!");
      }
    }
    // Adds a directed edge from the node of reference to the node of nextReference, creating
    // either node on first use.
    final Column edge = this.graph.createEdge(this.nodeFor(reference),
      this.nodeFor(nextReference));
    this.edges.add(edge);
  }
  
  public void dispose() {
    if (this.ownsMapping) {
      this.host.removeData(Estimate.KEY);
    } else {
      Iterator iter;
      // Each logged record is taken out of its list, and lists left empty have their key cleared.
      for (iter = this.entries.iterator(); iter.hasNext(); this.removeEntry((PairEntry) iter
        .next())) {
        ;
      }
    }
    this.pendingByKey = null;
    if (this.createdStore) {
      {
        this.host.removeData(GraphKeys.STORE);
      }
    } else {
      // In a shared store, this recorder's edges are removed before its nodes, and its nodes leave
      // the shared reference-to-node map too.
      final Navigable en = this.edges.edgeCursor();
      while (en.valid()) {
        this.graph.removeEdge(en.edge());
        en.next();
        if (Flags.ENABLED) {
          return;
        }
      }
      final Accessor acc = this.nodes.nodeCursor();
      while (acc.valid()) {
        this.graph.removeNode(acc.node());
        this.nodeByKey.values().remove(acc.node());
        acc.next();
        if (Flags.ENABLED) {
          return;
        }
      }
    }
    // After this, addConstraint throws IllegalStateException.
    this.graph = null;
  }
  
  /**
   * @param entry
   */
  private void removeEntry(final PairEntry entry) {
    NodeList list = (NodeList) this.pendingByKey.get(entry
      .getKey());
    if (list == null) {
      return;
    }
    list.remove(entry.getValue());
    if (list.isEmpty()) {
      // Clearing the key when the list empties lets a later addEntry start a fresh list.
      this.pendingByKey.set(entry.getKey(), null);
    }
  }

}
