// Build step run by maven-antrun-plugin before compiling: lays out the AARs, links the resources with
// Debian's aapt, merges the stand-in members of stubs/merge into the real framework and library classes,
// and copies the sources that the build compiles (src/main/java less the exclusion list, plus stubs/src).
// Arguments: basedir, android-all jar, framework-res.apk, then the exclusion list ("!pattern" takes a file back).

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.*;

import javax.tools.ToolProvider;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks each AAR under target/aar, copies the classes of its jars into target/classes and notes
 * their names in libraryClasses, then collects the manifest packages so aapt writes an R class for
 * each. After aapt has linked the resources, merge builds on those unpacked classes, and
 * copySources runs last. Every method resolves its paths against the static fields that main sets,
 * so main must run first.
 */
public class AndroidBuild {
    static Path base, target, classes;
    /**
     * Entry names such as a/b/C.class of every class unpacked from an AAR jar; merge uses them to
     * find the library classes a stub merges into.
     */
    static final Set<String> libraryClasses = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        classes = target.resolve("classes");
        Path androidAll = Paths.get(args[1]);
        // Everything after the third argument is the exclusion list, which is empty when only
        // three are given.
        List<String> excludes = Arrays.asList(args).subList(3, args.length);
        List<String> packages = new ArrayList<>(List.of("com.samsung.android.app.musiclibrary"));
        List<Path> resDirs = new ArrayList<>();
        Files.createDirectories(classes);
        // AARs are taken in sorted path order, so a class present in two jars ends up as the later
        // jar's copy in target/classes.
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir);
            for (Path jar : list(dir, ".jar")) libraryClasses.addAll(unzip(jar, classes));
            // Only the first package attribute found counts; a manifest without one adds nothing.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
            // A res folder that holds no files is not passed to aapt.
            if (Files.isDirectory(dir.resolve("res")) && !list(dir.resolve("res"), "").isEmpty()) resDirs.add(dir.resolve("res"));
        }
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", mkdirs(target.resolve("generated-sources/r")).toString(), "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res"));
        for (Path res : resDirs) { aapt.add("-S"); aapt.add(res.toString()); }
        // The relative paths here and above work because aapt runs with base as its working
        // directory.
        if (Files.isDirectory(base.resolve("src/main/assets"))) { aapt.add("-A"); aapt.add("src/main/assets"); }
        aapt.addAll(List.of("--extra-packages", String.join(":", packages), "-I", args[2],
                "-F", target.resolve("resources.ap_").toString()));
        // aapt shares this process's console, and any nonzero exit stops the build before merging.
        if (new ProcessBuilder(aapt).directory(base.toFile()).inheritIO().start().waitFor() != 0)
            throw new IllegalStateException("aapt failed");
        // Points the tests at the resource package that aapt just linked.
        Path config = mkdirs(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n");
        // Runs after the AAR loop, because merge reads libraryClasses and the classes unpacked
        // into target/classes.
        merge(androidAll);
        copySources(excludes);
    }

    /** Compiles stubs/merge and copies its members into the real classes: target/classes and a merged android-all. */
    static void merge(Path androidAll) throws Exception {
        Path out = target.resolve("stubs-merge");
        deleteTree(out);
        List<String> sources = list(base.resolve("stubs/merge"), ".java").stream().map(Path::toString).collect(Collectors.toList());
        // With no merge sources, target/classes and the robolectric-deps jar are left as they are.
        if (sources.isEmpty()) return;
        // -implicit:none writes class files only for stubs/merge, not for the stubs/src types that
        // javac reads through -sourcepath.
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", out.toString(), "-sourcepath", base.resolve("stubs/src").toString(),
                "-cp", classes + File.pathSeparator + androidAll, "-implicit:none", "--release", "17"));
        javac.addAll(sources);
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0)
            throw new IllegalStateException("stubs/merge does not compile");
        Map<String, byte[]> frameworkClasses = new HashMap<>();
        try (ZipFile zip = new ZipFile(androidAll.toFile())) {
            for (Path file : list(out, ".class")) {
                // Zip entry form, so the same string looks up android-all, libraryClasses and the
                // target path.
                String name = out.relativize(file).toString().replace(File.separatorChar, '/');
                // For example, android/app/Activity$1.class gives android/app/Activity.class.
                String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) + ".class" : name;
                ZipEntry entry = zip.getEntry(name);
                byte[] real = entry != null ? zip.getInputStream(entry).readAllBytes()
                        : libraryClasses.contains(name) ? Files.readAllBytes(classes.resolve(name)) : null;
                byte[] stub = Files.readAllBytes(file);
                boolean framework = zip.getEntry(outer) != null;
                // A stub class with no real counterpart is dropped unless it is nested in a
                // framework or library class; in that case it is written unchanged.
                if (real == null && !framework && !libraryClasses.contains(outer)) continue;
                byte[] merged = real == null ? stub : mergeClass(real, stub);
                Files.createDirectories(classes.resolve(name).getParent());
                Files.write(classes.resolve(name), merged);
                // Only android-all classes go into the merged jar, while library merges live in
                // target/classes alone.
                if (framework) frameworkClasses.put(name, merged);
            }
            // Kotlin looks for nested classes beside their outer class: copy the framework's own nested classes too.
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName();
                int nested = name.indexOf('$');
                // Skips entries without $, entries whose outer class was not merged, and entries
                // already written from a stub.
                if (nested < 0 || !frameworkClasses.containsKey(name.substring(0, nested) + ".class")
                        || Files.exists(classes.resolve(name))) continue;
                Files.write(classes.resolve(name), zip.getInputStream(zip.getEntry(name)).readAllBytes());
            }
        }
        Path jar = mkdirs(target.resolve("robolectric-deps")).resolve(androidAll.getFileName());
        long newest = Files.getLastModifiedTime(base.resolve("tools/AndroidBuild.java")).toMillis();
        for (Path p : list(base.resolve("stubs"), ".java")) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
        // The jar is rebuilt only when this tool or any stubs source is newer than it;
        // frameworkClasses was still needed above for target/classes.
        if (Files.exists(jar) && Files.getLastModifiedTime(jar).toMillis() > newest) return;
        try (ZipFile zip = new ZipFile(androidAll.toFile());
             ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(jar)))) {
            zout.setLevel(1);
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // Merged classes are left out here and written below, so each name occurs once,
                // since ZipOutputStream throws on a duplicate entry.
                if (frameworkClasses.containsKey(entry.getName())) continue;
                // A fresh entry carries only the name, not the sizes or compression recorded in
                // android-all.
                zout.putNextEntry(new ZipEntry(entry.getName()));
                zip.getInputStream(entry).transferTo(zout);
            }
            for (Map.Entry<String, byte[]> entry : frameworkClasses.entrySet()) {
                zout.putNextEntry(new ZipEntry(entry.getKey()));
                zout.write(entry.getValue());
            }
        }
    }

    /** Adds the stub's fields, methods and nested classes that the real class lacks; its static {} runs after the real one. */
    static byte[] mergeClass(byte[] realBytes, byte[] stubBytes) {
        ClassNode real = new ClassNode(), stub = new ClassNode();
        new ClassReader(realBytes).accept(real, 0);
        new ClassReader(stubBytes).accept(stub, 0);
        // Fields match by name alone and methods by name plus descriptor, so a stub field that
        // reuses a real name with another type is dropped.
        Set<String> fields = real.fields.stream().map(f -> f.name).collect(Collectors.toSet());
        Set<String> methods = real.methods.stream().map(m -> m.name + m.desc).collect(Collectors.toSet());
        for (FieldNode f : stub.fields) if (!fields.contains(f.name)) real.fields.add(f);
        for (MethodNode m : stub.methods) {
            // A native method of the real class is its part in the host, and a method marked @VendorBody is one the
            // vendor's firmware changes: the stand-in body takes its place.
            boolean vendorBody = m.invisibleAnnotations != null
                    && m.invisibleAnnotations.stream().anyMatch(a -> a.desc.equals("Lstandin/VendorBody;"));
            // A replacement needs the same name and descriptor, a stub method that is not native,
            // and either a native real method or the @VendorBody mark on the stub.
            MethodNode hostPart = real.methods.stream().filter(r -> ((r.access & Opcodes.ACC_NATIVE) != 0 || vendorBody)
                    && (m.access & Opcodes.ACC_NATIVE) == 0 && (r.name + r.desc).equals(m.name + m.desc)).findFirst().orElse(null);
            if (hostPart != null) {
                // The real access flags are kept without ACC_NATIVE, so visibility and static
                // follow the real method rather than the stub.
                m.access = hostPart.access & ~Opcodes.ACC_NATIVE;
                real.methods.set(real.methods.indexOf(hostPart), m);
                continue;
            }
            // Stub constructors are never added, and real methods are kept; only <clinit> goes on
            // to be chained.
            if (m.name.equals("<init>") || methods.contains(m.name + m.desc) && !m.name.equals("<clinit>")) continue;
            MethodNode clinit = real.methods.stream().filter(r -> r.name.equals("<clinit>")).findFirst().orElse(null);
            // When both classes have a static initializer, the stub's is renamed and called before
            // every RETURN of the real one. For example, a real <clinit> ending in one RETURN gets
            // one INVOKESTATIC stub$clinit placed just ahead of it.
            if (m.name.equals("<clinit>") && clinit != null) {
                m.name = "stub$clinit";
                m.access = Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC;
                // toArray takes a snapshot, so the inserted calls are not visited again.
                for (AbstractInsnNode insn : clinit.instructions.toArray())
                    if (insn.getOpcode() == Opcodes.RETURN)
                        clinit.instructions.insertBefore(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, real.name, m.name, "()V", false));
            }
            real.methods.add(m);
        }
        Set<String> inner = real.innerClasses.stream().map(i -> i.name).collect(Collectors.toSet());
        for (InnerClassNode i : stub.innerClasses) if (!inner.contains(i.name)) real.innerClasses.add(i);
        // Nested stub classes compiled for release 17 name this class as their nest host, so it
        // must list them back for private access between them to pass.
        if (stub.nestMembers != null) {
            if (real.nestMembers == null) real.nestMembers = new ArrayList<>();
            for (String n : stub.nestMembers) if (!real.nestMembers.contains(n)) real.nestMembers.add(n);
        }
        // COMPUTE_MAXS recomputes max stack and locals, which the added call can raise; stack map
        // frames are written as read, not recomputed.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        real.accept(writer);
        return writer.toByteArray();
    }

    /**
     * Rebuilds target/java-src from both roots, with stubs/src copied second so that a file on the
     * same relative path overwrites the one from src/main/java.
     */
    static void copySources(List<String> excludes) throws IOException {
        Path out = target.resolve("java-src");
        deleteTree(out);
        // Each pattern keeps its index in excludes, so the loop below can read that entry's !
        // prefix.
        List<Pattern> patterns = excludes.stream().map(p -> glob(p.replaceFirst("^!", ""))).collect(Collectors.toList());
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/src"))) {
            for (Path file : list(root, "")) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                boolean excluded = false;
                for (int i = 0; i < excludes.size(); i++)
                    if (patterns.get(i).matcher(name).matches()) excluded = !excludes.get(i).startsWith("!");
                // Only src/main/java ends with java, so files under stubs/src are copied whatever
                // the list says.
                if (excluded && root.endsWith("java")) continue;
                Files.createDirectories(out.resolve(name).getParent());
                Files.copy(file, out.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static Pattern glob(String glob) {
        StringBuilder regex = new StringBuilder();
        for (String part : glob.split("(?=\\*)|(?<=\\*)"))
            regex.append(part.equals("*") ? "[^/]*" : Pattern.quote(part));
        return Pattern.compile(regex.toString().replace("[^/]*[^/]*", ".*"));
    }

    /**
     * Returns regular files at any depth, sorted, whose path ends with suffix; an empty suffix
     * takes every file, and a missing dir gives an empty list.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Returns the extracted entry names, overwriting existing files and skipping directories and
     * META-INF; for a jar these are the class names that merge looks up.
     */
    static List<String> unzip(Path zipFile, Path dir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
                Path file = dir.resolve(entry.getName());
                Files.createDirectories(file.getParent());
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                }
                names.add(entry.getName());
            }
        }
        return names;
    }

    static Path mkdirs(Path dir) throws IOException {
        return Files.createDirectories(dir);
    }

    /**
     * Reverse path order deletes children before their parents; a missing dir is no error.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
