/*
 * Keeps named realizer configurations in a map from name to RealizerConfiguration, each built from
 * a caller-filled map keyed by Class objects. register builds a configuration from such a map
 * (createMap supplies an empty one) and stores it under its name, and unregister drops it.
 * getByType reads one slot of a stored configuration by class. setConfiguration and initRealizer
 * attach a configuration to a GenericNodeRealizer and then run refreshRealizer. Each Class key is
 * loaded once through GenericNodeRealizer.loadClass and cached in a static field of
 * GenericNodeRealizer that getByType and createConfiguration share.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages the configuration for the {@link GenericNodeRealizer} type and allows for user defined configuration of
 * GenericNodeRealizer objects.
 */
public final class NodeConfigRegistry {
    /**
     * Never put into configurations, so a lookup by the name "DEFAULT" fails unless a
     * configuration is registered under that name.
     */
    private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
    Map configurations = new HashMap();
    /**
     * A live read-only view of the map's keys: it shows later register and unregister calls, but
     * callers cannot add or remove names through it.
     */
    Set configurationNames = Collections.unmodifiableSet(configurations.keySet());

    // instances are only created from within the package
    NodeConfigRegistry() {
    }

    /**
     * Each call returns a fresh empty map that the caller fills with class-to-implementation
     * entries before passing it to register.
     */
    public Map createMap() {
        return new HashMap();
    }

    public void register(String configurationName, Map map) {
        // The configuration's slots are read from the map now, so later puts into that map do not
        // change the registered configuration.
        RealizerConfiguration conf = createConfiguration(configurationName, map);
        // Replaces any configuration already stored under the same name, but realizers that hold
        // the old object keep using it.
        this.configurations.put(configurationName, conf);
    }

    /**
     * Returns the implementation that the named configuration holds for the given type, or
     * {@code null} if the configuration does not exist or the type is not one of the known ones.
     *
     * @param configurationName the name of the configuration
     * @param clazz the type whose implementation is requested
     */
    public Object getByType(String configurationName, Class clazz) {
        // An unregistered name yields null here and the method returns null rather than throwing,
        // unlike getConfiguration.
        RealizerConfiguration config = (RealizerConfiguration)this.configurations.get(configurationName);
        if(config != null) {
            // Classes are compared by identity and tested in a fixed order, with the first match
            // returning its slot; a class outside this set returns null even when the
            // configuration exists.
            if(clazz == (GenericNodeRealizer.ieClass == null?(GenericNodeRealizer.ieClass = GenericNodeRealizer.loadClass("b.h.ie")):GenericNodeRealizer.ieClass)) {
                return config.ie;
            }

            if(clazz == (GenericNodeRealizer.kaClass == null?(GenericNodeRealizer.kaClass = GenericNodeRealizer.loadClass("b.h.ka")):GenericNodeRealizer.kaClass)) {
                return config.ka;
            }

            if(clazz == (GenericNodeRealizer.jIClass == null?(GenericNodeRealizer.jIClass = GenericNodeRealizer.loadClass("b.h.jI")):GenericNodeRealizer.jIClass)) {
                return config.jI;
            }

            if(clazz == (GenericNodeRealizer.gIClass == null?(GenericNodeRealizer.gIClass = GenericNodeRealizer.loadClass("b.h.gI")):GenericNodeRealizer.gIClass)) {
                return config.gI;
            }

            if(clazz == (GenericNodeRealizer.qClass == null?(GenericNodeRealizer.qClass = GenericNodeRealizer.loadClass("b.h.Q")):GenericNodeRealizer.qClass)) {
                return config.q;
            }

            if(clazz == (GenericNodeRealizer.gkClass == null?(GenericNodeRealizer.gkClass = GenericNodeRealizer.loadClass("b.h.gk")):GenericNodeRealizer.gkClass)) {
                return config.gk;
            }

            if(clazz == (GenericNodeRealizer.fzClass == null?(GenericNodeRealizer.fzClass = GenericNodeRealizer.loadClass("b.h.fz")):GenericNodeRealizer.fzClass)) {
                return config.fz;
            }

            if(clazz == (GenericNodeRealizer.lClass == null?(GenericNodeRealizer.lClass = GenericNodeRealizer.loadClass("b.h.L")):GenericNodeRealizer.lClass)) {
                return config.l;
            }

            if(clazz == (GenericNodeRealizer.kPClass == null?(GenericNodeRealizer.kPClass = GenericNodeRealizer.loadClass("b.h.kP")):GenericNodeRealizer.kPClass)) {
                return config.kP;
            }

            if(clazz == (GenericNodeRealizer.gnClass == null?(GenericNodeRealizer.gnClass = GenericNodeRealizer.loadClass("b.h.gn")):GenericNodeRealizer.gnClass)) {
                return config.gn;
            }

            if(clazz == (GenericNodeRealizer.dsClass == null?(GenericNodeRealizer.dsClass = GenericNodeRealizer.loadClass("b.h.ds")):GenericNodeRealizer.dsClass)) {
                return config.ds;
            }

            if(clazz == (GenericNodeRealizer.mClass == null?(GenericNodeRealizer.mClass = GenericNodeRealizer.loadClass("b.h.b.m")):GenericNodeRealizer.mClass)) {
                return config.m;
            }

            if(clazz == (GenericNodeRealizer.eGClass == null?(GenericNodeRealizer.eGClass = GenericNodeRealizer.loadClass("b.h.eG")):GenericNodeRealizer.eGClass)) {
                return config.eG;
            }

            if(clazz == (GenericNodeRealizer.bhClass == null?(GenericNodeRealizer.bhClass = GenericNodeRealizer.loadClass("b.h.bh")):GenericNodeRealizer.bhClass)) {
                return config.bh;
            }

            if(clazz == (GenericNodeRealizer.xClass == null?(GenericNodeRealizer.xClass = GenericNodeRealizer.loadClass("b.h.X")):GenericNodeRealizer.xClass)) {
                return config.x;
            }

            if(clazz == (GenericNodeRealizer.fxClass == null?(GenericNodeRealizer.fxClass = GenericNodeRealizer.loadClass("b.h.fx")):GenericNodeRealizer.fxClass)) {
                return config.fx;
            }

            if(clazz == (GenericNodeRealizer.k4Class == null?(GenericNodeRealizer.k4Class = GenericNodeRealizer.loadClass("b.h.k4")):GenericNodeRealizer.k4Class)) {
                return config.k4;
            }
        }

        // Reached when the name is unknown or the class matched none of the slots.
        return null;
    }

    RealizerConfiguration getDefaultConfig() {
        return this.defaultConfig;
    }

    RealizerConfiguration getConfiguration(String configurationName) {
        RealizerConfiguration config = (RealizerConfiguration)this.configurations.get(configurationName);
        if(config != null) {
            return config;
        } else {
            // An unknown name fails here, before setConfiguration has touched the realizer.
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
        }
    }

    public void setConfiguration(GenericNodeRealizer realizer, String configurationName) {
        RealizerConfiguration config = this.getConfiguration(configurationName);
        // The comparison is by reference, so a realizer already on configuration "A" is not
        // refreshed when set to "A" again; if "A" has been re-registered since, the stored object
        // differs, so the new one is attached and refreshed.
        if(realizer.configuration != config) {
            realizer.configuration = config;
            refreshRealizer(realizer);
        }

    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    public void unregister(String configurationName) {
        // Removing an unknown name does nothing, and realizers that still point to the removed
        // configuration keep it.
        this.configurations.remove(configurationName);
    }

    static void refreshRealizer(GenericNodeRealizer realizer) {
        // Both callers assign realizer.configuration before calling here, so this callback sees
        // the realizer with its new configuration already set; a null slot skips the callback.
        bh configurable = realizer.configuration.bh;
        if(configurable != null) {
            configurable.onConfigured(realizer);
        }

        // State is reset and then the layout is refreshed, in that order, after the callback has
        // run.
        realizer.resetState();
        realizer.refreshLayout();
    }

    static void initRealizer(GenericNodeRealizer realizer, String configurationName, Map configurations) {
        // The configuration built here is never stored in the registry, so its name does not
        // appear in getConfigurationNames, and unlike setConfiguration the realizer is refreshed
        // every time.
        realizer.configuration = createConfiguration(configurationName, configurations);
        refreshRealizer(realizer);
    }

    private static RealizerConfiguration createConfiguration(String configurationName, Map map) {
        RealizerConfiguration conf = new RealizerConfiguration(configurationName);
        // Each slot is filled by map.get on its class key: a missing key leaves the slot null, a
        // value of another type throws ClassCastException at the cast, and keys outside this set
        // are ignored.
        conf.ie = (ie)map.get(GenericNodeRealizer.ieClass == null?(GenericNodeRealizer.ieClass = GenericNodeRealizer.loadClass("b.h.ie")):GenericNodeRealizer.ieClass);
        conf.ka = (ka)map.get(GenericNodeRealizer.kaClass == null?(GenericNodeRealizer.kaClass = GenericNodeRealizer.loadClass("b.h.ka")):GenericNodeRealizer.kaClass);
        conf.jI = (jI)map.get(GenericNodeRealizer.jIClass == null?(GenericNodeRealizer.jIClass = GenericNodeRealizer.loadClass("b.h.jI")):GenericNodeRealizer.jIClass);
        conf.gI = (gI)map.get(GenericNodeRealizer.gIClass == null?(GenericNodeRealizer.gIClass = GenericNodeRealizer.loadClass("b.h.gI")):GenericNodeRealizer.gIClass);
        conf.q = (Q)map.get(GenericNodeRealizer.qClass == null?(GenericNodeRealizer.qClass = GenericNodeRealizer.loadClass("b.h.Q")):GenericNodeRealizer.qClass);
        conf.gk = (gk)map.get(GenericNodeRealizer.gkClass == null?(GenericNodeRealizer.gkClass = GenericNodeRealizer.loadClass("b.h.gk")):GenericNodeRealizer.gkClass);
        conf.fz = (fz)map.get(GenericNodeRealizer.fzClass == null?(GenericNodeRealizer.fzClass = GenericNodeRealizer.loadClass("b.h.fz")):GenericNodeRealizer.fzClass);
        conf.l = (L)map.get(GenericNodeRealizer.lClass == null?(GenericNodeRealizer.lClass = GenericNodeRealizer.loadClass("b.h.L")):GenericNodeRealizer.lClass);
        conf.kP = (kP)map.get(GenericNodeRealizer.kPClass == null?(GenericNodeRealizer.kPClass = GenericNodeRealizer.loadClass("b.h.kP")):GenericNodeRealizer.kPClass);
        conf.gn = (gn)map.get(GenericNodeRealizer.gnClass == null?(GenericNodeRealizer.gnClass = GenericNodeRealizer.loadClass("b.h.gn")):GenericNodeRealizer.gnClass);
        conf.ds = (ds)map.get(GenericNodeRealizer.dsClass == null?(GenericNodeRealizer.dsClass = GenericNodeRealizer.loadClass("b.h.ds")):GenericNodeRealizer.dsClass);
        conf.m = (b.h.b.m)map.get(GenericNodeRealizer.mClass == null?(GenericNodeRealizer.mClass = GenericNodeRealizer.loadClass("b.h.b.m")):GenericNodeRealizer.mClass);
        conf.eG = (eG)map.get(GenericNodeRealizer.eGClass == null?(GenericNodeRealizer.eGClass = GenericNodeRealizer.loadClass("b.h.eG")):GenericNodeRealizer.eGClass);
        conf.bh = (bh)map.get(GenericNodeRealizer.bhClass == null?(GenericNodeRealizer.bhClass = GenericNodeRealizer.loadClass("b.h.bh")):GenericNodeRealizer.bhClass);
        conf.x = (X)map.get(GenericNodeRealizer.xClass == null?(GenericNodeRealizer.xClass = GenericNodeRealizer.loadClass("b.h.X")):GenericNodeRealizer.xClass);
        conf.fx = (fx)map.get(GenericNodeRealizer.fxClass == null?(GenericNodeRealizer.fxClass = GenericNodeRealizer.loadClass("b.h.fx")):GenericNodeRealizer.fxClass);
        conf.k4 = (k4)map.get(GenericNodeRealizer.k4Class == null?(GenericNodeRealizer.k4Class = GenericNodeRealizer.loadClass("b.h.k4")):GenericNodeRealizer.k4Class);
        return conf;
    }
}
