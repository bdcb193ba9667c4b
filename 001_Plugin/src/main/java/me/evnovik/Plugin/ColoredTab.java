/*
 * Colours a joining player's name in the tab player list by putting a ChatColor code before it.
 * The constructor registers the listener with the plugin it is given, and that plugin's
 * configuration is read on every join. Operators get the style named by the OPColor config value.
 * Other players get the first style whose ctl.* permission they hold.
 */
package me.evnovik.Plugin;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ColoredTab implements Listener {
	
	/**
	 * Plugin whose config supplies OPColor on each join. It is set in the constructor and never
	 * changed.
	 */
	ColoredTabListener plugin;
	
	/**
	 * Creating an instance registers it straight away, so the caller needs no separate
	 * registerEvents call. Each extra instance would be registered again and would run onJoin
	 * again for the same join.
	 */
	public ColoredTab(ColoredTabListener plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Operators take only the config branch, so any ctl.* permissions they hold are never
		// checked.
		if (p.isOp()) {
			// Read on every join rather than cached, so a reloaded config applies to the next
			// player who joins.
			String c = plugin.getConfig().getString("OPColor");
			// Names match ignoring case, so "DarkRed" selects DARK_RED. A value matching none of
			// the names leaves the list name as the server set it.
			if (c.equalsIgnoreCase("aqua"))
				p.setPlayerListName(ChatColor.AQUA + p.getName());
			else if (c.equalsIgnoreCase("black"))
				p.setPlayerListName(ChatColor.BLACK + p.getName());
			else if (c.equalsIgnoreCase("blue"))
				p.setPlayerListName(ChatColor.BLUE + p.getName());
			else if (c.equalsIgnoreCase("darkaqua"))
				p.setPlayerListName(ChatColor.DARK_AQUA + p.getName());
			else if (c.equalsIgnoreCase("darkblue"))
				p.setPlayerListName(ChatColor.DARK_BLUE + p.getName());
			else if (c.equalsIgnoreCase("darkgray"))
				p.setPlayerListName(ChatColor.DARK_GRAY + p.getName());
			else if (c.equalsIgnoreCase("darkgreen"))
				p.setPlayerListName(ChatColor.DARK_GREEN + p.getName());
			else if (c.equalsIgnoreCase("darkpurple"))
				p.setPlayerListName(ChatColor.DARK_PURPLE + p.getName());
			else if (c.equalsIgnoreCase("darkred"))
				p.setPlayerListName(ChatColor.DARK_RED + p.getName());
			else if (c.equalsIgnoreCase("gold"))
				p.setPlayerListName(ChatColor.GOLD + p.getName());
			else if (c.equalsIgnoreCase("gray"))
				p.setPlayerListName(ChatColor.GRAY + p.getName());
			else if (c.equalsIgnoreCase("green"))
				p.setPlayerListName(ChatColor.GREEN + p.getName());
			else if (c.equalsIgnoreCase("lightpurple"))
				p.setPlayerListName(ChatColor.LIGHT_PURPLE + p.getName());
			else if (c.equalsIgnoreCase("red"))
				p.setPlayerListName(ChatColor.RED + p.getName());
			else if (c.equalsIgnoreCase("white"))
				p.setPlayerListName(ChatColor.WHITE + p.getName());
			else if (c.equalsIgnoreCase("yellow"))
				p.setPlayerListName(ChatColor.YELLOW + p.getName());
			else if (c.equalsIgnoreCase("bold"))
				p.setPlayerListName(ChatColor.BOLD + p.getName());
		}else {
			// The first permission granted in this order wins. For example, a player with both
			// ctl.red and ctl.aqua gets AQUA. A player with none of them keeps the default list
			// name.
			if (p.hasPermission("ctl.aqua")) {
				p.setPlayerListName(ChatColor.AQUA + p.getName());
			}else if (p.hasPermission("ctl.black")) {
				p.setPlayerListName(ChatColor.BLACK + p.getName());
			}else if (p.hasPermission("ctl.blue")) {
				p.setPlayerListName(ChatColor.BLUE + p.getName());
			}else if (p.hasPermission("ctl.darkaqua")) {
				p.setPlayerListName(ChatColor.DARK_AQUA + p.getName());
			}else if (p.hasPermission("ctl.darkblue")) {
				p.setPlayerListName(ChatColor.DARK_BLUE + p.getName());
			}else if (p.hasPermission("ctl.darkgray")) {
				p.setPlayerListName(ChatColor.DARK_GRAY + p.getName());
			}else if (p.hasPermission("ctl.darkgreen")) {
				p.setPlayerListName(ChatColor.DARK_GREEN + p.getName());
			}else if (p.hasPermission("ctl.darkpurple")) {
				p.setPlayerListName(ChatColor.DARK_PURPLE + p.getName());
			}else if (p.hasPermission("ctl.darkred")) {
				p.setPlayerListName(ChatColor.DARK_RED + p.getName());
			}else if (p.hasPermission("ctl.gold")) {
				p.setPlayerListName(ChatColor.GOLD + p.getName());
			}else if (p.hasPermission("ctl.gray")) {
				p.setPlayerListName(ChatColor.GRAY + p.getName());
			}else if (p.hasPermission("ctl.green")) {
				p.setPlayerListName(ChatColor.GREEN + p.getName());
			}else if (p.hasPermission("ctl.lightpurple")) {
				p.setPlayerListName(ChatColor.LIGHT_PURPLE + p.getName());
			}else if (p.hasPermission("ctl.red")) {
				p.setPlayerListName(ChatColor.RED + p.getName());
			}else if (p.hasPermission("ctl.white")) {
				p.setPlayerListName(ChatColor.WHITE + p.getName());
			}else if (p.hasPermission("ctl.yellow")) {
				p.setPlayerListName(ChatColor.YELLOW + p.getName());
			}else if (p.hasPermission("ctl.bold")) {
				// BOLD is a formatting code rather than a colour.
				p.setPlayerListName(ChatColor.BOLD + p.getName());
			}
		}
	}

}
