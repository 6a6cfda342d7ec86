/*
 * Runs the stub console on a scripted session and checks the richest-player announcements and that
 * only Bob's chat, sent while he leads, gets the prefix.
 */
package me.dalrirel.richest;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class ConsoleTest {
	@Test
	public void richestTakesTitleAndPrefix() throws Exception {
		// Bob joining again with 50 overwrites his entry, because player IDs come from names, so
		// Alice leads again.
		System.setIn(new ByteArrayInputStream("join Zed 0\nwait 1\njoin Alice 100\nwait 1\njoin Bob 250\nwait 2\nchat Bob hi\nchat Alice hey\njoin Bob 50\nwait 1\n".getBytes()));
		Server.main(null);
		assertEquals(List.of("say Alice is richest (was non)", "say Bob is richest (was Alice)", "\u00a76[Richest]\u00a7r <Bob> hi", "<Alice> hey", "say Alice is richest (was Bob)"), Bukkit.getServer().output);
	}
}
