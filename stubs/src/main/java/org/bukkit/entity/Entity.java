// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    /** The number the world gave it, 0 for a player. */
    public int id;
    private final World world;
    private final EntityType type;
    private Location location;

    public Entity(World world, EntityType type, Location location) {
        this.world = world;
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        Bukkit.getServer().print(this + " is teleported to " + location);
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + id;
    }
}
