// Stand-in for the game's CommonComponents: the shared button labels, in English.
package net.minecraft.network.chat;

public final class CommonComponents {
  public static final Component GUI_DONE = Component.literal("Done");
  public static final Component GUI_CANCEL = Component.literal("Cancel");

  private CommonComponents() {}
}
