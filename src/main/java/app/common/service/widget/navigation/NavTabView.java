/*
 * A navigation tab made of a Lottie icon and a title text view, found by the ids held in
 * iconViewId and titleViewId. When the tab is selected, the icon loads selectedAnimation and plays
 * it once. When it is deselected, the icon shows the static unselectedIconRes and any running
 * animation is cancelled. onFinishInflate looks up both children and sets the unselected state.
 * Because of that, the ids, icon resource and animation name must be in place before inflation
 * finishes, and the icon must exist.
 */
package app.common.service.widget.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public class NavTabView extends LinearLayout {

    public static final String TAG_HOME = "home";
    public static final String TAG_RANKING = "ranking";
    public static final String TAG_FIND = "find";
    public static final String TAG_USER = "user";
    public static final String TAG_BACK_TOP = "back_top";
    public LottieAnimationView iconView;
    public int iconViewId;
    public int titleViewId;
    public TextView titleView;

    /**
     * Stored by setPendingAction.
     */
    public Runnable onSelectedRunnable;
    public int unselectedIconRes;
    /**
     * Passed to LottieAnimationView.setAnimation(String), which loads an animation by asset name.
     */
    public String selectedAnimation;


    public NavTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void playSelectAnimation() {
        if(iconView != null){
            // Plays the animation 1.3 times faster than its authored speed.
            iconView.setSpeed(1.3f);
            iconView.playAnimation();
        }
    }

    public void setPendingAction(Runnable runnable) {
        this.onSelectedRunnable = runnable;
    }

    public void setTitleResId(int titleResId) {

        titleView.setText(titleResId);

    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener gotoAfterListener) {
        if(iconView != null){
            iconView.addAnimatorUpdateListener(gotoAfterListener);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running animation so it does not go on after the view leaves the window.
        cancelAnimation();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(titleViewId);
        iconView = findViewById(iconViewId);
        // A repeat count of 0 makes the selection animation play once and stop on its last frame.
        iconView.setRepeatCount(0);
        iconView.enableMergePathsForKitKatAndAbove(true);
        // Puts the tab into its unselected look, with the static icon, right after inflation.
        setSelected(false);
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection swaps the icon's content: the animation is loaded and played on select, and
        // the static image replaces it on deselect.
        if (selected == true) {
            iconView.setAnimation(selectedAnimation);
            playSelectAnimation();
        } else {
            iconView.setImageResource(unselectedIconRes);
            cancelAnimation();
        }
    }

    public void cancelAnimation() {
        // Only cancels when an animation is running, and does nothing before the icon view is
        // found.
        if(iconView != null && iconView.isAnimating()){
            iconView.cancelAnimation();
        }
    }

}
