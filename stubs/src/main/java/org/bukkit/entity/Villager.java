// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Villager extends Entity {
    private String customName;

    public Villager(World world) {
        super(world, EntityType.VILLAGER, world.getSpawnLocation());
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
        Bukkit.getServer().print(this + " is named " + name);
    }
}
