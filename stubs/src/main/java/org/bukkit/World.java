// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;

/** The one world: spawned entities numbered from 1, and the blocks set by "x,y,z". */
public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<String, Material> blocks = new HashMap<>();

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public <T extends Entity> T add(T entity) {
        entities.add(entity);
        entity.id = entities.size();
        return entity;
    }

    public void strikeLightning(Location location) {
        Bukkit.getServer().print("Lightning strikes at " + location);
    }
}
