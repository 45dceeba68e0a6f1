/*
 * Shows the library's journals as selectable rows and routes clicks to callbacks that the caller
 * supplies for each row. Each row draws its title at the left and two fixed-size boxes, rename
 * then delete, aligned to the content's right edge. The same geometry helpers drive drawing, hover
 * highlighting and hit-testing, so a highlighted box is exactly what a click will hit. A click on
 * either box runs that box's action; a click anywhere else in the row opens the journal.
 */
package com.sylenor.carryonbook.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** Scrollable list of journals by title, each row with a rename and a delete action. */
final class BookSelectionList extends ObjectSelectionList<BookSelectionList.BookEntry> {
  BookSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
    super(minecraft, width, height, y, itemHeight);
  }

  void addBook(String title, Runnable onOpen, Runnable onRename, Runnable onDelete) {
    addEntry(new BookEntry(title, onOpen, onRename, onDelete));
  }

  @Override
  public int getRowWidth() {
    // Rows are 32 pixels narrower than the list itself. With the library screen's 220-pixel list,
    // each row is 188 pixels wide.
    return getWidth() - 32;
  }

  static final class BookEntry extends ObjectSelectionList.Entry<BookEntry> {
    private static final int ACTION_WIDTH = 20;
    private static final int ACTION_HEIGHT = 14;
    private static final int ACTION_GAP = 2;
    // Literal glyphs, not translated: the labels are identical in every locale.
    private static final Component RENAME_LABEL = Component.literal("R");
    private static final Component DELETE_LABEL = Component.literal("X");

    private final Component title;
    private final Runnable onOpen;
    private final Runnable onRename;
    private final Runnable onDelete;

    BookEntry(String title, Runnable onOpen, Runnable onRename, Runnable onDelete) {
      this.title = Component.literal(title);
      this.onOpen = onOpen;
      this.onRename = onRename;
      this.onDelete = onDelete;
    }

    private int deleteLeft() {
      // Delete sits flush with the content's right edge, and rename sits one box width plus the
      // gap to its left. Example: a content right edge of 300 puts delete at 280..300 and rename
      // at 258..278.
      return getContentRight() - ACTION_WIDTH;
    }

    private int renameLeft() {
      return deleteLeft() - ACTION_WIDTH - ACTION_GAP;
    }

    private int actionTop() {
      // This centers the 14-pixel boxes vertically in the row. Example: a row 22 high at y 100
      // gives top = 100 + (22 - 14) / 2 = 104.
      return getY() + (getHeight() - ACTION_HEIGHT) / 2;
    }

    /**
     * The bounds are half-open, and the boxes are 2 pixels apart, so no point can match both
     * boxes.
     */
    private boolean isOverAction(double mouseX, double mouseY, int left) {
      int top = actionTop();
      return mouseX >= left
          && mouseX < left + ACTION_WIDTH
          && mouseY >= top
          && mouseY < top + ACTION_HEIGHT;
    }

    @Override
    public void extractContent(
        GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
      Minecraft minecraft = Minecraft.getInstance();
      graphics.text(minecraft.font, title, getContentX(), getContentYMiddle() - 4, 0xFFFFFFFF);
      int renameLeft = renameLeft();
      int deleteLeft = deleteLeft();
      int top = actionTop();
      boolean overRename = isOverAction(mouseX, mouseY, renameLeft);
      boolean overDelete = isOverAction(mouseX, mouseY, deleteLeft);
      graphics.fill(
          renameLeft,
          top,
          renameLeft + ACTION_WIDTH,
          top + ACTION_HEIGHT,
          overRename ? 0xFF707070 : 0xFF3F3F3F);
      graphics.fill(
          deleteLeft,
          top,
          deleteLeft + ACTION_WIDTH,
          top + ACTION_HEIGHT,
          overDelete ? 0xFFB04444 : 0xFF662424);
      graphics.centeredText(
          minecraft.font, RENAME_LABEL, renameLeft + ACTION_WIDTH / 2, top + 3, 0xFFFFFFFF);
      graphics.centeredText(
          minecraft.font, DELETE_LABEL, deleteLeft + ACTION_WIDTH / 2, top + 3, 0xFFFFFFFF);
      // Name the hovered action in a tooltip.
      if (overRename) {
        // Rename is tested first. Because the boxes can't overlap, at most one tooltip is set per
        // frame.
        graphics.setTooltipForNextFrame(
            minecraft.font, Component.translatable("carryonbook.button.rename"), mouseX, mouseY);
      } else if (overDelete) {
        graphics.setTooltipForNextFrame(
            minecraft.font, Component.translatable("carryonbook.button.delete"), mouseX, mouseY);
      }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
      // The action boxes are tested before the open fallback, so a click on a box never opens the
      // journal.
      if (isOverAction(event.x(), event.y(), renameLeft())) {
        onRename.run();
      } else if (isOverAction(event.x(), event.y(), deleteLeft())) {
        onDelete.run();
      } else {
        onOpen.run();
      }
      // Every click in the row is consumed. That includes a click in the gap between the boxes,
      // which falls through to open.
      return true;
    }

    @Override
    public Component getNarration() {
      // Narration reads only the title, not the action labels.
      return title;
    }
  }
}
