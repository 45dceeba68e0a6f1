// Stand-in for the game's client main: starts a session, then takes one input command a line from standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class Main {
  private static boolean initialized;
  private static Minecraft client;
  private static int mouseX;
  private static int mouseY;

  private Main() {}

  /** Arguments: --gameDir DIR --uuid UUID. */
  public static void main(String[] args) throws IOException {
    // Only --gameDir and --uuid are read, by position; the game's main parses many more options
    // and opens a window.
    List<String> arguments = List.of(args);
    System.out.print(
        start(
            Path.of(arguments.get(arguments.indexOf("--gameDir") + 1)),
            UUID.fromString(arguments.get(arguments.indexOf("--uuid") + 1))));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      System.out.print(command(line));
    }
  }

  /**
   * A new session with its game dir and profile, and a player in the world. The mod's lang file is
   * read and its client entrypoints run once a JVM.
   */
  @SuppressWarnings("unchecked")
  public static String start(Path gameDir, UUID profile) {
    FabricLoader.getInstance().gameDir = gameDir;
    client = new Minecraft(new User(profile));
    client.player = new Player();
    if (!initialized) {
      initialized = true;
      String lang = "assets/" + FabricLoader.metadata().get("id").getAsString() + "/lang/en_us.json";
      Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream(lang), StandardCharsets.UTF_8);
      // Only this mod's English file is loaded; the game merges the lang files of every resource
      // pack for the chosen language.
      Component.ENGLISH.putAll(new Gson().fromJson(reader, Map.class));
      FabricLoader.getInstance()
          .getEntrypoints("client", ClientModInitializer.class)
          .forEach(ClientModInitializer::onInitializeClient);
    }
    return describe();
  }

  /** inventory, click X Y, type TEXT, key escape, key backspace or tick; gives what is shown after it. */
  public static String command(String line) {
    String[] words = line.split(" ", 2);
    Screen screen = client.gui.screen;
    if (words[0].equals("inventory")) {
      client.gui.setScreen(new InventoryScreen(client.player));
    } else if (screen == null) {
      return describe();
    } else if (words[0].equals("click")) {
      String[] at = words[1].trim().split(" +");
      mouseX = Integer.parseInt(at[0]);
      mouseY = Integer.parseInt(at[1]);
      screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY), false);
    } else if (words[0].equals("type")) {
      screen.charTyped(words.length > 1 ? words[1] : "");
    } else if (words[0].equals("key")) {
      screen.keyPressed(words[1].trim());
    } else if (words[0].equals("tick")) {
      // Before-tick listeners run only on a tick command here; the game fires them on every client
      // tick while the screen is open.
      ScreenEvents.beforeTick(screen).listeners.forEach(listener -> listener.beforeTick(screen));
    } else {
      return "unknown command: " + line + "\n";
    }
    return describe();
  }

  /** The open screen, what it draws, its widgets, and the toasts shown since the last call. */
  private static String describe() {
    StringBuilder out = new StringBuilder();
    Screen screen = client.gui.screen;
    out.append("screen ").append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
    if (screen != null) {
      screen.extractRenderState(new GuiGraphicsExtractor(out), mouseX, mouseY, 0);
      for (AbstractWidget widget : screen.children()) {
        out.append("  widget ").append(widget.getClass().getSimpleName()).append(' ')
            .append(widget.getX()).append(',').append(widget.getY()).append(' ')
            .append(widget.getWidth()).append('x').append(widget.getHeight())
            .append(widget instanceof EditBox box ? " value \"" + box.getValue() : " \"" + widget.getMessage())
            .append('"')
            .append(widget.active ? "" : " inactive")
            .append(widget.getTooltip() == null ? "" : " tooltip \"" + widget.getTooltip().message() + "\"")
            .append('\n');
      }
    }
    for (SystemToast toast : client.gui.toastManager().shown) {
      out.append("toast \"").append(toast.title()).append("\" \"").append(toast.message()).append("\"\n");
    }
    client.gui.toastManager().shown.clear();
    return out.toString();
  }
}
