/*
 * Node describing one Storage Access Framework document by name and absolute path. It also records
 * whether the document is a directory, whether it came from an existing tree, and whether an
 * output stream was opened on it.
 */
package app.capk.install;

import androidx.documentfile.provider.DocumentFile;

import java.util.HashMap;

public class DocumentEntry {

    public String name;
    public String path;
    public DocumentFile document;
    /**
     * True for entries recorded by SafDirectoryManager.cacheTree, false for ones it creates in
     * getOrCreateDirectory or ensureDirectory.
     */
    public boolean isRoot;
    public boolean isDirectory;
    /**
     * Set by SafDirectoryManager.openFileStream when it opens a stream on this entry.
     */
    public boolean opened;

    public HashMap<String, DocumentEntry> children = new HashMap<>();

    public DocumentEntry(boolean isRoot, boolean isDirectory, DocumentFile document, String name, String path) {
        this.isRoot = isRoot;
        this.isDirectory = isDirectory;
        this.document = document;
        this.name = name;
        this.path = path;
    }

    @Override
    public String toString() {
        return String.format("%s", path);
    }
}
