/*
 * Shared constants: the mod namespace used for logging and identifiers, and the limits that the
 * library and editor screens enforce.
 */
package com.sylenor.carryonbook;

import net.minecraft.resources.Identifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CarryOnBookMod {
  public static final String MOD_ID = "carryonbook";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  /**
   * Both the library screen and the editor's save check this cap before they add a journal.
   */
  public static final int MAX_JOURNALS = 64;

  public static final int MAX_TITLE_LENGTH = 32;

  private CarryOnBookMod() {}

  /** The identifier {@code carryonbook:<path>}, in this mod's namespace. */
  public static Identifier id(String path) {
    return Identifier.fromNamespaceAndPath(MOD_ID, path);
  }
}
