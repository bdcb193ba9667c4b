/*
 * Turns villagers into wardrobe attendants: every spawned villager is given a fixed coloured name,
 * entity-caused damage to villagers is cancelled, and right-clicking a villager with that exact
 * name opens a 54-slot menu of armour pieces. The menu and the click handler are linked only by
 * the menu title, which the click handler compares after stripping colour codes. A click then
 * equips a new, unnamed copy of that armour type in the matching slot, or clears all four armour
 * slots for the beacon, closes the menu and tells the player what they now wear.
 */
package me.evnovik.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Wardrobe implements Listener
{
	/**
	 * Registers this listener with the passed plugin's manager, so the handlers below only fire
	 * once an instance has been constructed.
	 */
	public Wardrobe(WardrobeListener plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e)
	{
		Player p = e.getPlayer();
		Entity t = e.getRightClicked();
		Villager villager = t instanceof Villager ? (Villager) t : null;
		// A fresh menu is built on every right-click of any entity, before the villager check at
		// the end decides whether it is shown. 54 slots give six rows of nine, laid out below as
		// one row per armour part.
		Inventory wardrobe = Bukkit.createInventory(null, 54, ChatColor.GREEN + "Choose some beautiful chothes!");
		
		//Helmets
		ItemStack helm1 = new ItemStack(Material.LEATHER_HELMET);
		ItemMeta helm1meta = helm1.getItemMeta();
		helm1meta.setDisplayName(ChatColor.GREEN + "Leather Helmet");
		helm1.setItemMeta(helm1meta);
		wardrobe.setItem(0, helm1);
		
		ItemStack helm2 = new ItemStack(Material.IRON_HELMET);
		ItemMeta helm2meta = helm2.getItemMeta();
		helm2meta.setDisplayName(ChatColor.GREEN + "Iron Helmet");
		helm2.setItemMeta(helm2meta);
		wardrobe.setItem(4, helm2);
		
		ItemStack helm3 = new ItemStack(Material.GOLD_HELMET);
		ItemMeta helm3meta = helm3.getItemMeta();
		helm3meta.setDisplayName(ChatColor.GREEN + "Gold Helmet");
		helm3.setItemMeta(helm3meta);
		wardrobe.setItem(6, helm3);
		
		ItemStack helm4 = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta helm4meta = helm4.getItemMeta();
		helm4meta.setDisplayName(ChatColor.GREEN + "Diamond Helmet");
		helm4.setItemMeta(helm4meta);
		wardrobe.setItem(8, helm4);
		
		ItemStack helm5 = new ItemStack(Material.CHAINMAIL_HELMET);
		ItemMeta helm5meta = helm5.getItemMeta();
		helm5meta.setDisplayName(ChatColor.GREEN + "Chain Helmet");
		helm5.setItemMeta(helm5meta);
		wardrobe.setItem(2, helm5);
		
		//Chestplates
		ItemStack chest1 = new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemMeta chest1meta = chest1.getItemMeta();
		chest1meta.setDisplayName(ChatColor.GREEN + "Leather Chestplate");
		chest1.setItemMeta(chest1meta);
		wardrobe.setItem(9, chest1);
		
		ItemStack chest2 = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		ItemMeta chest2meta = chest2.getItemMeta();
		chest2meta.setDisplayName(ChatColor.GREEN + "Chain Chestplate");
		chest2.setItemMeta(chest2meta);
		wardrobe.setItem(11, chest2);
		
		ItemStack chest3 = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta chest3meta = chest3.getItemMeta();
		chest3meta.setDisplayName(ChatColor.GREEN + "Iron Chestplate");
		chest3.setItemMeta(chest3meta);
		wardrobe.setItem(13, chest3);
		
		ItemStack chest4 = new ItemStack(Material.GOLD_CHESTPLATE);
		ItemMeta chest4meta = chest4.getItemMeta();
		chest4meta.setDisplayName(ChatColor.GREEN + "Gold Chestplate");
		chest4.setItemMeta(chest4meta);
		wardrobe.setItem(15, chest4);
		
		ItemStack chest5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta chest5meta = chest5.getItemMeta();
		chest5meta.setDisplayName(ChatColor.GREEN + "Diamond Chestplate");
		chest5.setItemMeta(chest5meta);
		wardrobe.setItem(17, chest5);
		
		//Leggings
		ItemStack leg1 = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemMeta leg1meta = leg1.getItemMeta();
		leg1meta.setDisplayName(ChatColor.GREEN + "Leather Leggings");
		leg1.setItemMeta(leg1meta);
		wardrobe.setItem(18, leg1);
		
		ItemStack leg2 = new ItemStack(Material.CHAINMAIL_LEGGINGS);
		ItemMeta leg2meta = leg2.getItemMeta();
		leg2meta.setDisplayName(ChatColor.GREEN + "Chain Leggings");
		leg2.setItemMeta(leg2meta);
		wardrobe.setItem(20, leg2);
		
		ItemStack leg3 = new ItemStack(Material.IRON_LEGGINGS);
		ItemMeta leg3meta = leg3.getItemMeta();
		leg3meta.setDisplayName(ChatColor.GREEN + "Iron Leggings");
		leg3.setItemMeta(leg3meta);
		wardrobe.setItem(22, leg3);
		
		ItemStack leg4 = new ItemStack(Material.GOLD_LEGGINGS);
		ItemMeta leg4meta = leg4.getItemMeta();
		leg4meta.setDisplayName(ChatColor.GREEN + "Gold Leggings");
		leg4.setItemMeta(leg4meta);
		wardrobe.setItem(24, leg4);
		
		ItemStack leg5 = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemMeta leg5meta = leg5.getItemMeta();
		leg5meta.setDisplayName(ChatColor.GREEN + "Diamond Leggings");
		leg5.setItemMeta(leg5meta);
		wardrobe.setItem(26, leg5);
		
		//Boots
		ItemStack boots1 = new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta boots1meta = boots1.getItemMeta();
		boots1meta.setDisplayName(ChatColor.GREEN + "Leather Boots");
		boots1.setItemMeta(boots1meta);
		wardrobe.setItem(27, boots1);
		
		ItemStack boots2 = new ItemStack(Material.CHAINMAIL_BOOTS);
		ItemMeta boots2meta = boots2.getItemMeta();
		boots2meta.setDisplayName(ChatColor.GREEN + "Chain Boots");
		boots2.setItemMeta(boots2meta);
		wardrobe.setItem(29, boots2);
		
		ItemStack boots3 = new ItemStack(Material.IRON_BOOTS);
		ItemMeta boots3meta = boots3.getItemMeta();
		boots3meta.setDisplayName(ChatColor.GREEN + "Iron Boots");
		boots3.setItemMeta(boots3meta);
		wardrobe.setItem(31, boots3);
		
		ItemStack boots4 = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta boots4meta = boots4.getItemMeta();
		boots4meta.setDisplayName(ChatColor.GREEN + "Gold Boots");
		boots4.setItemMeta(boots4meta);
		wardrobe.setItem(33, boots4);
		
		ItemStack boots5 = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta boots5meta = boots5.getItemMeta();
		boots5meta.setDisplayName(ChatColor.GREEN + "Diamond Boots");
		boots5.setItemMeta(boots5meta);
		wardrobe.setItem(35, boots5);
		
		//Naked
		ItemStack naked = new ItemStack(Material.BEACON);
		ItemMeta nakedmeta = naked.getItemMeta();
		nakedmeta.setDisplayName(ChatColor.GREEN + "Naked");
		naked.setItemMeta(nakedmeta);
		wardrobe.setItem(49, naked);
		
		// The type check comes first, so the villager variable is only dereferenced for villagers.
		// The name must equal, ignoring case, the full coloured string that onVillager assigns, so
		// a villager with no name or with any other name behaves normally.
		if(t.getType().equals(EntityType.VILLAGER) && villager.getCustomName() != null && villager.getCustomName().equalsIgnoreCase(ChatColor.GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "Wardrobe" + ChatColor.GRAY + "]" + ChatColor.GREEN + ChatColor.BOLD + " Villager"))
		{
			p.openInventory(wardrobe);
			// Cancelling the interaction keeps the villager's own behaviour from running alongside
			// the wardrobe menu.
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onVillager(CreatureSpawnEvent e)
	{
		// Non-villager spawns are ignored; every villager spawn, whatever its spawn reason, goes
		// on to be renamed.
		if(!(e.getEntity() instanceof Villager))
		{
			return;
		}
		Villager villager = (Villager) e.getEntity();
		// Every villager that spawns gets the wardrobe name, so any of them opens the menu in
		// onInteract.
		villager.setCustomName(ChatColor.GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "Wardrobe" + ChatColor.GRAY + "]" + ChatColor.GREEN + ChatColor.BOLD + " Villager");
	}
	
	@EventHandler
	public void onVillager(EntityDamageByEntityEvent e)
	{
		// Any villager, named or not, is protected from damage caused by another entity; other
		// kinds of damage are not covered by this event.
		if(e.getEntityType().equals(EntityType.VILLAGER))
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		// The cast assumes the clicker is a player; it runs for every inventory click on the
		// server, before the title check.
		Player p = (Player) e.getWhoClicked();
		// Only the colour-stripped title is matched, so any inventory with this title is treated
		// as the wardrobe. It must stay in step with the title given in onInteract.
		if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Choose some beautiful chothes!"))
		{
			return;
		}
		// Cancelled before the item checks, so inside the wardrobe no click, even on an empty
		// slot, moves an item.
		e.setCancelled(true);
		
		// Empty slots, air, and items without meta end handling with the menu still open. Every
		// wardrobe item carries a display name and so passes this check.
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().hasItemMeta())
		{
			return;
		}
		// The choice depends only on the clicked item's material, not its name or slot, so any
		// item of these types that passes the meta check gives the same result. Each case writes a
		// new stack without the display name into a single armour slot, replacing what was there,
		// then closes the menu before sending the message.
		switch(e.getCurrentItem().getType())
		{
			case LEATHER_HELMET:
				// Example: clicking slot 0 (leather helmet) replaces only the helmet; the
				// chestplate, leggings and boots stay as they were.
				p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a leather helmet!");
				break;
			case LEATHER_CHESTPLATE:
				p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a leather chestplate!");
				break;
			case LEATHER_LEGGINGS:
				p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a leather leggings!");
				break;
			case LEATHER_BOOTS:
				p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing leather boots!");
				break;
			case CHAINMAIL_HELMET:
				p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a chain helmet!");
				break;
			case CHAINMAIL_CHESTPLATE:
				p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a chain chestplate!");
				break;
			case CHAINMAIL_LEGGINGS:
				p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a chain leggings!");
				break;
			case CHAINMAIL_BOOTS:
				p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing chainmail boots!");
				break;
			case IRON_HELMET:
				p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing an iron helmet!");
				break;
			case IRON_CHESTPLATE:
				p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing an iron chestplate!");
				break;
			case IRON_LEGGINGS:
				p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing an iron leggings!");
				break;
			case IRON_BOOTS:
				p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing iron boots!");
				break;
			case DIAMOND_HELMET:
				p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a diamond helmet!");
				break;
			case DIAMOND_CHESTPLATE:
				p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a diamond chestplate!");
				break;
			case DIAMOND_LEGGINGS:
				p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a diamond leggings!");
				break;
			case DIAMOND_BOOTS:
				p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing diamond boots!");
				break;
			case GOLD_HELMET:
				p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a gold helmet!");
				break;
			case GOLD_CHESTPLATE:
				p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a golden chestplate!");
				break;
			case GOLD_LEGGINGS:
				p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing a golden leggings!");
				break;
			case GOLD_BOOTS:
				p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're wearing gold boots!");
				break;
			// The "Naked" beacon sets all four armour slots to air in one click, removing any
			// armour currently worn there.
			case BEACON:
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.getInventory().setBoots(new ItemStack(Material.AIR));
				p.closeInventory();
				p.sendMessage(ChatColor.GREEN + "You're naked!");
				break;
			// Any other material that has item meta just closes the menu without changing the
			// armour.
			default:
				p.closeInventory();
		}
	}
}
