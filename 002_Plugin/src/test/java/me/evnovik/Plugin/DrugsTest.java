package me.evnovik.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrugsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    @Before
    public void create() {
        // Built before load so that a test can register its own Economy provider first; the
        // constructor already registers the default one that credits balances.
        server = new Server(folder.getRoot());
    }

    private void load() throws Exception {
        server.load(new File("target/classes"));
    }

    /** Alice, holding the given stacks of cactus, in the sell menu. */
    private Player inSellMenu(int... cactus) throws Exception {
        load();
        Player alice = server.join("Alice", false);
        // Each amount goes in by its own give call; for example, (32, 31) adds 32 and then 31
        // cactus, 63 in all.
        for (int amount : cactus) {
            server.give("Alice", Material.CACTUS, amount);
        }
        server.command(alice, "/drugs");
        server.click("Alice", 22);
        return alice;
    }

    @Test
    public void startUpPrintsTheBannerWithTheVersion() throws Exception {
        load();
        assertTrue(server.log.contains(ChatColor.AQUA + "CustomDrugs v1.0"));
    }

    @Test
    public void startUpWithoutAnEconomyPrintsTheError() throws Exception {
        // A null provider is registered before load; the expected error shows that the plugin
        // takes this as having no economy.
        server.getServicesManager().register(Economy.class, null);
        load();
        assertTrue(server.log.contains(ChatColor.RED + "Error while trying to get an economy plugin..."));
    }

    @Test
    public void drugsOpensTheMenuForPlayersAndRefusesTheConsoleWithNoUsageLine() throws Exception {
        load();
        Player alice = server.join("Alice", false);
        server.command(alice, "/drugs");
        assertEquals(ChatColor.GREEN + "Types of drugs!", alice.openInventory.getName());
        assertEquals(Material.CACTUS, alice.openInventory.getItem(0).getType());
        assertEquals(ChatColor.AQUA + "Next Page", alice.openInventory.getItem(22).getItemMeta().getDisplayName());
        // The console sender writes to the log, so the refusal is checked there. No "/drugs" line
        // proves that onCommand returned true, because a false return makes the server send that
        // usage line.
        server.command(server.getConsoleSender(), "/drugs");
        assertTrue(server.log.contains(ChatColor.RED + "This command is only for players!"));
        assertTrue(alice.messages.isEmpty());
        assertFalse(server.log.contains("/drugs"));
    }

    @Test
    public void pagesSwitchOnSlot22AndClicksInTheFirstMenuAreCancelled() throws Exception {
        Player alice = inSellMenu();
        assertEquals(ChatColor.GREEN + "Sell your drugs!", alice.openInventory.getName());
        server.click("Alice", 22);
        assertEquals(ChatColor.GREEN + "Types of drugs!", alice.openInventory.getName());
        assertTrue(server.click("Alice", 0).isCancelled());
    }

    @Test
    public void sixtyFourCactusSplitOverTwoStacksSell() throws Exception {
        Player alice = inSellMenu(32, 32);
        assertTrue(server.click("Alice", 0).isCancelled());
        // 64 cactus earn $300, read from the balance map that the default provider fills on each
        // deposit.
        assertEquals(300.0, server.balances.get("Alice"), 0);
        assertNull(alice.getInventory().getItem(0));
        assertNull(alice.getInventory().getItem(1));
        assertEquals(Collections.singletonList(ChatColor.GREEN + "You've sold 64x cactus for $300."), alice.messages);
    }

    @Test
    public void sixtyThreeCactusDoNotSellAndCloseTheMenu() throws Exception {
        Player alice = inSellMenu(32, 31);
        server.click("Alice", 0);
        assertNull(alice.openInventory);
        // No entry at all means that no deposit was made, not even one of zero.
        assertNull(server.balances.get("Alice"));
        assertEquals(Collections.singletonList(ChatColor.RED + "You don't have x64 cactus!"), alice.messages);
    }

    @Test
    public void clicksOffTheSaleSlotsAreCancelledAndTheHotbarSellsNothing() throws Exception {
        Player alice = inSellMenu(64);
        assertTrue(server.click("Alice", 1).isCancelled());
        // Per the server's raw-slot order (menu, 27 main slots, hotbar) and the test's name, 54
        // reaches the hotbar; the 64 cactus in inventory slot 0 must stay untouched.
        assertTrue(server.click("Alice", 54).isCancelled());
        assertEquals(64, alice.getInventory().getItem(0).getAmount());
        assertNull(server.balances.get("Alice"));
    }

    @Test
    public void aRefusedDepositKeepsTheCrop() throws Exception {
        // This provider refuses every deposit, so the sale must leave the cactus in place and
        // report the failure.
        server.getServicesManager().register(Economy.class, (player, amount) -> new EconomyResponse(false));
        Player alice = inSellMenu(64);
        server.click("Alice", 0);
        assertEquals(64, alice.getInventory().getItem(0).getAmount());
        assertEquals(Collections.singletonList(ChatColor.RED + "Something went wrong..."), alice.messages);
    }
}
