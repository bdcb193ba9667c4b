package me.evnovik.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.WeatherType;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SwordsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        server.load(new File("target/classes"));
    }

    /**
     * Assumes the slot holds an item; an empty slot makes the call chain fail.
     */
    private static String name(Player player, int slot) {
        return player.getInventory().getItem(slot).getItemMeta().getDisplayName();
    }

    @Test
    public void eightBucketsAroundADiamondSwordCraftTheAirSword() {
        Player bob = server.join("Bob", false);
        Material b = Material.BUCKET;
        // Grid cells go row by row, so the sword sits in the centre cell, index 4, with a bucket
        // in each of the other eight.
        server.craft("Bob", b, b, b, b, Material.DIAMOND_SWORD, b, b, b, b);
        assertEquals(ChatColor.BLUE + "Air Sword", name(bob, 0));
    }

    @Test
    public void swordCommandsGiveToOperatorsAndPermissionHoldersOnly() {
        Player alice = server.join("Alice", true);
        Player bob = server.join("Bob", false, "fire.spawn");
        Player carol = server.join("Carol", false, "air.spawn");
        server.command(alice, "/air");
        server.command(bob, "/fire");
        // Carol holds only air.spawn, so her /fire is refused with a message and gives her
        // nothing.
        server.command(carol, "/fire");
        assertEquals(ChatColor.BLUE + "Air Sword", name(alice, 0));
        assertEquals(ChatColor.RED + "Fire Sword", name(bob, 0));
        assertNull(carol.getInventory().getItem(0));
        assertEquals(Collections.singletonList(ChatColor.RED + "You don't have permissions to spawn a fire sword!"), carol.messages);
        assertTrue(alice.messages.isEmpty());
        assertTrue(bob.messages.isEmpty());
    }

    @Test
    public void hitsWithTheAirEarthWaterAndFireSwords() {
        Player alice = server.join("Alice", true);
        Player bob = server.join("Bob", false);
        for (String sword : new String[] {"/air", "/earth", "/water", "/fire"}) {
            // Each command adds one sword, landing in slots 0 to 3 in this order: air, earth,
            // water, fire. Later hold calls pick them by slot.
            server.command(alice, sword);
        }
        server.hit("Alice", "Bob");
        // 74 is 10 blocks above the world spawn height of 64, the lift given by the air sword.
        assertEquals(74, bob.getLocation().getY(), 0);
        server.hold("Alice", 1);
        server.hit("Alice", "Bob");
        // Bob now stands at (0.5, 74, 0.5), inside block 0,74,0, so the earth sword must put dirt
        // under him and on his four sides.
        for (String block : new String[] {"0,73,0", "1,74,0", "-1,74,0", "0,74,1", "0,74,-1"}) {
            assertEquals(Material.DIRT, server.world.blocks.get(block));
        }
        server.hold("Alice", 2);
        server.hit("Alice", "Bob");
        assertEquals(WeatherType.DOWNFALL, bob.weather);
        server.hold("Alice", 3);
        server.hit("Alice", "Bob");
        // The fire sword strikes at Bob's position, which the air hit left at height 74.
        assertTrue(server.log.contains("Lightning strikes at (0.5, 74.0, 0.5)"));
    }

    @Test
    public void anUnnamedDiamondSwordHitsAndRightClicksWithoutFailing() {
        server.join("Alice", true);
        server.join("Bob", false);
        server.give("Alice", Material.DIAMOND_SWORD, 1);
        server.hit("Alice", "Bob");
        server.use("Alice");
        // A plain sword has no display name. No log line starting "Could not pass" means neither
        // the hit nor the right-click reported an error.
        assertFalse(server.log.stream().anyMatch(line -> line.startsWith("Could not pass")));
    }

    @Test
    public void rightClickWithTheEnderSwordLaunchesAPearl() {
        server.command(server.join("Alice", true), "/ender");
        server.use("Alice");
        // Entity number 1 is at index 0, so the pearl must be the first entity spawned in the
        // world.
        assertTrue(server.world.entities.get(0) instanceof EnderPearl);
    }
}
