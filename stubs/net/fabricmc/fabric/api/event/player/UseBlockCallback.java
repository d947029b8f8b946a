// Stand-in for Fabric API's UseBlockCallback.
package net.fabricmc.fabric.api.event.player;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer.Player;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>();
    InteractionResult interact(Player player, ServerLevel level, InteractionHand hand, BlockHitResult hit);
    /**
     * Carries only the position, unlike Minecraft's hit result.
     */
    record BlockHitResult(BlockPos getBlockPos) {}
}
