/*
 * Gives five named diamond swords their powers. The constructor registers this listener with the
 * plugin's server, so both handlers receive events. onHit reads the sword in the attacker's hand
 * and applies one effect to the struck player: a lift, a dirt enclosure, rain or lightning.
 * onInteract launches an ender pearl when a player right-clicks with the ender sword. Swords are
 * told apart only by material and coloured display name, and these must equal the ones
 * SwordListener sets.
 */
package me.evnovik.Plugin;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Sword implements Listener {

	/**
	 * Registering here means that creating the object is enough to wire up the handlers;
	 * SwordListener does this once in onEnable.
	 */
	public Sword(SwordListener plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler	
	public void onHit(EntityDamageByEntityEvent e) {
    	// Only player-versus-player hits trigger sword effects
    	if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player)) {
    		return;
    	}
    	Player p = (Player) e.getDamager();
    	Player t = (Player) e.getEntity();
    	World world = t.getWorld();
    	Location loc = t.getLocation();
    	// This point is ten blocks straight above the target at the same x and z. Yaw and pitch
    	// are not copied, so they are zero and the teleport also resets where the target faces.
    	Location fly = new Location(world, t.getLocation().getX(), t.getLocation().getY() +10, t.getLocation().getZ());
    	// A sword counts only by material plus display name with its colour code; case is ignored,
    	// but the colour must match the one SwordListener sets. An unnamed sword matches none.
    	if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && (ChatColor.BLUE + "Air Sword").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
    		t.teleport(fly);
    	} else if(p.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && (ChatColor.GRAY + "Earth Sword").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
    		// Dirt goes one block under the feet and on the four side neighbours at feet height.
    		// For example, a target at (10.5, 64, 3.5) gets dirt at y 63 below it, and at x 11.5,
    		// x 9.5, z 4.5 and z 2.5 on y 64, each resolving to its whole block cell.
    		Location block1 = new Location(world, loc.getX(), loc.getY() - 1, loc.getZ());
    		Location block2 = new Location(world, loc.getX() + 1, loc.getY(), loc.getZ());
    		Location block3 = new Location(world, loc.getX() - 1, loc.getY(), loc.getZ());
    		Location block4 = new Location(world, loc.getX(), loc.getY(), loc.getZ() + 1);
    		Location block5 = new Location(world, loc.getX(), loc.getY(), loc.getZ() - 1);
    		block1.getBlock().setType(Material.DIRT);
    		block2.getBlock().setType(Material.DIRT);
    		block3.getBlock().setType(Material.DIRT);
    		block4.getBlock().setType(Material.DIRT);
    		block5.getBlock().setType(Material.DIRT);
    	} else if(p.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && (ChatColor.BLUE + "Water Sword").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
    		// Player weather changes only what this target sees, not the world's weather.
    		t.setPlayerWeather(WeatherType.DOWNFALL);
    	} else if(p.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && (ChatColor.RED + "Fire Sword").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
    		world.strikeLightning(loc);
    	}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action action = e.getAction();
        if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
        	if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && (ChatColor.GRAY + "Ender Sword").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
        		p.launchProjectile(EnderPearl.class);
         }
        }	
	}
}
