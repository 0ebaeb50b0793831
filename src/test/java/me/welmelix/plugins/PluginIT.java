/*
 * Boots the proxy in-process with the plugin jar from plugins/ and checks its console output and
 * the config.yml in its data folder. Each test calls start, which runs main until the typed lines
 * run out. removeDataFolder then deletes the file and the folder, so each test starts with no data
 * folder.
 */
package me.welmelix.plugins;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;

// Runs in target/, where plugins/ holds the jar.
class PluginIT {

	private final File data = new File("plugins/SampleBungeePlugins");
	private final File config = new File(data, "config.yml");

	@AfterEach
	void removeDataFolder() {
		// The file goes first because File.delete does not remove a directory that still holds
		// files.
		config.delete();
		data.delete();
	}

	// Starts the proxy anew, types the lines at its console, returns what it printed.
	private static String start(String... lines) throws Exception {
		// Clearing the static field lets main install a fresh proxy on every call, even twice in
		// one test.
		Field instance = ProxyServer.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// The Scanner loop in main ends when this input is used up, so start returns once every
		// line is dispatched; with no lines the plugin is only enabled.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		// UTF-8 on both ends keeps § and accented letters intact for exact comparison.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		BungeeCord.main(new String[0]);
		return console.toString("UTF-8");
	}

	@Test
	void enableWritesDefaultsOnceThenReadsTheFile() throws Exception {
		assertTrue(start().endsWith("§f[SampleBungeePlugins] §2Ativado com sucesso!\n"));
		assertEquals("aviso: Não coloque cores!\nadvert: Don't put colors!\nplugins: 'BungeeCord Plugins: '\nquantidade: "
				+ "'A quantidade total de Plugins é: '\npluginsformat: Plugin(s)\ncomandos: Comando(s)\nbackup: false\n",
				new String(Files.readAllBytes(config.toPath()), UTF_8));
		String edited = "quantidade: Q\npluginsformat: F\n";
		Files.write(config.toPath(), edited.getBytes(UTF_8));
		// The line joins quantidade, the plugin count and pluginsformat, giving "Q" + "1" + "F";
		// the next check shows the edited file was not refilled with defaults.
		assertTrue(start("bungeeplugins").contains("\n§eQ1F\n"));
		assertEquals(edited, new String(Files.readAllBytes(config.toPath()), UTF_8));
	}

	@Test
	void bungeepluginsPrintsVersionCountAndPlugins() throws Exception {
		String console = start("bungeeplugins");
		// The plugins value "BungeeCord Plugins: " is followed by ": ", and the count 1 comes
		// right before "Plugin(s)".
		assertTrue(console.endsWith("\n\n§eBungeeCord Version: stand-in 1.0"
				+ "\n§eA quantidade total de Plugins é: 1Plugin(s)\n§cLembre-se não é possível pegar o nome do plugin no Bungeecord!"
				+ "\n§cBungeeCord Plugins: : §f" + BungeeCord.getInstance().pluginManager.getPlugins() + "\n\n"));
	}

	@Test
	void bungeecommandsListsBothCommands() throws Exception {
		String console = start("bungeecommands");
		assertTrue(console.endsWith("\n§cComando(s) : §f" + BungeeCord.getInstance().pluginManager.getCommands() + "\n\n"));
	}

	@Test
	void senderWithoutPermissionGetsNothing() throws Exception {
		start();
		// Lacks every permission: a message, or anything else asked of it, fails.
		CommandSender player = (CommandSender) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { CommandSender.class },
				(proxy, method, args) -> method.getName().equals("hasPermission") ? false : fail(method.getName()));
		assertTrue(BungeeCord.getInstance().pluginManager.dispatchCommand(player, "bungeeplugins"));
		assertTrue(BungeeCord.getInstance().pluginManager.dispatchCommand(player, "bungeecommands"));
	}

	@Test
	void commandsAreRegisteredWhenFilesCannotBeCreated() throws Exception {
		// A plain file at the data folder's path stops the plugin from creating its files.
		assertTrue(data.createNewFile());
		assertTrue(start().contains("§c[SampleBungeePlugins] Ocorreu um erro grave ao criar os arquivos!"));
		assertEquals(2, BungeeCord.getInstance().pluginManager.getCommands().size());
	}
}
