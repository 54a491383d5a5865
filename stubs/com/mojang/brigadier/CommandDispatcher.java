// Stand-in for brigadier's CommandDispatcher, node builder and context.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;
import java.util.*;
import java.util.function.ToIntFunction;
import java.util.regex.*;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> node) { root.then(node); }

    public int execute(String input) {
        Node<S> at = root;
        Map<String, String> args = new HashMap<>();
        Matcher token = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"|\\S+").matcher(input);
        while (token.find()) {
            Node<S> next = null;
            for (Node<S> child : at.children) if (child.type != null || child.name.equals(token.group())) next = child;
            // Bad input throws IllegalArgumentException here, where brigadier throws the checked
            // CommandSyntaxException.
            if (next == null) throw new IllegalArgumentException("Unknown command: " + input);
            if (next.type != null) args.put(next.name, token.group(1) == null ? token.group() : token.group(1).replaceAll("\\\\(.)", "$1"));
            at = next;
        }
        if (at.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return at.command.applyAsInt(new Context<>(args));
    }

    public record Context<S>(Map<String, String> args) {}

    public record Node<S>(String name, StringArgumentType type, List<Node<S>> children, ToIntFunction<Context<S>> command) {
        public Node(String name, StringArgumentType type) {
            this(name, type, new ArrayList<>(), null);
        }

        public Node<S> then(Node<S> child) {
            children.add(child);
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command) {
            return new Node<>(name, type, children, command);
        }
    }
}
