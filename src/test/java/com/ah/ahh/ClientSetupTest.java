/*
 * Runs the mod end to end through the stub client and compares what it prints. Each test builds a
 * fresh Minecraft, which loads the mod and writes key registrations, chat, action bar and HUD draw
 * calls into one byte buffer. The mod keeps its target and panel state in static fields, so those
 * fields are reset first. The buffer is read and cleared only inside run, so the constructor's key
 * line shows up in a test's first batch.
 */
package com.ah.ahh;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

class ClientSetupTest {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    Minecraft mc;

    @BeforeEach
    void start() {
        ServerTrackerMod.targetEntity = null;
        ServerTrackerMod.targetName = null;
        ServerTrackerMod.isGuiVisible = true;
        ServerTrackerMod.guiAnimation = 1;
        mc = new Minecraft(new PrintStream(bytes, true, UTF_8));
    }

    List<String> run(String... lines) {
        Arrays.stream(lines).forEach(mc::run);
        // A line holding quotes, such as a HUD text call, is cut down to the quoted text; other
        // lines stay whole.
        List<String> out = bytes.toString(UTF_8).lines().map(l -> l.replaceAll(".*\"(.*)\".*", "$1")).toList();
        bytes.reset();
        return out;
    }

    @Test
    void oKeyHidesThePanelAndSlidesItBackOnceEachTick() {
        assertEquals(List.of("[key] Tracker Aç/Kapa: O (TRAKSIS Mod)", "[hud] fill 483,20 to 623,155 color 01000000"), run("press o", "tick 28", "render").subList(0, 2));
        assertEquals(List.of(), run("tick 2", "render"));
        assertEquals("[hud] fill 335,20 to 475,155 color 8F000000", run("press o", "tick 200", "render").get(0));
    }

    @Test
    void oyuncuaraListsOtherPlayers() {
        run("player Alex 5 64 5");
        assertEquals(List.of("[chat] §6§l[TRAKSIS] §eAktif Oyuncular:", "[chat] §f> §bAlex §7[TIKLA TAKİP] (click: /tracksystem Alex)"), run("/oyuncuara"));
    }

    @Test
    void tracksystemShowsFaceDistanceLevelAndArrow() {
        List<String> out = run("player Alex 0 64 10", "/tracksystem Alex", "tick", "render");
        assertEquals("[chat] §a§l[!] §fHedef Kilitlendi: §eAlex", out.get(1));
        assertTrue(out.get(5).endsWith("at 340,70 size 24"));
        assertEquals(List.of("§eAlex", "Mesafe: §610m", "§e↔ AYNI KAT", "Yön: §f[ ↑ §f]"), out.subList(6, 10));
    }

    @Test
    void inekbulTargetsTheNearestCowWithin500Blocks() {
        run("cow 0 64 -100", "cow 3 64 4");
        List<String> out = run("/inekbul", "render");
        assertEquals(List.of("[chat] §a[!] İnek bulundu!", "§eHEDEF: İNEK", "Mesafe: §65m"), List.of(out.get(0), out.get(4), out.get(5)));
        // A cow exactly 500 blocks away still counts.
        assertEquals("Mesafe: §6500m", run("me 0 64 2000 0", "cow 0 64 2500", "/inekbul", "render").get(5));
        // At 501 blocks no cow is found and no chat line is printed, so the distance moves up to
        // index 4 and the earlier cow stays the target.
        assertEquals("Mesafe: §6501m", run("me 0 64 1999 0", "/inekbul", "render").get(4));
    }

    @Test
    void playerTrackedByNameIsPickedUpOnceInTheWorld() {
        List<String> away = List.of("§eAlex", "§cUZAKTA / BEKLENİYOR");
        run("player Bob 0 64 5", "/tracksystem Bob", "tick");
        assertEquals(away, run("/tracksystem Alex", "tick", "render").subList(4, 6));
        assertEquals("§eAlex", run("player Alex 0 64 10", "tick", "render").get(4));
        assertEquals(away, run("gone Alex", "render").subList(3, 5));
    }

    @Test
    void shiftTabCancelsTrackingOnlyWhenSomethingIsTracked() {
        assertEquals(2, run("/tracksystem Alex", "hold tab", "tick").size());
        List<String> out = run("hold shift tab", "tick", "render");
        assertEquals(List.of("[actionbar] §c§l[!] §fTakip İptal Edildi.", "§7Hedef Bekleniyor..."), List.of(out.get(0), out.get(4)));
        assertEquals(List.of(), run("tick"));
    }

    @Test
    void f1HidesTheHud() {
        // The first batch also holds the constructor's key line, so a hidden HUD renders nothing;
        // after the second toggle, all four lines come from render.
        assertEquals(1, run("f1", "render").size());
        assertEquals(4, run("f1", "render").size());
    }

    @Test
    void arrowAndLevelFollowWhereTheTargetIs() {
        run("player Alex 0 64 10", "/tracksystem Alex", "tick");
        StringBuilder seen = new StringBuilder();
        // Index 9 of "Yön: §f[ x §f]" is the arrow. Yaws wrap modulo 360 and the arrow changes at
        // 22.5 degrees, so -22.4 still points up and 405 acts as -315.
        for (String yaw : "0 -45 -90 -135 -180 -225 -270 -315 -22.4 -22.6 -337.4 -337.6 405 -450".split(" "))
            seen.append(run("me 0 64 0 " + yaw, "render").get(7).charAt(9));
        // With the viewer at y 64, a target within 2 blocks vertically counts as the same level.
        for (String y : "66 66.1 62 61.9".split(" ")) seen.append(run("player Alex 0 " + y + " 10", "render").get(6).charAt(2));
        assertEquals("↑↗→↘↓↙←↖↑↗↖↑↖→↔▲↔▼", seen.toString());
    }
}
