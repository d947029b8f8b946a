// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;
public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos above() { return above(1); }
    public BlockPos above(int n) { return new BlockPos(getX, getY + n, getZ); }
}
