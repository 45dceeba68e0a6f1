/*
 * Adds a journal-library button to the player inventory screen on the client. After any screen
 * finishes init, an InventoryScreen gets an OpenJournalButton. Pressing it loads the current
 * profile's journals from JournalStorage and opens JournalLibraryScreen on them. The button's
 * place comes from the container's leftPos, topPos and imageWidth, read through a mixin accessor.
 * It is set once before the button is added and again before every tick of that screen, so it
 * follows the panel if those values change after init.
 */
package com.sylenor.carryonbook.client;

import com.sylenor.carryonbook.JournalAttachments;
import com.sylenor.carryonbook.client.gui.JournalLibraryScreen;
import com.sylenor.carryonbook.client.gui.OpenJournalButton;
import com.sylenor.carryonbook.client.mixin.AbstractContainerScreenAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

public class CarryOnBookModClient implements ClientModInitializer {
  /**
   * This is both the button's width and height, and it also enters the right-edge offset, so the
   * two uses must stay equal.
   */
  private static final int BUTTON_SIZE = 16;
  private static final int BUTTON_MARGIN = 4;

  @Override
  public void onInitializeClient() {
    JournalAttachments.bootstrap();
    ScreenEvents.AFTER_INIT.register(
        (client, screen, scaledWidth, scaledHeight) -> {
          // Only the player inventory screen gets the button.
          if (!(screen instanceof InventoryScreen)) {
            return;
          }
          AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
          OpenJournalButton button =
              new OpenJournalButton(
                  0,
                  0,
                  BUTTON_SIZE,
                  () -> {
                    // A press can arrive while no player exists. The library screen needs a
                    // Player, so opening is skipped then.
                    if (client.player == null) {
                      return;
                    }
                    client.gui.setScreen(
                        new JournalLibraryScreen(client.player, JournalStorage.load()));
                  });
          // Fabric API adds the widget to a screen this mod didn't create.
          repositionButton(button, accessor);
          Screens.getWidgets(screen).add(button);
          // Keep the button aligned with the inventory panel on every tick.
          ScreenEvents.beforeTick(screen)
              .register(
                  new ScreenEvents.BeforeTick() {
                    @Override
                    public void beforeTick(Screen scr) {
                      repositionButton(button, accessor);
                    }
                  });
        });
  }

  /** Docks the button at the inventory panel's top-right corner. */
  private static void repositionButton(
      OpenJournalButton button, AbstractContainerScreenAccessor accessor) {
    // Example: leftPos 100 and imageWidth 176 give x = 100 + 176 - 16 - 4 = 256. The button's
    // right edge then sits 4 pixels inside the panel's right edge.
    button.setX(
        accessor.carryonbook$getLeftPos()
            + accessor.carryonbook$getImageWidth()
            - BUTTON_SIZE
            - BUTTON_MARGIN);
    button.setY(accessor.carryonbook$getTopPos() + BUTTON_MARGIN);
  }
}
