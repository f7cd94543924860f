/*
 * A draggable edge handle for the floating OCR window. When released, it animates horizontally to
 * the nearer of offset 0 or dockWidth, and if autoHide is on it posts a three-second task that
 * switches the handle to a side-docked icon. Any touch on the handle removes those pending tasks
 * and restores the docked icon. A long press opens a menu whose buttons start translation or
 * capture through TranslateDispatcher, or close the menu and turn auto-hiding back on.
 */
package app.floating;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.screen.ocr.TranslateDispatcher;
import app.util.DisplayHelper;

import com.zenneto.ocr.R;
import com.zenneto.ocr.base.OcrApplication;

public class EdgeHandleOverlay extends FloatingWindow {
    /**
     * 菜单自动隐藏
     */
    public boolean autoHide = true;
    /**
     * 当前状态
     */
    public int currentState = STATE_DOCKED;
    public static final int STATE_DOCKED = 0;
    public static final int STATE_LEFT = 1;
    public static final int STATE_RIGHT = 2;

    /**
     * Posted with a 3000 ms delay when a snap lands on 0 while autoHide is set, and removed by
     * scheduleDockActions on the next touch or release; rightDockAction does the same for
     * dockWidth.
     */
    public Runnable leftDockAction;
    public Runnable rightDockAction;

    public TextView tipView;
    public ImageView handleView;
    /**
     * Right-edge target of the snap and, halved, the threshold that picks the edge; it starts as
     * the screen width and is set again on each configuration change.
     */
    public int dockWidth;
    public LinearLayout menuLayout;
    /**
     * The snap from the latest release, kept so a later release or a cancelled drag can stop it.
     */
    private ValueAnimator snapAnimator;

    public EdgeHandleOverlay() {
        dockWidth = DisplayHelper.getInstance().getScreenWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.l;
    }

    /**
     * 执行贴边，超时自动退到外面
     *
     * @param offset  偏移量
     */
    @Override
    public void onTouchUp(final View view, int offset, final int finalOffset) {
        super.onTouchUp(view, offset, finalOffset);
        scheduleDockActions();
        // Stopping the earlier snap keeps its updates from mixing with this one's.
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        ValueAnimator valueAnimator;
        // Ties go left: with dockWidth 1080, an offset of 540 snaps to 0 and an offset of 541
        // snaps to 1080.
        if (offset <= dockWidth / 2) {
            valueAnimator = ValueAnimator.ofInt(offset, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(offset, dockWidth);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each animated step goes through onTouchDown with the unchanged finalOffset.
                onTouchDown(view, value, finalOffset);
                // Only a step that lands exactly on 0 or dockWidth posts a dock task, and only
                // while autoHide is set; a click or a long press clears that flag.
                if (autoHide) {
                    if (value == 0) {
                        OcrApplication.getInstance().postDelayedTask(leftDockAction, 3000);
                    } else if (value == dockWidth) {
                        OcrApplication.getInstance().postDelayedTask(rightDockAction, 3000);
                    }
                }
            }
        });
        valueAnimator.setDuration(500);
        snapAnimator = valueAnimator;
        valueAnimator.start();
    }

    public void resetToDocked() {
        // This runs on every show of the handle and on rotation, so auto-hiding is re-enabled and
        // the icon is reset each time.
        autoHide = true;

        applyState(STATE_DOCKED);
    }

    /**
     * 取消待执行的贴边任务
     */
    private void scheduleDockActions() {
        OcrApplication.getInstance().removeTask(leftDockAction);
        OcrApplication.getInstance().removeTask(rightDockAction);
    }

    /**
     * 屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resetting first keeps a side-docked icon or a disabled auto-hide from carrying into the
        // new orientation.
        resetToDocked();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The value chosen here feeds both the snap target and its midpoint threshold in
            // onTouchUp.
            dockWidth = DisplayHelper.getInstance().getScreenHeight();
        } else {
            dockWidth = DisplayHelper.getInstance().getScreenWidth();
        }
    }

    /**
     * 自动贴在边上，或者左或者右
     *
     * @param state
     */
    private void applyState(int state) {
        currentState = state;
        /**
         * 贴左和贴右，换个小图标加以区分
         */
        Drawable leftDrawable;
        if (state == STATE_LEFT) {
            leftDrawable = ResourcesCompat.getDrawable(getAppResources(), R.drawable.E0, null);;
        } else if (state == STATE_RIGHT) {
            leftDrawable = ResourcesCompat.getDrawable(getAppResources(), R.drawable.F0, null);
        } else {
            leftDrawable = ResourcesCompat.getDrawable(getAppResources(), R.drawable.D0, null);
        }
        // applyState can run before initView has looked up the views, so the handle is checked for
        // null.
        if (handleView != null) {
            handleView.setImageDrawable(leftDrawable);
        }

        // Returning to docked leaves the tip as it is; only the two side states hide it.
        if (state != STATE_DOCKED && tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        tipView = layout.findViewById(R.id.J1);
        menuLayout = layout.findViewById(R.id.B1);
        handleView = layout.findViewById(R.id.E1);
        handleView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event removes the pending dock tasks, so the handle does not tuck
                // away during a gesture.
                scheduleDockActions();
                // A drag takes the events from the handle with a cancel; the snap left running by
                // the last release stops there, while a plain tap lets it reach the edge.
                if (event.getAction() == MotionEvent.ACTION_CANCEL && snapAnimator != null) {
                    snapAnimator.cancel();
                }
                // When the handle sits on a side, the touch only brings back the docked icon.
                // Returning true keeps that event from the view's own click and long-click
                // handling.
                if (currentState != STATE_DOCKED) {
                    applyState(STATE_DOCKED);
                    return true;
                }
                return false;
            }
        });
        handleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With autoHide off, the next snap posts no dock task.
                autoHide = false;
                tipView.setVisibility(View.GONE);
                onOffsetChanged(position[0], position[1]);
            }
        });
        handleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Auto-hiding stays off while the menu is open, until the y1 button turns it back
                // on.
                autoHide = false;
                tipView.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // Each menu action closes the menu before handing off to TranslateDispatcher.
        layout.findViewById(R.id.z1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuLayout.setVisibility(View.GONE);
                TranslateDispatcher.getInstance().startTranslation();
            }
        });

        layout.findViewById(R.id.A1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuLayout.setVisibility(View.GONE);
                TranslateDispatcher.getInstance().startCapture();
            }
        });

        layout.findViewById(R.id.y1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoHide = true;
                menuLayout.setVisibility(View.GONE);
            }
        });

        // Both dock runnables are created once here, so the instances that onTouchUp posts are the
        // same ones scheduleDockActions removes.
        leftDockAction = new Runnable() {
            public void run() {
                applyState(STATE_LEFT);
            }
        };

        rightDockAction = new Runnable() {
            public void run() {
                applyState(STATE_RIGHT);
            }
        };
        // The tip hides by itself five seconds after the view is built, unless a click or a
        // side-docked state has already hidden it.
        OcrApplication.getInstance().postDelayedTask(new Runnable() {
            public void run() {
                tipView.setVisibility(View.GONE);
            }
        }, 5000);
    }
}
