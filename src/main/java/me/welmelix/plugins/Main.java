/*
 * Acts as the plugin entry point: on enable it stores itself as the shared instance and creates
 * config.yml with default entries if the folder or file is missing. It then loads three message
 * strings, the command label and the backup flag into package-visible fields. Last it registers
 * the two commands, which read those fields each time they run.
 */
package me.welmelix.plugins;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class Main extends Plugin {

	/**
	 * Assigned first thing in onEnable; getInstance returns null before that.
	 */
	private static Main instance;
	String msgPlugins = "";
	String msgQuantity = "";
	String msgPluginsFormat = "";
	String comando = "";
	Boolean backup = false;

	@Override
	public void onEnable() {
		setInstance(this);
		File file = new File(getDataFolder().getPath(), "config.yml");
		try {
			// Defaults are written only when something is missing, so values edited in an existing
			// file are not overwritten.
			if (!getDataFolder().exists() || !file.exists()) {
				getDataFolder().mkdir();
				file.createNewFile();
				file.mkdir();

				Configuration config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
				config.set("aviso", "Não coloque cores!");
				config.set("advert", "Don't put colors!");
				config.set("plugins", "BungeeCord Plugins: ");
				config.set("quantidade", "A quantidade total de Plugins é: ");
				config.set("pluginsformat", "Plugin(s)");
				config.set("comandos", "Comando(s)");
				config.set("backup", false);
				ConfigurationProvider.getProvider(YamlConfiguration.class).save(config, file);
			}

			// The file is loaded again even right after the defaults are saved, so a new file and
			// an existing one fill the fields the same way.
			Configuration config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
			this.msgPlugins = (String) config.get("plugins");
			this.msgQuantity = (String) config.get("quantidade");
			this.msgPluginsFormat = (String) config.get("pluginsformat");
			this.comando = (String) config.get("comandos");
			this.backup = (Boolean) config.get("backup");
		} catch (IOException e) {
			BungeeCord.getInstance().getConsole()
					.sendMessage(new TextComponent("§c[SampleBungeePlugins] Ocorreu um erro grave ao criar os arquivos!"));
			e.printStackTrace();
		}
		
		// Registration comes after the config is read, so a command run afterwards sees the loaded
		// labels.
		BungeeCord.getInstance().pluginManager.registerCommand(this, new Plugins());
		BungeeCord.getInstance().pluginManager.registerCommand(this, new Commands());
		BungeeCord.getInstance().getConsole()
		.sendMessage(new TextComponent("§f[SampleBungeePlugins] §2Ativado com sucesso!"));
	}

	
	public static Main getInstance() {
		return instance;
	}
	
	private static void setInstance(Main instance) {
		Main.instance = instance;
	}
}
