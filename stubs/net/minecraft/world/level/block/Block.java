// Stand-in for Minecraft's Block, which is here its own block state.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockBehaviour;
public class Block {
    public static final Block AIR = new Block(null);
    public Block(BlockBehaviour.Properties properties) {}
    public boolean is(Block block) { return this == block; }
    public boolean isAir() { return this == AIR; }
}
