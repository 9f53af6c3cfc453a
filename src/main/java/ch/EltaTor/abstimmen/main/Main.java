/*
 * Plugin entry point: on enable it creates the data folder and loads plugins/Abstimmen/stimmen.yml
 * into the static cfg, which the command and StimmenAPI share. It then registers the command
 * executor and sets the "abstimmen" flag to "false", so voting is closed after each start.
 */
package ch.EltaTor.abstimmen.main;

import ch.EltaTor.abstimmen.commands.Abstimmen;
import ch.EltaTor.abstimmen.utils.FileManager;

import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String prefix = "§8[§6Abstimmen§8] ";
	private static Main instance;
	
	public static FileConfiguration cfg;
	
	public void onEnable() {
		instance = this;
		
		if (!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}
		
		System.out.println(prefix.replace("§", "&") +"v1.0 by Example Author");
		System.out.println(prefix.replace("§", "&") +"Das Plugin wude aktiviert");
		
		// The returned File is discarded; the next line does the loading.
		FileManager.getFile("stimmen.yml", "Abstimmen");
		cfg = FileManager.getConfiguration("stimmen.yml", "Abstimmen");
		getCommand("abstimmen").setExecutor(new Abstimmen());
		// Only the flag key is overwritten, so votes already saved in the file stay.
		cfg.set("abstimmen", "false");
		try {
			cfg.save("plugins/Abstimmen/stimmen.yml");
		} catch (IOException e) {
			e.printStackTrace();
		}
}
	
	public void onDisable() {}
	
	public static Main getInstance() {
		return instance;
	}
	
}
