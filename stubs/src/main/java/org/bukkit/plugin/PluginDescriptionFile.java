// Stand-in for a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    /**
     * Raw plugin.yml map; Bukkit exposes no such field.
     */
    public final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in) { yaml = new Yaml().load(in); }
    public String getVersion() { return String.valueOf(yaml.get("version")); }
}
