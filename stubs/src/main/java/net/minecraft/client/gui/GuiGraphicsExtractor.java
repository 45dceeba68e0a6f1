// Stand-in for the game's GuiGraphicsExtractor: writes each text, item and tooltip drawn, one a line.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
  private final StringBuilder out;

  public GuiGraphicsExtractor(StringBuilder out) {
    this.out = out;
  }

  private void line(String what, Object value, int x, int y) {
    out.append("  ").append(what).append(" \"").append(value).append("\" at ").append(x).append(',').append(y).append('\n');
  }

  public void text(Font font, Component text, int x, int y, int color) {
    line("text", text, x, y);
  }

  public void centeredText(Font font, Component text, int x, int y, int color) {
    line("centered text", text, x, y);
  }

  public void item(ItemStack stack, int x, int y) {
    line("item", stack, x, y);
  }

  /**
   * Fills draw nothing and add no output line here, unlike the game, which paints the rectangle.
   */
  public void fill(int left, int top, int right, int bottom, int color) {}

  public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
    line("tooltip", text, x, y);
  }
}
