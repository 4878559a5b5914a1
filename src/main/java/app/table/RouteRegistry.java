/*
 * Keeps named routing configurations, each a set of part objects taken from a map keyed by part
 * class. register reads the entry for each known part class, requires a path calculator and a bend
 * handler, and stores the result under its name; lookup returns one part of a named configuration
 * by exact class, and attach switches a RoutingGraph to a named configuration, installing its dC
 * part if present and invalidating the graph. Part classes are resolved by name on first use and
 * cached in RoutingGraph's static fields. A built-in default configuration is held apart from the
 * named ones.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouteRegistry {
	/**
	 * Built in the constructor with the default bend handler and path calculator; register never
	 * puts it in configs, so getNames, lookup and attach cannot reach it.
	 */
	private final RouteConfig defaultConfig;
	/**
	 * Maps each registered name to its RouteConfig; written by register and unregister.
	 */
	Map configs;
	Set configNames;
	private static final long key;

	private RouteRegistry() {
		long l = key ^ 0x1c06b84f78deL;
		// The default configuration is given only a bend handler and a path calculator, the two
		// parts register insists on.
		this.defaultConfig = new RouteConfig("DEFAULT");
		this.defaultConfig.bendHandler = new DefaultBendHandler();
		this.defaultConfig.pathCalculator = new DefaultPathCalculator();
		this.configs = new HashMap();
		// Created once as a read-only view of the key set, so it reflects later register and
		// unregister calls without copying.
		this.configNames = Collections.unmodifiableSet(this.configs.keySet());
	}

	/**
	 * Builds a new map on each call holding a DefaultBendHandler and a DefaultPathCalculator under
	 * their part classes, the two entries register requires; a caller can add further parts and
	 * pass the map to register.
	 */
	public Map defaultFactories() {
		long l = key ^ 0x39bb8d4cdeb1L;
		HashMap parts = new HashMap();
		// class keys are resolved lazily and cached on RoutingGraph
		Class type = RoutingGraph.iWClass;
		if (type == null) {
			try {
				type = RoutingGraph.iWClass = RoutingGraph.classForName("b.h.iW");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		parts.put(type, new DefaultBendHandler());
		type = RoutingGraph.cXClass;
		if (type == null) {
			try {
				type = RoutingGraph.cXClass = RoutingGraph.classForName("b.h.cX");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		parts.put(type, new DefaultPathCalculator());
		return parts;
	}

	/**
	 * Each known part class is read from parts with get, so an absent key leaves that part null
	 * and unknown keys are ignored; a value whose type does not fit its key makes the cast throw
	 * ClassCastException.
	 */
	public void register(String name, Map parts) {
		long l = key ^ 0x26736c465023L;
		RouteConfig config = new RouteConfig(name);
		Class type = RoutingGraph.a5Class;
		if (type == null) {
			try {
				type = RoutingGraph.a5Class = RoutingGraph.classForName("b.h.a5");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.a5Part = (a5) parts.get(type);
		type = RoutingGraph.iOClass;
		if (type == null) {
			try {
				type = RoutingGraph.iOClass = RoutingGraph.classForName("b.h.iO");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.iOPart = (iO) parts.get(type);
		type = RoutingGraph.iUClass;
		if (type == null) {
			try {
				type = RoutingGraph.iUClass = RoutingGraph.classForName("b.h.iU");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.iUPart = (iU) parts.get(type);
		type = RoutingGraph.g_Class;
		if (type == null) {
			try {
				type = RoutingGraph.g_Class = RoutingGraph.classForName("b.h.g_");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.g_Part = (g_) parts.get(type);
		type = RoutingGraph.eLClass;
		if (type == null) {
			try {
				type = RoutingGraph.eLClass = RoutingGraph.classForName("b.h.eL");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.eLPart = (eL) parts.get(type);
		type = RoutingGraph.cXClass;
		if (type == null) {
			try {
				type = RoutingGraph.cXClass = RoutingGraph.classForName("b.h.cX");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		// The path calculator is one of the two parts checked below; register fails without it.
		config.pathCalculator = (cX) parts.get(type);
		type = RoutingGraph.iRClass;
		if (type == null) {
			try {
				type = RoutingGraph.iRClass = RoutingGraph.classForName("b.h.iR");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.iRPart = (iR) parts.get(type);
		type = RoutingGraph.aEClass;
		if (type == null) {
			try {
				type = RoutingGraph.aEClass = RoutingGraph.classForName("b.h.aE");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.aEPart = (aE) parts.get(type);
		type = RoutingGraph.jqClass;
		if (type == null) {
			try {
				type = RoutingGraph.jqClass = RoutingGraph.classForName("b.h.jq");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.jqPart = (jq) parts.get(type);
		type = RoutingGraph.fLClass;
		if (type == null) {
			try {
				type = RoutingGraph.fLClass = RoutingGraph.classForName("b.h.fL");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.fLPart = (fL) parts.get(type);
		type = RoutingGraph.iWClass;
		if (type == null) {
			try {
				type = RoutingGraph.iWClass = RoutingGraph.classForName("b.h.iW");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		// The bend handler is the second required part.
		config.bendHandler = (iW) parts.get(type);
		type = RoutingGraph.foClass;
		if (type == null) {
			try {
				type = RoutingGraph.foClass = RoutingGraph.classForName("b.h.fo");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.foPart = (fo) parts.get(type);
		type = RoutingGraph.iVClass;
		if (type == null) {
			try {
				type = RoutingGraph.iVClass = RoutingGraph.classForName("b.h.iV");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.iVPart = (iV) parts.get(type);
		type = RoutingGraph.dCClass;
		if (type == null) {
			try {
				type = RoutingGraph.dCClass = RoutingGraph.classForName("b.h.dC");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		// The dC part, when present, is what attach installs on a graph.
		config.dCPart = (dC) parts.get(type);
		type = RoutingGraph.g1Class;
		if (type == null) {
			try {
				type = RoutingGraph.g1Class = RoutingGraph.classForName("b.h.g1");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.g1Part = (g1) parts.get(type);
		type = RoutingGraph.aZClass;
		if (type == null) {
			try {
				type = RoutingGraph.aZClass = RoutingGraph.classForName("b.h.aZ");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		config.aZPart = (aZ) parts.get(type);

		// Both checks run only after every part has been read, and a throw here happens before
		// put, so a failed register leaves any existing config of the same name in place.
		try {
			if (config.pathCalculator == null) {
				throw new IllegalArgumentException("Need PathCalculator instance!");
			}
		} catch (IllegalArgumentException e) {
			throw e;
		}

		try {
			if (config.bendHandler == null) {
				throw new IllegalArgumentException("Need BendHandler instance!");
			}
		} catch (IllegalArgumentException e) {
			throw e;
		}

		// Registering a name again replaces its earlier config, since HashMap.put overwrites the
		// entry.
		this.configs.put(name, config);
	}

	/**
	 * Returns null for an unknown name. Otherwise wanted is compared with each part class by
	 * identity, so only the exact key class matches, not a subtype or supertype; for example
	 * lookup(name, the cX class) returns that config's path calculator, while a class outside the
	 * known set returns null once every part class has been resolved.
	 */
	public Object lookup(String name, Class wanted) {
		long l = key ^ 0xb2f798935d5L;
		RouteConfig config = (RouteConfig) this.configs.get(name);
		if (config == null) {
			return null;
		}

		Class type = RoutingGraph.a5Class;
		if (type == null) {
			try {
				type = RoutingGraph.a5Class = RoutingGraph.classForName("b.h.a5");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		// A match can still return null when register was given no entry for this class.
		if (wanted == type) {
			return config.a5Part;
		}

		type = RoutingGraph.iOClass;
		if (type == null) {
			try {
				type = RoutingGraph.iOClass = RoutingGraph.classForName("b.h.iO");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.iOPart;
		}

		type = RoutingGraph.iUClass;
		if (type == null) {
			try {
				type = RoutingGraph.iUClass = RoutingGraph.classForName("b.h.iU");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.iUPart;
		}

		type = RoutingGraph.g_Class;
		if (type == null) {
			try {
				type = RoutingGraph.g_Class = RoutingGraph.classForName("b.h.g_");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.g_Part;
		}

		type = RoutingGraph.eLClass;
		if (type == null) {
			try {
				type = RoutingGraph.eLClass = RoutingGraph.classForName("b.h.eL");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.eLPart;
		}

		type = RoutingGraph.cXClass;
		if (type == null) {
			try {
				type = RoutingGraph.cXClass = RoutingGraph.classForName("b.h.cX");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.pathCalculator;
		}

		type = RoutingGraph.iRClass;
		if (type == null) {
			try {
				type = RoutingGraph.iRClass = RoutingGraph.classForName("b.h.iR");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.iRPart;
		}

		type = RoutingGraph.aEClass;
		if (type == null) {
			try {
				type = RoutingGraph.aEClass = RoutingGraph.classForName("b.h.aE");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.aEPart;
		}

		type = RoutingGraph.jqClass;
		if (type == null) {
			try {
				type = RoutingGraph.jqClass = RoutingGraph.classForName("b.h.jq");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.jqPart;
		}

		type = RoutingGraph.fLClass;
		if (type == null) {
			try {
				type = RoutingGraph.fLClass = RoutingGraph.classForName("b.h.fL");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.fLPart;
		}

		type = RoutingGraph.iWClass;
		if (type == null) {
			try {
				type = RoutingGraph.iWClass = RoutingGraph.classForName("b.h.iW");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.bendHandler;
		}

		type = RoutingGraph.foClass;
		if (type == null) {
			try {
				type = RoutingGraph.foClass = RoutingGraph.classForName("b.h.fo");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.foPart;
		}

		type = RoutingGraph.iVClass;
		if (type == null) {
			try {
				type = RoutingGraph.iVClass = RoutingGraph.classForName("b.h.iV");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.iVPart;
		}

		type = RoutingGraph.dCClass;
		if (type == null) {
			try {
				type = RoutingGraph.dCClass = RoutingGraph.classForName("b.h.dC");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.dCPart;
		}

		type = RoutingGraph.g1Class;
		if (type == null) {
			try {
				type = RoutingGraph.g1Class = RoutingGraph.classForName("b.h.g1");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		if (wanted == type) {
			return config.g1Part;
		}

		type = RoutingGraph.aZClass;
		if (type == null) {
			try {
				type = RoutingGraph.aZClass = RoutingGraph.classForName("b.h.aZ");
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

		// The last known class; any other class falls through to null.
		return wanted == type ? config.aZPart : null;
	}

	/**
	 * Returns the built-in configuration, which lives outside configs and has no name lookup.
	 */
	RouteConfig getDefault() {
		return this.defaultConfig;
	}

	public void attach(RoutingGraph graph, String name) {
		RouteConfig config = (RouteConfig) this.configs.get(name);

		// an unregistered name is rejected
		if (config != null) {
			// Re-attaching the config a graph already holds returns early, so the dC install and
			// invalidate are not repeated.
			if (RoutingGraph.configOf(graph) == config) {
				return;
			}

			RoutingGraph.setConfig(graph, config);
			// The dC part is optional; when present it is installed only after setConfig has
			// switched the graph to the new config.
			if (RoutingGraph.configOf(graph).dCPart != null) {
				RoutingGraph.configOf(graph).dCPart.install(graph);
			}

			// Invalidation comes last, after the config and its dC part are in place.
			graph.invalidate();
			if (!Settings.stopEarly) {
				return;
			}
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Returns the live read-only view: it changes as names are registered or removed, and attempts
	 * to modify it throw UnsupportedOperationException.
	 */
	public Set getNames() {
		return this.configNames;
	}

	/**
	 * Removing an absent name does nothing; this only edits the map and leaves graphs attached
	 * earlier as they are.
	 */
	public void unregister(String name) {
		this.configs.remove(name);
	}

	/**
	 * Runs the same setup as the private constructor; the marker argument is not consulted.
	 */
	RouteRegistry(AccessMarker marker) {
		this();
	}

	static {
		key = Registry.create(4986195256822206401L, 6486411637997439619L, null).keyFor(274056421931849L);
	}
}
