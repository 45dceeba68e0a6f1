// Stand-in for the game's client: the player, the screen holder, the font and the profile.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
  private static Minecraft instance;

  public Player player;
  public final Gui gui = new Gui(this);
  public final Font font = new Font();
  private final User user;

  public Minecraft(User user) {
    this.user = user;
    instance = this;
  }

  public static Minecraft getInstance() {
    return instance;
  }

  public User getUser() {
    return user;
  }
}
