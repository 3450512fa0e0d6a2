/*
 * Acts as the plugin's entry point. On enable it logs the name and version, registers the single
 * listener held in a field, and writes config defaults to disk. On disable it only logs.
 */
package me.galdador.expbank;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ExpBank extends JavaPlugin{

	public final Logger logger = Logger.getLogger("Minecraft");
	public static ExpBank plugin;
	public final MyPlayerListener pl = new MyPlayerListener(this);	

	public void onDisable(){
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName() + pdffile.getVersion() + " Has been disabled!");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName()+" v"+pdffile.getVersion()+" Has been enabled!");
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this.pl, this);
		// Copying defaults before saving puts missing keys, such as the MaxLevels value the
		// listener reads, into the saved config.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
