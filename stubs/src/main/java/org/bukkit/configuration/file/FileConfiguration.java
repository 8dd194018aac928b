// Stand-in for Bukkit's YAML configuration, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        try {
            root = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            System.out.println(e);
        }
    }

    private Object get(String path) {
        Object o = root;
        for (String key : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(key) : null;
        return o;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

    /**
     * A null value is stored here, while Bukkit's set removes the key.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> m = root;
        for (int i = 0; i < keys.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        m.put(keys[keys.length - 1], value);
    }

    public void save(File file) {
        try {
            Files.writeString(file.toPath(), new Yaml().dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
