/*
 * Static helpers that read text from files, assets and streams, and unpack a zip asset onto
 * storage. The readers swallow errors and return what they have: an empty string or list for an
 * unreadable source, and possibly partial content when reading stops midway. readTextFromPath and
 * readTextFile both reach readTextFromFile, which hands the opened file to readStream, so all
 * three join lines the same way.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {


    public static ArrayList<String> readLines(File filePath) {
        ArrayList<String> list = new ArrayList<>();
        // Each line is trimmed before it is kept; on any read error the lines read so far are
        // returned.
        try {
            InputStreamReader read = new InputStreamReader(new FileInputStream(filePath));
            BufferedReader bufreader = new BufferedReader(read);
            String line = null;
            while ((line = bufreader.readLine()) != null) {
                list.add(line.trim());
            }
            bufreader.close();
            read.close();
        } catch (Exception ex) {
        }
        return list;
    }

    public static String readTextFromPath(String filePath) {
        return readTextFile(filePath);
    }

    public final static void unzipAsset(Context context, String feedZip, String dir, int type) {
        File feedDir;
        // type picks the base directory: 1 is the external storage root, 2 the package's
        // Android/obb folder, 3 its Android/data folder, and any other value the parent of the
        // internal files directory. A non-empty dir is then appended, so type 3 with dir "feed"
        // extracts under Android/data/<package>/feed.
        if (type == 1) {
            feedDir = Environment.getExternalStorageDirectory();
        } else if (type == 2) {
            feedDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + context.getPackageName());
        } else if (type == 3) {
            feedDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName());
        } else {
            feedDir = context.getFilesDir().getParentFile();
        }
        if (!TextUtils.isEmpty(dir)) {
            feedDir = new File(feedDir, dir);
        }
        // Any exception ends extraction silently, leaving the entries already written in place.
        try {
            ZipInputStream zipIn = new ZipInputStream(context.getAssets().open(feedZip));
            while ((true)) {
                ZipEntry entry = zipIn.getNextEntry();
                if (entry == null) {
                    break;
                }
                // Entry names are resolved against the target directory, keeping the zip's folder
                // layout.
                File file = new File(feedDir, entry.getName());
                if (entry.isDirectory()) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    // Parent folders are created first because a file entry may come before any
                    // entry for its directory.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    byte[] buffer = new byte[1024 * 1024];
                    FileOutputStream fileOut = new FileOutputStream(file);
                    BufferedOutputStream bufferedOut = new BufferedOutputStream(fileOut, 1024 * 1024);
                    while (true) {
                        // Reads the current entry in chunks of up to 1 MiB until -1 marks its end.
                        int count = zipIn.read(buffer, 0, 1024 * 1024);
                        if (count == -1) {
                            break;
                        }
                        bufferedOut.write(buffer, 0, count);
                    }
                    bufferedOut.flush();
                    bufferedOut.close();
                }
            }
            zipIn.close();
        } catch (Exception ex) {
        }

    }


    /**
     * 读取assets的内容。
     */
    public static String readAsset(Context context, String fileName) {
        try {
            return readStream(context.getResources().getAssets().open(fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取输入流。
     *
     * @param ins 输入流
     */
    public static String readStream(InputStream ins) {
        StringBuffer content = new StringBuffer();
        try {
            InputStreamReader read = new InputStreamReader(ins);
            BufferedReader bufreader = new BufferedReader(read);
            String line;
            // Every line gets a trailing newline, so "a\r\nb" reads back as "a\nb\n", and a source
            // without a final newline still ends with one.
            while ((line = bufreader.readLine()) != null) {
                String temp = line;
                content.append(temp);
                content.append("\n");
            }
            bufreader.close();
            read.close();
            ins.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * 读取文件内容。
     *
     * @param file 文件
     */
    public static String readTextFromFile(File file) {
        try {
            // A missing file yields an empty string instead of an exception.
            if (!file.exists()) {
                return "";
            }
            InputStream ins = new FileInputStream(file);
            return readStream(ins);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static ArrayList<String> readAssetLines(Context context, String assetName) {
        ArrayList<String> list = new ArrayList<>();
        try {
            InputStreamReader read = new InputStreamReader(context.getResources().getAssets().open(assetName));
            BufferedReader bufreader = new BufferedReader(read);
            String line = null;
            while ((line = bufreader.readLine()) != null) {
                list.add(line.trim());
            }
            bufreader.close();
            read.close();
        } catch (Exception ex) {
        }
        return list;
    }


    /**
     * 读取文件内容。
     *
     * @param filePath 文件路径
     */
    public static String readTextFile(String filePath) {
        File f = new File(filePath);
        return readTextFromFile(f);
    }
}
