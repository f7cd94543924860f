/*
 * Keeps a process-wide set of upload sessions, at most one per key, behind a lazily created
 * singleton. Every instance method synchronizes on the instance, and put silently drops sessions
 * that fail its checks.
 */
package app.upload.data;

import app.util.LogUtils;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 缓存上传的session
 */
public class UploadSessionCache {

    /**
     * Static and replaced by each constructor call, so constructing another instance empties the
     * set that getInstance's instance uses.
     */
    public static HashSet<UploadSession> sessions;
    public static UploadSessionCache INSTANCE;

    public static synchronized UploadSessionCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UploadSessionCache();
        }
        return INSTANCE;
    }

    public UploadSessionCache() {
        sessions = new HashSet<>();
    }

    public synchronized UploadSession findByKey(String key) {
        if (key == null || key.length() < 0) {
            return null;
        }
        // Linear scan comparing keys; put stores only sessions with a non-empty key.
        for (UploadSession session : sessions) {
            if (session.getKey().equals(key)) {
                return session;
            }
        }

        return null;
    }

    public synchronized void remove(UploadSession session) {
        if (session != null) {
            // UploadSession does not override equals or hashCode, so this removes only that same
            // object, not another session with an equal key.
            sessions.remove(session);
        }
    }

    public synchronized void put(UploadSession session) {
        if (session == null || session.getKey() == null || session.getKey().length() <= 0) {
            return;
        }
        if (session.getContexts().size() <= 0) {
            return;
        }
        if (session.getIndexes().size() <= 0) {
            return;
        }
        if (session.getContexts().size() != session.getIndexes().size()) {
            return;
        }

        // Removing every entry with the same key before adding keeps one session per key, with the
        // newer session replacing the older one.
        Iterator<UploadSession> iterator = sessions.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().equals(session.getKey())) {
                iterator.remove();
            }
        }
        sessions.add(session);
    }

    public synchronized void logAll() {
        for (UploadSession session : sessions) {
            LogUtils.logInfoMessage("cache : " + session);
        }
    }
}
