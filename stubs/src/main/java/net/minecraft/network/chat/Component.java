// Stand-in for the game's text Component: literal text, or a lang key with its %s arguments.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String text, Object[] args) {
  /** The English text of each key, from the mods' lang files; a missing key shows as the key. */
  public static final Map<String, String> ENGLISH = new HashMap<>();

  public static Component literal(String text) {
    return new Component(text, null);
  }

  public static Component translatable(String key, Object... args) {
    return new Component(key, args);
  }

  public String getString() {
    return args == null ? text : String.format(ENGLISH.getOrDefault(text, text), args);
  }

  @Override
  public String toString() {
    return getString();
  }
}
