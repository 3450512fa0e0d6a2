package me.galdador.expbank;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class MyPlayerListener implements Listener{

	public static ExpBank plugin;
	public MyPlayerListener(ExpBank instance) {
		plugin = instance;
	}
	
	/**
	 * The step grows each pass only when the target level itself is at least 16 or 30. So level 3
	 * gives 17 + 17 = 34.
	 */
	public static int getXpToReachLevel(int level) {
        int incr = 17;
        int totalExp = 0;
        for (int i = 1; i < level; i++) {
            totalExp += incr;
            if (level >= 30){
                incr += 7;
            }else
            if (level >= 16) {
                    incr += 3;
            }
        }
        return totalExp;
    }
	
	public static int getXpFromLevel(int level){
		int incr = 17;
		if (level >= 30){
			incr += 7;
		}else
		if (level >= 16){
			incr += 3;
		}
		return incr;
	}
	
	// Levels taken from the player for one deposit at the given amount
	public static int getLevelFromXp(int level){
		// The deposit handler passes the new balance, so the cost rises by tier: raising a balance
		// from 15 to 16 costs 2 levels, and from 29 to 30 costs 3.
		int incr =1;
		if (level >= 30){
			incr = 3;
		}else
		if (level >= 16){
			incr = 2;
		}
		return incr;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void playerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action action = event.getAction();
		if (action.equals(Action.LEFT_CLICK_BLOCK)){
			Block b = event.getClickedBlock();
			if (b.getType().equals(Material.SIGN) || b.getType().equals(Material.SIGN_POST) || b.getType().equals(Material.WALL_SIGN)){
				Sign sign = (Sign)b.getState();
				if (sign.getLine(1).equals(player.getName()) && sign.getLine(0).equals(ChatColor.DARK_RED + "[ExpBank]")){
					String str = sign.getLine(2);
					// An empty bank is left untouched, which keeps the balance from going
					// negative.
					if (str.equalsIgnoreCase("0")){
					}else{
						int bankamount = Integer.parseInt(str);
						String newbankamount = Integer.toString(bankamount - 1);
						player.setLevel(player.getLevel() + 1);
						player.sendMessage(ChatColor.GREEN +"[ExpBank] You withdraw 1 Level.");
						sign.setLine(2, newbankamount);
						sign.update();
					}
				}
			}
		}else
		if (action.equals(Action.RIGHT_CLICK_BLOCK)){
			Block b = event.getClickedBlock();
			if (b.getType().equals(Material.SIGN) || b.getType().equals(Material.SIGN_POST) || b.getType().equals(Material.WALL_SIGN)){
			Sign sign = (Sign)b.getState();
			if (sign.getLine(1).equals(player.getName()) && sign.getLine(0).equals(ChatColor.DARK_RED + "[ExpBank]")){
				// A MaxLevels of 0, or any value below -1, is refused with a message. A value of
				// -1 removes the cap; any positive value stops deposits once the balance reaches
				// it.
				if (plugin.getConfig().getInt("MaxLevels")!=0){
					if (plugin.getConfig().getInt("MaxLevels") > -2){
						if (Integer.parseInt(sign.getLine(2)) >= plugin.getConfig().getInt("MaxLevels") && plugin.getConfig().getInt("MaxLevels") != -1){
							player.sendMessage(ChatColor.RED + "[ExpBank] You can't deposit more than " + plugin.getConfig().getInt("MaxLevels") + " Level/s.");
						}else
							if (player.getLevel() >= getLevelFromXp(Integer.parseInt(sign.getLine(2)) + 1)){
								String str = sign.getLine(2);
								int bankamount = Integer.parseInt(str);
								String newbankamount = Integer.toString(bankamount + 1);
								sign.setLine(2, newbankamount);
								sign.update();
								player.setLevel(player.getLevel() - getLevelFromXp(Integer.parseInt(sign.getLine(2))));
								player.sendMessage(ChatColor.GREEN + "[ExpBank] You deposit 1 Level.");
							}else{
								player.sendMessage(ChatColor.RED + "[ExpBank] You need some level/s more!");
						}
					}else{
						player.sendMessage(ChatColor.RED +"[ExpBank] You can't set the max levels per sign to " + plugin.getConfig().getInt("MaxLevels"));
						}
					}else{
						player.sendMessage(ChatColor.RED + "[ExpBank] You can't set the max levels per sign to 0");
					}
				}
			}
		}
	}
	
	@EventHandler
	public void signChange(SignChangeEvent event){
		Player player = event.getPlayer();
		String header = ChatColor.stripColor(event.getLine(0));
		// Stripping colour first lets a typed header match with or without colour; the literal
		// "&4" form is accepted too.
		if (header.equalsIgnoreCase("[ExpBank]") || header.equalsIgnoreCase("&4[ExpBank]")){
			if (player.hasPermission("ExpBank.create")){
			event.setLine(0, ChatColor.DARK_RED + "[ExpBank]");
			event.setLine(1, player.getName());
			event.setLine(2, "0");
			event.setLine(3, ChatColor.DARK_RED + "By SignSmith");
			}else{
				// The plain header never equals the red one, so this sign is ignored by
				// playerInteract.
				event.setLine(0, header);
				player.sendMessage(ChatColor.RED + "You don't have permission to create ExpBank sign.");
			}
		}
	}
}
