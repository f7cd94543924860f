/*
 * Tracks a resumable upload: its key, upload id, byte offset, file size and two lists, contexts
 * and indexes. UploadSessionCache requires these lists to be non-empty and of equal length.
 */
package app.upload.data;

import java.util.ArrayList;

public class UploadSession {
    public String key;
    public String uploadId;
    public ArrayList<String> contexts;
    public ArrayList<Integer> indexes;
    public long offset;
    public long fileSize;

    public void setContexts(ArrayList<String> contexts) {
        this.contexts = contexts;
    }

    public ArrayList<Integer> getIndexes() {
        // A null field yields a new empty list that is not stored, so anything added to it is lost
        // until setIndexes is called. getContexts behaves the same way.
        if (indexes == null) {
            return new ArrayList<>();
        } else {
            return indexes;
        }
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setIndexes(ArrayList<Integer> indexes) {
        this.indexes = indexes;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        if (key == null) {
            return "";
        } else {
            return key;
        }
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }


    public ArrayList<String> getContexts() {
        if (contexts == null) {
            return new ArrayList<>();
        } else {
            return contexts;
        }
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        if (uploadId == null) {
            return "";
        } else {
            return uploadId;
        }
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        // Uses the key field directly, so a null key prints as "null". Example: key k, contexts
        // [a, b] and indexes [0, 1] give "k; context \ta\tb;; index \t0\t1;".
        String result = key + "; context ";
        for (String c : getContexts()) {
            result = result + "\t" + c;
        }
        result = result + ";";

        result = result + "; index ";
        for (Integer index : getIndexes()) {
            result = result + "\t" + index;
        }
        result = result + ";";

        return result;
    }
}
