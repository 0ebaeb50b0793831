/*
 * Defines the "bungeecommands" command, which shows senders holding "plugins.use" the proxy
 * version, the loaded plugin count and the registered commands, framed by blank lines. Its labels
 * are the fields Main fills from config.yml in onEnable, read through Main.getInstance() on every
 * call.
 */
package me.welmelix.plugins;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class Commands extends Command {

	public Commands() {
		super("bungeecommands");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// Senders without the permission get no reply at all.
		if(sender.hasPermission("plugins.use")) {
		String quantidade = Main.getInstance().msgQuantity;
		String suffix = Main.getInstance().msgPluginsFormat;
		String comando = Main.getInstance().comando;
		sender.sendMessage(new TextComponent(""));
		sender.sendMessage(new TextComponent("§eBungeeCord Version: "+BungeeCord.getInstance().getVersion()));
		sender.sendMessage(new TextComponent("§e"+quantidade+BungeeCord.getInstance().getPluginManager().getPlugins().size()+suffix));
		// The commands collection is concatenated through its string form, so entries are not
		// formatted one by one.
		sender.sendMessage(new TextComponent("§c"+comando+" : §f"+BungeeCord.getInstance().getPluginManager().getCommands()));
		sender.sendMessage(new TextComponent(""));
		}
	}

}
