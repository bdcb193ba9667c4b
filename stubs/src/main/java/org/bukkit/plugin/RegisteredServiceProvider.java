// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T provider;

    public RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
