// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
public interface Items { Item ENDER_PEARL = new Item(new Item.Properties()); }
