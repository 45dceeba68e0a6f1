// Stand-in for the game's BookEditScreen: types into the current page, with page back and forward buttons.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.WritableBookContent;

public class BookEditScreen extends Screen {
  private final List<String> pages = new ArrayList<>();
  private int currentPage;

  public BookEditScreen(Player owner, ItemStack book, InteractionHand hand, WritableBookContent content) {
    super(Component.literal("Edit Book"));
    // Only the pages are kept; the player, stack and hand are ignored, while the game uses them to
    // save the edited book.
    content.pages().forEach(page -> pages.add(page.raw()));
    if (pages.isEmpty()) {
      pages.add("");
    }
  }

  @Override
  protected void init() {
    int left = (width - 192) / 2;
    addRenderableWidget(
        Button.builder(Component.literal("<"), button -> currentPage = Math.max(0, currentPage - 1))
            .bounds(left + 43, 159, 23, 13)
            .build());
    addRenderableWidget(
        Button.builder(Component.literal(">"), button -> pageForward())
            .bounds(left + 116, 159, 23, 13)
            .build());
  }

  /** Past the last page a new empty page is added. */
  private void pageForward() {
    // No page limit here; the game's book stops adding pages at 100.
    if (++currentPage == pages.size()) {
      pages.add("");
    }
  }

  @Override
  public void charTyped(String text) {
    pages.set(currentPage, pages.get(currentPage) + text);
  }

  @Override
  public void keyPressed(String key) {
    String page = pages.get(currentPage);
    if (key.equals("backspace") && !page.isEmpty()) {
      pages.set(currentPage, page.substring(0, page.length() - 1));
    } else {
      super.keyPressed(key);
    }
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    int left = (width - 192) / 2;
    graphics.text(font, Component.literal("Page " + (currentPage + 1) + " of " + pages.size()), left + 110, 18, 0xFF000000);
    graphics.text(font, Component.literal(pages.get(currentPage)), left + 36, 32, 0xFF000000);
    super.extractRenderState(graphics, mouseX, mouseY, partialTick);
  }
}
