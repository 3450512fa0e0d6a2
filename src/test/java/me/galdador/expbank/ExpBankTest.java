/*
 * Drives the ExpBank plug-in through the stub Bukkit server. load optionally writes config.yml
 * into a temporary plugins folder and builds a fresh Server that enables the plug-in; every event
 * test calls it first because click and the sign-change test use the server it sets. click fires a
 * PlayerInteractEvent at a block headed by the dark red [ExpBank] line and returns "bank/level"
 * read afterwards. xpArithmetic calls MyPlayerListener's static helpers directly, with no server.
 */
package me.galdador.expbank;

import static me.galdador.expbank.MyPlayerListener.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExpBankTest{

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit makes a new instance per test, so Steve starts each test empty but keeps messages and
	 * permissions across loads within one.
	 */
	private final Player steve = new Player("Steve");
	private Server server;

	private File load(String saved) throws Exception {
		File config = new File(folder.getRoot(), "ExpBank/config.yml");
		if (saved != null){
			config.getParentFile().mkdir();
			Files.write(config.toPath(), saved.getBytes());
		}
		// A fresh Server per load keeps listeners from an earlier load out of later events.
		server = new Server();
		server.load(folder.getRoot());
		return config;
	}

	// Gives the bank and level after.
	private String click(Material type, String owner, String bank, Action action, int level) throws Exception {
		Block block = new Block(type);
		block.lines = new String[] {ChatColor.DARK_RED + "[ExpBank]", owner, bank, ""};
		steve.setLevel(level);
		server.getPluginManager().callEvent(new PlayerInteractEvent(steve, action, block));
		// Reads block.lines anew because Sign.update replaces that array rather than filling the
		// one set above.
		return block.lines[2] + "/" + steve.getLevel();
	}

	@Test
	public void enableSavesMaxLevels() throws Exception {
		File config = load(null);
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("MaxLevels: -1"));
		load("MaxLevels: 5");
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("MaxLevels: 5"));
	}

	@Test
	public void signChangeNeedsPermission() throws Exception {
		load(null);
		String[] lines = {ChatColor.RED + "[ExpBank]", "", "", ""};
		server.getPluginManager().callEvent(new SignChangeEvent(steve, lines));
		assertEquals("[ExpBank]", lines[0]);
		assertEquals(1, steve.messages.size());
		steve.permissions.add("ExpBank.create");
		lines[0] = "&4[expbank]";
		server.getPluginManager().callEvent(new SignChangeEvent(steve, lines));
		assertArrayEquals(new String[] {ChatColor.DARK_RED + "[ExpBank]", "Steve", "0", ChatColor.DARK_RED + "By SignSmith"}, lines);
	}

	@Test
	public void depositChargesByNewAmount() throws Exception {
		load(null);
		// Bank 15 becomes 16 and level 5 drops to 3, the charge getLevelFromXp(16) gives, not the
		// 1 for 15.
		assertEquals("16/3", click(Material.SIGN, "Steve", "15", Action.RIGHT_CLICK_BLOCK, 5));
	}

	@Test
	public void withdrawGivesOneLevelUnlessEmpty() throws Exception {
		load(null);
		// Withdrawing 1 empties the bank and raises level 4 to 5; an empty bank leaves level 4.
		assertEquals("0/5", click(Material.WALL_SIGN, "Steve", "1", Action.LEFT_CLICK_BLOCK, 4));
		assertEquals("0/4", click(Material.WALL_SIGN, "Steve", "0", Action.LEFT_CLICK_BLOCK, 4));
	}

	@Test
	public void xpArithmetic() {
		assertEquals(34, getXpToReachLevel(3));
		assertEquals(570, getXpToReachLevel(16));
		assertEquals(3335, getXpToReachLevel(30));
		// Index i pairs a level with its expected xp and charge; both step up from 15 to 16 and
		// from 29 to 30.
		int[] levels = {15, 16, 29, 30}, xp = {17, 20, 20, 24}, charge = {1, 2, 2, 3};
		for (int i = 0; i < 4; i++){
			assertEquals(xp[i], getXpFromLevel(levels[i]));
			assertEquals(charge[i], getLevelFromXp(levels[i]));
		}
	}

	private void assertRefused(String saved, String bank, int level, String message) throws Exception {
		load(saved);
		assertEquals(bank + "/" + level, click(Material.SIGN_POST, "Steve", bank, Action.RIGHT_CLICK_BLOCK, level));
		// messages.toString() joins everything Steve received in the test, so earlier refusals'
		// messages are searched too.
		assertTrue(steve.messages.toString().contains(message));
	}

	@Test
	public void depositRefusals() throws Exception {
		assertRefused(null, "0", 0, "level/s more!");
		assertRefused("MaxLevels: 0", "0", 5, "sign to 0");
		assertRefused("MaxLevels: -2", "0", 5, "sign to -2");
		assertRefused("MaxLevels: 1", "1", 5, "than 1 Level/s.");
	}

	@Test
	public void othersSignsAndOtherBlocksLeftAlone() throws Exception {
		load(null);
		for (Action action : Action.values()){
			assertEquals("1/5", click(Material.SIGN_POST, "Alex", "1", action, 5));
			assertEquals("1/5", click(Material.STONE, "Steve", "1", action, 5));
		}
	}
}
