/*
 * Defines the "bungeeplugins" command, which shows senders holding "plugins.use" the proxy version
 * and the plugin count with configured labels. It then prints a fixed notice and the plugin
 * collection. The labels are read from Main's fields on every call, so they reflect what onEnable
 * loaded.
 */
package me.welmelix.plugins;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class Plugins extends Command {

	public Plugins() {
		super("bungeeplugins");
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if(sender.hasPermission("plugins.use")) {
		String quantidade = Main.getInstance().msgQuantity;
		String plugins = Main.getInstance().msgPlugins;
		String suffix = Main.getInstance().msgPluginsFormat;
		sender.sendMessage(new TextComponent(""));
		sender.sendMessage(new TextComponent("§eBungeeCord Version: "+BungeeCord.getInstance().getVersion()));
		sender.sendMessage(new TextComponent("§e"+quantidade+BungeeCord.getInstance().getPluginManager().getPlugins().size()+suffix));
		sender.sendMessage(new TextComponent("§cLembre-se não é possível pegar o nome do plugin no Bungeecord!"));
		// The plugin collection is concatenated through its string form rather than listed name by
		// name.
		sender.sendMessage(new TextComponent("§c"+plugins+": §f"+BungeeCord.getInstance().getPluginManager().getPlugins()));
		sender.sendMessage(new TextComponent(""));
		}
	}

}
