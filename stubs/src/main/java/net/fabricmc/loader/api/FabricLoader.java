// Stand-in for the Fabric loader: the game dir, and the mod's fabric.mod.json with its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();

  public Path gameDir;

  public static FabricLoader getInstance() {
    return INSTANCE;
  }

  public Path getGameDir() {
    return gameDir;
  }

  /** The mod's fabric.mod.json, read from the class path. */
  public static JsonObject metadata() {
    return JsonParser.parseReader(
            new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8))
        .getAsJsonObject();
  }

  public <T> List<T> getEntrypoints(String key, Class<T> type) {
    List<T> entrypoints = new ArrayList<>();
    // Only one fabric.mod.json is read and a missing key throws; Fabric's loader gathers every
    // mod's entrypoints and gives an empty list for an unused key.
    for (JsonElement name : metadata().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
      try {
        entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Could not create entrypoint " + name, e);
      }
    }
    return entrypoints;
  }
}
