/*
 * Stores each profile's journal list as a versioned JSON file and serves it back through a cache
 * that holds one profile at a time. load reads the file only when the profile UUID differs from
 * the cached one. save replaces the cache first and then writes, so the in-memory list stays
 * current even if the write fails. A missing file reads as an empty list; an unreadable one is
 * renamed aside and also yields an empty list. Writing goes through a temp file that is then moved
 * over the target, and failures on either side are logged and shown as a toast rather than thrown.
 */
package com.sylenor.carryonbook.client;

import com.sylenor.carryonbook.CarryOnBookMod;
import com.sylenor.carryonbook.Journal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

/**
 * Persists the journal library per Minecraft profile UUID, under
 * gameDir/carryonbook/{uuid}.json, keeping an in-memory cache of the last loaded or saved list.
 */
public final class JournalStorage {
  private static final int FORMAT_VERSION = 1;
  private static final Codec<List<Journal>> BOOKS_CODEC = Journal.CODEC.listOf();
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

  /**
   * This is null until the first load or save, and profile.equals(null) is false, so the first
   * load reads the file.
   */
  private static UUID cachedFor;
  /**
   * The cache is immutable: every value stored here comes from List.of or List.copyOf. Callers
   * must copy it before editing.
   */
  private static List<Journal> cache = List.of();

  private JournalStorage() {}

  /**
   * The journals for the client's current profile, in insertion order. The file is read only when
   * the profile differs from the cached one.
   */
  public static List<Journal> load() {
    UUID profile = Minecraft.getInstance().getUser().getProfileId();
    // Switching profiles discards the previous cache, so switching back reads the file again.
    if (!profile.equals(cachedFor)) {
      cache = readOrQuarantine(fileFor(profile));
      cachedFor = profile;
    }
    return cache;
  }

  /** Persists {@code journals} for the current profile and updates the cache. */
  public static void save(List<Journal> journals) {
    UUID profile = Minecraft.getInstance().getUser().getProfileId();
    // The copy detaches the cache from the caller's list, so later edits to that list don't reach
    // what load returns.
    List<Journal> snapshot = List.copyOf(journals);
    cache = snapshot;
    cachedFor = profile;
    // Errors are caught rather than thrown, so the calling screen carries on; the cache already
    // holds the new list.
    try {
      writeFile(fileFor(profile), snapshot);
    } catch (IOException | RuntimeException e) {
      CarryOnBookMod.LOGGER.error("Could not save the journal library", e);
      toast("carryonbook.toast.save_failed.title", "carryonbook.toast.save_failed.message");
    }
  }

  private static Path fileFor(UUID profile) {
    return FabricLoader.getInstance().getGameDir().resolve(CarryOnBookMod.MOD_ID).resolve(profile + ".json");
  }

  /**
   * Reads the file, or on I/O or parse failure moves it aside as a backup and returns an empty
   * library.
   */
  private static List<Journal> readOrQuarantine(Path file) {
    // A missing file is the normal first-run state, so it is neither logged nor backed up.
    if (!Files.exists(file)) {
      return List.of();
    }
    try {
      return readFile(file);
    } catch (IOException | RuntimeException e) {
      CarryOnBookMod.LOGGER.error(
          "Could not read the journal library at {}; keeping a backup and starting empty", file, e);
      try {
        // The timestamp suffix keeps earlier backups from being overwritten. Because the file is
        // moved away, a later save writes a fresh file instead of replacing the unreadable data.
        Files.move(file, file.resolveSibling(file.getFileName() + ".corrupt-" + System.currentTimeMillis()));
      } catch (IOException moveFailure) {
        CarryOnBookMod.LOGGER.error("Could not set the unreadable library file aside", moveFailure);
      }
      toast("carryonbook.toast.load_failed.title", "carryonbook.toast.load_failed.message");
      return List.of();
    }
  }

  static List<Journal> readFile(Path file) throws IOException {
    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
      // The file must hold a top-level JSON object with a books field. A non-object root makes
      // getAsJsonObject throw IllegalStateException, which readOrQuarantine catches as a
      // RuntimeException.
      JsonElement books = JsonParser.parseReader(reader).getAsJsonObject().get("books");
      // result() is empty whenever decoding reports an error, for example when an entry lacks a
      // title. That case becomes an IOException, so the caller's quarantine path handles it.
      Optional<List<Journal>> parsed = BOOKS_CODEC.parse(JsonOps.INSTANCE, books).result();
      if (parsed.isEmpty()) {
        throw new IOException("The list of books could not be decoded");
      }
      return List.copyOf(parsed.get());
    }
  }

  /** Writes via temp file plus move, so a crash mid-write can't leave a truncated library behind. */
  static void writeFile(Path file, List<Journal> journals) throws IOException {
    JsonElement books =
        BOOKS_CODEC
            .encodeStart(JsonOps.INSTANCE, journals)
            .result()
            .orElseThrow(() -> new IOException("The list of books could not be encoded"));
    JsonObject root = new JsonObject();
    root.addProperty("version", FORMAT_VERSION);
    root.add("books", books);
    Files.createDirectories(file.getParent());
    // The temp file sits beside the target, so the move stays within one directory and can be
    // atomic.
    Path temp = file.resolveSibling(file.getFileName() + ".tmp");
    try (Writer writer = Files.newBufferedWriter(temp, StandardCharsets.UTF_8)) {
      GSON.toJson(root, writer);
    }
    try {
      Files.move(
          temp, file, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
    } catch (AtomicMoveNotSupportedException e) {
      // This fallback runs where the file system refuses an atomic move; REPLACE_EXISTING still
      // overwrites the old library.
      Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /**
   * The arguments are translation keys, so the toast text comes from the language files.
   */
  private static void toast(String titleKey, String messageKey) {
    Minecraft minecraft = Minecraft.getInstance();
    SystemToast.add(
        minecraft.gui.toastManager(),
        SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
        Component.translatable(titleKey),
        Component.translatable(messageKey));
  }
}
