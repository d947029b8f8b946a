// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;
/**
 * The registry is named by a plain string.
 */
public record ResourceKey(String registry, Identifier identifier) {
    public static ResourceKey create(String registry, Identifier id) { return new ResourceKey(registry, id); }
}
