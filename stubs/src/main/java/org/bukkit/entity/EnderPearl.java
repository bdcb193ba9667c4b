// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class EnderPearl extends Entity {
    public EnderPearl(World world, Location from) {
        super(world, EntityType.ENDER_PEARL, from);
    }
}
