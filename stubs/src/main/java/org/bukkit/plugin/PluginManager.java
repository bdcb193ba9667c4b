// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    /** The loaded plugins by name, in load order. */
    public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Hands the event to every handler that takes it; one that throws is reported and the others still run. */
    public void callEvent(Event event) {
        String name = event.getClass().getSimpleName();
        for (Listener listener : listeners) {
            for (Method handler : listener.getClass().getMethods()) {
                if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterCount() == 1
                        && handler.getParameterTypes()[0].isInstance(event)) {
                    try {
                        handler.invoke(listener, event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        Bukkit.getServer().print("Could not pass " + name + " to " + listener.getClass().getSimpleName() + ": "
                                + (e.getCause() == null ? e : e.getCause()));
                    }
                }
            }
        }
        if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
            Bukkit.getServer().print(name + " is cancelled");
        }
    }
}
