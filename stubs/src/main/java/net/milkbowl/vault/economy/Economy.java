// Stand-in for Vault's API (not served here): only what CustomDrugs and the stand-in server use.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
    EconomyResponse depositPlayer(Player player, double amount);
}
