/*
 * Binds two edit fields and a protocol text from an inflated report form into the fragment. It
 * also attaches a click listener to the form's button, and that listener calls the fragment's
 * onSubmitClick.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchReportFragment;

public class GameSearchReportBinder {

    public GameSearchReportBinder(GameSearchReportFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchReportFragment fragment, View view) {
        fragment.contactEdit = view.findViewById(R.id.fragment_game_search_report_input_name);
        fragment.contentEdit = view.findViewById(R.id.fragment_game_search_report_input_contact);
        fragment.protocolText = view.findViewById(R.id.fragment_game_search_report_tip);
    }


    private void bindListeners(GameSearchReportFragment fragment, View view) {
        // The button is looked up only here and is not kept in a fragment field; each binder
        // creates its own listener.
        view.findViewById(R.id.fragment_game_search_report_btn).setOnClickListener(new GameSearchReportClickListener(this, fragment));
    }

    private void afterBind(GameSearchReportFragment fragment, View view) {

    }
}
