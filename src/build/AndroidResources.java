/*
 * Reads two path-separated AAR lists, unpacks each AAR under target/aars with a stamp so unchanged
 * ones are skipped, and copies their jars' classes into target/classes or target/test-classes. The
 * res folders of the main AARs and the app's own src/main resources then go to one link run. That
 * run's R.txt supplies the values for the per-library R classes, and the test config is written
 * last. main runs these steps in this order, and the first tool failure ends it with an exception.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (a JDK single-file launch) before javac: unpacks the AAR dependencies, puts their classes on
 * the class paths, links the app's and the AARs' resources with Debian's aapt2 (or aapt), writes R for the app and
 * for each library, and writes the file through which Robolectric finds the manifest and the linked resources.
 * Arguments are key=value: tool, framework, target, package.
 */
public class AndroidResources {
    /**
     * Finds the first package="..." attribute anywhere in the manifest text, allowing spaces
     * around '='; group 1 is the package name.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (String arg : args) {
            // Splits at the first '=', so "package=a=b" gives key package and value a=b; a
            // repeated key keeps the last value.
            int eq = arg.indexOf('=');
            opts.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Path target = Path.of(opts.get("target"));
        String tool = opts.getOrDefault("tool", "aapt2");
        String framework = opts.get("framework");
        Path manifest = Path.of("src/main/AndroidManifest.xml").toAbsolutePath();
        Path appRes = Path.of("src/main/res").toAbsolutePath();
        Path assets = Path.of("src/main/assets").toAbsolutePath();
        Path android = target.resolve("android");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(android);
        Files.createDirectories(rDir);

        List<String> main = readList(target.resolve("aars-main.txt"));
        // Test-only AARs are the full list minus the main ones, kept in file order without
        // duplicates: all a:b:c with main a gives b, c.
        Set<String> testOnly = new LinkedHashSet<>(readList(target.resolve("aars-all.txt")));
        testOnly.removeAll(main);

        List<Path> mainDirs = new ArrayList<>();
        for (String aar : main) {
            mainDirs.add(unpack(Path.of(aar), target, target.resolve("classes")));
        }
        for (String aar : testOnly) {
            unpack(Path.of(aar), target, target.resolve("test-classes"));
        }

        List<Path> resDirs = new ArrayList<>();
        for (Path dir : mainDirs) {
            Path res = dir.resolve("res");
            // Only AARs whose res folder holds at least one entry are linked; resDirs keeps the
            // unpacked folder, not res itself.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                resDirs.add(dir);
            }
        }

        Path apk = android.resolve("app.ap_");
        // aapt lets the first -S folder win a conflict, so listing the app first and then the AARs
        // in list order matches the precedence of the aapt2 branch; here --output-text-symbols
        // names a folder, where aapt writes the R.txt read below.
        if ("aapt".equals(tool)) {
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", manifest.toString(), "-I", framework, "-J", rDir.toString(),
                    "-F", apk.toString(), "--output-text-symbols", android.toString()));
            if (Files.isDirectory(appRes)) {
                cmd.addAll(List.of("-S", appRes.toString()));
            }
            for (Path dir : resDirs) {
                cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            }
            if (Files.isDirectory(assets)) {
                cmd.addAll(List.of("-A", assets.toString()));
            }
            run(cmd);
        } else {
            List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(), "-I", framework,
                    "--manifest", manifest.toString(), "--auto-add-overlay", "--no-version-vectors",
                    "--java", rDir.toString(), "--output-text-symbols", android.resolve("R.txt").toString(),
                    "--emit-ids", android.resolve("ids.txt").toString()));
            // aapt2 lets the last -R win a conflict, so walking backwards makes earlier AARs beat
            // later ones, and the app's res, added after the loop, beats them all: main a:b with
            // res in both gives -R b, -R a, -R app.
            for (int i = resDirs.size() - 1; i >= 0; i--) {
                Path dir = resDirs.get(i);
                Path flata = dir.resolve("res.flata");
                // res.flata is reused while present; unpack wipes the folder when the AAR changes,
                // which forces a recompile.
                if (!Files.exists(flata)) {
                    run(List.of("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", flata.toString()));
                }
                link.addAll(List.of("-R", flata.toString()));
            }
            if (Files.isDirectory(appRes)) {
                Path flata = android.resolve("app-res.flata");
                // App resources have no stamp, so they are recompiled on every run into a fresh
                // archive.
                Files.deleteIfExists(flata);
                run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", flata.toString()));
                link.addAll(List.of("-R", flata.toString()));
            }
            if (Files.isDirectory(assets)) {
                link.addAll(List.of("-A", assets.toString()));
            }
            Path stable = Path.of("src/main/stable-ids.txt");
            if (Files.exists(stable)) {
                link.addAll(List.of("--stable-ids", stable.toAbsolutePath().toString()));
            }
            run(link);
        }

        // Must follow the link, because it reads the R.txt that the link wrote.
        writeLibraryR(mainDirs, android.resolve("R.txt"), rDir, opts.get("package"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + opts.get("package") + "\n");
    }

    /**
     * A missing file gives an empty list; otherwise the whole text is split on the OS path
     * separator and blank parts are skipped.
     */
    private static List<String> readList(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        if (Files.exists(file)) {
            for (String part : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!part.isBlank()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    /** Unzips an AAR once per change and copies its classes into classesDir. */
    private static Path unpack(Path aar, Path target, Path classesDir) throws IOException {
        // The folder name is the directory three levels up plus the file name without .aar, so
        // /r/g/lib/1.0/lib-1.0.aar gives g__lib-1.0; a path with fewer than three parents throws a
        // NullPointerException.
        String name = aar.getParent().getParent().getParent().getFileName() + "__" + aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path stamp = dir.resolve(".stamp");
        // Records size, modification time and destination, so moving an AAR between main and test
        // changes the stamp and forces a fresh unpack.
        String stampText = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis() + ":" + classesDir;
        // A missing classesDir also forces the work, since the copied classes live there and not
        // in the unpacked folder.
        boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(stampText)
                && Files.isDirectory(classesDir);
        if (fresh) {
            return dir;
        }
        if (Files.exists(dir)) {
            try (var walk = Files.walk(dir)) {
                // Reverse path order puts children before their parents, so each folder is empty
                // when it is deleted.
                walk.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
        unzip(Files.newInputStream(aar), dir, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (var list = Files.list(dir.resolve("libs"))) {
                list.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // All jars land in one classes folder; a later jar overwrites an earlier jar's file at the
        // same path.
        for (Path jar : jars) {
            // Leaves out manifests and the signature files directly under META-INF; other META-INF
            // entries, services included, are copied.
            unzip(Files.newInputStream(jar), classesDir, n -> !n.startsWith("META-INF/MANIFEST.MF")
                    && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
        }
        // Written last, so an unpack interrupted before this point is redone on the next run.
        Files.writeString(stamp, stampText);
        return dir;
    }

    private static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory() || !keep.test(entry.getName())) {
                    continue;
                }
                Path out = to.resolve(entry.getName()).normalize();
                // Entries whose normalized path leaves the target folder, e.g. "../x", are
                // skipped.
                if (!out.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (FileOutputStream fos = new FileOutputStream(out.toFile())) {
                    zip.transferTo(fos);
                }
            }
        }
    }

    /** Writes each library's R class with its own symbols, valued as the app's R.txt links them. */
    private static void writeLibraryR(List<Path> dirs, Path appR, Path rDir, String appPackage) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appR)) {
            // Lines look like "int drawable icon 0x7f010001" or "int[] styleable Foo { 0x1, 0x2
            // }"; the limit of 4 keeps the array text in one part, and the key is kind/name, e.g.
            // drawable/icon.
            String[] p = line.split(" ", 4);
            if (p.length == 4) {
                values.put(p[1] + "/" + p[2], line);
            }
        }
        for (Path dir : dirs) {
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(manifest)) {
                continue;
            }
            Matcher m = PACKAGE.matcher(Files.readString(manifest));
            // Skips AARs with no package attribute and those sharing the app's package, whose R
            // the link already wrote.
            if (!m.find() || m.group(1).equals(appPackage)) {
                continue;
            }
            String pkg = m.group(1);
            Map<String, StringBuilder> types = new LinkedHashMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) {
                    continue;
                }
                // Library symbols absent from the app's R.txt are dropped; the rest take the app's
                // linked value.
                String linked = values.get(p[1] + "/" + p[2]);
                if (linked == null) {
                    continue;
                }
                String[] l = linked.split(" ", 4);
                // An int[] value such as "{ 0x1, 0x2 }" is already a valid Java array initializer.
                String field = l[0].equals("int[]")
                        ? "public static final int[] " + l[2] + " = " + l[3] + ";\n"
                        : "public static final int " + l[2] + " = " + l[3] + ";\n";
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("        ").append(field);
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
                src.append("    public static final class ").append(e.getKey()).append(" {\n")
                        .append(e.getValue()).append("    }\n");
            }
            src.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString(), StandardCharsets.UTF_8);
        }
    }

    private static void run(List<String> cmd) throws IOException, InterruptedException {
        // inheritIO shows the tool's output in the build log; a non-zero exit throws and ends
        // main.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }
}
