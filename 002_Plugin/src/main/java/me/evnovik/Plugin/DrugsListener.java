/*
 * Main plugin class. When enabled, it starts the click listener and looks up a Vault economy
 * provider, storing it in a static field that the listener reads when paying players. The /drugs
 * command opens the first chest menu for a player. Both menu builders place five crop icons in
 * slots 0, 2, 4, 6 and 8 and a paper in slot 22, and the listener relies on those slots and on the
 * menu titles to route clicks.
 */
package me.evnovik.Plugin;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class DrugsListener extends JavaPlugin
{
    /**
     * Shared with DrugsInventory through the class itself, and null until setupEconomy finds a
     * provider.
     */
    public static Economy economy = null;

    /**
     * Asks Bukkit's services manager for whichever plugin registered the Vault Economy service. It
     * returns false if none has, and economy stays null in that case.
     */
    private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if(economyProvider != null)
        {
            economy = economyProvider.getProvider();
        }
        // Checks the field itself, so the result is true only once a provider object has been
        // stored.
        return economy != null;
    }

    /**
     * Builds a new 27-slot menu with no owner on every call, three rows of nine. Slot 22 is the
     * middle of the bottom row, since 18 + 4 = 22.
     */
    public Inventory getDrugsInventory()
    {
        Inventory drugsinv = Bukkit.createInventory(null, 27, ChatColor.GREEN + "Types of drugs!");

        // The amount defaults to one. These stacks are display icons only; DrugsInventory cancels
        // every click, so they never reach the player.
        ItemStack cactus = new ItemStack(Material.CACTUS);
        ItemMeta cactusmeta = cactus.getItemMeta();
        cactusmeta.setDisplayName(ChatColor.DARK_GREEN + "Cactus");
        cactus.setItemMeta(cactusmeta);
        drugsinv.setItem(0, cactus);

        ItemStack sugarcain = new ItemStack(Material.SUGAR_CANE);
        ItemMeta sugarcainmeta = sugarcain.getItemMeta();
        sugarcainmeta.setDisplayName(ChatColor.GREEN + "Sugarcane");
        sugarcain.setItemMeta(sugarcainmeta);
        drugsinv.setItem(2, sugarcain);

        ItemStack pumpkin = new ItemStack(Material.PUMPKIN);
        ItemMeta pumpkinmeta = pumpkin.getItemMeta();
        pumpkinmeta.setDisplayName(ChatColor.GOLD + "Pumpkin");
        pumpkin.setItemMeta(pumpkinmeta);
        drugsinv.setItem(4, pumpkin);

        ItemStack melon = new ItemStack(Material.MELON);
        ItemMeta melonmeta = melon.getItemMeta();
        melonmeta.setDisplayName(ChatColor.RED + "Watermelon");
        melon.setItemMeta(melonmeta);
        drugsinv.setItem(6, melon);

        ItemStack wheat = new ItemStack(Material.WHEAT);
        ItemMeta wheatmeta = wheat.getItemMeta();
        wheatmeta.setDisplayName(ChatColor.GRAY + "Wheat");
        wheat.setItemMeta(wheatmeta);
        drugsinv.setItem(8, wheat);

        ItemStack nextpage = new ItemStack(Material.PAPER);
        ItemMeta nextpagemeta = nextpage.getItemMeta();
        nextpagemeta.setDisplayName(ChatColor.AQUA + "Next Page");
        nextpage.setItemMeta(nextpagemeta);
        drugsinv.setItem(22, nextpage);

        return drugsinv;
    }

    /**
     * Like getDrugsInventory, but with 64-item stacks and a one-line price lore on each crop. The
     * lore is display text only, since the sums actually paid are written separately in
     * DrugsInventory.
     */
    public Inventory getDrugsSellInventory()
    {
        // Each list holds one line, which setLore shows below the item's name.
        ArrayList<String> cactuslore = new ArrayList<String>();
        cactuslore.add(ChatColor.AQUA + "Sell: $300");

        ArrayList<String> sugarcainlore = new ArrayList<String>();
        sugarcainlore.add(ChatColor.AQUA + "Sell: $200");

        ArrayList<String> pumpkinlore = new ArrayList<String>();
        pumpkinlore.add(ChatColor.AQUA + "Sell: $500");

        ArrayList<String> melonlore = new ArrayList<String>();
        melonlore.add(ChatColor.AQUA + "Sell: $200");

        ArrayList<String> wheatlore = new ArrayList<String>();
        wheatlore.add(ChatColor.AQUA + "Sell: $350");



        // The title is the one DrugsInventory compares against to recognise this menu, so the two
        // must match.
        Inventory drugsinv = Bukkit.createInventory(null, 27,ChatColor.GREEN + "Sell your drugs!");

        ItemStack cactus = new ItemStack(Material.CACTUS, 64);
        ItemMeta cactusmeta = cactus.getItemMeta();
        cactusmeta.setDisplayName(ChatColor.DARK_GREEN + "Cactus");
        cactusmeta.setLore(cactuslore);
        cactus.setItemMeta(cactusmeta);
        drugsinv.setItem(0, cactus);

        ItemStack sugarcain = new ItemStack(Material.SUGAR_CANE, 64);
        ItemMeta sugarcainmeta = sugarcain.getItemMeta();
        sugarcainmeta.setDisplayName(ChatColor.GREEN + "Sugarcane");
        sugarcainmeta.setLore(sugarcainlore);
        sugarcain.setItemMeta(sugarcainmeta);
        drugsinv.setItem(2, sugarcain);

        ItemStack pumpkin = new ItemStack(Material.PUMPKIN, 64);
        ItemMeta pumpkinmeta = pumpkin.getItemMeta();
        pumpkinmeta.setDisplayName(ChatColor.GOLD + "Pumpkin");
        pumpkinmeta.setLore(pumpkinlore);
        pumpkin.setItemMeta(pumpkinmeta);
        drugsinv.setItem(4, pumpkin);

        ItemStack melon = new ItemStack(Material.MELON, 64);
        ItemMeta melonmeta = melon.getItemMeta();
        melonmeta.setDisplayName(ChatColor.RED + "Watermelon");
        melonmeta.setLore(melonlore);
        melon.setItemMeta(melonmeta);
        drugsinv.setItem(6, melon);

        ItemStack wheat = new ItemStack(Material.WHEAT, 64);
        ItemMeta wheatmeta = wheat.getItemMeta();
        wheatmeta.setDisplayName(ChatColor.GRAY + "Wheat");
        wheatmeta.setLore(wheatlore);
        wheat.setItemMeta(wheatmeta);
        drugsinv.setItem(8, wheat);

        // DrugsInventory reopens the first menu when slot 22 is clicked here.
        ItemStack previouspage = new ItemStack(Material.PAPER);
        ItemMeta previouspagemeta = previouspage.getItemMeta();
        previouspagemeta.setDisplayName(ChatColor.AQUA + "Previous Page");
        previouspage.setItemMeta(previouspagemeta);
        drugsinv.setItem(22, previouspage);

        return drugsinv;
    }

    /**
     * Registers the click listener first, then looks up the economy. The banner is printed only
     * when a provider was found.
     */
    public void onEnable()
    {
        new DrugsInventory(this);
        if(setupEconomy())
        {
            getServer().getConsoleSender().sendMessage(" ");
            getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "----------------------------------------");
            getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Loading Vault plugin, please wait...");
            // Reads this plugin's own version by looking itself up under its registered name, so
            // that name must match the one the plugin loads under.
            getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "CustomDrugs v" + getServer().getPluginManager().getPlugin("CustomDrugs").getDescription().getVersion());
            getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Created by ExampleAuthor!");
            getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "----------------------------------------");
            getServer().getConsoleSender().sendMessage(" ");
        }
        else
        {
            // Only a message is logged, and the plugin stays enabled.
            getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error while trying to get an economy plugin...");
        }
    }

    /**
     * Handles only the command named Drugs, compared regardless of case. For a player, it opens a
     * freshly built first menu.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(cmd.getName().equalsIgnoreCase("Drugs"))
        {
            if(sender instanceof Player)
            {
                Player p = (Player) sender;
                p.openInventory(getDrugsInventory());
            }
            else
            {
                // Any sender that is not a player, such as the console, gets the refusal in the
                // server console.
                getServer().getConsoleSender().sendMessage(ChatColor.RED + "This command is only for players!");
            }
            // Returning true from both branches means Bukkit never shows usage text for this
            // command.
            return true;
        }
        // Returning false makes Bukkit send the command's usage text.
        return false;
    }
}
