/*
 * Stand-in for the device's dex listing, not part of the app. On a device, ARouter.init finds the
 * generated route classes by reading the APK's dex files with dalvik.system.DexFile; Robolectric
 * runs plain class files and has no dex. This Robolectric shadow lists the classes of the class
 * path's directories (the app's own compiled classes) as the dex entries, so that ARouter's own
 * scan and navigation run unchanged.
 */
package arouter;

import dalvik.system.DexFile;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws Exception {
        return new DexFile(sourcePathName);
    }

    /**
     * Every DexFile here lists the same class-path directory classes, whatever file it was opened
     * with.
     */
    @Implementation
    protected Enumeration<String> entries() throws Exception {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> names = new ArrayList<>();
        for (String entry : classPath.split(File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.map(path -> root.relativize(path).toString())
                        .filter(name -> name.endsWith(".class"))
                        .forEach(name -> names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
