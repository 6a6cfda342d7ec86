// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	Player player;
	String format = "<%s> %s";
	
	public AsyncPlayerChatEvent(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getFormat() {
		return format;
	}
	
	/**
	 * Stored unchecked here; Bukkit throws if formatting with player and message fails.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
