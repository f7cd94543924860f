/*
 * Unpacks a zip shipped in the app's assets into a folder. The asset is first copied to a file of
 * the same name under the files directory. Its entries are then walked with a ZipInputStream while
 * each file's bytes are read through ZipFile, and both steps share one 1 MiB buffer.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    @SuppressLint("NewApi")
    public static void extractZip(Context context, String zipFileNameInAssets, String destFolder) throws Exception {
        int bufferSize = 1048576;
        byte[] buffer = new byte[bufferSize];
        File f = new File(context.getFilesDir(), zipFileNameInAssets);
        FileUtils2.copyAssetToFile(context, zipFileNameInAssets, f, true, buffer);

        // extract zip
        ZipFile zip = new ZipFile(f);
        FileInputStream fin = new FileInputStream(f);
        ZipInputStream zin = new ZipInputStream(fin);

        File targetFolder = new File(destFolder);
        targetFolder.mkdirs();

        ZipEntry zipEntry = zin.getNextEntry();
        while (zipEntry != null) {
            // Entry names keep their paths, so a/b.txt becomes destFolder/a/b.txt. Parent folders
            // are created first in case no directory entry came earlier.
            File outFile = new File(targetFolder, zipEntry.getName());
            if (zipEntry.isDirectory()) {
                outFile.mkdirs();
            } else {
                outFile.getParentFile().mkdirs();
                FileUtils2.copyStreamTo(zip.getInputStream(zipEntry),
                        new FileOutputStream(outFile), true, buffer);
            }
            zipEntry = zin.getNextEntry();
        }

        zin.close();
        fin.close();
        zip.close();
    }
}
