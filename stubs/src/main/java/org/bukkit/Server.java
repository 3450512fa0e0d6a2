// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, where Bukkit's Server is an interface; it adds load and a console main loop.
 */
public class Server{

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Enables the plug-in that plugin.yml names.
	public JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		// Reads one plugin.yml from the classpath, where Bukkit scans each jar in the plugins
		// folder.
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(description, this, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	// Plays each input line on one sign post, as the README says.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load(new File("plugins"));
		Block block = new Block(Material.SIGN_POST);
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String[] words = in.nextLine().split(" ", 3);
			Player player = players.computeIfAbsent(words[0], Player::new);
			if (words[1].equals("level")){
				player.setLevel(Integer.parseInt(words[2]));
			}else
			if (words[1].equals("grant")){
				player.permissions.add(words[2]);
			}else
			if (words[1].equals("write")){
				block.lines = new String[] {words[2], "", "", ""};
				server.pluginManager.callEvent(new SignChangeEvent(player, block.lines));
			}else{
				server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1].toUpperCase() + "_CLICK_BLOCK"), block));
			}
			System.out.println(String.join(" | ", block.lines) + " | level " + player.getLevel());
		}
		plugin.onDisable();
	}
}
