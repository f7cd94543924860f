/*
 * Declares hooks for naming and encoding parameters; progress updates are ignored unless
 * overridden.
 */
package app.net.callback;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ParamsHandler {

    public abstract void setNames(HashSet<String> names);

    public abstract void encode(JSONObject json);

    public void onProgress(long done, long total) {

    }
}
