/*
 * Runs the plugin end to end in the stub server: each test scripts lines such as join, perm, tp,
 * move and say, then checks the printed messages, teleports and plugin messages.
 */
package me.valviro;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty folder that its own
     * runs share.
     */
    private final File folder = new File("target/server-" + System.nanoTime());
    private final Path config = new File(folder, "EggWarsComplements/config.yml").toPath();

    private String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stub prints everything to System.out, so output is buffered here and restored in
        // finally even if the server throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new Server(folder).run(List.of(getClass().getClassLoader()), new Scanner(String.join("\n", lines)));
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    private static void assertHas(String out, String... parts) {
        for (String part : parts) assertTrue(out, out.contains(part));
    }

    @Test
    public void startWritesDefaultConfigAndKeepsAnEditedOne() throws Exception {
        assertHas(run(), "Enabled successfully - 1.0", "Disabled successfully - 1.0");
        assertHas(Files.readString(config), "lobbyServer: lobby");
        Files.writeString(config, "leaveWorld: hub\n");
        run();
        assertEquals("leaveWorld: hub\n", Files.readString(config));
    }

    @Test
    public void voidtpRefusesAndShowsUsage() throws Exception {
        assertHas(run("voidtp", "join a", "say a /voidtp", "perm a voidtp.command", "say a /voidtp", "say a /voidtp tp x"),
                "[CONSOLE] §cYou must be a player!", "[a] §cInsufficient permission", "[a] §7Usage: §b/voidtp setspawn", "[a] §cDon't use more arguments");
    }

    @Test
    public void setspawnThenTpReturnsThere() throws Exception {
        assertHas(run("join a", "perm a voidtp.cmd", "say a /voidtp tp", "tp a arena 5 70 5 90 45", "say a /voidtp setspawn", "tp a world 0 64 0", "say a /voidtp tp"),
                "[a] §cNo location set!", "a -> arena 5.0 70.0 5.0 90.0 45.0\n[a] §a\n");
    }

    @Test
    public void setworldThenVoidRescueOnlyAtOrBelowYPositionThere() throws Exception {
        run("join a", "perm a voidtp.cmd", "tp a world 5 70 5", "say a /voidtp setspawn", "say a /voidtp setworld");
        // This run reuses the folder, so the spawn and world saved by the first run carry over
        // into it.
        String out = run("join a", "move a 0 1 0", "move a 0 0.7 0", "tp a arena 0 -3 0", "move a 0 -4 0");
        // Two pieces after splitting means the rescue teleport appears exactly once.
        assertEquals(2, out.split("a -> world 5.0 70.0 5.0").length);
    }

    @Test
    public void joinGoesToLeaveWorldAndRunsEwJoin() throws Exception {
        // The second join teleports a from arena back to world at the same x, y and z, and the
        // stub has no ew command registered.
        assertHas(run("join a", "tp a arena 0 4 0", "join a"), "a -> arena 0.0 4.0 0.0 0.0 0.0\na -> world 0.0 4.0 0.0 0.0 0.0\n[a] Unknown command: ew join");
    }

    @Test
    public void enteringLeaveWorldSendsToLobbyUnlessBypass() throws Exception {
        String out = run("join a", "tp a arena 0 64 0", "tp a world 0 64 0", "perm a ewc.bypass", "tp a arena 0 64 0", "tp a world 0 64 0");
        // Joining leaves a in world, so it fires no world-change event; the single Connect comes
        // from the first return, made before ewc.bypass was granted.
        assertEquals(2, out.split("a on BungeeCord: Connect lobby").length);
    }

    @Test
    public void chatStaysInTheSendersWorld() throws Exception {
        String out = run("join a", "join b", "join c", "tp c arena 0 64 0", "say a hi");
        // c moved to arena before a spoke, so only a and b receive the message.
        assertHas(out, "[a] <a> hi", "[b] <a> hi");
        assertFalse(out.contains("[c] <a> hi"));
    }

    @Test
    public void tabListShowsOnlyTheSameWorld() throws Exception {
        assertHas(run("join a", "join b", "tp b arena 0 64 0", "tab a", "tab b", "tp b world 0 64 0", "tab a", "tab b"),
                "a sees [a]\nb sees [b]\n", "a sees [a, b]\nb sees [a, b]\n");
    }
}
