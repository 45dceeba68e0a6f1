// Stand-in for the game's Filterable: a raw text and its chat-filtered form, if any.
package net.minecraft.server.network;

import java.util.Optional;

public record Filterable<T>(T raw, Optional<T> filtered) {
  public static <T> Filterable<T> passThrough(T value) {
    return new Filterable<>(value, Optional.empty());
  }
}
