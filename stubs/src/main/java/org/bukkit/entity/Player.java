// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public String playerListName;
    public Inventory openInventory;
    public WeatherType weather;
    public int heldSlot;
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory(this);

    public Player(World world, String name, boolean op, String... permissions) {
        super(world, EntityType.PLAYER, world.getSpawnLocation());
        this.name = name;
        this.op = op;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public boolean hasPermission(String permission) {
        // An op passes every check here, while Bukkit grants an op only the permissions whose
        // default allows ops.
        return op || permissions.contains(permission);
    }

    public void setPlayerListName(String listName) {
        playerListName = listName;
        Bukkit.getServer().print(name + "'s tab-list name is " + listName);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory menu) {
        openInventory = menu;
        Bukkit.getServer().print(name + " opens " + menu.getName() + ": " + menu);
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getServer().print(name + " closes " + openInventory.getName());
        }
        openInventory = null;
    }

    /**
     * Does nothing in this stub, while Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().print("to " + name + ": " + message);
    }

    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(heldSlot);
        return held == null ? new ItemStack(Material.AIR) : held;
    }

    public void setPlayerWeather(WeatherType type) {
        weather = type;
        Bukkit.getServer().print(name + "'s weather is " + type);
    }

    /**
     * Always launches an ender pearl and uses the type only to cast it, while Bukkit spawns a
     * projectile of the given class.
     */
    public <T extends Entity> T launchProjectile(Class<T> type) {
        Entity pearl = getWorld().add(new EnderPearl(getWorld(), getLocation()));
        Bukkit.getServer().print(name + " launches " + pearl + " from " + getLocation());
        return type.cast(pearl);
    }

    @Override
    public String toString() {
        return name;
    }
}
