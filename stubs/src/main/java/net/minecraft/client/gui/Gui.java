// Stand-in for the game's screen holder: the open screen, set up on opening, and the toasts.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
  public Screen screen;
  private final Minecraft minecraft;
  private final ToastManager toastManager = new ToastManager();

  public Gui(Minecraft minecraft) {
    this.minecraft = minecraft;
  }

  /** Opens the screen in the 427 x 240 scaled window. */
  public void setScreen(Screen screen) {
    this.screen = screen;
    if (screen != null) {
      screen.init(minecraft, 427, 240);
    }
  }

  public ToastManager toastManager() {
    return toastManager;
  }
}
