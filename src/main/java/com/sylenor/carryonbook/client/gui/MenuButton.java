/*
 * A square button that draws three horizontal white lines over the standard button background and
 * runs a supplied callback when pressed. Its label is never drawn on the face; it serves only as
 * tooltip and narration.
 */
package com.sylenor.carryonbook.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

/**
 * One-pixel-thick hamburger glyph in vanilla's standard widget style, placed in the book editor by
 * {@link JournalBookEditScreen} to return to the journal library.
 */
public final class MenuButton extends AbstractButton {
  private static final int LINE_WIDTH = 8;
  private static final int LINE_SPACING = 3;
  /**
   * Three one-pixel lines spaced 3 apart span 3 * 2 + 1 = 7 pixels, with lines at offsets 0, 3 and
   * 6.
   */
  private static final int ICON_HEIGHT = LINE_SPACING * 2 + 1;
  private static final int LINE_COLOR = 0xFFFFFFFF;

  private final Runnable onPress;

  public MenuButton(int x, int y, int size, Component label, Runnable onPress) {
    super(x, y, size, size, label);
    this.onPress = onPress;
    setTooltip(Tooltip.create(label));
  }

  @Override
  public void onPress(InputWithModifiers input) {
    onPress.run();
  }

  @Override
  protected void extractContents(
      GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    // Standard button background beneath the glyph.
    extractDefaultSprite(graphics);
    // This centers the glyph on the button. Example: on the editor's 14-pixel button, the left
    // offset is (14 - 8) / 2 = 3 and the top offset is (14 - 7) / 2 = 3.
    int left = getX() + (width - LINE_WIDTH) / 2;
    int top = getY() + (height - ICON_HEIGHT) / 2;
    for (int line = 0; line < 3; line++) {
      int y = top + line * LINE_SPACING;
      graphics.fill(left, y, left + LINE_WIDTH, y + 1, LINE_COLOR);
    }
  }

  @Override
  protected void updateWidgetNarration(NarrationElementOutput output) {
    defaultButtonNarrationText(output);
  }
}
