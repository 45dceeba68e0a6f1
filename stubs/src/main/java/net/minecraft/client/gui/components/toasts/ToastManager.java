// Stand-in for the game's ToastManager: the toasts shown, until the client has printed them.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {
  public final List<SystemToast> shown = new ArrayList<>();
}
