package app.history;

/**
 * A node of a context: its incoming and outgoing columns in two linked lists.
 */
public class Schema {
   Column firstIn;
   Column lastIn;
   Column firstOut;
   Column lastOut;
   int inCount;
   int outCount;
   final Context context;
   int index;
   String name;

   protected Schema(Context context) {
      this.context = context;
   }

   public Context getContext() {
      return this.context;
   }

   public int index() {
      return this.index;
   }

   public Column firstInEdge() {
      return this.firstIn;
   }

   public Column firstOutEdge() {
      return this.firstOut;
   }

   public int inDegree() {
      return this.inCount;
   }

   public int outDegree() {
      return this.outCount;
   }

   public int degree() {
      return this.inCount + this.outCount;
   }

   /** Incoming columns, then outgoing ones. */
   public Navigable edges() {
      return new FlagCursor(this);
   }

   public Navigable inEdges() {
      return new TableCursor(this);
   }

   public Navigable outEdges() {
      return new NodeCursor(this);
   }

   /** The schemas at the other end of every column. */
   public Accessor neighbors() {
      return new FlagRowCursor(this);
   }

   public Accessor predecessors() {
      return new TableRowCursor(this);
   }

   public Accessor successors() {
      return new LinkedNodeCursor(this);
   }

   void addOut(Column column) {
      column.prevOut = this.lastOut;
      if (this.lastOut != null) {
         this.lastOut.nextOut = column;
      } else {
         this.firstOut = column;
      }
      this.lastOut = column;
      ++this.outCount;
   }

   void addIn(Column column) {
      column.prevIn = this.lastIn;
      if (this.lastIn != null) {
         this.lastIn.nextIn = column;
      } else {
         this.firstIn = column;
      }
      this.lastIn = column;
      ++this.inCount;
   }

   void removeOut(Column column) {
      if (column.prevOut != null) {
         column.prevOut.nextOut = column.nextOut;
      } else {
         this.firstOut = column.nextOut;
      }
      if (column.nextOut != null) {
         column.nextOut.prevOut = column.prevOut;
      } else {
         this.lastOut = column.prevOut;
      }
      --this.outCount;
   }

   void removeIn(Column column) {
      if (column.prevIn != null) {
         column.prevIn.nextIn = column.nextIn;
      } else {
         this.firstIn = column.nextIn;
      }
      if (column.nextIn != null) {
         column.nextIn.prevIn = column.prevIn;
      } else {
         this.lastIn = column.prevIn;
      }
      --this.inCount;
   }

   /** The context that holds this schema, as views name it. */
   public Context graph() {
      return this.context;
   }

   /** The first outgoing column; {@link Column#next()} steps on. */
   public Column firstEdge() {
      return this.firstOut;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   /** The context that holds this schema, as the depth walk names it. */
   public Context getParent() {
      return this.context;
   }
}
