// Stand-in for the game's AbstractButton: a widget that is pressed by a click while active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
  protected AbstractButton(int x, int y, int width, int height, Component message) {
    super(x, y, width, height, message);
  }

  public abstract void onPress(InputWithModifiers input);

  protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

  /** The button background; the stand-in draws no sprites. */
  protected void extractDefaultSprite(GuiGraphicsExtractor graphics) {}

  @Override
  public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
    if (!active) {
      return false;
    }
    onPress(event);
    return true;
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    extractContents(graphics, mouseX, mouseY, partialTick);
  }
}
