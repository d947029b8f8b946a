/*
 * Turns a registered lantern block into a teleport network kept in a per-world JSON file.
 * Sneak-using a lantern registers its position under a key, `save` rewrites the file, and
 * `/lanterns travel` moves a player standing near a registered lantern to another one, for one
 * ender pearl and a cooldown. All state is loaded or reset when a server starts; when the file
 * can't be read, `storageReady` stays false and both registration and travel are refused.
 */
package studio.brironex.waystones;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.LoggerFactory;

public final class WaystoneLanterns implements ModInitializer {
    /**
     * The dimension is kept as the identifier's string form, which travel turns back into a level
     * key with `Identifier.parse`.
     */
    public record Station(String dimension, int x, int y, int z) {}
    /**
     * Gson reads and writes this class directly, so the `stations` field name is the JSON property
     * name, and a file without it is rejected at load.
     */
    public static final class Network { public Map<String, Station> stations = new LinkedHashMap<>(); }

    /**
     * `cooldowns` holds, for each player, the server tick at which travel is allowed again.
     */
    private Block lantern; private Network network = new Network(); private final Map<UUID, Integer> cooldowns = new HashMap<>();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create(); private Path file;
    /**
     * Cleared only by a failed load; `save` and both commands check it.
     */
    private boolean storageReady = true;

    /**
     * Block and item are registered under the same identifier, and the block and item properties
     * each need a key built from it.
     */
    @Override public void onInitialize() {
        Identifier id = Identifier.fromNamespaceAndPath("waystone_lanterns", "waystone_lantern");
        // Every state of the block emits light 15.
        lantern = Registry.register(BuiltInRegistries.BLOCK, id, new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id)).strength(2.5f).sound(SoundType.LANTERN).lightLevel(s -> 15)));
        var item = Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(lantern, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)).useBlockDescriptionPrefix()));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(output -> output.accept(item));
        // An unreadable data file disables storage so that it is not overwritten
        ServerLifecycleEvents.SERVER_STARTED.register(server -> { network = new Network(); cooldowns.clear(); storageReady = true; file = server.getWorldPath(LevelResource.ROOT).resolve("data/brironex-waystones.json"); if (Files.exists(file)) try (BufferedReader r = Files.newBufferedReader(file)) { Network loaded = gson.fromJson(r, Network.class); if (loaded == null || loaded.stations == null) throw new IllegalArgumentException("Invalid station data"); network = loaded; } catch (Exception e) { storageReady = false; LoggerFactory.getLogger("Waystone Lanterns").error("Cannot read station data; registration disabled to preserve it", e); } });
        // Saving at shutdown writes the network even when no registration happened during the
        // session.
        ServerLifecycleEvents.SERVER_STOPPING.register(s -> save());
        // Every 200 ticks, entries whose allowed tick has passed are dropped, so the map holds
        // only players still waiting.
        ServerTickEvents.END_SERVER_TICK.register(s -> { if (s.getTickCount() % 200 == 0) cooldowns.entrySet().removeIf(e -> e.getValue() <= s.getTickCount()); });
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            // PASS leaves ordinary clicks, off-hand use, spectators and other blocks to normal
            // handling.
            if (hand != InteractionHand.MAIN_HAND || !player.isShiftKeyDown() || player.isSpectator() || !level.getBlockState(hit.getBlockPos()).is(lantern)) return InteractionResult.PASS;
            // Returning SUCCESS on the client consumes the click there, and the actual
            // registration is left to the server pass.
            if (level.isClientSide()) return InteractionResult.SUCCESS;
            // `mayInteract` refuses positions the player may not edit. Refusing while storage is
            // disabled keeps the unread file from being overwritten by a save.
            if (!storageReady || !level.mayInteract(player, hit.getBlockPos())) return InteractionResult.FAIL;
            // Keys come from a hash of the position; on collision "x" is appended until the key is free or already names this station
            BlockPos p = hit.getBlockPos(); Station station = new Station(level.dimension().identifier().toString(), p.getX(), p.getY(), p.getZ()); String key = "w" + Integer.toUnsignedString(Objects.hash(station.dimension(), station.x(), station.y(), station.z()),36); while (network.stations.containsKey(key) && !network.stations.get(key).equals(station)) key += "x"; network.stations.put(key, station); save(); player.sendSystemMessage(Component.literal("Waystone registered: " + key + " · /lanterns travel " + key)); return InteractionResult.SUCCESS_SERVER;
        });
        // `list` prints at most 20 stations: `shown++ >= 20` breaks on the 21st. `travel` checks,
        // in order: storage, a known key, the cooldown, a registered lantern in the player's
        // dimension within 5 blocks (squared distance under 25 from the block centre), a pearl
        // unless in creative, a loaded target level, and a lantern at the destination with two air
        // blocks above it. The player lands at y+1.01, on top of the lantern. The first pearl
        // stack in the inventory loses one item only after `teleportTo` succeeds. The cooldown is
        // then set to the current tick plus 1200, which is 60 seconds at 20 ticks per second.
        // Every refusal returns 0.
        CommandRegistrationCallback.EVENT.register((d, a, e) -> d.register(Commands.literal("lanterns").then(Commands.literal("list").executes(c -> { var p = c.getSource().getPlayerOrException(); int shown = 0; for (var entry : network.stations.entrySet()) { if (shown++ >= 20) break; var st = entry.getValue(); p.sendSystemMessage(Component.literal(entry.getKey() + " · " + st.dimension() + " · " + st.x() + ", " + st.y() + ", " + st.z())); } return 1; })).then(Commands.literal("travel").then(Commands.argument("station", StringArgumentType.word()).executes(c -> { var p = c.getSource().getPlayerOrException(); var server = c.getSource().getServer(); if (!storageReady) return 0; Station st = network.stations.get(StringArgumentType.getString(c, "station")); if (st == null) { c.getSource().sendFailure(Component.literal("Unknown waystone.")); return 0; } if (cooldowns.getOrDefault(p.getUUID(), 0) > server.getTickCount()) { c.getSource().sendFailure(Component.literal("Waystone cooldown: wait up to 60 seconds.")); return 0; } boolean near = network.stations.values().stream().anyMatch(s -> s.dimension().equals(p.level().dimension().identifier().toString()) && p.distanceToSqr(s.x()+.5,s.y()+.5,s.z()+.5) < 25 && p.level().getBlockState(new BlockPos(s.x(),s.y(),s.z())).is(lantern)); if (!near) { c.getSource().sendFailure(Component.literal("Stand near a registered waystone first.")); return 0; } ItemStack pearl = ItemStack.EMPTY; for (int i=0;i<p.getInventory().getContainerSize();i++) { var s=p.getInventory().getItem(i); if (s.is(Items.ENDER_PEARL)) { pearl=s; break; } } if (pearl.isEmpty() && !p.getAbilities().instabuild) { c.getSource().sendFailure(Component.literal("Travel costs one ender pearl.")); return 0; } ServerLevel level = server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse(st.dimension()))); if (level == null) return 0; BlockPos dest = new BlockPos(st.x(),st.y(),st.z()); if (!level.getBlockState(dest).is(lantern) || !level.getBlockState(dest.above()).isAir() || !level.getBlockState(dest.above(2)).isAir()) { c.getSource().sendFailure(Component.literal("Destination is blocked or the waystone was removed.")); return 0; } if (!p.teleportTo(level, st.x()+.5, st.y()+1.01, st.z()+.5, Set.of(), p.getYRot(), p.getXRot(), true)) return 0; if (!p.getAbilities().instabuild) pearl.shrink(1); cooldowns.put(p.getUUID(), server.getTickCount()+1200); return 1; })))));
    }

    /**
     * Skipped before any server has started (`file` is null) and while storage is disabled. The
     * data directory is created if needed, the whole network is rewritten each time, and write
     * errors are only logged.
     */
    private void save() { if (file == null || !storageReady) return; try { Files.createDirectories(file.getParent()); try (BufferedWriter w = Files.newBufferedWriter(file)) { gson.toJson(network, w); } } catch (Exception e) { LoggerFactory.getLogger("Waystone Lanterns").error("Could not save waystone network", e); } }
}
