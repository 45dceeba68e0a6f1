// Stand-in for the game's MouseButtonEvent: a left click at scaled screen coordinates.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y) implements InputWithModifiers {}
