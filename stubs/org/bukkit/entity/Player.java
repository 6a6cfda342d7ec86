// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class Player implements OfflinePlayer {
	String name;
	public double balance;
	
	public Player(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
}
