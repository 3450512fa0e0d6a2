// Stand-in for the Bukkit server.
package org.bukkit.block;

import org.bukkit.Material;

public class Block{

	private final Material type;
	public String[] lines = {"", "", "", ""};

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Always a Sign, even for STONE, unlike Bukkit.
	 */
	public Sign getState() {
		return new Sign(this);
	}
}
