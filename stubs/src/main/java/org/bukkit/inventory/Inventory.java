// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Inventory {
    /** The player whose own inventory this is, null for a menu. */
    protected final Player owner;
    private final String title;
    private final ItemStack[] items;

    public Inventory(Player owner, int size, String title) {
        this.owner = owner;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** True when the stacks similar to item add up to at least amount. */
    public boolean containsAtLeast(ItemStack item, int amount) {
        for (ItemStack stack : items) {
            if (item.isSimilar(stack)) {
                amount -= stack.getAmount();
            }
        }
        return amount <= 0;
    }

    /** Takes each stack's amount of similar items from any slots, as far as there are some. */
    public void removeItem(ItemStack... stacks) {
        for (ItemStack remove : stacks) {
            int left = remove.getAmount();
            for (int slot = 0; slot < items.length && left > 0; slot++) {
                if (remove.isSimilar(items[slot])) {
                    int taken = Math.min(left, items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() - taken);
                    left -= taken;
                    if (items[slot].getAmount() == 0) {
                        items[slot] = null;
                    }
                }
            }
            print(owner + " loses " + (remove.getAmount() - left) + " " + remove.getType());
        }
    }

    /** Puts each stack into the first empty slot and returns, by argument index, those that did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot == items.length) {
                left.put(i, stacks[i]);
                print(owner + " has no room for " + stacks[i]);
            } else {
                items[slot] = stacks[i];
                print(owner + " gets " + stacks[i] + " in slot " + slot);
            }
        }
        return left;
    }

    protected void print(String line) {
        if (owner != null) {
            Bukkit.getServer().print(line);
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(text.length() == 0 ? "" : ", ").append(slot).append(" ").append(items[slot]);
            }
        }
        return "[" + text + "]";
    }
}
