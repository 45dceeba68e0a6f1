package com.sylenor.carryonbook.client.mixin;

import com.sylenor.carryonbook.client.gui.JournalSaveHook;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.BookEditScreen;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.component.WritableBookContent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/** Gives {@link JournalSaveHook} the pages that the book editor holds. */
@Mixin(BookEditScreen.class)
public abstract class BookEditScreenMixin implements JournalSaveHook {
  @Shadow @Final private List<String> pages;

  @Override
  public WritableBookContent carryonbook$currentContent() {
    // Trailing empty pages are dropped, as the game does before it saves a book, so an untouched
    // book has no pages.
    int end = pages.size();
    while (end > 0 && pages.get(end - 1).isEmpty()) {
      end--;
    }
    return new WritableBookContent(pages.subList(0, end).stream().map(Filterable::passThrough).toList());
  }
}
