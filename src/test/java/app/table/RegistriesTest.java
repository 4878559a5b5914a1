/*
 * Checks three registries that store maps of parts keyed by class under a name. They answer
 * lookups by name and class and apply a named configuration to a realizer, a port or a
 * RoutingGraph. Applying an unknown name throws IllegalArgumentException and keeps the previous
 * configuration.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class RegistriesTest {
   static Settings node(GraphView v) {
      return v.getNodeSettings(v.createSchema());
   }

   @Test
   void nodeConfigurations() {
      NodeConfigRegistry reg = GenericNodeRealizer.getRegistry();
      int[] hooks = {0};
      b.h.L part = new b.h.L() {};
      Map parts = reg.createMap();
      // This part counts its calls in hooks, which shows when applying a configuration runs it.
      parts.put(b.h.bh.class, (b.h.bh)r -> hooks[0]++);
      parts.put(b.h.L.class, part);
      reg.register("round", parts);
      assertSame(part, reg.getByType("round", b.h.L.class));
      // Lookups give null for a class with no part and for an unknown name.
      assertNull(reg.getByType("round", b.h.X.class));
      assertNull(reg.getByType("none", b.h.L.class));
      GenericNodeRealizer r = new GenericNodeRealizer(new GraphView().createSchema());
      assertSame(reg.getDefaultConfig(), r.configuration);
      r.state = "old";
      // Switching to round runs the hook once, clears state and marks the layout dirty.
      reg.setConfiguration(r, "round");
      assertEquals(1, hooks[0]);
      assertNull(r.state);
      assertTrue(r.layoutDirty);
      // Applying the configuration already in use does not run the hook again.
      reg.setConfiguration(r, "round");
      assertEquals(1, hooks[0]);
      assertTrue(reg.getConfigurationNames().contains("round"));
      RealizerConfiguration before = r.configuration;
      assertThrows(IllegalArgumentException.class, () -> reg.setConfiguration(r, "none"));
      assertSame(before, r.configuration);
      reg.unregister("round");
      assertFalse(reg.getConfigurationNames().contains("round"));
      // Unregistering drops the name but leaves the already applied configuration, with its parts,
      // on the realizer.
      assertSame(part, before.l);
   }

   @Test
   void portConfigurations() {
      NodePortRegistry reg = NodePort.getRegistry();
      bw part = new bw() {};
      Map parts = reg.createMap();
      parts.put(bw.class, part);
      reg.putConfig("wide", parts);
      NodePort port = node(new GraphView()).addPort();
      assertSame(reg.getDefaultConfig(), port.configuration);
      reg.applyConfig(port, "wide");
      // Applying wide gives the port a configuration holding the registered part.
      assertSame(part, port.configuration.bwImpl);
      assertSame(part, reg.getConfigValue("wide", bw.class));
      assertNull(reg.getConfigValue("wide", id.class));
      assertTrue(reg.getNames().contains("wide"));
      PortConfig before = port.configuration;
      assertThrows(IllegalArgumentException.class, () -> reg.applyConfig(port, "none"));
      assertSame(before, port.configuration);
      reg.removeConfig("wide");
      assertFalse(reg.getNames().contains("wide"));
   }

   @Test
   void routeConfigurations() {
      RouteRegistry reg = RoutingGraph.getRegistry();
      RoutingGraph g = new RoutingGraph();
      assertSame(reg.getDefault(), RoutingGraph.configOf(g));
      Map parts = reg.defaultFactories();
      // The default factories include a DefaultBendHandler and a DefaultPathCalculator, and the
      // map can be edited before registering.
      assertInstanceOf(DefaultBendHandler.class, parts.get(b.h.iW.class));
      assertInstanceOf(DefaultPathCalculator.class, parts.get(b.h.cX.class));
      int[] installs = {0};
      // The installer checks that it receives the graph being attached and counts its runs.
      b.h.dC installer = graph -> {
         assertSame(g, graph);
         installs[0]++;
      };
      parts.put(b.h.dC.class, installer);
      reg.register("fast", parts);
      assertSame(installer, reg.lookup("fast", b.h.dC.class));
      assertNull(reg.lookup("fast", b.h.a5.class));
      reg.attach(g, "fast");
      assertEquals(1, installs[0]);
      // The first attach runs the installer and marks the graph invalid.
      assertTrue(g.invalid);
      g.invalid = false;
      reg.attach(g, "fast");
      // Attaching the same name again runs nothing and leaves invalid false.
      assertEquals(1, installs[0]);
      assertFalse(g.invalid);
      assertTrue(reg.getNames().contains("fast"));
      reg.unregister("fast");
      assertFalse(reg.getNames().contains("fast"));
      // After unregistering, the name can no longer be attached.
      assertThrows(IllegalArgumentException.class, () -> reg.attach(g, "fast"));
   }

   @Test
   void routeRegisterRefusesMissingParts() {
      RouteRegistry reg = RoutingGraph.getRegistry();
      // Registering without either of these two parts throws and registers nothing.
      for (Class required : new Class[] {b.h.iW.class, b.h.cX.class}) {
         Map parts = reg.defaultFactories();
         parts.remove(required);
         assertThrows(IllegalArgumentException.class, () -> reg.register("part", parts));
         assertFalse(reg.getNames().contains("part"));
      }
   }
}
