/*
 * Callback interface with four keyed notifications: an action result with a code and message, a
 * drag position, a list payload with selected index and Parcelable state, and progress with a
 * resource id.
 */
package app.ui.callbacks;

import android.os.Parcelable;

import java.util.ArrayList;

public interface ActionCallback {
    void onActionResult(String action, int code, String message);
    void onDragUpdate(String key, int index, float x, float y);
    void onPayload(String key, ArrayList<String> items, int selectedIndex, Parcelable state);
    void onProgress(String key, int resId, float progress);
}
