package app.table;

/**
 * A named set of the parts that a {@link GenericNodeRealizer} works with; a missing part is null.
 */
final class RealizerConfiguration {
   final String name;
   ie ie;
   ka ka;
   jI jI;
   gI gI;
   Q q;
   gk gk;
   fz fz;
   L l;
   kP kP;
   gn gn;
   ds ds;
   b.h.b.m m;
   eG eG;
   bh bh;
   X x;
   fx fx;
   k4 k4;

   RealizerConfiguration(String name) {
      this.name = name;
   }
}
