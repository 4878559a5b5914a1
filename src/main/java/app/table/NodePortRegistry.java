/*
 * Keeps named port configurations, each built by putConfig from a map keyed by seven
 * implementation classes. applyConfig points a NodePort at a stored configuration by name, and
 * getConfigValue reads one implementation back out; the default configuration is held apart from
 * the named ones.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodePortRegistry {
    final Map configurations;
    final Set names;
    final PortConfig defaultConfig;
    
    
    private static final long SEED;
    
    
    
    private NodePortRegistry() {
        long key = SEED ^ 0x3598a54ed67L;
        this.configurations = new HashMap();
        // Live read-only view of the keys, so it follows later putConfig and removeConfig calls.
        this.names = Collections.unmodifiableSet(this.configurations.keySet());
        // Held outside the map, so it is not among the names and applyConfig cannot select it by
        // name.
        this.defaultConfig = new PortConfig("DEFAULT");
    }
    
    public Map createMap() {
        return new HashMap();
    }
    
    public void putConfig(String name, Map map) {
        long key = SEED ^ 0x5c33ea3e7772L;
        PortConfig config = new PortConfig(name);
        // A class missing from the map leaves its slot null.
        config.bwImpl = (bw) map.get(bw.class);
        config.idImpl = (id) map.get(id.class);
        config.jsImpl = (js) map.get(js.class);
        config.cKImpl = (cK) map.get(cK.class);
        config.aoImpl = (ao) map.get(ao.class);
        config.jjImpl = (jj) map.get(jj.class);
        config.hHImpl = (hH) map.get(hH.class);
        // A name already present is replaced; ports that were given the old config keep that
        // object.
        this.configurations.put(name, config);
    }
    
    public void removeConfig(String name) {
        this.configurations.remove(name);
    }
    
    public Set getNames() {
        return this.names;
    }
    
    public void applyConfig(NodePort port, String name) {
        long key = SEED ^ 0xe51313bd3f0L;
        // An unknown name throws instead of leaving the port as it was.
        PortConfig config = (PortConfig) this.configurations.get(name);
        if (config == null)
            throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(name)
                    .append("\"").toString());
        if (port.configuration != config)
            port.configuration = config;
    }
    
    public Object getConfigValue(String name, Class type) {
        long key = SEED ^ 0x158e1f9b5daeL;
        PortConfig config = (PortConfig) this.configurations.get(name);
        if (config == null)
            return null;
        // Types are matched by identity, so a subclass or any other class yields null, as does an
        // unknown name.
        if (type == bw.class)
            return config.bwImpl;
        if (type == id.class)
            return config.idImpl;
        if (type == js.class)
            return config.jsImpl;
        if (type == cK.class)
            return config.cKImpl;
        if (type == ao.class)
            return config.aoImpl;
        if (type == jj.class)
            return config.jjImpl;
        if (type == hH.class)
            return config.hHImpl;
        return null;
    }
    
    PortConfig getDefaultConfig() {
        return this.defaultConfig;
    }
    
    NodePortRegistry(NodePortAccess access) {
        this();
    }
    static {
        SEED = Keys.create(-6449474162784310781L, 634388629357128850L, null).derive(43941698747027L);
    }
}
