/*
 * Rewrites class files for a new package layout. main walks the input directory given as the first
 * argument and sends each .class file through an ASM ClassRemapper. The remapper's map method
 * swaps the first matching old prefix in RULES for its new one. The result is written to the same
 * relative path under the output directory given as the second argument. Any other file is copied
 * byte for byte, so the output tree mirrors the input tree.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/** Rewrites SmartRefreshLayout's android.support references to their androidx classes. */
public class Remap {
    /**
     * Pairs of internal-name prefixes, old first, then new. Order matters because the first match
     * wins, so the ViewPager rule must stay above the broader android/support/v4/view/ rule.
     */
    static final String[][] RULES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Path in = Path.of(args[0]), out = Path.of(args[1]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] rule : RULES) {
                    // Example: android/support/v4/view/ViewCompat matches no earlier rule, so it
                    // becomes androidx/core/view/ViewCompat. A name with no matching prefix comes
                    // back unchanged.
                    if (name.startsWith(rule[0])) return rule[1] + name.substring(rule[0].length());
                }
                return name;
            }
        };
        List<Path> files;
        try (Stream<Path> walk = Files.walk(in)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        for (Path file : files) {
            Path dest = out.resolve(in.relativize(file).toString());
            Files.createDirectories(dest.getParent());
            if (file.toString().endsWith(".class")) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(dest, writer.toByteArray());
            } else {
                Files.copy(file, dest, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
