// Stand-in for the Bukkit API (none is served here): only what the plugins and the stand-in server use.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] rows;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    public ItemStack getResult() {
        return new ItemStack(result);
    }

    /** True when the 3x3 grid, row by row, holds the shape from its top left corner and air elsewhere. */
    public boolean matches(Material[] grid) {
        for (int cell = 0; cell < 9; cell++) {
            int row = cell / 3, column = cell % 3;
            Character key = row < rows.length && column < rows[row].length() ? rows[row].charAt(column) : null;
            Material wanted = ingredients.get(key);
            if (grid[cell] != (wanted == null ? Material.AIR : wanted)) {
                return false;
            }
        }
        return true;
    }
}
