// Stand-in for a Minecraft server; its main is the console that the README describes.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public List<String> output = new ArrayList<>();
	Map<UUID, Player> players = new LinkedHashMap<>();
	Listener listener;
	Runnable task;
	
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance()).onEnable();
		
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ", 3);
			if (words[0].equals("join")) {
				Player player = new Player(words[1]);
				player.balance = Double.parseDouble(words[2]);
				server.players.put(player.getUniqueId(), player);
			}
			else if (words[0].equals("chat")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(new Player(words[1]));
				for (Method method : server.listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.invoke(server.listener, event);
					}
				}
				server.dispatchCommand(server, String.format(event.getFormat(), words[1], words[2]));
			}
			else {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					server.task.run();
				}
			}
		}
	}
	
	public Server getPluginManager() {
		return this;
	}
	
	/**
	 * Keeps only the last listener, whereas Bukkit registers every one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}
	
	public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> service) {
		return () -> player -> ((Player) player).balance;
	}
	
	/**
	 * Delay and period are ignored, and the task runs only when a wait line is read, unlike
	 * Bukkit's timer.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		this.task = task;
	}
	
	public Iterable<Player> getOnlinePlayers() {
		return players.values();
	}
	
	public Player getPlayer(UUID id) {
		return players.get(id);
	}
	
	public OfflinePlayer getOfflinePlayer(UUID id) {
		return players.get(id);
	}
	
	public Object getConsoleSender() {
		return this;
	}
	
	/**
	 * Prints and records the command instead of running it as Bukkit would.
	 */
	public void dispatchCommand(Object sender, String command) {
		System.out.println(command);
		output.add(command);
	}
}
