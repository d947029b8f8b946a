// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;
public interface Registries { String BLOCK = "block", ITEM = "item", DIMENSION = "dimension"; }
