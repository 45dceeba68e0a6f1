// Stand-in for the game's InputWithModifiers: a key or mouse input that presses a button.
package net.minecraft.client.input;

public interface InputWithModifiers {}
