package app.table;

import app.history.Accessor;
import app.history.Column;
import app.history.Context;
import app.history.Navigable;
import app.history.Schema;
import b.base.CopyFactory;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies nodes of a graph, with the edges between them, into a new context through its copy
 * factory (the default one when that is null), and keeps the copy that each node and edge got.
 */
class GraphCopier {
   CopyFactory copyFactory;
   /** The last copy's originals mapped to their copies. */
   Map schemaMap = new HashMap();
   Map columnMap = new HashMap();

   GraphCopier(CopyFactory copyFactory) {
      this.copyFactory = copyFactory;
   }

   /** Copies the nodes of the cursor, from its first on, and the edges between them. */
   Context copy(Context source, Accessor nodes) {
      CopyFactory factory = new DefaultingFactory(this);
      Context target = factory.createContext();
      this.schemaMap = new HashMap();
      this.columnMap = new HashMap();
      factory.preCopy(source, target);
      for (nodes.toFirst(); nodes.ok(); nodes.next()) {
         factory.copySchema(target, nodes.node());
      }
      for (nodes.toFirst(); nodes.ok(); nodes.next()) {
         for (Navigable edges = nodes.node().outEdges(); edges.ok(); edges.next()) {
            Column edge = edges.edge();
            Schema to = (Schema)this.schemaMap.get(edge.target());
            if (to != null) {
               factory.copyColumn(target, (Schema)this.schemaMap.get(edge.source()), to, edge);
            }
         }
      }
      factory.postCopy(source, target, this.schemaMap, this.columnMap);
      return target;
   }

   void schemaCopied(Schema original, Schema copy) {
      this.schemaMap.put(original, copy);
   }

   void columnCopied(Column original, Column copy) {
      this.columnMap.put(original, copy);
   }
}
