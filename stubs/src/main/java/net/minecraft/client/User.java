// Stand-in for the game's User: the signed-in profile.
package net.minecraft.client;

import java.util.UUID;

public record User(UUID getProfileId) {}
