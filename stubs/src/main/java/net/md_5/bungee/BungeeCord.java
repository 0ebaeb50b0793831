// Stand-in for the BungeeCord proxy, which no registry serves: it enables the plugins in plugins/
// and dispatches each console line as a command.
package net.md_5.bungee;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer {

	public final PluginManager pluginManager = new PluginManager(this);

	// Prints what it is sent and holds every permission.
	private final CommandSender console = (CommandSender) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { CommandSender.class }, (proxy, method, args) -> {
				if (method.getName().equals("sendMessage")) {
					System.out.println(((BaseComponent) args[0]).toPlainText());
				}
				return true;
			});

	// Every setting off.
	private final ProxyConfig config = (ProxyConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ProxyConfig.class }, (proxy, method, args) -> false);

	public static void main(String[] args) {
		BungeeCord proxy = new BungeeCord();
		setInstance(proxy);
		proxy.pluginManager.detectPlugins(proxy.getPluginsFolder());
		proxy.pluginManager.loadPlugins();
		proxy.pluginManager.enablePlugins();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			proxy.pluginManager.dispatchCommand(proxy.console, input.nextLine());
		}
	}

	public static BungeeCord getInstance() { return (BungeeCord) ProxyServer.getInstance(); }

	public String getName() { return "BungeeCord"; }
	/**
	 * A fixed string, unlike BungeeCord, which reports the implementation version of its build;
	 * the bungeeplugins test expects this exact text.
	 */
	public String getVersion() { return "stand-in 1.0"; }
	/**
	 * This returns the key unchanged, unlike BungeeCord, which looks it up in its message bundle
	 * and formats the arguments in.
	 */
	public String getTranslation(String name, Object... args) { return name; }
	public Logger getLogger() { return Logger.getLogger("BungeeCord"); }
	/**
	 * Null here, unlike BungeeCord, which returns a collection of the connected players.
	 */
	public Collection<ProxiedPlayer> getPlayers() { return null; }
	public ProxiedPlayer getPlayer(String name) { return null; }
	public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	public Map<String, ServerInfo> getServers() { return null; }
	public ServerInfo getServerInfo(String name) { return null; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ConfigurationAdapter getConfigurationAdapter() { return null; }
	public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
	public ReconnectHandler getReconnectHandler() { return null; }
	public void setReconnectHandler(ReconnectHandler handler) { }
	public void stop() { }
	public void stop(String reason) { }
	public void registerChannel(String channel) { }
	public void unregisterChannel(String channel) { }
	public Collection<String> getChannels() { return null; }
	public String getGameVersion() { return null; }
	public int getProtocolVersion() { return 0; }
	public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	public CommandSender getConsole() { return console; }
	public File getPluginsFolder() { return new File("plugins"); }
	public TaskScheduler getScheduler() { return null; }
	public int getOnlineCount() { return 0; }
	public void broadcast(String message) { }
	public void broadcast(BaseComponent... message) { }
	public void broadcast(BaseComponent message) { }
	public Collection<String> getDisabledCommands() { return null; }
	public ProxyConfig getConfig() { return config; }
	public Collection<ProxiedPlayer> matchPlayer(String match) { return null; }
	public Title createTitle() { return null; }
	public Unsafe unsafe() { return null; }
}
