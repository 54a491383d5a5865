// Stand-in for brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(com.mojang.brigadier.CommandDispatcher.Context<?> ctx, String name) {
        // A missing argument gives null; brigadier throws.
        return ctx.args().get(name);
    }
}
