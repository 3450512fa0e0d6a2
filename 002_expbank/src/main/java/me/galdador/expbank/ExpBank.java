package me.galdador.expbank;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ExpBank extends JavaPlugin {

    public final Logger logger= Logger.getLogger("Minecraft");
    public static ExpBank plugin;


    
    public void onDisable() {
     
        PluginDescriptionFile pdffile = this.getDescription();
	logger.info(pdffile.getName() + pdffile.getVersion() + " Has been disabled!");
    }
    
    public void onEnable() {
        PluginDescriptionFile pdffile = this.getDescription();
	logger.info(pdffile.getName() + " v" + pdffile.getVersion() + " Has been enabled!" );
        PluginManager pm = this.getServer().getPluginManager();
        // pl is initialised when the plugin object is constructed, before Bukkit calls onEnable,
        // so it is non-null here despite being declared below.
        pm.registerEvents(pl, this);
    }

    public final MyPlayerListener pl = new MyPlayerListener(this);
}
