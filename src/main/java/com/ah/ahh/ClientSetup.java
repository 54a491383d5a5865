package com.ah.ahh;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.PlayerFaceRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "servertracker", value = Dist.CLIENT)
public class ClientSetup {

    /**
     * The same static instance is registered in ModBus.keys and polled in onClientTick, so both
     * must use this field.
     */
    public static final KeyMapping TOGGLE_KEY = new KeyMapping("Tracker Aç/Kapa", 79, "TRAKSIS Mod");

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // 1. OYUNCU LİSTESİ (/oyuncuara)
        dispatcher.register(Commands.m_82127_("oyuncuara")
                .executes(ctx -> {
                    Minecraft mc = Minecraft.m_91087_();
                    // Both checks are needed because the command can run before a connection or
                    // player exists; it still returns 1 when nothing is sent.
                    if (mc.m_91403_() != null && mc.f_91074_ != null) {
                        mc.f_91074_.m_213846_(Component.m_237113_("§6§l[TRAKSIS] §eAktif Oyuncular:"));

                        Collection<PlayerInfo> players = mc.m_91403_().m_105142_();
                        for (PlayerInfo info : players) {
                            String name = info.m_105312_().getName();

                            // Kendimizi atla
                            if (name.equals(mc.f_91074_.m_6302_())) continue;

                            // Tıklanabilir Metin
                            ClickEvent clickEvent = new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tracksystem " + name);
                            // Clicking runs /tracksystem with the name, so renaming that command
                            // must be mirrored here.
                            Style style = Style.f_131099_.m_131142_(clickEvent);

                            mc.f_91074_.m_213846_(Component.m_237113_("§f> §b" + name + " §7[TIKLA TAKİP]").m_130948_(style));
                        }
                    }
                    return 1;
                })
        );

        // 2. TAKİP (/tracksystem <isim>)
        dispatcher.register(Commands.m_82127_("tracksystem")
                .then(Commands.m_82129_("name", StringArgumentType.string())
                        .executes(ctx -> {
                            // Any string is accepted with no check that such a player exists;
                            // onClientTick resolves it later by exact name.
                            ServerTrackerMod.targetName = StringArgumentType.getString(ctx, "name");
                            ServerTrackerMod.targetEntity = null;
                            if (Minecraft.m_91087_().f_91074_ != null) {
                                Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("§a§l[!] §fHedef Kilitlendi: §e" + ServerTrackerMod.targetName));
                            }
                            ServerTrackerMod.isGuiVisible = true;
                            return 1;
                        })
                )
        );

        // 3. İNEK BULUCU (/inekbul)
        dispatcher.register(Commands.m_82127_("inekbul").executes(ctx -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null && mc.f_91074_ != null) {
                // En yakın ineği bul
                List<Cow> cows = mc.f_91073_.m_45976_(Cow.class, mc.f_91074_.m_20191_().m_82400_(500.0));

                // The nearest cow is chosen with the same call renderStats uses for distance. An
                // empty list gives null, and the target then keeps its earlier value.
                Cow cow = cows.stream()
                        .min(Comparator.comparingDouble(mc.f_91074_::m_20270_))
                        .orElse(null);

                if (cow != null) {
                    ServerTrackerMod.targetEntity = cow;
                    // "İnek" is a marker: onClientTick skips the player lookup for it and
                    // onRenderGui draws the cow branch, so a player with exactly this name would
                    // be handled as the cow.
                    ServerTrackerMod.targetName = "İnek";
                    mc.f_91074_.m_213846_(Component.m_237113_("§a[!] İnek bulundu!"));
                }
            }
            return 1;
        }));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the toggle and animation advance once per tick, not
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // --- KISAYOL İLE İPTAL ---
        if (Screen.m_96638_() &&
                InputConstants.m_84830_(mc.m_91268_().m_85439_(), 258)) {
            // The target is cleared and the message shown only when something is being tracked.
            if (ServerTrackerMod.targetName != null) {
                ServerTrackerMod.targetName = null;
                ServerTrackerMod.targetEntity = null;
                mc.f_91074_.m_5661_(Component.m_237113_("§c§l[!] §fTakip İptal Edildi."), true);
            }
        }

        // --- TUŞ BASIMI ---
        while (TOGGLE_KEY.m_90859_()) {
            ServerTrackerMod.isGuiVisible = !ServerTrackerMod.isGuiVisible;
        }

        // Animasyon Hesaplama
        float targetAnim = ServerTrackerMod.isGuiVisible ? 1.0f : 0.0f;
        // guiAnimation moves toward 1 or 0; onRenderGui stops drawing once it drops below 0.01.
        ServerTrackerMod.guiAnimation = Mth.m_14179_(0.15f, ServerTrackerMod.guiAnimation, targetAnim);

        // Oyuncu Takibi (Yakındaysa güncelle)
        if (mc.f_91073_ != null && ServerTrackerMod.targetName != null) {
            if (!ServerTrackerMod.targetName.equals("İnek")) {
                // If no player matches, targetEntity keeps its earlier value.
                for (Player p : mc.f_91073_.m_6907_()) {
                    if (p.m_6302_().equals(ServerTrackerMod.targetName)) {
                        ServerTrackerMod.targetEntity = p;
                        break;
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (ServerTrackerMod.guiAnimation < 0.01f) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        GuiGraphics g = event.getGuiGraphics();
        int screenW = mc.m_91268_().m_85445_();

        // At guiAnimation 1 the offset is 0; at 0.5 it is 75, so on a 480-wide screen x goes from
        // 340 to 415.
        int slideOffset = (int) ((1.0f - ServerTrackerMod.guiAnimation) * 150);
        int x = (screenW - 140) + slideOffset;
        int y = 25;

        // The maximum alpha is 144, placed in the top byte with the low 24 bits left at zero.
        int alpha = (int) (ServerTrackerMod.guiAnimation * 144);
        g.m_280509_(x - 5, y - 5, x + 135, y + 130, (alpha << 24));

        PlayerFaceRenderer.m_280354_(g, getSkin(mc.f_91074_), x, y, 24);
        g.m_280488_(mc.f_91062_, "§b" + mc.f_91074_.m_6302_(), x + 30, y + 8, 0xFFFFFF);

        int ty = y + 45;
        if (ServerTrackerMod.targetName != null) {
            Entity target = ServerTrackerMod.targetEntity;

            if (target instanceof Player p && target.m_6084_()) {
                PlayerFaceRenderer.m_280354_(g, getSkin(p), x, ty, 24);
                g.m_280488_(mc.f_91062_, "§e" + p.m_6302_(), x + 30, ty + 8, 0xFFFFFF);
                renderStats(g, mc, p, x, ty + 35);
            }
            else if (ServerTrackerMod.targetName.equals("İnek") && target != null && target.m_6084_()) {
                g.m_280488_(mc.f_91062_, "§eHEDEF: İNEK", x, ty + 10, 0xFFFF00);
                renderStats(g, mc, target, x, ty + 35);
            }
            else {
                g.m_280488_(mc.f_91062_, "§e" + ServerTrackerMod.targetName, x, ty, 0xFFFFFF);
                g.m_280488_(mc.f_91062_, "§cUZAKTA / BEKLENİYOR", x, ty + 20, 0xAAAAAA);
            }
        } else {
            g.m_280488_(mc.f_91062_, "§7Hedef Bekleniyor...", x, y + 60, 0xAAAAAA);
        }
    }

    private static void renderStats(GuiGraphics g, Minecraft mc, Entity target, int x, int y) {
        int dist = (int) mc.f_91074_.m_20270_(target);
        g.m_280488_(mc.f_91062_, "Mesafe: §6" + dist + "m", x, y, 0xFFFFFF);

        double yDiff = target.m_20186_() - mc.f_91074_.m_20186_();
        // Differences of exactly ±2 still count as the same level.
        String kat = yDiff > 2 ? "§a▲ YUKARIDA (Havadmı)" : (yDiff < -2 ? "§c▼ AŞAĞIDA (Madendmi)" : "§e↔ AYNI KAT");
        g.m_280488_(mc.f_91062_, kat, x, y + 15, 0xFFFFFF);

        // A target straight along +z gives atan2 = 90°, so angle = 0.
        double angle = Math.atan2(target.m_20189_() - mc.f_91074_.m_20189_(), target.m_20185_() - mc.f_91074_.m_20185_()) * 180.0 / Math.PI - 90.0;
        // Java % keeps the sign of the left side, so -30 becomes 330 after the next line.
        double rel = (angle - mc.f_91074_.m_146908_()) % 360;
        if (rel < 0) rel += 360;
        g.m_280488_(mc.f_91062_, "Yön: §f[ " + getArrow(rel) + " §f]", x, y + 30, 0xFFFFFF);
    }

    /**
     * Expects 0 to under 360; each arrow covers a 45° sector, and the up arrow's sector wraps
     * across 0.
     */
    private static String getArrow(double deg) {
        if (deg >= 337.5 || deg < 22.5) return "↑";
        if (deg >= 22.5 && deg < 67.5) return "↗";
        if (deg >= 67.5 && deg < 112.5) return "→";
        if (deg >= 112.5 && deg < 157.5) return "↘";
        if (deg >= 157.5 && deg < 202.5) return "↓";
        if (deg >= 202.5 && deg < 247.5) return "↙";
        if (deg >= 247.5 && deg < 292.5) return "←";
        return "↖";
    }

    private static ResourceLocation getSkin(Player player) {
        return player instanceof AbstractClientPlayer clientPlayer ? clientPlayer.m_108560_() : DefaultPlayerSkin.m_118627_(player.m_20148_());
    }

    // --- MOD EVENT BUS: Tuşu Kaydeden Yer ---
    @Mod.EventBusSubscriber(modid = "servertracker", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBus {
        @SubscribeEvent
        public static void keys(RegisterKeyMappingsEvent e) {
            e.register(TOGGLE_KEY);
        }
    }
}
