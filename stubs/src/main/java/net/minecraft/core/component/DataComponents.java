// Stand-in for the game's DataComponents: the item data kinds that the mod sets.
package net.minecraft.core.component;

import net.minecraft.world.item.component.WritableBookContent;

public final class DataComponents {
  public static final DataComponentType<WritableBookContent> WRITABLE_BOOK_CONTENT = new DataComponentType<>();

  private DataComponents() {}
}
