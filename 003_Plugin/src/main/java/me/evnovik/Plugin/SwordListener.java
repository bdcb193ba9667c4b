/*
 * Sets up the plugin. On enable it registers the Sword handlers, builds five diamond swords that
 * each have their own coloured display name, and adds one crafting recipe per sword. onCommand
 * builds the same five items again and hands one to a player whose command label names it,
 * provided the player is an operator or holds that sword's permission. Sword compares against
 * these names and colours, so changing one side without the other leaves that sword without its
 * effect.
 */
package me.evnovik.Plugin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class SwordListener extends JavaPlugin {

	public void onEnable() {
		// The Sword constructor registers itself for events. The reference is not kept here
		// because the server holds on to the listener.
		new Sword(this);
		
		// Each result stack is a plain diamond sword whose meta carries the name. setItemMeta is
		// needed because getItemMeta hands back a copy to edit.
		ItemStack air = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta airmeta = air.getItemMeta();
		airmeta.setDisplayName(ChatColor.BLUE + "Air Sword");
		air.setItemMeta(airmeta);
		
		ItemStack earth = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta earthmeta = earth.getItemMeta();
		earthmeta.setDisplayName(ChatColor.GRAY + "Earth Sword");
		earth.setItemMeta(earthmeta);
		
		ItemStack water = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta watermeta = water.getItemMeta();
		watermeta.setDisplayName(ChatColor.BLUE + "Water Sword");
		water.setItemMeta(watermeta);
		
		ItemStack fire = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta firemeta = fire.getItemMeta();
		firemeta.setDisplayName(ChatColor.RED + "Fire Sword");
		fire.setItemMeta(firemeta);
		
		ItemStack ender = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta endermeta = ender.getItemMeta();
		endermeta.setDisplayName(ChatColor.GRAY + "Ender Sword");
		ender.setItemMeta(endermeta);
		
		// The shape is a 3x3 grid in which '*' fills the eight outer slots and '%' the centre, so
		// eight buckets around a diamond sword craft the Air Sword. The recipes differ only in the
		// ring material, which keeps the five from clashing.
		ShapedRecipe airrecipe = new ShapedRecipe(air).shape("***", "*%*", "***").setIngredient('*', Material.BUCKET).setIngredient('%',Material.DIAMOND_SWORD);
		getServer().addRecipe(airrecipe);
		ShapedRecipe earthrecipe = new ShapedRecipe(earth).shape("***", "*%*", "***").setIngredient('*', Material.DIRT).setIngredient('%',Material.DIAMOND_SWORD);
		getServer().addRecipe(earthrecipe);
		ShapedRecipe waterrecipe = new ShapedRecipe(water).shape("***", "*%*", "***").setIngredient('*', Material.WATER_BUCKET).setIngredient('%',Material.DIAMOND_SWORD);
		getServer().addRecipe(waterrecipe);
		ShapedRecipe firerecipe = new ShapedRecipe(fire).shape("***", "*%*", "***").setIngredient('*', Material.LAVA_BUCKET).setIngredient('%',Material.DIAMOND_SWORD);
		getServer().addRecipe(firerecipe);
		ShapedRecipe enderrecipe = new ShapedRecipe(ender).shape("***", "*%*", "***").setIngredient('*', Material.ENDER_PEARL).setIngredient('%',Material.DIAMOND_SWORD);
		getServer().addRecipe(enderrecipe);
	}
	
	/**
	 * label is what the player typed, compared ignoring case against each sword name.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players have an inventory to receive a sword
		if (!(sender instanceof Player)) {
			// Returning false makes the server reply with the command's usage text, for example to
			// the console.
			return false;
		}
		Player p = (Player) sender;
		
		// The items are built anew on every call, so each grant is a separate single-sword stack.
		ItemStack air = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta airmeta = air.getItemMeta();
		airmeta.setDisplayName(ChatColor.BLUE + "Air Sword");
		air.setItemMeta(airmeta);
		
		ItemStack earth = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta earthmeta = earth.getItemMeta();
		earthmeta.setDisplayName(ChatColor.GRAY + "Earth Sword");
		earth.setItemMeta(earthmeta);
		
		ItemStack water = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta watermeta = water.getItemMeta();
		watermeta.setDisplayName(ChatColor.BLUE + "Water Sword");
		water.setItemMeta(watermeta);
		
		ItemStack fire = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta firemeta = fire.getItemMeta();
		firemeta.setDisplayName(ChatColor.RED + "Fire Sword");
		fire.setItemMeta(firemeta);
		
		ItemStack ender = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta endermeta = ender.getItemMeta();
		endermeta.setDisplayName(ChatColor.GRAY + "Ender Sword");
		ender.setItemMeta(endermeta);
		
		// The label is the name typed, so /AIR and /air both give the Air Sword. Any other label
		// falls through and gives nothing.
		if(label.equalsIgnoreCase("Air")) {
			// Operators pass without the permission node; everyone else needs the matching one,
			// such as air.spawn here.
			if(p.isOp() || p.hasPermission("air.spawn")) {
				p.getInventory().addItem(air);
			} else if (!p.isOp() && !p.hasPermission("air.spawn")) {
				p.sendMessage(ChatColor.RED + "You don't have permissions to spawn an air sword!");
			}
		} else if(label.equalsIgnoreCase("Earth")) {
			if(p.isOp() || p.hasPermission("earth.spawn")) {
				p.getInventory().addItem(earth);
			} else if (!p.isOp() && !p.hasPermission("earth.spawn")) {
				p.sendMessage(ChatColor.RED + "You don't have permissions to spawn an earth sword!");
			}
		} else if (label.equalsIgnoreCase("water")) {
			if(p.isOp() || p.hasPermission("water.spawn")) {
				p.getInventory().addItem(water);
			} else if (!p.isOp() && !p.hasPermission("water.spawn")) {
				p.sendMessage(ChatColor.RED + "You don't have permissions to spawn a water sword!");
			}
		} else if (label.equalsIgnoreCase("fire")) {
			if(p.isOp() || p.hasPermission("fire.spawn")) {
				p.getInventory().addItem(fire);
			} else if (!p.isOp() && !p.hasPermission("fire.spawn")) {
				p.sendMessage(ChatColor.RED + "You don't have permissions to spawn a fire sword!");
			}
		} else if (label.equalsIgnoreCase("ender")) {
			if(p.isOp() || p.hasPermission("ender.spawn")) {
				p.getInventory().addItem(ender);
			} else if (!p.isOp() && !p.hasPermission("ender.spawn")) {
				p.sendMessage(ChatColor.RED + "You don't have permissions to spawn an ender sword!");
			}
		}
		// This returns true for every player call, even an unmatched label, so no usage text is
		// shown in that case.
		return true;
	}	
	
}
