/*
 * Runs the game server program in a separate JVM for tests that make real HTTP calls. The
 * constructor writes the given stage lines to a temporary file, starts the program on port 8080,
 * and blocks until the program reports that it is listening. close stops the program.
 */
package hm.orz.chaos114.android.tumekyouen;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The game server's stand-in (stubs/server), started as a user starts it, on the port of the
 * app's server_url.
 */
public final class TestServer implements AutoCloseable {
    private final Process process;

    public TestServer(String... stageLines) throws IOException {
        File stages = File.createTempFile("stages", ".txt");
        stages.deleteOnExit();
        Files.write(stages.toPath(), Arrays.asList(stageLines));
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/TumeKyouenServer.java", "8080", stages.getPath())
                .redirectErrorStream(true).start();
        // Stderr is merged into stdout, so a start-up error becomes this first line and ends up in
        // the exception message.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.startsWith("listening")) {
            process.destroy();
            throw new IOException("The server stand-in did not start: " + line);
        }
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // Waiting for the process to exit frees port 8080 before the next test starts another
        // server.
        process.waitFor();
    }
}
