// Stand-in for a Bukkit server with Vault and an in-memory economy plugin (none is served here):
// it loads plugins from their plugin.yml, delivers events and commands, keeps recipes, and reads
// console lines (see the README). Each verb of the console is a method, for tests.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface that the server software implements; this stub is a concrete
 * class with a public constructor and extra methods for tests.
 */
public class Server {
    /** Every line printed, in order. */
    public final List<String> log = new ArrayList<>();
    public final World world = new World();
    /** The in-memory economy's balances by player name. */
    public final Map<String, Double> balances = new HashMap<>();
    private final File root;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final CommandSender console = this::print;

    /** A server whose plugins keep their data in root/plugins/NAME/. */
    public Server(File root) {
        this.root = root;
        // Each new Server overwrites the static field, whereas Bukkit's setServer refuses to
        // replace a server already set.
        Bukkit.server = this;
        servicesManager.register(Economy.class, (player, amount) -> {
            double balance = balances.merge(player.getName(), amount, Double::sum);
            print(player.getName() + " is paid $" + amount + ", balance $" + balance);
            return new EconomyResponse(true);
        });
    }

    public void print(String line) {
        System.out.println(line);
        log.add(line);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
    }

    /** Loads each plugin jar or classes folder by its plugin.yml, each with a class loader of its own, then enables them all. */
    public void load(File... files) throws Exception {
        for (File file : files) {
            URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> loaded = findLoadedClass(name);
                        try {
                            return loaded != null ? loaded : findClass(name);
                        } catch (ClassNotFoundException e) {
                            return super.loadClass(name, resolve);
                        }
                    }
                }
            };
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(in));
                JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.main).getDeclaredConstructor().newInstance();
                plugin.init(this, description, new File(root, "plugins/" + description.getName()), loader);
                pluginManager.plugins.put(description.getName(), plugin);
            }
        }
        for (JavaPlugin plugin : pluginManager.plugins.values()) {
            print("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
            try {
                plugin.onEnable();
            } catch (RuntimeException e) {
                print("Error while enabling " + plugin.getDescription().getName() + ": " + e);
            }
        }
    }

    public Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /** A player by name, or a spawned entity by number. */
    private Entity target(String target) {
        return target.matches("\\d+") ? world.entities.get(Integer.parseInt(target) - 1) : player(target);
    }

    private <T extends Event> T call(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    public Player join(String name, boolean op, String... permissions) {
        Player player = new Player(world, name, op, permissions);
        players.put(name, player);
        print(name + " joins" + (op ? " as operator" : ""));
        call(new PlayerJoinEvent(player));
        return player;
    }

    /** The sender types LINE, "/label args...": it goes to the plugin declaring the command, and false brings the usage line. */
    public void command(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        for (JavaPlugin plugin : pluginManager.plugins.values()) {
            for (String name : plugin.getDescription().commands) {
                if (name.equalsIgnoreCase(words[0])) {
                    if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                        // When onCommand returns false, this stub sends a slash plus the typed
                        // label. Bukkit instead sends the command's usage text from plugin.yml,
                        // which only defaults to a slash plus the command name.
                        sender.sendMessage("/" + words[0]);
                    }
                    return;
                }
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    public void give(String name, Material type, int amount) {
        player(name).getInventory().addItem(new ItemStack(type, amount));
    }

    public void hold(String name, int slot) {
        Player player = player(name);
        player.heldSlot = slot;
        print(name + " holds " + player.getItemInHand());
    }

    /** NAME clicks raw SLOT of the open view: the menu's slots, then their 27 main slots, then their hotbar. */
    public InventoryClickEvent click(String name, int slot) {
        Player player = player(name);
        if (player.openInventory == null) {
            throw new IllegalStateException(name + " has no menu open");
        }
        return call(new InventoryClickEvent(player, player.openInventory, slot));
    }

    public PlayerInteractEvent use(String name) {
        return call(new PlayerInteractEvent(player(name), Action.RIGHT_CLICK_AIR));
    }

    public EntityDamageByEntityEvent hit(String name, String target) {
        return call(new EntityDamageByEntityEvent(player(name), target(target)));
    }

    public Villager spawnVillager() {
        Villager villager = world.add(new Villager(world));
        print(villager + " spawns at " + villager.getLocation());
        call(new CreatureSpawnEvent(villager));
        return villager;
    }

    public PlayerInteractEntityEvent interact(String name, String target) {
        return call(new PlayerInteractEntityEvent(player(name), target(target)));
    }

    /** NAME crafts a 3x3 grid, row by row: the first kept recipe it matches gives its result. */
    public void craft(String name, Material... grid) {
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                player(name).getInventory().addItem(recipe.getResult());
                return;
            }
        }
        print(name + " crafts nothing: no recipe matches");
    }

    public void show(String name) {
        Player player = player(name);
        print(name + ": inventory " + player.getInventory() + ", balance $" + balances.getOrDefault(name, 0.0) + ", at "
                + player.getLocation() + ", weather " + player.weather);
    }

    /** Runs one console line; a wrong line is answered, not fatal. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "join":
                    boolean op = w.length > 2 && w[2].equals("op");
                    join(w[1], op, Arrays.copyOfRange(w, op ? 3 : 2, w.length));
                    break;
                case "give":
                    give(w[1], Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1);
                    break;
                case "hold":
                    hold(w[1], Integer.parseInt(w[2]));
                    break;
                case "click":
                    click(w[1], Integer.parseInt(w[2]));
                    break;
                case "use":
                    use(w[1]);
                    break;
                case "hit":
                    hit(w[1], w[2]);
                    break;
                case "spawn":
                    if (!w[1].equalsIgnoreCase("villager")) {
                        throw new IllegalArgumentException("only a villager spawns");
                    }
                    spawnVillager();
                    break;
                case "interact":
                    interact(w[1], w[2]);
                    break;
                case "craft":
                    Material[] grid = new Material[9];
                    for (int cell = 0; cell < 9; cell++) {
                        grid[cell] = Material.valueOf(w[cell + 2].toUpperCase());
                    }
                    craft(w[1], grid);
                    break;
                case "show":
                    show(w[1]);
                    break;
                default:
                    if (w.length < 2 || !w[1].startsWith("/")) {
                        throw new IllegalArgumentException("unknown line");
                    }
                    command(w[0].equals("console") ? console : player(w[0]), line.substring(line.indexOf('/')).trim());
            }
        } catch (Exception e) {
            print("Error: " + line.trim() + ": " + e);
        }
    }

    /** Starts with the plugin jars given, in the working directory, and reads console lines until "stop" or the end of input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] files = new File[args.length];
        for (int i = 0; i < args.length; i++) {
            files[i] = new File(args[i]);
        }
        server.load(files);
        server.print("Ready: type console lines, \"stop\" ends");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            if (!line.trim().isEmpty()) {
                server.run(line);
            }
        }
    }
}
