/*
 * Wires the report fragment to its layout. It stores the type container and the description input
 * on the fragment, then attaches a submit listener to the commit view. The constructor does all of
 * this in order and ends with an empty hook.
 */
package app.game.detail.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.detail.DetailReportFragment;

public class DetailReportViewBinder {
    public DetailReportViewBinder(DetailReportFragment fragment, View layout) {
        bindViews(fragment, layout);
        setClickListener(fragment, layout);
        onBindingComplete(fragment, layout);
    }

    private void bindViews(DetailReportFragment fragment, View layout) {
        fragment.typeContainer = layout.findViewById(R.id.fragment_game_report_type_content);
        fragment.descriptionInput = layout.findViewById(R.id.fragment_game_report_input);
    }

    private void setClickListener(DetailReportFragment fragment, View layout) {
        View communityEntrance = layout.findViewById(R.id.fragment_game_report_commit);
        // The listener keeps this binder and the fragment, so a tap calls submit on that fragment.
        DetailReportSubmitClickListener detailReportSubmitClickListener = new DetailReportSubmitClickListener(this, fragment);
        communityEntrance.setOnClickListener(detailReportSubmitClickListener);

    }

    private void onBindingComplete(DetailReportFragment fragment, View layout) {

    }
}
