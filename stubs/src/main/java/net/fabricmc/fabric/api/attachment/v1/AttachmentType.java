// Stand-in for Fabric API's AttachmentType, built in place here: what a player attachment is made of.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.util.function.Supplier;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentType<A> {
  public final Identifier identifier;
  /**
   * Fabric API sets these once through a builder and exposes them read-only; here they are public
   * fields that stay writable after creation.
   */
  public Codec<A> persistenceCodec;
  public boolean copyOnEntityDeath;
  public Supplier<A> initializer;
  public StreamCodec<ByteBuf, A> syncCodec;
  public AttachmentSyncPredicate syncPredicate;

  AttachmentType(Identifier identifier) {
    this.identifier = identifier;
  }

  public AttachmentType<A> persistent(Codec<A> codec) {
    persistenceCodec = codec;
    return this;
  }

  public AttachmentType<A> copyOnDeath() {
    copyOnEntityDeath = true;
    return this;
  }

  public AttachmentType<A> initializer(Supplier<A> initializer) {
    this.initializer = initializer;
    return this;
  }

  public AttachmentType<A> syncWith(StreamCodec<ByteBuf, A> codec, AttachmentSyncPredicate predicate) {
    syncCodec = codec;
    syncPredicate = predicate;
    return this;
  }
}
