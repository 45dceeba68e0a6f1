package com.sylenor.carryonbook;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.component.WritableBookContent;

/** One stored journal: a title and the pages of a vanilla writable book. */
public record Journal(String title, WritableBookContent content) {
  /**
   * The keys "title" and "content" are the on-disk JSON names, so renaming them makes existing
   * library files fail to decode.
   */
  public static final Codec<Journal> CODEC =
      RecordCodecBuilder.create(
          instance ->
              instance
                  .group(
                      Codec.STRING.fieldOf("title").forGetter(Journal::title),
                      WritableBookContent.CODEC.fieldOf("content").forGetter(Journal::content))
                  .apply(instance, Journal::new));
}
