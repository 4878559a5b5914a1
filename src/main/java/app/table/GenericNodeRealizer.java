package app.table;

import app.history.Schema;

/**
 * A node's visual whose behaviour comes from the parts of a {@link RealizerConfiguration}. The
 * class keeps the one {@link NodeConfigRegistry} and the part classes, loaded by name once.
 */
public class GenericNodeRealizer extends Settings {
   private static final NodeConfigRegistry registry = new NodeConfigRegistry();

   static Class ieClass;
   static Class kaClass;
   static Class jIClass;
   static Class gIClass;
   static Class qClass;
   static Class gkClass;
   static Class fzClass;
   static Class lClass;
   static Class kPClass;
   static Class gnClass;
   static Class dsClass;
   static Class mClass;
   static Class eGClass;
   static Class bhClass;
   static Class xClass;
   static Class fxClass;
   static Class k4Class;

   RealizerConfiguration configuration = registry.getDefaultConfig();
   /** What the configuration's parts keep for this realizer; a new configuration starts without it. */
   Object state;
   /** Whether the labels and ports must be laid out again. */
   boolean layoutDirty;

   public GenericNodeRealizer(Schema node) {
      super(node);
   }

   /** The registry of named configurations. */
   public static NodeConfigRegistry getRegistry() {
      return registry;
   }

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new IllegalArgumentException(e.getMessage());
      }
   }

   void resetState() {
      this.state = null;
   }

   void refreshLayout() {
      this.layoutDirty = true;
   }
}
