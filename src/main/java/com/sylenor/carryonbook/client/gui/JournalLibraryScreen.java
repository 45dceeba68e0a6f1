/*
 * Lists the stored journals above a title row that either creates a journal or renames one, and
 * the mode is held in renamingIndex. init builds every widget from journals and renamingIndex, so
 * startRename and cancelRename only change that field and call rebuildWidgets. Creating hands the
 * trimmed title to JournalBookEditScreen, which does the saving. Renaming and deleting copy the
 * list, save the copy through JournalStorage and open a new library screen on it, instead of
 * changing this screen's list. Each row's callbacks capture their index when built, so indices
 * stay right only because any list change produces a new screen.
 */
package com.sylenor.carryonbook.client.gui;

import com.sylenor.carryonbook.CarryOnBookMod;
import com.sylenor.carryonbook.Journal;
import com.sylenor.carryonbook.client.JournalStorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WritableBookContent;

/**
 * Lists the player's stored journals, opens one into the book editor on click, and lets the player
 * start a new one by typing a title, or rename and delete existing ones.
 */
public final class JournalLibraryScreen extends Screen {
  private static final int ROW_WIDTH = 220;
  private static final int ROW_HEIGHT = 22;
  private static final int NEW_BOOK_ROW_Y = 30;
  private static final int LIST_TOP = 58;
  // The done button sits below the list; the list fills whatever height is left.
  private static final int BOTTOM_BAR_HEIGHT = 30;
  private static final int ACTION_BUTTON_WIDTH = 70;
  private static final int CANCEL_BUTTON_WIDTH = 50;

  private final Player owner;
  private final List<Journal> journals;
  private EditBox titleBox;
  // Holds the index of the journal being renamed, or -1 when the screen is in its normal listing state.
  private int renamingIndex = -1;

  public JournalLibraryScreen(Player owner, List<Journal> journals) {
    super(Component.translatable("carryonbook.screen.library_title"));
    this.owner = owner;
    // The list is kept by reference, not copied. When it comes from JournalStorage.load it is the
    // immutable cache, so edits here always go through copies.
    this.journals = journals;
  }

  @Override
  protected void init() {
    // This centers the row horizontally. Example: on a 427-pixel-wide screen, rowX = (427 - 220) /
    // 2 = 103.
    int rowX = (width - ROW_WIDTH) / 2;
    // The title box shrinks when a Cancel button is also showing, so the row still fits inside
    // ROW_WIDTH; widgets are separated by a 6 pixel gap.
    boolean renaming = renamingIndex >= 0;
    int cancelSpace = renaming ? (CANCEL_BUTTON_WIDTH + 6) : 0;
    // In normal mode the box is 220 - 70 - 6 = 144 pixels wide. While renaming it is 144 - 56 =
    // 88, which leaves room for the 50-pixel Cancel button after another 6-pixel gap.
    int titleBoxWidth = ROW_WIDTH - ACTION_BUTTON_WIDTH - 6 - cancelSpace;

    titleBox =
        new EditBox(
            font,
            rowX,
            NEW_BOOK_ROW_Y,
            titleBoxWidth,
            20,
            Component.translatable("carryonbook.screen.new_book_title"));
    titleBox.setMaxLength(CarryOnBookMod.MAX_TITLE_LENGTH);
    titleBox.setHint(Component.translatable("carryonbook.screen.new_book_title"));
    if (renaming) {
      // The box is prefilled with the current title. renamingIndex came from a row built from this
      // same list, so it is in range.
      titleBox.setValue(journals.get(renamingIndex).title());
    }
    addRenderableWidget(titleBox);

    Component actionLabel =
        renaming
            ? Component.translatable("carryonbook.button.rename")
            : Component.translatable("carryonbook.button.new_book");
    Button actionButton =
        Button.builder(actionLabel, button -> confirmTitleAction())
            .bounds(rowX + titleBoxWidth + 6, NEW_BOOK_ROW_Y, ACTION_BUTTON_WIDTH, 20)
            .build();
    // Only creation is blocked at the limit, because renaming doesn't grow the list. The button's
    // state is fixed at init, and confirmTitleAction repeats the check.
    if (!renaming && isLibraryFull()) {
      actionButton.active = false;
      actionButton.setTooltip(
          Tooltip.create(Component.translatable("carryonbook.screen.library_full", CarryOnBookMod.MAX_JOURNALS)));
    }
    addRenderableWidget(actionButton);

    if (renaming) {
      // Cancel is shown only while renaming.
      addRenderableWidget(
          Button.builder(CommonComponents.GUI_CANCEL, button -> cancelRename())
              .bounds(rowX + titleBoxWidth + 6 + ACTION_BUTTON_WIDTH + 6, NEW_BOOK_ROW_Y, CANCEL_BUTTON_WIDTH, 20)
              .build());
    }

    // Example: a 240-pixel-high screen gives the list 240 - 58 - 30 = 152 pixels, enough for six
    // full 22-pixel rows before scrolling.
    int listHeight = height - LIST_TOP - BOTTOM_BAR_HEIGHT;
    BookSelectionList bookList = new BookSelectionList(minecraft, ROW_WIDTH, listHeight, LIST_TOP, ROW_HEIGHT);
    bookList.setX(rowX);
    for (int i = 0; i < journals.size(); i++) {
      Journal journal = journals.get(i);
      // This copies the loop variable into an effectively final local, so each row's lambdas
      // capture their own index.
      int index = i;
      bookList.addBook(
          journal.title(),
          () -> openExisting(index, journal),
          () -> startRename(index),
          () -> confirmDelete(index));
    }
    addRenderableWidget(bookList);

    addRenderableWidget(
        Button.builder(CommonComponents.GUI_DONE, button -> onClose())
            .bounds(rowX, height - 26, ROW_WIDTH, 20)
            .build());
  }

  private void openExisting(int index, Journal journal) {
    // The editor works on a writable book carrying the journal's pages.
    ItemStack book = new ItemStack(Items.WRITABLE_BOOK);
    book.set(DataComponents.WRITABLE_BOOK_CONTENT, journal.content());
    // This screen's list is passed along, so the editor can replace the journal at index and then
    // return to a library that shows the change.
    minecraft.gui.setScreen(
        new JournalBookEditScreen(owner, book, InteractionHand.MAIN_HAND, journal.content(), index, journal.title(), journals));
  }

  private boolean isLibraryFull() {
    return journals.size() >= CarryOnBookMod.MAX_JOURNALS;
  }

  private void confirmTitleAction() {
    // The title is trimmed, so one made only of spaces counts as empty and is ignored.
    String title = titleBox.getValue().trim();
    // && binds tighter than ||. The method returns when the title is empty, or when creating while
    // the library is full; renaming in a full library is allowed.
    if (title.isEmpty() || renamingIndex < 0 && isLibraryFull()) {
      return;
    }

    if (renamingIndex >= 0) {
      Journal existing = journals.get(renamingIndex);
      List<Journal> updated = new ArrayList<>(journals);
      updated.set(renamingIndex, new Journal(title, existing.content()));
      JournalStorage.save(updated);
      // The new screen starts with renamingIndex -1, which ends rename mode.
      minecraft.gui.setScreen(new JournalLibraryScreen(owner, updated));
    } else {
      ItemStack book = new ItemStack(Items.WRITABLE_BOOK);
      // With NEW_INDEX and empty content, the editor stores nothing unless the player writes at
      // least one page.
      minecraft.gui.setScreen(
          new JournalBookEditScreen(
              owner, book, InteractionHand.MAIN_HAND, WritableBookContent.EMPTY, JournalBookEditScreen.NEW_INDEX, title, journals));
    }
  }

  private void startRename(int index) {
    renamingIndex = index;
    // rebuildWidgets reruns init, which reads renamingIndex to switch the title row's layout. Any
    // text already typed into the title box is discarded.
    rebuildWidgets();
  }

  private void cancelRename() {
    renamingIndex = -1;
    rebuildWidgets();
  }

  private void confirmDelete(int index) {
    Journal journal = journals.get(index);
    minecraft.gui.setScreen(
        new ConfirmScreen(
            confirmed -> {
              if (confirmed) {
                List<Journal> updated = new ArrayList<>(journals);
                // The journal is removed by position in the copy, which matches the row index
                // because the copy keeps this screen's list order.
                updated.remove(index);
                JournalStorage.save(updated);
                minecraft.gui.setScreen(new JournalLibraryScreen(owner, updated));
              } else {
                // Returning to this screen runs init again, and renamingIndex keeps whatever mode
                // it was in.
                minecraft.gui.setScreen(this);
              }
            },
            Component.translatable("carryonbook.screen.delete_confirm_title"),
            Component.translatable("carryonbook.screen.delete_confirm_message", journal.title())));
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    // The title is drawn before super, so widgets drawn by super land on top of it.
    graphics.centeredText(font, getTitle(), width / 2, 12, 0xFFFFFFFF);
    super.extractRenderState(graphics, mouseX, mouseY, partialTick);
  }

  @Override
  public boolean isPauseScreen() {
    // Returning false leaves the game unpaused while the library is open.
    return false;
  }
}
