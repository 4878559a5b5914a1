package app.table;

/**
 * A named set of the parts that a {@link NodePort} works with; a missing part is null.
 */
final class PortConfig {
   final String name;
   bw bwImpl;
   id idImpl;
   js jsImpl;
   cK cKImpl;
   ao aoImpl;
   jj jjImpl;
   hH hHImpl;

   PortConfig(String name) {
      this.name = name;
   }
}
