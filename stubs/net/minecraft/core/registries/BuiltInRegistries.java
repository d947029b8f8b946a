// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;
import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
/**
 * Mutable maps, never frozen like Minecraft's.
 */
public interface BuiltInRegistries { Map<Identifier, Block> BLOCK = new HashMap<>(); Map<Identifier, Item> ITEM = new HashMap<>(); }
