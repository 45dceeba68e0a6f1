package com.sylenor.carryonbook.client.gui;

import com.sylenor.carryonbook.CarryOnBookMod;
import com.sylenor.carryonbook.Journal;
import com.sylenor.carryonbook.client.JournalStorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.BookEditScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.WritableBookContent;

/**
 * A {@link BookEditScreen} that saves the edited book into a journal when it closes or when the
 * menu button returns to the library.
 */
public final class JournalBookEditScreen extends BookEditScreen {
  /** Index of a journal that is not in the library yet. */
  public static final int NEW_INDEX = -1;

  private static final int MENU_BUTTON_SIZE = 14;
  // Menu button position relative to the book background.
  private static final int MENU_BUTTON_X_OFFSET = 36;
  private static final int MENU_BUTTON_Y = 12;

  private final String title;
  private final Player journalOwner;
  private final List<Journal> library;
  /**
   * After the first save this becomes the new journal's position, so later saves overwrite it
   * instead of appending again.
   */
  private int index;

  public JournalBookEditScreen(
      Player owner,
      ItemStack book,
      InteractionHand hand,
      WritableBookContent content,
      int index,
      String title,
      List<Journal> library) {
    super(owner, book, hand, content);
    this.index = index;
    this.title = title;
    this.journalOwner = owner;
    // Edits go to this copy and never touch the caller's list.
    this.library = new ArrayList<>(library);
  }

  @Override
  protected void init() {
    super.init();
    // 192 is the width of the book background.
    int backgroundLeft = (width - 192) / 2;
    addRenderableWidget(
        new MenuButton(
            backgroundLeft + MENU_BUTTON_X_OFFSET,
            MENU_BUTTON_Y,
            MENU_BUTTON_SIZE,
            Component.translatable("carryonbook.button.menu"),
            this::saveAndOpenLibrary));
  }

  @Override
  public void onClose() {
    // The journal is saved before the parent closes the screen.
    saveJournal();
    super.onClose();
  }

  private void saveAndOpenLibrary() {
    saveJournal();
    // Passing the updated copy shows the just-saved journal without rereading storage.
    minecraft.gui.setScreen(new JournalLibraryScreen(journalOwner, library));
  }

  /**
   * Writes the book's current pages into its journal, adding a new journal on first save. A new
   * journal without pages, or one that would exceed the library limit, is not stored.
   */
  public void saveJournal() {
    // Casting through Object is needed because this class does not declare JournalSaveHook at
    // compile time.
    WritableBookContent content = ((JournalSaveHook) (Object) this).carryonbook$currentContent();
    // An untouched new book is not stored, but an existing journal is still saved even if all its
    // pages are gone.
    if (index == NEW_INDEX && content.pages().isEmpty()) {
      return;
    }
    Journal journal = new Journal(title, content);
    // Any index outside the list, NEW_INDEX included, is treated as a new journal.
    if (index >= 0 && index < library.size()) {
      library.set(index, journal);
    } else {
      // When the library is full a new journal's text is dropped without notice.
      if (library.size() >= CarryOnBookMod.MAX_JOURNALS) {
        return;
      }
      library.add(journal);
      index = library.size() - 1;
    }
    JournalStorage.save(library);
  }
}
