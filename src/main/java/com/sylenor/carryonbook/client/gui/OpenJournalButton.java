package com.sylenor.carryonbook.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Icon-only button styled like a vanilla widget, placed on the inventory screen to open the
 * journal library.
 */
public final class OpenJournalButton extends AbstractButton {
  private static final int ICON_SIZE = 16;
  // One shared stack, so no item is created per frame.
  private static final ItemStack ICON = new ItemStack(Items.WRITABLE_BOOK);

  private final Runnable onPress;

  /**
   * size is used for both width and height.
   */
  public OpenJournalButton(int x, int y, int size, Runnable onPress) {
    super(x, y, size, size, Component.translatable("carryonbook.button.open_journal"));
    this.onPress = onPress;
    // The tooltip names the action because the button shows only an icon.
    setTooltip(Tooltip.create(getMessage()));
  }

  @Override
  public void onPress(InputWithModifiers input) {
    onPress.run();
  }

  @Override
  protected void extractContents(
      GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    // Standard button background beneath the centered book icon.
    extractDefaultSprite(graphics);
    // A 16-pixel button gives offset 0, and larger sizes center the 16-pixel item.
    graphics.item(ICON, getX() + (width - ICON_SIZE) / 2, getY() + (height - ICON_SIZE) / 2);
  }

  @Override
  protected void updateWidgetNarration(NarrationElementOutput output) {
    defaultButtonNarrationText(output);
  }
}
