/*
 * Handles the /abstimmen command for players: "start" and "stop" switch the "abstimmen" flag in
 * the shared vote file, and any other single argument is stored as the sender's vote for that name
 * while the flag is "true". Checks run in a fixed order: the sender must be a player, hold the
 * base permission, give exactly one argument, and not name themselves; only then are the manage
 * subcommands tried before the argument is treated as a vote.
 */
package ch.EltaTor.abstimmen.commands;

import ch.EltaTor.abstimmen.main.Main;
import ch.EltaTor.abstimmen.utils.StimmenAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Abstimmen implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("abstimmen")) {
				if (args.length == 1) {
					// This check runs before the subcommands and ignores case, so a player whose
					// name is "Start" gets the self-vote message instead of opening the vote.
					if (!args[0].equalsIgnoreCase(p.getName())) {
						// A player without abstimmen.manage.start who types "start" falls through
						// to the vote branch, so "start" is stored as their vote while voting is
						// open.
						if (p.hasPermission("abstimmen.manage.start") && args[0].equalsIgnoreCase("start")) {
							StimmenAPI.Start("Abstimmen/stimmen.yml", Main.cfg);
							p.sendMessage(Main.prefix +"§3Jetzt kann man abstimmen");
						} else if (p.hasPermission("abstimmen.manage.stop") && args[0].equalsIgnoreCase("stop")) {
							StimmenAPI.Stop("Abstimmen/stimmen.yml", Main.cfg);
							p.sendMessage(Main.prefix + "§3Jetzt kann man nicht mehr abstimmen");
						} else {
							// The flag is kept as the string "true" or "false", and any other
							// stored value ends in the error message.
							if (Main.cfg.get("abstimmen").equals("true")) {
								StimmenAPI.SetStimme("Abstimmen/stimmen.yml", args[0], Main.cfg, p);
								p.sendMessage(Main.prefix +"§aDu hast fuer §b" +args[0] +" §aabgestimmtgestimmt");
							} else if ("false".equals(Main.cfg.get("abstimmen"))) {
								p.sendMessage(Main.prefix +"§cEs lauft im moment keine Abstimmung");
							} else {
								p.sendMessage(Main.prefix +"§4Erorr: §cUnbekannte stimmen.yml");
							}
						}
					} else {
						p.sendMessage(Main.prefix +"§cDu darfst nicht fuer dich selber stimmen");
					}
				} else {
					p.sendMessage(Main.prefix +"§3Benutzung: §b" +"/abstimmen <SPIELERNAME>");
				}
			} else {
				p.sendMessage(Main.prefix +"§cDazu hast du zuwenig Rechte");
			}
		} else {
			// The console gets the prefix with each § replaced by &.
			sender.sendMessage(Main.prefix.replace("§", "&") +"Dazu musst du ein Spieler sein");
		}
		// Returns true in every branch, so Bukkit never shows the command's usage text.
		return true;
	}
}
