// Build step run by the JDK's source launcher (exec-maven-plugin, generate-sources):
// unpacks each AAR's classes into target/classes and its res/ into target/aars/<name>/res,
// runs Debian's aapt for R.java and target/resources.ap_, and writes an R for every library
// package whose nested classes extend the app's, so library code reads the merged ids.
// Arguments: <file with the AAR class path> <project dir> <build dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Reads a path-separated list of archives from the first argument and skips any entry not ending
 * in .aar. For each archive it records the manifest package when R.txt has content, copies its
 * jars' contents into one classes directory, and copies its res files into a folder of their own.
 * Those folders become extra -S overlays after the project's own res in one aapt run, which must
 * succeed before the app's R.java is read back. That R.java is then made subclassable so that each
 * library package's R can extend it.
 */
public class AarPrep {
    static final String APP_PACKAGE = "com.tortabex.socialVideosDownloader";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[1]);
        Path target = Paths.get(args[2]);
        Path classes = target.resolve("classes");
        Path aars = target.resolve("aars");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        // Trimming drops a trailing newline, so the last path still ends in .aar and is not
        // skipped.
        String list = Files.readString(Paths.get(args[0])).trim();
        for (String entry : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) continue;
            // For example, a path ending in foo-1.0.aar gives the name foo-1.0, so its res goes to
            // aars/foo-1.0/res.
            String name = Paths.get(entry).getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aars.resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(entry)) {
                ZipEntry rTxt = zip.getEntry("R.txt");
                ZipEntry manifestEntry = zip.getEntry("AndroidManifest.xml");
                // A zero-size R.txt means no R class is written for this library; an unknown size
                // (-1) still counts as present.
                if (rTxt != null && rTxt.getSize() != 0 && manifestEntry != null) {
                    String manifest = new String(zip.getInputStream(manifestEntry).readAllBytes(), "UTF-8");
                    // Only the first package attribute found in the manifest text is used.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) libPackages.add(m.group(1));
                }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Every archive's jars unpack into the same directory, so a later file
                    // replaces an earlier one with the same path.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = aars.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                        if (n.startsWith("res/values")) {
                            // aapt1 takes ids only in the older <item type="id"> form
                            data = new String(data, "UTF-8").replaceAll("<id (name=\"[^\"]+\")\\s*/>", "<item type=\"id\" $1/>").getBytes("UTF-8");
                        }
                        Files.write(out, data);
                    }
                }
            }
            // Only archives that really had res entries become overlays.
            if (Files.isDirectory(res)) resDirs.add(res.toString());
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // With --auto-add-overlay, library folders may add resources that the app's res lacks; -m
        // creates package directories under the -J output.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Only nested class declarations match, because the pattern ends in "class ", so the int
        // constants keep final.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        // Type names such as id or layout are taken from the rewritten text, where every nested
        // class now reads "public static class".
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (String pkg : libPackages) {
            // Writing this package would overwrite the app's own R.java.
            if (pkg.equals(APP_PACKAGE)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (String t : types) {
                sb.append("    public static final class ").append(t).append(" extends ")
                        .append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            }
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static void unpackJar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors and jar manifests are skipped so that jars do not overwrite one
            // another's copies.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads the stream only up to the end of the current entry, so the next
            // getNextEntry continues from there.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
