/*
 * Runs as one pass: main first rewrites the dagger-android-support AAR in place through the
 * jetifier, then walks target/aars, unpacking each AAR under target/aar/<name> and its jars into
 * one shared aar-classes folder. It also adds each non-empty res folder to a single aapt command
 * line. jarsOf picks the jars inside an unpacked AAR, packageOf reads a library's package so aapt
 * also writes an R class for it, and unzip does every extraction. The jetify step must come first,
 * because the loop unpacks whatever file sits at aars/dagger-android-support.aar at that moment.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before javac (args: build folder, framework-res.apk). Maven puts no AAR
 * on a class path, so this jetifies dagger-android-support (compiled against android.support),
 * unpacks every AAR copied to target/aars, gathers their classes in target/aar-classes, and runs
 * Debian's aapt over the app's and the libraries' resources: R classes for javac and the resource
 * APK that Robolectric reads.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path aars = target.resolve("aars");
        Path support = aars.resolve("dagger-android-support.aar");
        Path jetified = target.resolve("dagger-android-support-jetified.aar");
        // A leftover from an earlier build is removed before the jetifier writes its output here.
        Files.deleteIfExists(jetified);
        // Transforms the one support AAR into the jetified copy, using the jetifier's default
        // config.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(Collections.singleton(new FileMapping(support.toFile(), jetified.toFile())), true, false);
        // Putting the jetified copy under the original name means the loop below unpacks the
        // androidx-based classes, not the android.support ones.
        Files.move(jetified, support, StandardCopyOption.REPLACE_EXISTING);

        Path classes = target.resolve("aar-classes");
        // The app's own manifest and res folder come first; each library res folder is appended
        // later as a further -S entry, and -J and -F name the R sources folder and the resource
        // APK.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", args[1],
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>();
        Files.createDirectories(target.resolve("generated-sources/r"));
        try (Stream<Path> files = Files.list(aars)) {
            // Sorted order makes the -S order and the extraction order the same on every build;
            // when two jars hold the same class path, the later AAR's copy wins, because unzip
            // replaces existing files.
            for (Path aar : (Iterable<Path>) files.sorted()::iterator) {
                // replace removes every ".aar" in the file name, so foo-1.0.aar unpacks into
                // target/aar/foo-1.0.
                Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
                // Closing the ZipInputStream inside unzip also closes this file stream.
                unzip(Files.newInputStream(aar), dir);
                for (String jar : jarsOf(dir)) {
                    unzip(Files.newInputStream(dir.resolve(jar)), classes);
                }
                Path res = dir.resolve("res");
                // Libraries with no res folder or an empty one are left out of aapt and
                // --extra-packages; one that has resources must have an AndroidManifest.xml with a
                // package attribute, or packageOf throws.
                if (Files.isDirectory(res) && res.toFile().list().length > 0) {
                    command.add("-S");
                    command.add(res.toString());
                    packages.add(packageOf(dir.resolve("AndroidManifest.xml")));
                }
            }
        }
        // aapt takes the extra packages joined by colons, e.g. "a.b:c.d", and writes an R class
        // for each.
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build console; a nonzero exit fails the build and
        // reports the full command.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
    }

    /**
     * Returns paths relative to the unpacked AAR: classes.jar when present, then each .jar
     * directly under libs. listFiles returns null when libs is missing, so such an AAR yields only
     * classes.jar, or an empty list.
     */
    private static List<String> jarsOf(Path dir) {
        List<String> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add("classes.jar");
        }
        File[] libs = dir.resolve("libs").toFile().listFiles((d, name) -> name.endsWith(".jar"));
        if (libs != null) {
            for (File lib : libs) {
                jars.add("libs/" + lib.getName());
            }
        }
        return jars;
    }

    /**
     * Does a text search, not an XML parse: it takes the first package="..." anywhere in the
     * manifest, so package="a.b" gives a.b.
     */
    private static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /**
     * Extracts every entry under dir and overwrites existing files; parent folders are created for
     * each file, because a file entry can come before its directory entry, or have none.
     */
    private static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
