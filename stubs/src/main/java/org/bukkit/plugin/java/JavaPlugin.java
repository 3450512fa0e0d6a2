// Stand-in for the Bukkit server.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin{

	private PluginDescriptionFile description;
	private Server server;
	private FileConfiguration config;

	public final void init(PluginDescriptionFile description, Server server, File dataFolder) {
		this.description = description;
		this.server = server;
		// Loads config at init, where Bukkit loads it lazily on first getConfig.
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
