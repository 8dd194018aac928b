// Stand-in for Bukkit's plugin manager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(m, listener));
        }
        handlers.sort(Comparator.comparing(h -> h.getKey().getAnnotation(EventHandler.class).priority()));
    }

    public void callEvent(Object event) {
        for (Map.Entry<Method, Listener> h : handlers) {
            try {
                if (h.getKey().getParameterTypes()[0].isInstance(event)) h.getKey().invoke(h.getValue(), event);
            } catch (ReflectiveOperationException e) {
                // A throwing handler aborts the event here; Bukkit logs it and runs the rest.
                throw new RuntimeException(e);
            }
        }
    }
}
