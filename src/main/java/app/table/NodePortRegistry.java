package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named port configurations, each built from a map of implementations keyed by class.
 */
public final class NodePortRegistry {
    final Map configurations;
    final Set names;
    final PortConfig defaultConfig;
    
    
    private static final long SEED;
    
    
    
    private NodePortRegistry() {
        long key = SEED ^ 0x3598a54ed67L;
        this.configurations = new HashMap();
        // This is a live, read-only view of the keys, so it reflects later puts and removes
        // without being rebuilt.
        this.names = Collections.unmodifiableSet(this.configurations.keySet());
        this.defaultConfig = new PortConfig("DEFAULT");
    }
    
    public Map createMap() {
        return new HashMap();
    }
    
    /**
     * A class absent from the map leaves that slot null. Reusing a name replaces its config, but
     * ports already pointing at the old object keep it.
     */
    public void putConfig(String string, Map map) {
        long key = SEED ^ 0x5c33ea3e7772L;
        PortConfig portconfig = new PortConfig(string);
        portconfig.bwImpl = (bw) map.get(bw.class);
        portconfig.idImpl = (id) map.get(id.class);
        portconfig.jsImpl = (js) map.get(js.class);
        portconfig.cKImpl = (cK) map.get(cK.class);
        portconfig.aoImpl = (ao) map.get(ao.class);
        portconfig.jjImpl = (jj) map.get(jj.class);
        portconfig.hHImpl = (hH) map.get(hH.class);
        this.configurations.put(string, portconfig);
    }
    
    public void removeConfig(String string) {
        this.configurations.remove(string);
    }
    
    public Set getNames() {
        return this.names;
    }
    
    /**
     * An unknown name throws IllegalArgumentException and leaves the port's configuration
     * unchanged.
     */
    public void applyConfig(NodePort nodeport, String string) {
        long key = SEED ^ 0xe51313bd3f0L;
        PortConfig portconfig = (PortConfig) this.configurations.get(string);
        if (portconfig == null)
            throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(string)
                    .append("\"").toString());
        if (nodeport.configuration != portconfig)
            nodeport.configuration = portconfig;
    }
    
    /**
     * Returns null for an unknown name, for a class other than the seven checked, or for a slot
     * that was never supplied.
     */
    public Object getConfigValue(String string, Class type) {
        long key = SEED ^ 0x158e1f9b5daeL;
        PortConfig portconfig = (PortConfig) this.configurations.get(string);
        if (portconfig == null)
            return null;
        if (type == bw.class)
            return portconfig.bwImpl;
        if (type == id.class)
            return portconfig.idImpl;
        if (type == js.class)
            return portconfig.jsImpl;
        if (type == cK.class)
            return portconfig.cKImpl;
        if (type == ao.class)
            return portconfig.aoImpl;
        if (type == jj.class)
            return portconfig.jjImpl;
        if (type == hH.class)
            return portconfig.hHImpl;
        return null;
    }
    
    /**
     * This config is held outside the map, so getNames never lists it and applyConfig cannot
     * select it by name.
     */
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
