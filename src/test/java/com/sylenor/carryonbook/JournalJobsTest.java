/*
 * Runs journal scenarios end to end by sending text commands to Main.command and checking the text
 * each one returns, along with the JSON library file for the current profile under the game dir.
 * session starts the game and opens the inventory before it sends its commands. send continues the
 * same game and keeps only the last output. store seeds the file before a session, and books reads
 * back only its "books" array. file() builds the path from profile on each call, so a test that
 * reassigns profile moves to a different file.
 */
package com.sylenor.carryonbook;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.sylenor.carryonbook.client.gui.JournalBookEditScreen;
import com.sylenor.carryonbook.client.mixin.AbstractContainerScreenAccessor;
import com.sylenor.carryonbook.network.SaveJournalPayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.component.WritableBookContent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the stand-in client as its command loop does; each test has its own game dir and profile. */
class JournalJobsTest {
  /**
   * Lands inside the inventory's journal button at 281..296 across and 41..56 down, because
   * isMouseOver excludes the right and bottom edges, so this click opens the library.
   */
  private static final String LIBRARY = "click 285 45";
  /**
   * TITLE_BOX focuses the library's title field, NEW_BOOK makes a journal from that field and
   * opens the editor, and NEXT_PAGE moves the editor on to a further page.
   */
  private static final String TITLE_BOX = "click 110 35";
  private static final String NEW_BOOK = "click 260 35";
  private static final String NEXT_PAGE = "click 240 165";

  @TempDir Path gameDir;
  private UUID profile = UUID.randomUUID();

  /** Starts a session with the inventory open and gives what the last command showed. */
  private String session(String... commands) {
    Main.start(gameDir, profile);
    Main.command("inventory");
    return send(commands);
  }

  private String send(String... commands) {
    String shown = "";
    for (String command : commands) {
      shown = Main.command(command);
    }
    return shown;
  }

  private Path file() {
    return gameDir.resolve("carryonbook/" + profile + ".json");
  }

  private void store(String books) throws IOException {
    Files.createDirectories(file().getParent());
    // A bare array is wrapped as {"books":[...]} with no version key, while any other text is
    // written as it is, so unreadable files can be seeded.
    Files.writeString(file(), books.startsWith("[") ? "{\"books\":" + books + "}" : books);
  }

  private String books() throws IOException {
    // Gson prints compact JSON, so the result can be compared as exact text with strings built by
    // book.
    return JsonParser.parseString(Files.readString(file())).getAsJsonObject().get("books").toString();
  }

  /**
   * pages is a list of already quoted JSON strings, and "" gives no pages; book("One", "\"a\"")
   * gives {"title":"One","content":{"pages":["a"]}}.
   */
  private static String book(String title, String pages) {
    return "{\"title\":\"" + title + "\",\"content\":{\"pages\":[" + pages + "]}}";
  }

  @Test
  void loadingRegistersTheAttachmentAndAppliesTheMixins() {
    session();
    AttachmentType<?> type = AttachmentRegistry.get(CarryOnBookMod.id("journal_content"));
    // The mod must set saving, copying on death and syncing, and a new player starts with empty
    // content.
    assertTrue(type.persistenceCodec != null && type.copyOnEntityDeath && type.syncCodec != null);
    assertEquals(AttachmentSyncPredicate.targetOnly(), type.syncPredicate);
    assertEquals(WritableBookContent.EMPTY, type.initializer.get());
    // The inventory screen implements the accessor only if the mixin was applied to
    // AbstractContainerScreen.
    assertInstanceOf(AbstractContainerScreenAccessor.class, Minecraft.getInstance().gui.screen);
  }

  @Test
  void onlyTheInventoryHasTheBookButtonAtItsTopRight() {
    // leftPos 125 + imageWidth 176 - 20, and topPos 37 + 4.
    String button = "widget OpenJournalButton 281,41 16x16 \"Open Journal\" tooltip \"Open Journal\"";
    assertTrue(session("tick").contains(button));
    assertFalse(send(LIBRARY).contains("OpenJournalButton"));
  }

  @Test
  void theLibraryListsTheStoredJournalsInOrder() throws IOException {
    store("[" + book("Zeta", "") + "," + book("Alpha", "") + "]");
    String shown = session(LIBRARY);
    // Rows keep the stored order rather than sorting by title, with the second row 22 below the
    // first.
    assertTrue(shown.contains("text \"Zeta\" at 119,65\n") && shown.contains("text \"Alpha\" at 119,87\n"), shown);
  }

  @Test
  void aNewJournalIsStoredWhenTheEditorCloses() throws IOException {
    assertTrue(session(LIBRARY, TITLE_BOX, "type Travels", NEW_BOOK).startsWith("screen JournalBookEditScreen"));
    // Creating the journal writes nothing yet.
    assertFalse(Files.exists(file()));
    send("type Day one", NEXT_PAGE, "type Day two", "key escape");
    assertEquals("{\"version\":1,\"books\":[" + book("Travels", "\"Day one\",\"Day two\"") + "]}",
        JsonParser.parseString(Files.readString(file())).toString());
  }

  @Test
  void theMenuButtonSavesAJournalInPlaceAndListsIt() throws IOException {
    store("[" + book("One", "\"a\"") + "," + book("Two", "\"b\"") + "]");
    // Row Two at y 87 opens in the editor, "c" is added to its page "b", and 158,17 saves and
    // returns to the library.
    String shown = session(LIBRARY, "click 130 87", "type c", "click 158 17");
    assertTrue(shown.startsWith("screen JournalLibraryScreen") && shown.contains("text \"Two\" at 119,87"), shown);
    assertEquals("[" + book("One", "\"a\"") + "," + book("Two", "\"bc\"") + "]", books());
  }

  @Test
  void renamingKeepsThePagesAndPositionAndRefusesABlankTitle() throws IOException {
    store("[" + book("One", "\"a\"") + "," + book("Two", "\"b\"") + "]");
    // Row One's rename button puts One in the title box; one backspace and "ly" turn it into Only,
    // and 230,35 confirms.
    session(LIBRARY, "click 270 65", TITLE_BOX, "key backspace", "type ly", "click 230 35");
    assertEquals("[" + book("Only", "\"a\"") + "," + book("Two", "\"b\"") + "]", books());
    assertTrue(send("click 270 87").contains("widget Button 273,30 50x20 \"Cancel\""));
    // 290,35 falls inside the Cancel button at 273..322 by 30..49, which brings back New Book.
    assertTrue(send("click 290 35").contains("\"New Book\""));
    // Four backspaces leave a blank title, and confirming it must keep Only.
    send("click 270 65", TITLE_BOX, "key backspace", "key backspace", "key backspace", "key backspace", "click 230 35");
    assertTrue(books().startsWith("[" + book("Only", "\"a\"")));
  }

  @Test
  void deletingAsksFirstAndNoKeepsTheJournal() throws IOException {
    store("[" + book("One", "") + "," + book("Two", "") + "]");
    assertTrue(session(LIBRARY, "click 290 65").contains("\"\"One\" will be lost for good.\""));
    // 250,140 keeps the journal, while 100,140 below confirms the delete.
    assertTrue(send("click 250 140").contains("text \"One\""));
    send("click 290 65", "click 100 140");
    assertEquals("[" + book("Two", "") + "]", books());
  }

  @Test
  void anUnreadableLibraryIsMovedAsideAndOpensEmpty() throws IOException {
    // A non-JSON text, a bare number and a book with no title must each be refused, and each case
    // uses a new profile so its file stands apart.
    for (String json : List.of("not json", "5", "[{\"content\":{\"pages\":[]}}]")) {
      profile = UUID.randomUUID();
      store(json);
      String shown = session(LIBRARY);
      // Each listed title is drawn as a line that starts with two spaces and "text", so none means
      // an empty list.
      assertTrue(shown.contains("toast \"Load failed\"") && !shown.contains("  text"), shown);
      assertFalse(Files.exists(file()));
      try (var files = Files.list(file().getParent())) {
        assertTrue(files.anyMatch(file -> file.toString().matches(".*" + profile + "\\.json\\.corrupt-\\d+")));
      }
    }
  }

  @Test
  void thePayloadCarriesTheBookPagesThroughABuffer() {
    SaveJournalPayload payload = new SaveJournalPayload(
        new WritableBookContent(List.of(Filterable.passThrough("one"), Filterable.passThrough("twö"))));
    ByteBuf buffer = Unpooled.buffer();
    SaveJournalPayload.CODEC.encode(buffer, payload);
    assertEquals(payload, SaveJournalPayload.CODEC.decode(buffer));
    assertEquals("carryonbook:save_journal", payload.type().id().toString());
  }

  @Test
  void titlesAreRefusedWhenBlankOrTheLibraryIsFullAndCutToLength() throws IOException {
    assertTrue(session(LIBRARY, NEW_BOOK, TITLE_BOX, "type   ", NEW_BOOK).startsWith("screen JournalLibraryScreen"));
    // The box already holds two spaces, so only 30 of the 40 typed x's fit, which caps a title at
    // 32 characters.
    assertTrue(send(TITLE_BOX, "type " + "x".repeat(40)).contains("value \"  " + "x".repeat(30) + "\""));
    profile = UUID.randomUUID();
    // 63 copies plus one give the 64 journals that fill the library.
    store("[" + (book("B", "") + ",").repeat(63) + book("B", "") + "]");
    String shown = session(LIBRARY, TITLE_BOX, "type Extra", NEW_BOOK);
    assertTrue(shown.contains("\"New Book\" inactive tooltip \"The library is full (64 journals)\""), shown);
  }

  @Test
  void onlyBooksWithTextAreStoredAndOnceEach() throws IOException {
    session(LIBRARY, TITLE_BOX, "type Empty", NEW_BOOK, NEXT_PAGE, "key escape");
    assertFalse(Files.exists(file()));
    // The two NEXT_PAGE clicks after "Page" leave empty pages at the end, and these must not be
    // stored.
    send("inventory", LIBRARY, TITLE_BOX, "type Short", NEW_BOOK, "type Page", NEXT_PAGE, NEXT_PAGE);
    ((JournalBookEditScreen) Minecraft.getInstance().gui.screen).saveJournal();
    send("key escape");
    assertEquals("[" + book("Short", "\"Page\"") + "]", books());
  }

  @Test
  void aFailedSaveShowsAToastAndTheSessionKeepsTheEdit() throws IOException {
    // A directory at the temporary file's path makes the write fail.
    Files.createDirectories(file().resolveSibling(profile + ".json.tmp"));
    String shown = session(LIBRARY, TITLE_BOX, "type Kept", NEW_BOOK, "type Text", "click 158 17");
    assertTrue(shown.contains("toast \"Save failed\"") && shown.contains("text \"Kept\""), shown);
    assertTrue(session(LIBRARY).contains("text \"Kept\""));
    assertFalse(Files.exists(file()));
  }

  @Test
  void eachProfileHasItsOwnFileAndARestartReadsIt() {
    UUID first = profile;
    session(LIBRARY, TITLE_BOX, "type Mine", NEW_BOOK, "type Text", "key escape");
    profile = UUID.randomUUID();
    assertFalse(session(LIBRARY).contains("Mine"));
    profile = first;
    assertTrue(session(LIBRARY).contains("text \"Mine\""));
  }

  @Test
  void withoutAPlayerTheButtonOpensNothing() {
    session();
    // With no player, clicking the journal button must leave the inventory open.
    Minecraft.getInstance().player = null;
    assertTrue(send(LIBRARY).startsWith("screen InventoryScreen"));
  }
}
