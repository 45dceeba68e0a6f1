// Stand-in for the game's Screen: its widgets, the click, typing and key handling, and its setup on opening.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  public int width;
  public int height;
  protected Minecraft minecraft;
  protected Font font;
  private final Component title;
  private final List<AbstractWidget> children = new ArrayList<>();
  private AbstractWidget focused;

  protected Screen(Component title) {
    this.title = title;
  }

  public Component getTitle() {
    return title;
  }

  public List<AbstractWidget> children() {
    return children;
  }

  protected abstract void init();

  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    rebuildWidgets();
  }

  /** Builds the widgets again; the screen's before-tick listeners go, and after-init listeners run. */
  protected void rebuildWidgets() {
    children.clear();
    focused = null;
    ScreenEvents.beforeTick(this).listeners.clear();
    init();
    ScreenEvents.AFTER_INIT.listeners.forEach(listener -> listener.afterInit(minecraft, this, width, height));
  }

  protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
    children.add(widget);
    return widget;
  }

  public void onClose() {
    minecraft.gui.setScreen(null);
  }

  public boolean isPauseScreen() {
    return true;
  }

  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    for (AbstractWidget widget : children) {
      widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
  }

  /** The click goes to the first widget under it, which takes the focus. */
  public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
    for (AbstractWidget widget : children) {
      if (widget.isMouseOver(event.x(), event.y())) {
        focused = widget;
        return widget.mouseClicked(event, doubleClick);
      }
    }
    return false;
  }

  public void charTyped(String text) {
    if (focused instanceof EditBox box) {
      box.setValue(box.getValue() + text);
    }
  }

  /** Escape closes the screen; backspace deletes the last character of the focused text field. */
  public void keyPressed(String key) {
    if (key.equals("escape")) {
      onClose();
    } else if (key.equals("backspace") && focused instanceof EditBox box && !box.getValue().isEmpty()) {
      box.setValue(box.getValue().substring(0, box.getValue().length() - 1));
    }
  }
}
