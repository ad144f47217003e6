// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream in) {
        // Unvalidated: missing name or main gives null, not an error.
        map = new Yaml().load(in);
    }

    public String getName() {
        return (String) map.get("name");
    }

    public String getVersion() {
        return (String) map.get("version");
    }

    public List<?> getAuthors() {
        return (List<?>) map.get("authors");
    }

    public String getMain() {
        return (String) map.get("main");
    }
}
