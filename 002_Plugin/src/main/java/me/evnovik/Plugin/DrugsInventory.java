/*
 * Handles clicks in the two chest menus that DrugsListener builds, telling them apart only by
 * title. In the first menu, the paper in slot 22 swaps to the sell menu. In the sell menu, slots
 * 0, 2, 4, 6 and 8 each sell 64 of one crop for a fixed sum through DrugsListener's static
 * economy, and slot 22 goes back. Every click in either menu is cancelled, including clicks in the
 * player's own slots below it. Clicks in any other inventory pass through untouched.
 */
package me.evnovik.Plugin;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Registers itself in its constructor, so creating one instance is all it takes to start receiving
 * clicks; DrugsListener.onEnable does this once.
 */
public class DrugsInventory implements Listener
{
    /**
     * Used to rebuild a menu on each page swap, since both menu getters create a new Inventory on
     * every call.
     */
    DrugsListener plugin;

    public DrugsInventory(DrugsListener plugin)
    {
        // The plugin passed in is the owner of the handler, so Bukkit drops the handler when that
        // plugin is disabled.
        plugin.getServer().getPluginManager().registerEvents(this,plugin);
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e)
    {
        // getWhoClicked returns a HumanEntity; the cast narrows it to Player so it can be messaged
        // and paid.
        final Player p = (Player) e.getWhoClicked();
        // Stacks of 64 serve both as the type checked for in what the player holds and as the
        // amount taken on a sale.
        ItemStack cactus = new ItemStack(Material.CACTUS, 64);
        ItemStack sugarcain = new ItemStack(Material.SUGAR_CANE, 64);
        ItemStack pumpkin = new ItemStack(Material.PUMPKIN, 64);
        ItemStack melon = new ItemStack(Material.MELON, 64);
        ItemStack wheat = new ItemStack(Material.WHEAT, 64);
        // The titles here must match those given to createInventory in DrugsListener, green colour
        // prefix included, apart from letter case.
        if(e.getInventory().getName().equalsIgnoreCase(ChatColor.GREEN + "Types of drugs!"))
        {
            // Slot numbers mirror where DrugsListener places the items, so moving one means
            // changing the other. Raw slots past 26 are the player's own inventory.
            switch(e.getRawSlot())
            {
                case 22:
                    e.setCancelled(true);
                    p.closeInventory();
                    // The click on the old menu is already cancelled, so the paper stays in place
                    // while a fresh sell menu is opened.
                    p.openInventory(plugin.getDrugsSellInventory());
                    break;
                default:
                    e.setCancelled(true);
                    break;
            }
        }
        else if(e.getInventory().getName().equalsIgnoreCase(ChatColor.GREEN + "Sell your drugs!"))
        {
            switch(e.getRawSlot())
            {
                case 0:
                    // Cancelling first keeps the display stack in the menu, whichever branch
                    // follows.
                    e.setCancelled(true);
                    // containsAtLeast adds up the player's stacks of that type, so 64 may be split
                    // over several slots.
                    if(p.getInventory().containsAtLeast(cactus, 64))
                    {
                        // Money is paid first, and items are taken only if Vault reports success,
                        // so a failed deposit leaves the crops untouched. Example: with 40 cactus
                        // in one slot and 30 in another, the check passes (70 >= 64), $300 is paid
                        // and 6 cactus remain.
                        EconomyResponse pay = DrugsListener.economy.depositPlayer(p,300.00);
                        if(pay.transactionSuccess())
                        {
                            // removeItem takes the stack's amount, 64, from as many slots as
                            // needed. Both this and containsAtLeast compare item meta, so renamed
                            // cactus does not count.
                            p.getInventory().removeItem(cactus);
                            // Sends the changed inventory to the client so the removed items
                            // disappear at once.
                            p.updateInventory();
                            p.sendMessage(ChatColor.GREEN + "You've sold 64x cactus for $300.");
                        }
                        else
                        {
                            // The menu is closed before the red message is sent to chat.
                            p.closeInventory();
                            p.sendMessage(ChatColor.RED+ "Something went wrong...");
                        }
                    }
                    else
                    {
                        p.closeInventory();
                        p.sendMessage(ChatColor.RED + "You don't have x64 cactus!");
                    }
                    break;
                // Same steps as slot 0, paying $200 for 64 sugar cane. This sum and the lore text
                // in getDrugsSellInventory are set separately, so a price change needs both.
                case 2:
                    e.setCancelled(true);
                    if(p.getInventory().containsAtLeast(sugarcain, 64))
                    {
                        EconomyResponse pay = DrugsListener.economy.depositPlayer(p,200.00);
                        if(pay.transactionSuccess())
                        {
                            p.getInventory().removeItem(sugarcain);
                            p.updateInventory();
                            p.sendMessage(ChatColor.GREEN + "You've sold 64x sugarcane for $200.");
                        }
                        else
                        {
                            p.closeInventory();
                            p.sendMessage(ChatColor.RED+ "Something went wrong...");
                        }
                    }
                    else
                    {
                        p.closeInventory();
                        p.sendMessage(ChatColor.RED + "You don't have x64 sugarcane!");
                    }
                    break;
                // Same steps as slot 0, paying $500 for 64 pumpkins.
                case 4:
                    e.setCancelled(true);
                    if(p.getInventory().containsAtLeast(pumpkin, 64))
                    {
                        EconomyResponse pay = DrugsListener.economy.depositPlayer(p,500.00);
                        if(pay.transactionSuccess())
                        {
                            p.getInventory().removeItem(pumpkin);
                            p.updateInventory();
                            p.sendMessage(ChatColor.GREEN + "You've sold 64x pumpkin for $500.");
                        }
                        else
                        {
                            p.closeInventory();
                            p.sendMessage(ChatColor.RED+ "Something went wrong...");
                        }
                    }
                    else
                    {
                        p.closeInventory();
                        p.sendMessage(ChatColor.RED + "You don't have x64 pumpkin!");
                    }
                    break;
                // Same steps as slot 0, paying $200 for 64 melons.
                case 6:
                    e.setCancelled(true);
                    if(p.getInventory().containsAtLeast(melon, 64))
                    {
                        EconomyResponse pay = DrugsListener.economy.depositPlayer(p,200.00);
                        if(pay.transactionSuccess())
                        {
                            p.getInventory().removeItem(melon);
                            p.updateInventory();
                            p.sendMessage(ChatColor.GREEN + "You've sold 64x melon for $200.");
                        }
                        else
                        {
                            p.closeInventory();
                            p.sendMessage(ChatColor.RED+ "Something went wrong...");
                        }
                    }
                    else
                    {
                        p.closeInventory();
                        p.sendMessage(ChatColor.RED + "You don't have x64 melon!");
                    }
                    break;
                // Same steps as slot 0, paying $350 for 64 wheat.
                case 8:
                    e.setCancelled(true);
                    if(p.getInventory().containsAtLeast(wheat, 64))
                    {
                        EconomyResponse pay = DrugsListener.economy.depositPlayer(p,350.00);
                        if(pay.transactionSuccess())
                        {
                            p.getInventory().removeItem(wheat);
                            p.updateInventory();
                            p.sendMessage(ChatColor.GREEN + "You've sold 64x wheat for $350.");
                        }
                        else
                        {
                            p.closeInventory();
                            p.sendMessage(ChatColor.RED+ "Something went wrong...");
                        }
                    }
                    else
                    {
                        p.closeInventory();
                        p.sendMessage(ChatColor.RED + "You don't have x64 wheat!");
                    }
                    break;
                // Goes back to a freshly built first menu.
                case 22:
                    e.setCancelled(true);
                    p.closeInventory();
                    p.openInventory(plugin.getDrugsInventory());
                    break;
                // Every other click is cancelled so nothing is taken from or put in the menu.
                default:
                    e.setCancelled(true);
                    break;
            }
        }
    }
}
