/*
 * Draws the circular speed-up animation: three pulse rings and a center circle that throb
 * together, a 0–360 progress value shown as a percentage, and the game icon. start() launches the
 * repeating pulse, the slow sweep from 0 to 360 and a once-per-second startCallback. applyState
 * drives these from state codes: it finishes the sweep quickly for state 1, resets progress for
 * state 3 and restarts everything for state 5. sweepAnimator is shared: startProgressAnimation
 * replaces it with a short animator, and fullSweepAnimator keeps the original so startSweep can
 * reuse it. Handler callbacks and animators are removed when the view leaves the window.
 */
package com.zenneto.app.widget.game.speed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.service.interpolator.CubicBezierInterpolator;
import app.common.service.ui.ImageLoader;
import app.util.HandlerUtils;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.lib.views.icon.RatioColorFilterImageView;

import java.util.ArrayList;

/**
 * 圆圈和中间的动画的View
 * 包含外圈的脉冲动画和0-360的进度动画
 */
public class GameSpeedDetailCircleView extends ConstraintLayout {

    public static final int MIN_PROGRESS = 0;
    public static final int MAX_PROGRESS = 360;
    /**
     * Notified through onStartSuccess each time startCallback runs.
     */
    public StartListener listener = null;
    /**
     * Read only by applyState, where state 1 needs it true both to start the animations and to
     * mark the view selected.
     */
    public boolean expanded = false;
    //进度, 一周360
    public int progress = MIN_PROGRESS;

    /**
     * 外面的圆圈
     */
    public View ringView;
    /**
     * 中间的圆圈
     */
    public View centerView;
    /**
     * 最外面的外圈
     */
    public View outerPulseView;
    /**
     * 中间的外圈
     */
    public View middlePulseView;
    /**
     * 最里面的外圈
     */
    public View innerPulseView;
    /**
     * 内部的提示文字
     */
    public TextView hintText;
    /**
     * 显示百分比的
     */
    public TextView percentText;

    /**
     * 显示icon
     */
    public RatioColorFilterImageView iconView;


    /**
     * 脉冲动画控制
     */
    public AnimatorSet pulseAnimator = null;
    /**
     * 进度动画控制
     */
    public ValueAnimator sweepAnimator;
    /**
     * Keeps the 5-second 0-to-360 animator built in the constructor, because sweepAnimator may be
     * swapped for a short finishing animator.
     */
    private ValueAnimator fullSweepAnimator;

    @SuppressLint("WrongConstant")
    public GameSpeedDetailCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view first, since the findViewById calls below look up
        // its children.
        LayoutInflater.from(context).inflate(R.layout.layout_game_speed_detail_circle, this, true);

        ringView = findViewById(R.id.game_speed_circle_ring);
        centerView = findViewById(R.id.game_speed_circle_center);
        outerPulseView = findViewById(R.id.game_speed_circle_outer_pulse);
        middlePulseView = findViewById(R.id.game_speed_circle_middle_pulse);
        innerPulseView = findViewById(R.id.game_speed_circle_inner_pulse);
        hintText = findViewById(R.id.game_speed_circle_hint);
        percentText = findViewById(R.id.game_speed_circle_percent);
        iconView = findViewById(R.id.game_speed_circle_icon);

        pulseAnimator = new AnimatorSet();
        // Each of the ten child animators has five keyframes over these 2400 ms, so one keyframe
        // step lasts 600 ms.
        pulseAnimator.setDuration(2400);
        ArrayList<ObjectAnimator> animators = new ArrayList<>();

        // The center fades to 0.65 alpha and back twice per cycle.
        final ObjectAnimator centerViewAnimator = ObjectAnimator.ofFloat(centerView, "alpha", 1f, .65f, 1f, .65f, 1f);
        animators.add(centerViewAnimator);

        // The three rings are staggered by their alpha peaks: the outer ring shows at the second
        // keyframe, the middle at the third and the inner at the fourth.
        final ObjectAnimator outerPulseViewAnimatorScaleX = ObjectAnimator.ofFloat(outerPulseView, "scaleX", 1F, 1.2F, 1F, 0F, 0F);
        final ObjectAnimator outerPulseViewAnimatorScaleY = ObjectAnimator.ofFloat(outerPulseView, "scaleY", 1F, 1.2F, 1F, 0F, 0F);
        final ObjectAnimator outerPulseViewAnimatorAlpha = ObjectAnimator.ofFloat(outerPulseView, "alpha", 0F, 0.2F, 0F, 0F, 0F);

        animators.add(outerPulseViewAnimatorScaleX);
        animators.add(outerPulseViewAnimatorScaleY);
        animators.add(outerPulseViewAnimatorAlpha);

        final ObjectAnimator middlePulseViewAnimatorScaleX = ObjectAnimator.ofFloat(middlePulseView, "scaleX", 0F, 1F, 1.4F, 1.2F, 0F);
        final ObjectAnimator middlePulseViewAnimatorScaleY = ObjectAnimator.ofFloat(middlePulseView, "scaleY", 0F, 1F, 1.4F, 1.2F, 0F);
        final ObjectAnimator middlePulseViewAnimatorAlpha = ObjectAnimator.ofFloat(middlePulseView, "alpha", 0F, 0F, 0.2F, 0F, 0F);

        animators.add(middlePulseViewAnimatorScaleX);
        animators.add(middlePulseViewAnimatorScaleY);
        animators.add(middlePulseViewAnimatorAlpha);

        final ObjectAnimator innerPulseViewAnimatorScaleX = ObjectAnimator.ofFloat(innerPulseView, "scaleX", 0F, 0F, 1F, 1.6F, 1.4F);
        final ObjectAnimator innerPulseViewAnimatorScaleY = ObjectAnimator.ofFloat(innerPulseView, "scaleY", 0F, 0F, 1F, 1.6F, 1.4F);
        final ObjectAnimator innerPulseViewAnimatorAlpha = ObjectAnimator.ofFloat(innerPulseView, "alpha", 0F, 0F, 0F, 0.1F, 0F);
        animators.add(innerPulseViewAnimatorScaleX);
        animators.add(innerPulseViewAnimatorScaleY);
        animators.add(innerPulseViewAnimatorAlpha);

        // A repeat count of 1000 keeps the pulse going for about 1001 × 2.4 s, roughly 40 minutes,
        // unless cancel() stops it sooner.
        for (ObjectAnimator animator : animators) {
            animator.setRepeatMode(ValueAnimator.INFINITE);
            animator.setRepeatCount(1000);
        }

        pulseAnimator.playTogether(centerViewAnimator,
                outerPulseViewAnimatorScaleX,
                outerPulseViewAnimatorScaleY,
                outerPulseViewAnimatorAlpha,
                middlePulseViewAnimatorScaleX,
                middlePulseViewAnimatorScaleY,
                middlePulseViewAnimatorAlpha,
                innerPulseViewAnimatorScaleX,
                innerPulseViewAnimatorScaleY,
                innerPulseViewAnimatorAlpha);

        sweepAnimator = new ValueAnimator();
        // Progress is counted in degrees, 0 to 360; the interpolator's curve rises steeply at
        // first, so most of the circle fills early and the last part creeps.
        sweepAnimator.setIntValues(MIN_PROGRESS, MAX_PROGRESS);
        sweepAnimator.setDuration(5000);
        sweepAnimator.setInterpolator(new CubicBezierInterpolator(0.00, 0.26, 0.04, 0.93));
        fullSweepAnimator = sweepAnimator;
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // The animated value is an Integer, so the string round-trip yields the
                    // current degree; any failure is only printed.
                    int currentValue = Integer.parseInt(animation.getAnimatedValue().toString());
                    GameSpeedDetailCircleView.this.progress = currentValue;
                    updatePercentText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Re-posts itself after 1000 ms, so once started it runs every second until it is removed from
     * the handler.
     */
    public Runnable startCallback = new Runnable() {
        @Override
        public void run() {
            if (null != listener) {
                listener.onStartSuccess();
            }
            // Clears the mask that startSweep turns on.
            iconView.setIsMaskState(false);
            HandlerUtils.postDelayed(BaseActivity.getHandler(ViewUtils.getContext(GameSpeedDetailCircleView.this.getContext())),
                    startCallback, 1000L);
        }
    };

    /**
     * 设置View的大小
     */
    public void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A zero or negative size, such as the 0 that applyLayout passes for collapsed circles,
        // falls back to WRAP_CONTENT.
        if (width <= 0 || height <= 0) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 启动所有动画
     */
    public void start() {
        // Handler callbacks are cleared before startCallback is posted; its first run comes 1000
        // ms later.
        HandlerUtils.clearAllCallbacks(BaseActivity.getHandler(getContext()));
        HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), startCallback, 1000L);
        startPulse();
        startSweep();
    }

    public void loadIcon(String iconUrl, Bitmap iconBitmap) {
        ImageLoader.getInstance().loadRoundedImageOrBitmap(iconView, iconUrl, iconBitmap);
    }

    public void setListener(StartListener listener) {
        this.listener = listener;
    }

    /**
     * 脉冲控制
     * 正在播放时不重复启动
     */
    private void startPulse() {
        // A running pulse is left alone so its cycle does not restart from the first keyframe.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            return;
        }
        pulseAnimator.start();
    }

    /**
     * 进度动画控制
     * 正在播放时先取消再重新开始
     */
    private void startSweep() {
        // The icon stays masked until startCallback runs.
        iconView.setIsMaskState(true);
        if (sweepAnimator != null && sweepAnimator.isRunning()) {
            ViewUtils.cancelAnimator(sweepAnimator);
        }
        // Restores the long sweep in case startProgressAnimation swapped in its short animator, so
        // start() always sweeps from 0.
        sweepAnimator = fullSweepAnimator;
        sweepAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating startCallback and both animators so they do not keep updating a
        // detached view.
        HandlerUtils.removeCallbacks(BaseActivity.getHandler(ViewUtils.getContext(getContext())), startCallback);
        ViewUtils.cancelAnimator(sweepAnimator);
        pulseAnimator.cancel();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 根据是否展开，来设置各个圆圈和icon的大小
     * 展开时圆圈为高度的2/3，icon为高度的1/3
     */
    public void applyLayout(boolean isExpand) {
        // Posted so getHeight() is read after layout; before the first layout the height is still
        // 0.
        post(new Runnable() {
            @Override
            public void run() {
                int parentHeight = getHeight();

                int default_icon_size = (int) getResources().getDimension(R.dimen.game_speed_circle_icon_size);

                int finalSize = 0;
                int finalIconSize = default_icon_size;

                // Example: a height of 300 px gives a 100 px icon and 200 px circles. When
                // collapsed, finalSize stays 0, so the circles wrap their content and the icon
                // takes the dimension resource.
                if (isExpand) {
                    finalIconSize = parentHeight / 3;
                    finalSize = finalIconSize * 2;
                }
                setViewSize(ringView, finalSize, finalSize);
                setViewSize(centerView, finalSize, finalSize);
                setViewSize(outerPulseView, finalSize, finalSize);
                setViewSize(middlePulseView, finalSize, finalSize);
                setViewSize(innerPulseView, finalSize, finalSize);
                setViewSize(iconView, finalIconSize, finalIconSize);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void stop() {
        ViewUtils.cancelAnimator(sweepAnimator);
        pulseAnimator.cancel();
    }

    public void updateState(int state) {
        // Passing false as force makes applyState return at once, so this call leaves the view
        // unchanged.
        applyState(state, false);
    }

    /**
     * 根据不同的状态，来做不同的设置，force为false时不做处理
     */
    public void applyState(int state, boolean force) {

        if (!force) {
            return;
        }

        // The selected state is on only for state 1 while expanded.
        boolean selected = 1 == state && expanded;
        setSelected(selected);

        if ((1 == state && expanded) || 3 == state) {
            if (1 == state) {
                start();
            }

            if (3 == state) {
                ViewUtils.cancelAnimator(sweepAnimator);
                // In this branch the state is 3, so progress becomes MIN_PROGRESS and the hidden
                // percent text reads 0%.
                progress = 3 != state ? MAX_PROGRESS : MIN_PROGRESS;
                updatePercentText();
                percentText.setVisibility(View.GONE);

            } else {
                // Finishes the sweep from the current degree in 200 ms instead of running out the
                // rest of the 5 s.
                startProgressAnimation();
                // Runs after start() has posted startCallback and clears the activity handler's
                // callbacks.
                HandlerUtils.clearAllCallbacks(BaseActivity.getHandler(getContext()));
            }
        } else if (5 == state) {
            start();
        }
    }

    /**
     * 从当前进度加速动画到360
     * <p>
     * 更新百分比，到360时显示提示文字并隐藏百分比
     */
    private void startProgressAnimation() {
        if (null != sweepAnimator) {
            ViewUtils.cancelAnimator(sweepAnimator);
        }

        sweepAnimator = new ValueAnimator();
        // Starts at the current progress, e.g. 180 runs from 180 to 360 in 200 ms, showing 50% up
        // to 99%.
        sweepAnimator.setIntValues(progress, MAX_PROGRESS);
        sweepAnimator.setDuration(200);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int currentValue = Integer.parseInt(animation.getAnimatedValue().toString());
                    GameSpeedDetailCircleView.this.progress = currentValue;
                    updatePercentText();

                    // At 360 the percentage is swapped for the hint text and the animator is
                    // cancelled.
                    if (progress == MAX_PROGRESS) {
                        hintText.setVisibility(VISIBLE);
                        percentText.setVisibility(GONE);
                        ViewUtils.cancelAnimator(sweepAnimator);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        sweepAnimator.start();
    }

    /**
     * 更新百分比显示，最多显示99%
     */
    private void updatePercentText() {
        // Integer division truncates: 180 gives 50 and 359 gives 99, while 360 gives 100, which
        // the cap lowers, so the text never shows 100%.
        int curPercent = progress * 100 / MAX_PROGRESS;
        if (curPercent > 99) {
            curPercent = 99;
        }
        String text = String.format("%s%%", curPercent);
        percentText.setText(text);
    }

    public interface StartListener {
        void onStartSuccess();
    }
}
