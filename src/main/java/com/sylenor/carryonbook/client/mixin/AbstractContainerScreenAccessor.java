package com.sylenor.carryonbook.client.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads the inventory panel's protected position and width, to dock the journal button. */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
  @Accessor("leftPos")
  int carryonbook$getLeftPos();

  @Accessor("topPos")
  int carryonbook$getTopPos();

  @Accessor("imageWidth")
  int carryonbook$getImageWidth();
}
