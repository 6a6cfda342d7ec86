// Stand-in for Bukkit's static access to the one running server.
package org.bukkit;

public class Bukkit {
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	/**
	 * Returns the server here, unlike Bukkit, which returns a ServicesManager.
	 */
	public static Server getServicesManager() {
		return server;
	}
	
	public static Server getScheduler() {
		return server;
	}
}
