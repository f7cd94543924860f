package device.stats;

import com.zenneto.lib.application.LibApplication;

import java.io.File;

/**
 * Where the stats databases live: a "stats" folder in the app's files directory.
 */
public class StorageLocator {
    public static File getBaseDir() {
        return new File(LibApplication.instance.getFilesDir(), "stats");
    }

    public static File getDatabaseFile(File baseDir, String name) {
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        return new File(baseDir, name);
    }
}
