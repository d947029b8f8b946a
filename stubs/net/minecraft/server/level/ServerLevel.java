// Stand-in for Minecraft's ServerLevel: blocks in memory, air where none is set.
package net.minecraft.server.level;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
public record ServerLevel(ResourceKey dimension, Map<BlockPos, Block> blocks) {
    public boolean isClientSide() { return false; }
    public Block getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR); }
    public boolean mayInteract(Object player, BlockPos pos) { return true; }
}
