package app.history;

/**
 * An edge of a context from its source schema to its target schema, linked into the source's
 * outgoing list and the target's incoming list.
 */
public class Column {
   Schema source;
   Schema target;
   Column nextIn;
   Column prevIn;
   Column nextOut;
   Column prevOut;
   int index;
   Object curve;

   protected Column(Schema source, Schema target) {
      this.source = source;
      this.target = target;
   }

   public Schema source() {
      return this.source;
   }

   public Schema target() {
      return this.target;
   }

   public Schema getSource() {
      return this.source;
   }

   public Schema getTarget() {
      return this.target;
   }

   public Column nextInEdge() {
      return this.nextIn;
   }

   public Column nextOutEdge() {
      return this.nextOut;
   }

   public int index() {
      return this.index;
   }

   /** The end that is not the given one; a self-loop gives the schema back. */
   public Schema opposite(Schema schema) {
      return schema == this.source ? this.target : this.source;
   }

   /** The next outgoing column of the source, or null after the last. */
   public Column next() {
      return this.nextOut;
   }

   public boolean isSelfLoop() {
      return this.source == this.target;
   }

   /** Whether a view has given this column its curve. */
   public boolean hasCurve() {
      return this.curve != null;
   }

   public Object getCurve() {
      return this.curve;
   }

   public void setCurve(Object curve) {
      this.curve = curve;
   }

   /** The context that holds this column, as painting names it. */
   public Context getOwner() {
      return this.source.getContext();
   }
}
