package com.sylenor.carryonbook;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.world.item.component.WritableBookContent;

/**
 * The attachment is registered when this class is first loaded, which is why bootstrap exists.
 * Calling it during mod initialization registers the type before any player data is read or
 * synced.
 */
public final class JournalAttachments {

    /**
     * The journal's content, stored as an attachment on the player. It persists,
     * is copied over on death, and is synced to the owning player's client.
     * Empty by default.
     */
    public static final AttachmentType<WritableBookContent> JOURNAL_CONTENT =
            AttachmentRegistry.create(CarryOnBookMod.id("journal_content"), builder -> builder
                    .persistent(WritableBookContent.CODEC)
                    .copyOnDeath()
                    .initializer(() -> WritableBookContent.EMPTY)
                    .syncWith(WritableBookContent.STREAM_CODEC, AttachmentSyncPredicate.targetOnly()));

    private JournalAttachments() {
    }

    /** Forces this class to load so the static initializer registers the attachment. */
    public static void bootstrap() {
    }
}
