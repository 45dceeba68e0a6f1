// Stand-in for the game's InventoryScreen: the player's inventory panel.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends AbstractContainerScreen {
  public InventoryScreen(Player player) {
    super(Component.literal("Crafting"));
  }
}
