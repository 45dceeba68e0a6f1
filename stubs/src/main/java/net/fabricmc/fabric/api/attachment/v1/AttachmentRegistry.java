// Stand-in for Fabric API's AttachmentRegistry: builds attachment types and keeps them by id.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
  private static final Map<Identifier, AttachmentType<?>> TYPES = new HashMap<>();

  private AttachmentRegistry() {}

  public static <A> AttachmentType<A> create(Identifier id, Consumer<AttachmentType<A>> builder) {
    AttachmentType<A> type = new AttachmentType<>(id);
    builder.accept(type);
    // A repeated id silently replaces the earlier type here, where Fabric API rejects duplicate
    // ids.
    TYPES.put(id, type);
    return type;
  }

  public static AttachmentType<?> get(Identifier id) {
    return TYPES.get(id);
  }
}
