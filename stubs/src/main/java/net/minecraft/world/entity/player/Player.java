// Stand-in for the game's Player: the one in the world.
package net.minecraft.world.entity.player;

public class Player {}
