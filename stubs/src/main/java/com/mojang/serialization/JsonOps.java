// Stand-in for Mojang's serialization JsonOps: names the Gson JSON form that every codec here uses.
package com.mojang.serialization;

public final class JsonOps {
  public static final JsonOps INSTANCE = new JsonOps();

  private JsonOps() {}
}
