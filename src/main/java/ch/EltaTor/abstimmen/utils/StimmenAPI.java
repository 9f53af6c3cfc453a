/*
 * Each method sets one key in the given configuration and saves it at once to plugins/<filename>;
 * a failed save is only printed, and the change stays in memory.
 */
package ch.EltaTor.abstimmen.utils;

import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class StimmenAPI {
	public static void SetStimme(String filename, String stimme, FileConfiguration cfg, Player p) {
		// Votes are keyed by player name, so a second vote from the same player replaces the
		// first.
		cfg.set(p.getName(), stimme);
		try {
			cfg.save("plugins/" +filename);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void Start(String filename, FileConfiguration cfg) {
		cfg.set("abstimmen", "true");
		try {
			cfg.save("plugins/" +filename);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void Stop(String filename, FileConfiguration cfg) {
		cfg.set("abstimmen", "false");
		try {
			cfg.save("plugins/" +filename);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
