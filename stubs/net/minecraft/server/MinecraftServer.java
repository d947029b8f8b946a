// Stand-in for Minecraft's dedicated server: starts the mod, then plays one player from standard input.
package net.minecraft.server;
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.LevelResource;
import studio.brironex.waystones.WaystoneLanterns;
public class MinecraftServer {
    final Path world; int ticks; final ServerLevel overworld = new ServerLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse("overworld")), new HashMap<>());
    MinecraftServer(Path world) { this.world = world; }
    public Path getWorldPath(LevelResource resource) { return world; }
    public int getTickCount() { return ticks; }
    public ServerLevel getLevel(ResourceKey dimension) { return overworld.dimension().equals(dimension) ? overworld : null; }
    // The player is also its own command source, inventory and abilities.
    public class Player {
        final List<ItemStack> items = new ArrayList<>(); public boolean instabuild; double x, y, z;
        public Player getPlayerOrException() { return this; } public Player getInventory() { return this; } public Player getAbilities() { return this; }
        public MinecraftServer getServer() { return MinecraftServer.this; } public ServerLevel level() { return overworld; } public UUID getUUID() { return new UUID(0, 0); }
        /**
         * Messages go to standard output rather than to the player's chat.
         */
        public void sendFailure(Component message) { System.out.println(message.text()); } public void sendSystemMessage(Component message) { System.out.println(message.text()); }
        /**
         * Sneaking is always reported and spectator mode never, and both rotations are fixed at
         * zero, where the game reads the player's state.
         */
        public boolean isShiftKeyDown() { return true; } public boolean isSpectator() { return false; } public float getYRot() { return 0; } public float getXRot() { return 0; }
        public int getContainerSize() { return items.size(); } public ItemStack getItem(int slot) { return items.get(slot); }
        public double distanceToSqr(double x, double y, double z) { return Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2) + Math.pow(this.z - z, 2); }
        /**
         * Only the coordinates change. Level, relatives and rotations are ignored, and true is
         * always returned.
         */
        public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<?> relatives, float yRot, float xRot, boolean resetCamera) { this.x = x; this.y = y; this.z = z; return true; }
    }
    public static void main(String[] args) {
        new WaystoneLanterns().onInitialize();
        var server = new MinecraftServer(Path.of(args[0])); var player = server.new Player(); var dispatcher = new CommandDispatcher();
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null));
        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(l -> l.accept(server));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] w = in.nextLine().trim().split(" +");
            try { switch (w[0]) {
                case "place" -> server.overworld.blocks().put(pos(w), BuiltInRegistries.BLOCK.get(Identifier.parse("waystone_lanterns:waystone_lantern")));
                case "use" -> {
                    BlockPos p = pos(w); player.teleportTo(server.overworld, p.getX() + .5, p.getY() + 1, p.getZ() + .5, Set.of(), 0, 0, false);
                    System.out.println("-> " + UseBlockCallback.EVENT.listeners.stream().map(l -> l.interact(player, server.overworld, InteractionHand.MAIN_HAND, new UseBlockCallback.BlockHitResult(p))).filter(r -> r != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS));
                }
                case "pearls" -> player.items.add(new ItemStack(Items.ENDER_PEARL, Integer.parseInt(w[1])));
                case "creative" -> player.instabuild = true;
                case "tick" -> { for (int i = Integer.parseInt(w[1]); i > 0; i--) { server.ticks++; ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.accept(server)); } }
                default -> System.out.println("-> " + dispatcher.execute(String.join(" ", w).replaceFirst("^/", ""), player));
            }} catch (RuntimeException e) { System.out.println(e.getMessage()); }
            System.out.println("at " + player.x + " " + player.y + " " + player.z + ", pearls " + player.items.stream().mapToInt(ItemStack::getCount).sum());
        }
        ServerLifecycleEvents.SERVER_STOPPING.listeners.forEach(l -> l.accept(server));
    }
    static BlockPos pos(String[] w) { return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }
}
