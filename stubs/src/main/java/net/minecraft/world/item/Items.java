// Stand-in for the game's Items: the items that the mod uses.
package net.minecraft.world.item;

public final class Items {
  public static final Item WRITABLE_BOOK = new Item("writable_book");

  private Items() {}
}
