/*
 * Wraps a whole WritableBookContent page list as a custom network payload, reusing that content's
 * stream codec so the packet is encoded exactly as the content is.
 */
package com.sylenor.carryonbook.network;

import com.sylenor.carryonbook.CarryOnBookMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.component.WritableBookContent;

/**
 * Packet carrying the journal's new contents as a whole {@link WritableBookContent}
 * (its page list).
 */
public record SaveJournalPayload(WritableBookContent content) implements CustomPacketPayload {

    public static final Type<SaveJournalPayload> TYPE =
            new Type<>(CarryOnBookMod.id("save_journal"));

    /**
     * Maps the content codec both ways: decoding builds a payload from the content it reads, and
     * encoding takes content() and writes it unchanged.
     */
    public static final StreamCodec<ByteBuf, SaveJournalPayload> CODEC = WritableBookContent.STREAM_CODEC
            .map(SaveJournalPayload::new, SaveJournalPayload::content);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
