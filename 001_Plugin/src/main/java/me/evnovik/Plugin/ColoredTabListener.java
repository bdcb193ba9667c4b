package me.evnovik.Plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class ColoredTabListener extends JavaPlugin {

    @Override
    public void onEnable() {
        // Writes config.yml with its OPColor on first start; an edited one is kept.
        saveDefaultConfig();
        // No reference is kept here; ColoredTab receives this plugin instance.
        new ColoredTab(this);
    }

}
