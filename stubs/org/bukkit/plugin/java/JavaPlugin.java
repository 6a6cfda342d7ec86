// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Config config = new Yaml().loadAs(getClass().getResourceAsStream("/config.yml"), Config.class);
	
	public void onEnable() {
	}
	
	public Server getServer() {
		return Bukkit.getServer();
	}
	
	public Config getConfig() {
		return config;
	}
	
	/**
	 * Does nothing, unlike Bukkit, which rereads config.yml.
	 */
	public void reloadConfig() {
	}
	
	/**
	 * Writes nothing, unlike Bukkit.
	 */
	public void saveConfig() {
	}
	
	public static class Config extends HashMap<String, Object> {
		public Config options() {
			return this;
		}
		
		public void copyDefaults(boolean copy) {
		}
		
		public boolean contains(String path) {
			return containsKey(path);
		}
		
		public String getString(String path) {
			return (String) get(path);
		}
		
		public double getDouble(String path) {
			return ((Number) getOrDefault(path, 0)).doubleValue();
		}
		
		public List<String> getStringList(String path) {
			return (List<String>) get(path);
		}
		
		public void set(String path, Object value) {
			put(path, value);
		}
	}
}
