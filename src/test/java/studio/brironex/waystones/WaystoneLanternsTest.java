/*
 * Runs the stub server in a separate JVM, feeds it player actions and commands on standard input,
 * and matches everything it prints against a regular expression. Each test method gets its own
 * temporary world folder, and both runs within one test share it, so the second run sees only what
 * the first left on disk.
 */
package studio.brironex.waystones;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaystoneLanternsTest {
    @TempDir Path world;

    boolean run(String lines, String expected) throws Exception {
        var p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", world.toString()).start();
        // Closing standard input ends the server's read loop, so the process stops and its output
        // can be read to the end.
        try (var in = p.outputWriter()) { in.write(lines); }
        // The (?s) flag lets .* cross newlines, so the expected text may appear anywhere in the
        // output. Because it is a regex, its dots and stars are patterns too.
        return new String(p.getInputStream().readAllBytes()).matches("(?s).*" + expected + ".*");
    }

    @Test void registersListsAndKeepsStations() throws Exception {
        assertTrue(run("place 0 64 0\nuse 0 64 0\nplace 0 65 -31\nuse 0 65 -31\nuse 5 5 5\n", "registered: w68h3hs · /lanterns travel w68h3hs\n-> SUCCESS_SERVER.*travel w68h3hsx\n-> SUCCESS_SERVER.*-> PASS"));
        assertTrue(run("/lanterns list\n", "w68h3hs · minecraft:overworld · 0, 64, 0\nw68h3hsx · minecraft:overworld · 0, 65, -31\n"));
    }

    @Test void travelsForOnePearlAfterChecks() throws Exception {
        // After 1199 ticks, travel is expected to be refused with the cooldown message and the
        // pearl kept. One tick later, that message must give way to another.
        assertTrue(run("place 9 64 0\nuse 9 64 0\nplace 0 64 0\nplace 0 65 0\nuse 0 64 0\n/lanterns travel no\n/lanterns travel w68ha61\npearls 1\n/lanterns travel w68h3hs\nuse 20 64 0\n/lanterns travel w68ha61\n"
            + "use 0 64 0\n/lanterns travel w68ha61\npearls 1\ntick 1199\n/lanterns travel w68h3hs\ntick 1\n/lanterns travel w68h3hs\n",
            "Unknown waystone.*one ender pearl.*\nDestination is.*Stand near.*-> 1\nat 9.5 65.01 0.5, pearls 0\n.*\nWaystone cooldown.*pearls 1\nDestination is"));
    }

    @Test void keepsUnreadableData() throws Exception {
        var data = Files.writeString(Files.createDirectories(world.resolve("data")).resolve("brironex-waystones.json"), "[]");
        // An unreadable data file must make use fail and must be left exactly as written.
        assertTrue(run("place 0 64 0\nuse 0 64 0\n", "-> FAIL"));
        assertEquals("[]", Files.readString(data));
    }
}
