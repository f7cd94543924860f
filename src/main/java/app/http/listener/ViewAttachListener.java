package app.http.listener;

import android.content.Context;
import android.view.View;

public interface ViewAttachListener {
    /**
     * Receives the context together with the view that was attached.
     */
    void onViewAttached(Context context, View view);
}
