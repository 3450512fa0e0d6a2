// Stand-in for the Bukkit server.
package org.bukkit;

public enum ChatColor{
	DARK_RED('4'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String text) {
		// Strips § with any character; Bukkit strips only valid codes.
		return text.replaceAll("\u00A7.", "");
	}
}
