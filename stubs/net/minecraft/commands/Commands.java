// Stand-in for Minecraft's Commands.
package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;
public interface Commands {
    static Node literal(String name) { return new Node(name, false); }
    /**
     * The type is ignored, so any single word matches.
     */
    static Node argument(String name, StringArgumentType type) { return new Node(name, true); }
}
