/*
 * Fills eight view fields of the video play fragment from the given view, then hooks the big play
 * button to a PlayButtonClickListener. The constructor runs bindViews before bindListeners, so
 * every field is assigned before the button gets its listener. bindExtras does nothing.
 */
package app.video.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.video.VideoPlayFragment;

public class VideoPlayFragmentBinder {

    public VideoPlayFragmentBinder(VideoPlayFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private static void bindViews(VideoPlayFragment fragment, View view) {
        // Each field takes whatever findViewById returns, including null for an id missing from
        // the layout. No check is made.
        fragment.container = view.findViewById(R.id.fragment_video_play_layout);
        fragment.bottomBar = view.findViewById(R.id.fragment_video_play_bottom_view);
        fragment.titleBar = view.findViewById(R.id.fragment_video_play_title_layout);
        fragment.textureView = view.findViewById(R.id.fragment_video_play_texture);
        fragment.controllerLayout = view.findViewById(R.id.fragment_video_play_controller_layout);
        fragment.maskView = view.findViewById(R.id.fragment_video_play_frame);
        fragment.playButton = view.findViewById(R.id.fragment_video_play_big_btn);
        fragment.loadingView = view.findViewById(R.id.fragment_video_play_loading_view);
    }

    private void bindListeners(VideoPlayFragment fragment, View view) {
        // Uses the same id that bindViews stored in playButton, so the listener goes on that view.
        // A missing id makes this line throw NullPointerException.
        view.findViewById(R.id.fragment_video_play_big_btn).setOnClickListener(new PlayButtonClickListener(this, fragment));
    }

    private static void bindExtras(VideoPlayFragment fragment, View view) {
    }
}
