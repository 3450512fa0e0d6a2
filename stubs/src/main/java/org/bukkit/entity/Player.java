// Stand-in for the Bukkit server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Player{

	private final String name;
	private int level;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Only granted names count; Bukkit also applies permission defaults and operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
