/*
 * Builds files at plugins/<path>/<name>, relative to the working directory, and can load, delete
 * or save them as YAML.
 */
package ch.EltaTor.abstimmen.utils;

import ch.EltaTor.abstimmen.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	// Only builds the File handle; nothing is written to disk here
	public static File getFile(String name, String path) {
		return new File("plugins/" +path +"/" +name);
	}
	public static FileConfiguration getConfiguration(String name, String path) {
		return YamlConfiguration.loadConfiguration(getFile(name, path));
	}
	/**
	 * A missing file is skipped, and the result of delete is not checked.
	 */
	public static void deleteFile(String name, String path) {
		File f = new File("plugins/" +path +"/" +name);
		if (f.exists()) {
			f.delete();
		}
	}
	/**
	 * The configuration is loaded fresh from plugins/<path>/<name> and written to f, so only the
	 * saved content of that file is copied, not any in-memory change. Errors go to the console and
	 * the stack trace.
	 */
	public static void saveFile(String name, String path, File f) {
		try {
			FileManager.getConfiguration(name, path).save(f);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage(Main.prefix +"Erorr: " +e.getMessage());
			e.printStackTrace();
		}
	}

}
