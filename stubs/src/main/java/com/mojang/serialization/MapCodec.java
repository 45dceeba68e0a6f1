// Stand-in for Mojang's serialization MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
  private final String name;
  private final Codec<A> codec;

  MapCodec(String name, Codec<A> codec) {
    this.name = name;
    this.codec = codec;
  }

  public A read(JsonElement json) {
    JsonElement field = json.getAsJsonObject().get(name);
    // A missing key throws here; Mojang's MapCodec reports it as an error result.
    if (field == null) {
      throw new IllegalStateException("No key " + name + " in " + json);
    }
    return codec.read(field);
  }

  public void write(JsonObject object, A value) {
    object.add(name, codec.write(value));
  }

  public Codec<A> codec() {
    return Codec.of(
        this::read,
        value -> {
          JsonObject object = new JsonObject();
          write(object, value);
          return object;
        });
  }

  public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
    return new RecordCodecBuilder<>(this, getter);
  }
}
