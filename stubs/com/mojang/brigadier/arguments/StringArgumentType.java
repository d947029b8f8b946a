// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.CommandDispatcher.Context;
public class StringArgumentType {
    public static StringArgumentType word() { return new StringArgumentType(); }
    /**
     * A missing name gives null, where Brigadier throws.
     */
    public static String getString(Context context, String name) { return context.arguments().get(name); }
}
