// Stand-in for Minecraft's Registry; a registry is a map.
package net.minecraft.core;
import java.util.Map;
import net.minecraft.resources.Identifier;
public interface Registry {
    static <T> T register(Map<Identifier, ? super T> registry, Identifier id, T value) { registry.put(id, value); return value; }
}
