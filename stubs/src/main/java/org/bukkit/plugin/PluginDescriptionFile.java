// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** What a plugin.yml says: name, version, main class and the commands it declares. */
public class PluginDescriptionFile {
    public final String main;
    public final Set<String> commands;
    private final String name, version;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Map<String, Object> yml) {
        name = String.valueOf(yml.get("name"));
        version = String.valueOf(yml.get("version"));
        main = String.valueOf(yml.get("main"));
        Map<String, Object> declared = (Map<String, Object>) yml.get("commands");
        commands = declared == null ? Collections.<String>emptySet() : declared.keySet();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
