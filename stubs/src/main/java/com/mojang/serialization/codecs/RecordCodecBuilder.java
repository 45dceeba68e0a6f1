// Stand-in for Mojang's serialization RecordCodecBuilder: a record read from and written to the fields of a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
  private final MapCodec<F> field;
  private final Function<O, F> getter;

  public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
    this.field = field;
    this.getter = getter;
  }

  public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
    return builder.apply(new Instance<>());
  }

  public static final class Instance<O> {
    /**
     * Only two fields can be grouped in this stub; Mojang's builder takes up to sixteen.
     */
    public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
      return new Group<>(first, second);
    }
  }

  public record Group<O, A, B>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
    public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
      return Codec.of(
          json -> constructor.apply(first.field.read(json), second.field.read(json)),
          value -> {
            JsonObject object = new JsonObject();
            first.field.write(object, first.getter.apply(value));
            second.field.write(object, second.getter.apply(value));
            return object;
          });
    }
  }
}
