// Stand-in for the game's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
  V decode(B buffer);

  void encode(B buffer, V value);

  default <O> StreamCodec<B, O> map(Function<V, O> to, Function<O, V> from) {
    StreamCodec<B, V> codec = this;
    return new StreamCodec<>() {
      public O decode(B buffer) {
        return to.apply(codec.decode(buffer));
      }

      public void encode(B buffer, O value) {
        codec.encode(buffer, from.apply(value));
      }
    };
  }
}
