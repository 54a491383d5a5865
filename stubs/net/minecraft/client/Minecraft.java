// Stand-in for the game's client; its main loads the mod as Forge does and runs typed lines.
package net.minecraft.client;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.ah.ahh.*;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;

public class Minecraft {
    private static Minecraft instance;
    public final Set<Integer> held = new HashSet<>();
    public final ClientLevel f_91073_ = new ClientLevel(new ArrayList<>());
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final LocalPlayer f_91074_;
    private final ClientPacketListener connection = new ClientPacketListener(new ArrayList<>());
    private final List<KeyMapping> keys = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final PrintStream out;

    public Minecraft(PrintStream out) {
        instance = this;
        this.out = out;
        f_91074_ = add(new LocalPlayer(profile("Steve")));
        f_91074_.y = 64;
        // Each client gets a new bus, which drops earlier listeners; Forge's EVENT_BUS is one
        // final field.
        MinecraftForge.EVENT_BUS = new MinecraftForge.Bus();
        MinecraftForge.Bus modBus = new MinecraftForge.Bus();
        new ServerTrackerMod();
        for (Class<?> c : List.of(ClientSetup.class, ClientSetup.ModBus.class))
            (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        modBus.post(new RegisterKeyMappingsEvent(keys));
        keys.forEach(k -> out.println("[key] " + k.name + ": " + (char) k.key + " (" + k.category + ")"));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
    }

    public static void main(String[] args) {
        Minecraft mc = new Minecraft(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        new BufferedReader(new InputStreamReader(System.in, UTF_8)).lines().forEach(mc::run);
    }

    public static Minecraft m_91087_() { return instance; }

    public ClientPacketListener m_91403_() { return connection; }

    /**
     * Fixed handle 1 and width 480, unlike the game's real window.
     */
    public Window m_91268_() { return new Window(1, 480); }

    /**
     * Slash lines go to the dispatcher and other words stage entities, keys, ticks or a render;
     * any runtime error is printed as an [error] line, not thrown.
     */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (line.isBlank() || line.startsWith("#")) return;
        try {
            if (line.startsWith("/")) dispatcher.execute(line.substring(1));
            else switch (w[0]) {
                case "me" -> place(f_91074_, w, 1).yaw = Float.parseFloat(w[4]);
                case "player" -> place(find(w[1]).orElseGet(() -> add(new AbstractClientPlayer(profile(w[1])))), w, 2);
                case "cow" -> place(add(new Cow()), w, 1);
                case "gone" -> find(w[1]).ifPresent(p -> {
                    f_91073_.entities().remove(p);
                    p.alive = false;
                });
                case "press" -> keys.stream().filter(k -> k.key == key(w[1])).forEach(k -> k.clicks++);
                case "hold" -> {
                    held.clear();
                    for (int i = 1; i < w.length; i++) held.add(key(w[i]));
                }
                case "tick" -> {
                    // Each tick posts START then END; a number repeats it.
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
                        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
                }
                case "render" -> MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics(out)));
                case "f1" -> f_91066_.f_92062_ = !f_91066_.f_92062_;
                default -> throw new IllegalArgumentException("unknown input: " + line);
            }
        } catch (RuntimeException e) {
            out.println("[error] " + e.getMessage());
        }
    }

    private static int key(String name) {
        // shift and tab map to 340 and 258; other names use their upper-cased first letter.
        return name.equals("shift") ? 340 : name.equals("tab") ? 258 : Character.toUpperCase(name.charAt(0));
    }

    private GameProfile profile(String name) {
        PlayerInfo info = new PlayerInfo(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(UTF_8)), name));
        if (!connection.m_105142_().contains(info)) connection.m_105142_().add(info);
        return info.m_105312_();
    }

    private Optional<Player> find(String name) {
        return f_91073_.m_6907_().stream().filter(p -> p.m_6302_().equals(name)).findFirst();
    }

    private <T extends Entity> T add(T entity) {
        f_91073_.entities().add(entity);
        return entity;
    }

    private static Entity place(Entity e, String[] w, int at) {
        e.x = Double.parseDouble(w[at]);
        e.y = Double.parseDouble(w[at + 1]);
        e.z = Double.parseDouble(w[at + 2]);
        return e;
    }

    public class LocalPlayer extends AbstractClientPlayer {
        LocalPlayer(GameProfile profile) {
            super(profile);
        }

        public void m_213846_(Component text) {
            out.println("[chat] " + text);
        }

        public void m_5661_(Component text, boolean actionBar) {
            out.println((actionBar ? "[actionbar] " : "[chat] ") + text);
        }
    }

    public record ClientLevel(List<Entity> entities) {
        public <T extends Entity> List<T> m_45976_(Class<T> type, Entity.AABB box) {
            return entities.stream().filter(e -> type.isInstance(e) && (box == null || e.m_20191_().intersects(box))).map(type::cast).toList();
        }

        public List<Player> m_6907_() {
            return m_45976_(Player.class, null);
        }
    }

    public record ClientPacketListener(List<PlayerInfo> m_105142_) {}

    public record Window(long m_85439_, int m_85445_) {}

    public static class Options {
        public boolean f_92062_;
    }

    public static class Font {}
}
