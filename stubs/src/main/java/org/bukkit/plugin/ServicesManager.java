// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, Object> providers = new HashMap<>();

    /** A null provider takes the service away. */
    public <T> void register(Class<T> service, T provider) {
        providers.put(service, provider);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        T provider = service.cast(providers.get(service));
        return provider == null ? null : new RegisteredServiceProvider<>(provider);
    }
}
