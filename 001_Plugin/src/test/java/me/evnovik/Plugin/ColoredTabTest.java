package me.evnovik.Plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ColoredTabTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Loading enables the plugin at once, so any config edit must be written before this is
     * called.
     */
    private Server start() throws Exception {
        Server server = new Server(folder.getRoot());
        server.load(new File("target/classes"));
        return server;
    }

    private void editConfig(String opColor) throws Exception {
        // The folder name must match the plugin's name, since the server gives each plugin
        // root/plugins/NAME as its data folder.
        File config = new File(folder.getRoot(), "plugins/ColoredTab/config.yml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("OPColor: " + opColor).getBytes());
    }

    @Test
    public void operatorGetsTheShippedOpColorAndTheConfigIsWritten() throws Exception {
        assertEquals(ChatColor.GOLD + "Alice", start().join("Alice", true).playerListName);
        assertTrue(new File(folder.getRoot(), "plugins/ColoredTab/config.yml").exists());
    }

    @Test
    public void editedOpColorIsMatchedIgnoringCase() throws Exception {
        editConfig("DarkAqua");
        assertEquals(ChatColor.DARK_AQUA + "Alice", start().join("Alice", true).playerListName);
    }

    @Test
    public void unlistedOpColorAndNoColourPermissionKeepPlainNames() throws Exception {
        editConfig("pink");
        Server server = start();
        // Null means the plugin set no list name: for an operator when the configured colour is
        // not recognised, and for a player whose only permission is not a colour one.
        assertNull(server.join("Alice", true).playerListName);
        assertNull(server.join("Bob", false, "air.spawn").playerListName);
    }

    @Test
    public void playerGetsTheFirstColourHeldInPermissionOrder() throws Exception {
        // ctl.red is granted before ctl.aqua, yet AQUA is expected, so the winning colour follows
        // the plugin's own checking order, not the order the permissions were given in.
        assertEquals(ChatColor.AQUA + "Bob", start().join("Bob", false, "ctl.red", "ctl.aqua").playerListName);
    }
}
