package me.evnovik.Plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WardrobeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private Player bob;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        server.load(new File("target/classes"));
        bob = server.join("Bob", false);
    }

    @Test
    public void spawnedVillagersGetTheWardrobeName() {
        assertEquals(ChatColor.GRAY + "[" + ChatColor.GOLD + ChatColor.BOLD + "Wardrobe" + ChatColor.GRAY + "]" + ChatColor.GREEN
                + ChatColor.BOLD + " Villager", server.spawnVillager().getCustomName());
    }

    @Test
    public void damageToAVillagerIsCancelled() {
        server.spawnVillager();
        // "1" names the first spawned entity, since the world numbers entities from 1.
        assertTrue(server.hit("Bob", "1").isCancelled());
    }

    @Test
    public void rightClickingTheVillagerOpensTheWardrobeAndAPlayerOpensNothing() {
        server.spawnVillager();
        server.join("Alice", false);
        // Right-clicking another player must pass through uncancelled and open nothing.
        assertFalse(server.interact("Bob", "Alice").isCancelled());
        assertNull(bob.openInventory);
        assertTrue(server.interact("Bob", "1").isCancelled());
        assertEquals(ChatColor.GREEN + "Choose some beautiful chothes!", bob.openInventory.getName());
        assertEquals(Material.BEACON, bob.openInventory.getItem(49).getType());
    }

    @Test
    public void clickingAPieceDressesAndTheBeaconEmptiesAllFourSlots() {
        server.spawnVillager();
        server.interact("Bob", "1");
        assertTrue(server.click("Bob", 13).isCancelled());
        // The clicked chestplate is worn in armour slot 1 and the menu closes, so each further
        // click needs another interaction with the villager first.
        assertEquals(new ItemStack(Material.IRON_CHESTPLATE), bob.getInventory().armour[1]);
        assertNull(bob.openInventory);
        assertEquals(ChatColor.GREEN + "You're wearing an iron chestplate!", bob.messages.get(0));
        // Slots 0, 18 and 27 dress three more pieces and 49 is the beacon, which makes five
        // messages, the fifth at index 4.
        for (int slot : new int[] {0, 18, 27, 49}) {
            server.interact("Bob", "1");
            server.click("Bob", slot);
        }
        // An array of four nulls: all four armour slots must be empty.
        assertArrayEquals(new ItemStack[4], bob.getInventory().armour);
        assertEquals(ChatColor.GREEN + "You're naked!", bob.messages.get(4));
    }

    @Test
    public void aClickInAnotherMenuIsLeftAlone() {
        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        ItemMeta meta = helmet.getItemMeta();
        meta.setDisplayName("Helmet");
        helmet.setItemMeta(meta);
        // A chest with another title holds a named iron helmet; the plugin must not treat a click
        // in it as a wardrobe pick.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(0, helmet);
        bob.openInventory(chest);
        assertFalse(server.click("Bob", 0).isCancelled());
        assertNull(bob.getInventory().armour[0]);
    }
}
