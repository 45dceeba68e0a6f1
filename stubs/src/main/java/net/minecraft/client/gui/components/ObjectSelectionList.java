// Stand-in for the game's ObjectSelectionList: rows of one height from the list's top, without scrolling.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
  private final List<E> entries = new ArrayList<>();
  private final int itemHeight;

  public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
    super(0, y, width, height, Component.literal(""));
    this.itemHeight = itemHeight;
  }

  protected void addEntry(E entry) {
    entries.add(entry);
  }

  public int getRowWidth() {
    return 220;
  }

  /** Lays the rows out, and gives those that fit in the list. */
  private List<E> rows() {
    // Rows beyond the list's height are dropped and cannot be reached here, while the game's list
    // scrolls to them.
    int shown = Math.min(entries.size(), height / itemHeight);
    for (int i = 0; i < shown; i++) {
      entries.get(i).bounds = new AbstractWidget(getX() + (width - getRowWidth()) / 2, getY() + i * itemHeight, getRowWidth(), itemHeight, null) {};
    }
    return entries.subList(0, shown);
  }

  @Override
  public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
    for (E entry : rows()) {
      if (entry.bounds.isMouseOver(event.x(), event.y())) {
        return entry.mouseClicked(event, doubleClick);
      }
    }
    return false;
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    for (E entry : rows()) {
      entry.extractContent(graphics, mouseX, mouseY, entry.bounds.isMouseOver(mouseX, mouseY), partialTick);
    }
  }

  public abstract static class Entry<E extends Entry<E>> {
    AbstractWidget bounds;

    public int getY() {
      return bounds.getY();
    }

    public int getHeight() {
      return bounds.height;
    }

    public int getContentX() {
      return bounds.getX();
    }

    public int getContentRight() {
      return bounds.getX() + bounds.width;
    }

    public int getContentYMiddle() {
      return getY() + getHeight() / 2;
    }

    public abstract void extractContent(
        GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float partialTick);

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
      return false;
    }

    public abstract Component getNarration();
  }
}
