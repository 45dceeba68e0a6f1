// Stand-in for the game's AbstractWidget: bounds, label, active flag and tooltip of a widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
  public boolean active = true;
  protected int width;
  protected int height;
  private int x;
  private int y;
  private final Component message;
  private Tooltip tooltip;

  protected AbstractWidget(int x, int y, int width, int height, Component message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public void setX(int x) {
    this.x = x;
  }

  public void setY(int y) {
    this.y = y;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Component getMessage() {
    return message;
  }

  public Tooltip getTooltip() {
    return tooltip;
  }

  public void setTooltip(Tooltip tooltip) {
    this.tooltip = tooltip;
  }

  public boolean isMouseOver(double mouseX, double mouseY) {
    return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
  }

  /**
   * Every click counts as handled here, with no check of active state, button or bounds; the
   * game's widget returns false for a click it does not take.
   */
  public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
    return true;
  }

  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

  protected void updateWidgetNarration(NarrationElementOutput output) {}

  protected void defaultButtonNarrationText(NarrationElementOutput output) {}
}
