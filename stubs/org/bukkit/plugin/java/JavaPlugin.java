// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	String name;
	final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {}

	public void onDisable() {}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	/**
	 * Exact names only here; Bukkit also resolves aliases.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
