// Stand-in for the game's EditBox: a one-line text field cut to its maximum length.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
  private String value = "";
  private int maxLength = 32;

  public EditBox(Font font, int x, int y, int width, int height, Component message) {
    super(x, y, width, height, message);
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
    setValue(value);
  }

  /**
   * Ignored here; the game draws the hint when the box is empty.
   */
  public void setHint(Component hint) {}

  public void setValue(String value) {
    this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
  }

  public String getValue() {
    return value;
  }
}
