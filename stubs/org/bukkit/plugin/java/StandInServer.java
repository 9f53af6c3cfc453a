// Stand-in for a Bukkit server: enables the plug-in that plugin.yml names, then runs each line of input as a command.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) command, new PluginCommand());
		}
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words.length < 3) {
				continue;
			}
			List<String> permissions = Arrays.asList(words[1].split(","));
			// Only the names listed in the second word count as granted; there are no operator or
			// default permissions as on Bukkit.
			CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : new Player() {
				public String getName() {
					return words[0];
				}

				public boolean hasPermission(String permission) {
					return permissions.contains(permission);
				}

				public void sendMessage(String message) {
					System.out.println("[" + words[0] + "] " + message);
				}
			};
			String label = words[2].replaceFirst("^/", "");
			PluginCommand command = plugin.getCommand(label);
			if (command == null) {
				System.out.println("Unknown command: /" + label);
			} else {
				// Unlike Bukkit, no permission declared for the command in plugin.yml is checked
				// before the executor runs.
				command.execute(sender, label, Arrays.copyOfRange(words, 3, words.length));
			}
		}
		plugin.onDisable();
	}
}
