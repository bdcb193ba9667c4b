// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final String key;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.key = x + "," + y + "," + z;
    }

    public void setType(Material type) {
        world.blocks.put(key, type);
        Bukkit.getServer().print("Block " + key + " is now " + type);
    }
}
