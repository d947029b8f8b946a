// Stand-in for Brigadier's CommandDispatcher, with its builder and context.
package com.mojang.brigadier;
import java.util.*;
import java.util.function.ToIntFunction;
import net.minecraft.server.MinecraftServer.Player;
public class CommandDispatcher {
    public record Context(Player getSource, Map<String, String> arguments) {}
    public static class Node {
        final String name; final boolean argument; final List<Node> children = new ArrayList<>(); ToIntFunction<Context> command;
        public Node(String name, boolean argument) { this.name = name; this.argument = argument; }
        public Node then(Node child) { children.add(child); return this; }
        public Node executes(ToIntFunction<Context> command) { this.command = command; return this; }
    }
    final Node root = new Node("", false);
    public void register(Node literal) { root.then(literal); }
    public int execute(String line, Player source) {
        Node node = root; Map<String, String> arguments = new HashMap<>(); var unknown = new IllegalArgumentException("Unknown or incomplete command: " + line);
        // Unknown or incomplete input throws IllegalArgumentException here, where Brigadier throws
        // CommandSyntaxException.
        for (String word : line.split(" +")) { node = node.children.stream().filter(c -> c.argument || c.name.equals(word)).findFirst().orElseThrow(() -> unknown); arguments.put(node.name, word); }
        if (node.command == null) throw unknown;
        return node.command.applyAsInt(new Context(source, arguments));
    }
}
