// Stand-in for the game's Button: a labelled button made by its builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
  private final OnPress onPress;

  protected Button(Component message, OnPress onPress) {
    super(0, 0, 0, 0, message);
    this.onPress = onPress;
  }

  public static Builder builder(Component message, OnPress onPress) {
    // Without bounds the button is 0 by 0 here; the game's builder defaults to 150 by 20.
    return new Builder(new Button(message, onPress));
  }

  @Override
  public void onPress(InputWithModifiers input) {
    onPress.onPress(this);
  }

  @Override
  protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    extractDefaultSprite(graphics);
  }

  public interface OnPress {
    void onPress(Button button);
  }

  public record Builder(Button button) {
    public Builder bounds(int x, int y, int width, int height) {
      button.setX(x);
      button.setY(y);
      button.width = width;
      button.height = height;
      return this;
    }

    public Button build() {
      return button;
    }
  }
}
