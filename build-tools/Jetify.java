// Build tool run by build-res.sh: refresh-layout-kernel 2.0.5 still names the old support library
// (android.support.*); this rewrites those names in its unpacked classes to their androidx places.
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    /**
     * Pairs of old and new name prefixes in the slash-separated internal form. The first entry
     * whose prefix matches wins, so the ViewPager entry must stay above the general
     * android/support/v4/view/ entry, or ViewPager would land in androidx/core/view/. Entries
     * without a trailing slash also carry nested classes along, e.g. AppBarLayout$Behavior keeps
     * its $Behavior suffix.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Names matching no prefix come back unchanged; ClassRemapper also passes the
                // names inside descriptors and signatures through this method.
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        return m[1] + name.substring(m[0].length());
                    }
                }
                return name;
            }
        };
        // The paths are collected and the walk stream is closed before any file is rewritten.
        List<Path> files = new ArrayList<>();
        // args[0] is the root directory of the unpacked classes; running with no argument throws
        // ArrayIndexOutOfBoundsException.
        try (var walk = Files.walk(Paths.get(args[0]))) {
            walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
        }
        for (Path file : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Flags 0 means ASM recomputes no stack sizes or frames; renaming does not change the
            // code's shape.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Each class file is overwritten in place.
            Files.write(file, writer.toByteArray());
        }
    }
}
