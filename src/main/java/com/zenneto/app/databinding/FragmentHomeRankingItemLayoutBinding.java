/*
 * Binds layout R.layout.M2, a LinearLayout row, to typed fields for its eight children and to the
 * root itself. The children are rank text and image, a download button, size and update-time text,
 * name and icon views, and a plain View. inflate leads to bind, which checks the children in a
 * fixed nested order and returns a binding only when all eight are present. Otherwise it throws
 * with the resource name of the first missing id. All fields are final and set once, and rootView
 * and itemLayout are the same object.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.text.GameNameTextView;

public final class FragmentHomeRankingItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final GameDownloadHorizontalIBtn downBtn;
    @NonNull
    public final GameIconLayout gameIcon;
    @NonNull
    public final GameNameTextView gameName;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView ranking;
    @NonNull
    public final ImageView rankingImg;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView updateTime;

    /**
     * The constructor takes the root twice, as rootView and itemLayout, and the children in the
     * order bind finds them. It stores them without null checks, so bind is the path that
     * guarantees non-null values.
     */
    public FragmentHomeRankingItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull TextView ranking, @NonNull GameDownloadHorizontalIBtn downBtn, @NonNull ImageView rankingImg, @NonNull TextView sizeText, @NonNull GameNameTextView gameName, @NonNull GameIconLayout gameIcon, @NonNull View lineView, @NonNull TextView updateTime) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ranking = ranking;
        this.downBtn = downBtn;
        this.rankingImg = rankingImg;
        this.sizeText = sizeText;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.lineView = lineView;
        this.updateTime = updateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. The caller receives a detached root with no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the row's own root rather than parent.
        View root = inflater.inflate(R.layout.M2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeRankingItemLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the eight lookups. Whichever lookup returns null leaves
        // its id here for the exception.
        int id;
        // The root is cast to LinearLayout once and reused as both rootView and itemLayout.
        LinearLayout itemLayout = (LinearLayout) rootView;
        id = R.id.fe;
        TextView ranking = (TextView) rootView.findViewById(R.id.fe);
        if (ranking != null) {
            id = R.id.ge;
            // The result is cast to GameDownloadHorizontalIBtn. A view with this id of another
            // class throws ClassCastException, not the missing-view exception.
            GameDownloadHorizontalIBtn downBtn = (GameDownloadHorizontalIBtn) rootView.findViewById(R.id.ge);
            if (downBtn != null) {
                id = R.id.he;
                ImageView rankingImg = (ImageView) rootView.findViewById(R.id.he);
                if (rankingImg != null) {
                    id = R.id.ie;
                    TextView sizeText = (TextView) rootView.findViewById(R.id.ie);
                    if (sizeText != null) {
                        id = R.id.je;
                        GameNameTextView gameName = (GameNameTextView) rootView.findViewById(R.id.je);
                        if (gameName != null) {
                            id = R.id.ke;
                            GameIconLayout gameIcon = (GameIconLayout) rootView.findViewById(R.id.ke);
                            if (gameIcon != null) {
                                id = R.id.le;
                                // Kept as a plain View with no cast, so any view class at R.id.le
                                // is accepted.
                                View lineView = rootView.findViewById(R.id.le);
                                if (lineView != null) {
                                    id = R.id.me;
                                    TextView updateTime = (TextView) rootView.findViewById(R.id.me);
                                    if (updateTime != null) {
                                        // itemLayout fills both the rootView and the itemLayout
                                        // parameters.
                                        return new FragmentHomeRankingItemLayoutBinding(itemLayout, itemLayout, ranking, downBtn, rankingImg, sizeText, gameName, gameIcon, lineView, updateTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the eight failed checks. If only R.id.me were missing, the seven
        // earlier lookups would succeed and the message would name R.id.me.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
