/*
 * View contract whose only added duty is binding an Android database Cursor.
 */
package app.ui.game.search;

import android.database.Cursor;

import app.ui.view.BaseView;

public interface CursorCallback extends BaseView {


    void bindCursor(Cursor cursor);
}
