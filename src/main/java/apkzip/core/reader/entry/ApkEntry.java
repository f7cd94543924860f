package apkzip.core.reader.entry;

import net.lingala.zip4j.model.FileHeader;

/**
 * One entry of an archive read by ApkReader.
 */
public class ApkEntry {

    private final FileHeader header;

    public ApkEntry(FileHeader header) {
        this.header = header;
    }

    public FileHeader getHeader() {
        return header;
    }

    /**
     * The full path inside the archive, for example "assets/sdcard/a.obb".
     */
    public String getName() {
        return header.getFileName();
    }

    public String getPath() {
        return header.getFileName();
    }

    /**
     * The name after the last '/', for example "base.apk".
     */
    public String getEntryName() {
        String name = header.getFileName();
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * The uncompressed size in bytes.
     */
    public long getSize() {
        return header.getUncompressedSize();
    }
}
