// Stand-in for the Bukkit server.
package org.bukkit.block;

public class Sign{

	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * Void here; Bukkit's update returns a success boolean.
	 */
	public void update() {
		block.lines = lines.clone();
	}
}
