// Stand-in for the game's Font: the text renderer handed to widgets and drawing calls.
package net.minecraft.client.gui;

public class Font {}
