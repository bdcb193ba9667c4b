// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private static final String[] PARTS = {"helmet", "chestplate", "leggings", "boots"};
    /** Helmet, chestplate, leggings and boots; null when empty. */
    public final ItemStack[] armour = new ItemStack[4];

    public PlayerInventory(Player owner) {
        super(owner, 36, "Inventory");
    }

    public void setHelmet(ItemStack item) {
        wear(0, item);
    }

    public void setChestplate(ItemStack item) {
        wear(1, item);
    }

    public void setLeggings(ItemStack item) {
        wear(2, item);
    }

    public void setBoots(ItemStack item) {
        wear(3, item);
    }

    private void wear(int part, ItemStack item) {
        boolean empty = item == null || item.getType() == Material.AIR;
        armour[part] = empty ? null : item;
        print(owner + (empty ? " takes off the " + PARTS[part] : " wears " + item.getType() + " as " + PARTS[part]));
    }

    @Override
    public String toString() {
        return super.toString() + " armour " + Arrays.toString(armour);
    }
}
