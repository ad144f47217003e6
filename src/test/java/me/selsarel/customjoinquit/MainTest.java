/*
 * Runs the plugin through the stub server and checks the console and what each player's client
 * recorded. play() prepares config.yml, captures standard output and enables the plugin. It then
 * has Bob join, Alice join, quit and rejoin, and returns those three Player objects. A system
 * property turns PlaceholderAPI on, and the version field selects the 1.14 or 1.8 path.
 */
package me.selsarel.customjoinquit;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    /**
     * Relative to the working directory, so it needs the built resources.
     */
    private static final Path DEFAULT = Paths.get("target/classes/config.yml");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Not final so a test can switch to 1.8 between two plays.
     */
    private String version = "1.14.4-R0.1-SNAPSHOT";
    /**
     * Never reset, so it holds the output of every play in one test.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private Path config;

    /**
     * Enable Main with "key: value" edits in config.yml; Bob joins, Alice joins, quits, rejoins
     */
    private Player[] play(String... edits) throws Exception {
        File dir = folder.newFolder();
        config = dir.toPath().resolve("plugins/CustomJoinQuit/config.yml");
        String text = new String(Files.readAllBytes(DEFAULT));
        for (String edit : edits)
            text = text.replaceFirst("  " + edit.split(":")[0] + ": .*", "  " + edit);
        // With no edits no file is written, which leaves the plugin to save its default.
        if (edits.length > 0)
            Files.write(Files.createDirectories(config.getParent()).resolve("config.yml"), text.getBytes());
        System.setOut(new PrintStream(console, true, "UTF-8"));
        Server server = new Server(version);
        server.enable(getClass().getClassLoader(), dir);
        // The rejoined Alice is a new object, built as having played before.
        Player[] players = {server.join("Bob"), server.join("Alice"), null};
        server.quit("Alice");
        players[2] = server.join("Alice");
        return players;
    }

    @Test
    public void startPrintsBannerAndSavesDefaultConfig() throws Exception {
        play();
        for (String text : new String[]{"§dCustomJoinQuit", "§d[example-dev]", "§d1.0", "§cInactiv", "enabled!"})
            assertTrue(text, console.toString("UTF-8").contains(text));
        assertArrayEquals(Files.readAllBytes(DEFAULT), Files.readAllBytes(config));
    }

    @Test
    public void chatLinesOnJoinAndQuit() throws Exception {
        // Bob's view: his private welcome, then both join lines, Alice's quit and her rejoin.
        assertEquals(asList("Welcome, Bob", "§a» Bob is new", "§a» Alice is new", "§c» Alice", "§a» Alice"),
                play()[0].seen.get("chat"));
    }

    @Test
    public void extraMessageOnJoin() throws Exception {
        Player[] p = play();
        assertEquals(asList("Welcome, Alice", "Welcome back, Alice"), asList(p[1].seen.get("chat").get(0), p[2].seen.get("chat").get(0)));
    }

    @Test
    public void placeholderApiFillsItsPlaceholdersWhenEnabled() throws Exception {
        String edit = "actionbarMessageOnFirstJoin: '&e%player_name% %playerName%'";
        // Set before the Server is built, since its constructor reads it; cleared so the second
        // play runs without PlaceholderAPI and leaves %player_name% as typed.
        System.setProperty("placeholderapi", "");
        Player alice = play(edit)[1];
        System.clearProperty("placeholderapi");
        assertTrue(console.toString("UTF-8").contains("§aActiv"));
        assertEquals("§eAlice Alice", alice.seen.get("actionbar").get(0));
        assertEquals("§e%player_name% Alice", play(edit)[1].seen.get("actionbar").get(0));
    }

    @Test
    public void titlesOnJoin() throws Exception {
        Player[] p = play();
        assertEquals(asList("§eWelcome", "§7Alice ┃ new", "§eWelcome back"),
                asList(p[1].seen.get("title").get(0), p[1].seen.get("subtitle").get(0), p[2].seen.get("title").get(0)));
    }

    @Test
    public void actionbarsToEveryoneOnJoinAndQuit() throws Exception {
        assertEquals(asList("§eBob is new", "§eAlice is new", "§eAlice left", "§eAlice joined"), play()[0].seen.get("actionbar"));
    }

    @Test
    public void switchedOffMessagesAreNotSent() throws Exception {
        Player[] p = play("chatMessageOnJoin: false", "chatMessageOnQuit: false", "extraMessageToPlayerOnJoin: false",
                "titleMessageOnJoin: false", "actionbarMessageOnJoin: false");
        assertEquals(asList("Welcome, Bob"), p[0].seen.get("chat"));
        assertEquals(asList("§eAlice left"), p[0].seen.get("actionbar"));
        assertEquals("{}", p[2].seen.toString());
    }

    @Test
    public void packetsOnA18ServerShowTheSame() throws Exception {
        // The literal gives \\o/, which replaceFirst turns into \o/ in the file; quotes and
        // backslash must survive the 1.8 JSON round trip.
        String edit = "actionbarMessageOnFirstJoin: '&e\"%playerName%\" \\\\o/'";
        Player[] p = play(edit);
        version = "1.8.8-R0.1-SNAPSHOT";
        Player[] q = play(edit);
        assertEquals("§e\"Alice\" \\o/", q[1].seen.get("actionbar").get(0));
        for (int i = 0; i < 3; i++)
            assertEquals(p[i].seen, q[i].seen);
    }
}
