// Stand-in for the game's WritableBookContent: the pages of a writable book, with its JSON and buffer codecs.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.network.Filterable;

public record WritableBookContent(List<Filterable<String>> pages) {
  public static final WritableBookContent EMPTY = new WritableBookContent(List.of());

  /** {"pages": ["text of page 1", ...]} */
  public static final Codec<WritableBookContent> CODEC =
      Codec.STRING.listOf().fieldOf("pages").codec().xmap(WritableBookContent::of, WritableBookContent::raw);

  /** The page count, then each page as its UTF-8 length and bytes. */
  public static final StreamCodec<ByteBuf, WritableBookContent> STREAM_CODEC =
      new StreamCodec<>() {
        public WritableBookContent decode(ByteBuf buffer) {
          List<String> pages = new ArrayList<>();
          // Plain four-byte ints and no caps here; the game writes VarInts and caps pages and
          // lengths.
          for (int count = buffer.readInt(); count > 0; count--) {
            pages.add(buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());
          }
          return of(pages);
        }

        public void encode(ByteBuf buffer, WritableBookContent content) {
          buffer.writeInt(content.pages.size());
          for (String page : content.raw()) {
            byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
          }
        }
      };

  private static WritableBookContent of(List<String> pages) {
    // Filtered forms are dropped; the game's codecs keep them.
    return new WritableBookContent(pages.stream().map(Filterable::passThrough).toList());
  }

  private List<String> raw() {
    return pages.stream().map(Filterable::raw).toList();
  }
}
