package com.sylenor.carryonbook.client.gui;

import net.minecraft.world.item.component.WritableBookContent;

/**
 * Gives access to the pages currently in a
 * {@link net.minecraft.client.gui.screens.inventory.BookEditScreen} as a
 * {@link WritableBookContent}.
 */
public interface JournalSaveHook {
  /**
   * Read at every save, and the returned content is what gets stored.
   */
  WritableBookContent carryonbook$currentContent();
}
