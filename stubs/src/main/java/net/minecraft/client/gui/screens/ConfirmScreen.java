// Stand-in for the game's ConfirmScreen: a title and a message, answered with Yes or No.
package net.minecraft.client.gui.screens;

import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
  private final Consumer<Boolean> callback;
  private final Component message;

  public ConfirmScreen(Consumer<Boolean> callback, Component title, Component message) {
    super(title);
    this.callback = callback;
    this.message = message;
  }

  @Override
  protected void init() {
    addRenderableWidget(
        Button.builder(Component.literal("Yes"), button -> callback.accept(true))
            .bounds(width / 2 - 155, height / 6 + 96, 150, 20)
            .build());
    addRenderableWidget(
        Button.builder(Component.literal("No"), button -> callback.accept(false))
            .bounds(width / 2 + 5, height / 6 + 96, 150, 20)
            .build());
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    graphics.centeredText(font, getTitle(), width / 2, 70, 0xFFFFFFFF);
    // The message is drawn as one unwrapped line here; the game wraps long messages.
    graphics.centeredText(font, message, width / 2, 90, 0xFFFFFFFF);
    super.extractRenderState(graphics, mouseX, mouseY, partialTick);
  }
}
