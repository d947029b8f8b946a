// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
/**
 * Listeners are collected; nothing fires them.
 */
public interface ServerLifecycleEvents { Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>(), SERVER_STOPPING = new Event<>(); }
