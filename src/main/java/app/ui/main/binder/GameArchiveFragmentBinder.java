/*
 * Fills five view fields of the game archive fragment and gives its two buttons separate
 * listeners. The add button leads to addUrl and the other button to saveAndRestart, and
 * ViewClickAspect guards each one. Steps run in constructor order: views, then listeners, then an
 * empty extras step.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.manager.GameArchiveFragment;

/**
 *    desc   : 游戏存档 Fragment 自动注入代理类
 */
public class GameArchiveFragmentBinder {

    public GameArchiveFragmentBinder(GameArchiveFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GameArchiveFragment fragment, View view) {
        // Lookups search only the passed root, and an id missing from it leaves that field null.
        fragment.urlInput = view.findViewById(R.id.fragment_game_archive_layout_editor);
        fragment.urlContainer = view.findViewById(R.id.fragment_game_archive_layout_content);
        fragment.channelView = view.findViewById(R.id.fragment_game_archive_channel);
        fragment.versionView = view.findViewById(R.id.fragment_game_archive_version);
        fragment.logStatusView = view.findViewById(R.id.fragment_game_archive_layout_logcat);
    }

    private void bindListeners(GameArchiveFragment fragment, View view) {
        // The two listeners are of different classes, so their toString keys differ and the
        // aspect's click check treats the two buttons separately.
        view.findViewById(R.id.fragment_game_archive_layout_add).setOnClickListener(new GameArchiveAddClickListener(this, fragment));
        view.findViewById(R.id.fragment_game_archive_layout_btn).setOnClickListener(new GameArchiveButtonClickListener(this, fragment));
    }

    private void bindExtras(GameArchiveFragment fragment, View view) {
    }
}
