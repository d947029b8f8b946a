// Stand-in for Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.item.Item;
public interface CreativeModeTabEvents {
    Map<String, Event<Consumer<Consumer<Item>>>> EVENTS = new HashMap<>();
    /**
     * Keyed by tab name string, one event per name.
     */
    static Event<Consumer<Consumer<Item>>> modifyOutputEvent(String tab) { return EVENTS.computeIfAbsent(tab, t -> new Event<>()); }
}
