package app.table;

/**
 * A named set of the parts that routing on a {@link RoutingGraph} works with. The bend handler
 * and the path calculator are required; another missing part is null.
 */
final class RouteConfig {
   final String name;
   iW bendHandler;
   cX pathCalculator;
   a5 a5Part;
   iO iOPart;
   iU iUPart;
   g_ g_Part;
   eL eLPart;
   iR iRPart;
   aE aEPart;
   jq jqPart;
   fL fLPart;
   fo foPart;
   iV iVPart;
   dC dCPart;
   g1 g1Part;
   aZ aZPart;

   RouteConfig(String name) {
      this.name = name;
   }
}
