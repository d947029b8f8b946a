// Stand-in for Minecraft's Item; settings only the real game reads are dropped.
package net.minecraft.world.item;
import net.minecraft.resources.ResourceKey;
public class Item {
    public Item(Properties properties) {}
    public static class Properties { public Properties setId(ResourceKey id) { return this; } public Properties useBlockDescriptionPrefix() { return this; } }
}
