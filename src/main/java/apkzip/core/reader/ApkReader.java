package apkzip.core.reader;

import apkzip.core.reader.entry.ApkEntry;
import apkzip.core.reader.io.stream.EntryInputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the entries of an apk, capk or xapk archive (a zip file) and opens a stream on each.
 */
public class ApkReader {

    private final ZipFile zipFile;

    public ApkReader(File file) {
        this.zipFile = new ZipFile(file);
    }

    public List<ApkEntry> getEntries() throws IOException {
        List<ApkEntry> entries = new ArrayList<>();
        for (FileHeader header : zipFile.getFileHeaders()) {
            entries.add(new ApkEntry(header));
        }
        return entries;
    }

    public EntryInputStream openStream(ApkEntry entry) throws IOException {
        return new EntryInputStream(zipFile.getInputStream(entry.getHeader()));
    }
}
