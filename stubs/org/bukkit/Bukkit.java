// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	public static CommandSender getConsoleSender() {
		return message -> System.out.println("[console] " + message);
	}
}
