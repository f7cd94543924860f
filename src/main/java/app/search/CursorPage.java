/*
 * Keeps the model bound to a cursor over the game search history, and rebinds it whenever that
 * history content changes. start queries the history, hands the cursor to the model and registers
 * a CursorObserver through the activity's ContentResolver. The observer's onChange, delivered on
 * the given handler, requeries the same cursor and binds it again. removeCallbacks closes the
 * cursor and unregisters the observer, so it relies on start having run first.
 */
package app.search;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import app.media.picker.MediaPickerFragment;
import app.provider.dao.SearchHistoryDao;
import app.ui.game.search.CursorCallback;

public class CursorPage extends MediaPickerFragment<CursorCallback> {

    public Cursor cursor;
    public ContentResolver resolver;
    public CursorObserver observer;

    @Override
    public void start(){
        super.start();

        cursor = SearchHistoryDao.queryGameHistory(activity);
        this.model.bindCursor(cursor);
        observer = new CursorObserver(handler);
        resolver = activity.getContentResolver();
        SearchHistoryDao.registerObserver(resolver, observer);
    }

    public boolean hasRows(){
        // False before start has run, and when the history query returns no rows.
        return (cursor != null) && (cursor.getCount() > 0);
    }

    @Override
    public void removeCallbacks(){
        super.removeCallbacks();
        cursor.close();
        resolver.unregisterContentObserver(observer);
    }

    public class CursorObserver extends ContentObserver {

        public CursorObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            cursor.requery();
            CursorPage.this.model.bindCursor(cursor);
        }
    }
}
