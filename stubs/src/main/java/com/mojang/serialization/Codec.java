// Stand-in for Mojang's serialization Codec: reads and writes values as Gson JSON trees.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
  Codec<String> STRING =
      of(
          json -> {
            if (json instanceof JsonPrimitive primitive && primitive.isString()) {
              return primitive.getAsString();
            }
            throw new IllegalStateException("Not a string: " + json);
          },
          JsonPrimitive::new);

  /** Throws on input of the wrong shape. */
  A read(JsonElement json);

  JsonElement write(A value);

  static <A> Codec<A> of(Function<JsonElement, A> read, Function<A, JsonElement> write) {
    return new Codec<>() {
      public A read(JsonElement json) {
        return read.apply(json);
      }

      public JsonElement write(A value) {
        return write.apply(value);
      }
    };
  }

  /**
   * ops is ignored and failures give an empty result with no message, unlike Mojang's Codec, which
   * works through the given ops and reports an error.
   */
  default DataResult<A> parse(JsonOps ops, JsonElement input) {
    try {
      return new DataResult<>(Optional.of(read(input)));
    } catch (RuntimeException e) {
      return new DataResult<>(Optional.empty());
    }
  }

  default DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
    return new DataResult<>(Optional.of(write(value)));
  }

  default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
    return of(json -> to.apply(read(json)), value -> write(from.apply(value)));
  }

  default Codec<List<A>> listOf() {
    return of(
        json -> {
          if (!(json instanceof JsonArray array)) {
            throw new IllegalStateException("Not a list: " + json);
          }
          List<A> list = new ArrayList<>();
          array.forEach(element -> list.add(read(element)));
          return list;
        },
        list -> {
          JsonArray array = new JsonArray();
          list.forEach(value -> array.add(write(value)));
          return array;
        });
  }

  default MapCodec<A> fieldOf(String name) {
    return new MapCodec<>(name, this);
  }
}
