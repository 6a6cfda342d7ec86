/*
 * Tracks which player has the highest balance in a Vault economy and runs configured console
 * commands whenever that title changes hands. Once enabled, a repeating task compares the stored
 * holder's current balance against each online player's balance. It writes the winner's UUID and
 * amount back to the config and dispatches the "commands" list with the placeholders filled in.
 * The chat listener reads the same stored UUID to put a colour-coded prefix on the holder's
 * messages. Both paths synchronize on the plugin, so the async chat check does not overlap the
 * task's config reload and save.
 */
package me.dalrirel.richest;

import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener, Runnable {
	Economy economy;
	
	@Override
	public void onEnable() {
		// Merges the bundled defaults into the config so keys such as commands and prefix are
		// present before the first save.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		getServer().getPluginManager().registerEvents(this, this);
		
		// Without a registered economy provider the field stays null and every run returns at
		// once.
		RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
		if (service != null) {
			economy = service.getProvider();
		}
		
		// The first run comes after 20 ticks and then repeats every 20 ticks, on the main thread.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, this, 20, 20);
	}
	
	@Override
	public synchronized void run() {
		if (economy == null) {
			return;
		}
		
		// Rereads the file on each run so hand edits to the config take effect.
		reloadConfig();
		
		UUID richestplayer = null;
		
		if (getConfig().contains("richestplayer")) {
			richestplayer = UUID.fromString(getConfig().getString("richestplayer"));
		}
		
		// The holder's live balance is the bar to beat; with no holder, the stored amount is used,
		// which is 0.0 if the key is absent.
		double richestamount = richestplayer != null ? economy.getBalance(getServer().getOfflinePlayer(richestplayer)) : getConfig().getDouble("richestamount");
		
		for (Player p : getServer().getOnlinePlayers()) {
			// Strict less-than keeps the current holder on a tie.
			if (richestamount < economy.getBalance(getServer().getOfflinePlayer(p.getUniqueId()))) {
				richestamount = economy.getBalance(getServer().getOfflinePlayer(p.getUniqueId()));
				richestplayer = p.getUniqueId();
			}
		}
		if (richestplayer != null) {
			// No holder is stored yet, so the winner came from the online players; %oldplayer% is
			// replaced with the literal "non".
			if (!getConfig().contains("richestplayer")) {
				Player newrichestplayer = getServer().getPlayer(richestplayer);
				
				List<String> commands = getConfig().getStringList("commands");
				for (String command : commands) {
					command = command.replaceAll("%newplayer%", newrichestplayer.getName());
					command = command.replaceAll("%oldplayer%", "non");
					
					getServer().dispatchCommand(getServer().getConsoleSender(), command);
					System.out.println(command);
				}
				
				getConfig().set("richestplayer", richestplayer.toString());
				getConfig().set("richestamount", richestamount);
			}
			else if (!getConfig().getString("richestplayer").equals(richestplayer.toString())) {
				// Reached only when the stored UUID differs, so a holder whose balance merely
				// grows triggers no commands and the stored amount is not rewritten.
				OfflinePlayer newrichestplayer = getServer().getOfflinePlayer(richestplayer);
				OfflinePlayer oldrichestplayer = getServer().getOfflinePlayer(UUID.fromString(getConfig().getString("richestplayer")));
				
				List<String> commands = getConfig().getStringList("commands");
				for (String command : commands) {
					command = command.replaceAll("%newplayer%", newrichestplayer.getName());
					command = command.replaceAll("%oldplayer%", oldrichestplayer.getName());
					
					getServer().dispatchCommand(getServer().getConsoleSender(), command);
				}
				
				getConfig().set("richestplayer", richestplayer.toString());
				getConfig().set("richestamount", richestamount);
			}
		}
		saveConfig();
	}
	
	@EventHandler
	public synchronized void onChat(AsyncPlayerChatEvent e) {
		if (getConfig().contains("richestplayer")) {
			if (getConfig().getString("richestplayer").equals(e.getPlayer().getUniqueId().toString())) {
				// Ampersand colour codes in the prefix are converted, and the result goes ahead of
				// the existing chat format.
				e.setFormat(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + e.getFormat());
			}
		}
	}
}
