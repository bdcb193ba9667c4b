// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Inventory createInventory(Player holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
