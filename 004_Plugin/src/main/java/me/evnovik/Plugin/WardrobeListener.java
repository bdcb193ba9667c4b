/*
 * Bukkit plugin entry point; enabling it constructs a Wardrobe, passing this plugin.
 */
package me.evnovik.Plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class WardrobeListener extends JavaPlugin {

    @Override
    public void onEnable() {
        // The new Wardrobe is not kept; only its constructor's effects remain.
        new Wardrobe(this);
    }

}
