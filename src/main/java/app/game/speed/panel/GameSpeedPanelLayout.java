/*
 * Shows a one-time coaching overlay over the speed list. It is a dimmed panel with a rounded
 * transparent hole cut over either the first speed button or the empty-list view, plus an arrow
 * and hint image below it and an acknowledge image near the bottom. show() finds the target inside
 * the activity's content view, posts to wait for layout, then adds the overlay. A finished touch
 * calls dismiss(), which stores the shown flag so later show() calls return at once. The back key
 * only removes the view and stores nothing.
 */
package app.game.speed.panel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.data.CommonPreferences;
import app.util.ChannelConfig;
import app.common.service.ui.stats.SpeedListEvents;

import com.zenneto.R;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

public class GameSpeedPanelLayout extends AbstractPanelView {

    public static final String TAG = "GameSpeedPanelLayout";

    public boolean anchorToBtn;

    public int state;

    public Drawable arrowDrawable;

    public Drawable commitTextDrawable;

    public Drawable speedTextDrawable;

    public Drawable checkTextDrawable;

    public Drawable nextBtnDrawable;

    public Drawable iknowBtnDrawable;

    public GameSpeedLayoutBtn speedBtn;

    public TextView loadingView;

    public GameSpeedPanelLayout(Context context) {
        super(context);
    }

    public static void show(final Activity activity, final boolean anchorToBtn) {

        // Any exception inside, such as a missing recycler view when anchoring, is caught and
        // printed rather than thrown to the caller.
        try {

            boolean hasShow = CommonPreferences.getInstance().hasPanelSpeed();

            // Set by dismiss(), so after one touch-dismissal the overlay is never built again
            // while the preference holds.
            if (hasShow) {
                return;
            }

            final ViewGroup contentView = activity.findViewById(android.R.id.content);

            final ViewGroup listLayout = contentView.findViewById(R.id.fragment_game_speed_list_layout);

            // The overlay is only offered while the speed list layout is present in the content
            // view.
            if (listLayout == null) {
                return;
            }

            if (anchorToBtn) {

                final RecyclerView recyclerView = listLayout.findViewById(R.id.qx);

                // Posting defers the lookup until after the pending layout pass, when the
                // recycler's item views can be found by position.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        if(recyclerView.getLayoutManager() == null){
                            return ;
                        }

                        View childAt0 = recyclerView.getLayoutManager().findViewByPosition(0);

                        if (childAt0 == null) {
                            return;
                        }
                        GameSpeedLayoutBtn childSpeedBtn = childAt0.findViewById(R.id.fragment_adapter_layout_game_speed_btn);
                        // If position 0 has no speed button, position 1 is tried; if neither has
                        // one, no overlay is added.
                        if (childSpeedBtn == null) {
                            View childAt1 = recyclerView.getLayoutManager().findViewByPosition(1);
                            if (childAt1 != null) {
                                childSpeedBtn = childAt1.findViewById(R.id.fragment_adapter_layout_game_speed_btn);
                            }
                        }

                        if (childSpeedBtn != null) {
                            GameSpeedPanelLayout gameSpeedPanelLayout = new GameSpeedPanelLayout(activity);
                            gameSpeedPanelLayout.setAnchorToBtn(anchorToBtn);
                            gameSpeedPanelLayout.setSpeedBtn(childSpeedBtn);
                            contentView.addView(gameSpeedPanelLayout);
                        }
                    }
                });
            } else {

                // Without an anchor the hole is cut over the empty-list view; if that view is
                // missing, nothing is shown.
                final TextView emptyView = (TextView) listLayout.findViewById(R.id.Zw);

                if (emptyView != null) {
                    emptyView.post(new Runnable() {
                        @Override
                        public void run() {

                            GameSpeedPanelLayout gameSpeedPanelLayout = new GameSpeedPanelLayout(activity);
                            gameSpeedPanelLayout.setAnchorToBtn(anchorToBtn);
                            gameSpeedPanelLayout.setLoadingView(emptyView);
                            contentView.addView(gameSpeedPanelLayout);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawDrawable(Canvas canvas, Drawable drawable, int l, int t, int r, int b) {
        drawable.setBounds(l, t, r, b);
        drawable.draw(canvas);
    }

    private int getActionBarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.common_actionbar_height);
    }

    @Override
    public int getPanelColor() {
        return getResources().getColor(R.color.common_panel_bg);
    }

    public void setSpeedBtn(GameSpeedLayoutBtn speedBtn) {
        this.speedBtn = speedBtn;
    }

    @Override
    public void init(Context context) {

        super.init(context);

        arrowDrawable = context.getResources().getDrawable(R.drawable.icon_panel_arrow);

        commitTextDrawable = context.getResources().getDrawable(R.drawable.icon_panel_commit_text);

        speedTextDrawable = context.getResources().getDrawable(R.drawable.icon_panel_speed_text);

        // The channel setting picks which check hint image the non-anchored layout draws.
        if (ChannelConfig.refreshState()) {
            checkTextDrawable = context.getResources().getDrawable(R.drawable.icon_panel_check_text_market);
        } else {
            checkTextDrawable = context.getResources().getDrawable(R.drawable.icon_panel_check_text);
        }

        nextBtnDrawable = context.getResources().getDrawable(R.drawable.icon_panel_next_btn);

        iknowBtnDrawable = context.getResources().getDrawable(R.drawable.icon_panel_iknow_btn);

        state = 0;
    }

    public void setAnchorToBtn(boolean anchorToBtn) {
        this.anchorToBtn = anchorToBtn;
    }

    @Override
    public void dismiss() {
        // The flag is stored and the close reported before the view is removed, so both happen
        // even if removal fails silently.
        CommonPreferences.getInstance().setHasPanelSpeed();
        SpeedListEvents.reportSpeedListNoticeClose();
        super.dismiss();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Clears a transparent hole over the highlighted view
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // The offscreen layer lets the CLEAR paint erase only the panel colour; when
        // restoreToCount composites it, the hole shows the content beneath.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

        // Bounds are reset on each draw because init ran before the view had a size.
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);

        int speedButtonL = 0;

        int speedButtonT = 0;

        int speedButtonR = 0;

        int speedButtonB = 0;

        int buttonL = 0;

        int buttonR = 0;

        int buttonT = 0;

        int buttonB = 0;

        if (anchorToBtn) {
            if (speedBtn != null) {
                int[] position = new int[2];
                // Screen coordinates serve as drawing coordinates; if speedBtn is null, a
                // zero-size rectangle at the origin is drawn.
                speedBtn.getLocationOnScreen(position);
                speedButtonL = position[0];
                speedButtonT = position[1];
                speedButtonR = speedButtonL + speedBtn.getWidth();
                speedButtonB = speedButtonT + speedBtn.getHeight();
            }

            canvas.drawRoundRect(
                    speedButtonL,
                    speedButtonT,
                    speedButtonR,
                    speedButtonB,
                    dpToPx(27),
                    dpToPx(27),
                    paint);

        } else {

            if (loadingView != null) {

                // The hole is 124 dp wide ending at the view's right edge and 36 dp tall ending at
                // its bottom; at density 2 with right 1000, buttonL is 1000 - 248 = 752.
                buttonR = loadingView.getRight();

                buttonL = buttonR - dpToPx(124);

                int[] position = new int[2];

                loadingView.getLocationOnScreen(position);

                buttonB = position[1] + loadingView.getHeight();

                buttonT = buttonB - dpToPx(36);
            }

            canvas.drawRoundRect(
                    buttonL,
                    buttonT,
                    buttonR,
                    buttonB,
                    dpToPx(36),
                    dpToPx(36),
                    paint);
        }

        // Everything drawn after the restore lands directly on the canvas above the dim layer, so
        // the hole does not cut it.
        canvas.restoreToCount(saved);

        int arrowL = 0;

        int arrowT = 0;

        int arrowR = 0;

        int arrowB = 0;

        if (anchorToBtn) {
            // The arrow starts 4 dp left of the button's left edge and 6 dp below it, and the hint
            // image below it is right-aligned 43 dp in from the panel edge.
            arrowL = speedButtonL - dpToPx(4);
            arrowR = arrowL + arrowDrawable.getIntrinsicWidth();
            arrowT = speedButtonB + dpToPx(6);
            arrowB = arrowT + arrowDrawable.getIntrinsicHeight();
            drawDrawable(canvas, arrowDrawable, arrowL, arrowT, arrowR, arrowB);

            int textL = getWidth() - speedTextDrawable.getIntrinsicWidth() - dpToPx(43);
            int textR = textL + speedTextDrawable.getIntrinsicWidth();
            int textT = arrowB;
            int textB = textT + speedTextDrawable.getIntrinsicHeight();

            drawDrawable(canvas, speedTextDrawable, textL, textT, textR, textB);
        } else {

            arrowL = buttonL;

            arrowR = arrowL + arrowDrawable.getIntrinsicWidth();

            arrowT = buttonB;

            arrowB = arrowT + arrowDrawable.getIntrinsicHeight();

            drawDrawable(canvas, arrowDrawable, arrowL, arrowT, arrowR, arrowB);

            // Centred horizontally: a width of 1080 with a 600 px image gives textL = (1080 - 600)
            // / 2 = 240.
            int textL = (getWidth() - checkTextDrawable.getIntrinsicWidth()) / 2;

            int textR = textL + checkTextDrawable.getIntrinsicWidth();

            int textT = arrowB;

            int textB = textT + checkTextDrawable.getIntrinsicHeight();

            drawDrawable(canvas, checkTextDrawable, textL, textT, textR, textB);
        }

        int btnL = (getWidth() - iknowBtnDrawable.getIntrinsicWidth()) / 2;

        int btnR = btnL + iknowBtnDrawable.getIntrinsicWidth();

        // Drawn in both modes, centred, with its bottom 61 dp above the panel bottom; at density 3
        // on a height of 1920, btnB = 1920 - 183 = 1737.
        int btnB = getHeight() - dpToPx(61);

        int btnT = btnB - iknowBtnDrawable.getIntrinsicHeight();

        drawDrawable(canvas, iknowBtnDrawable, btnL, btnT, btnR, btnB);
    }

    public void setLoadingView(TextView loadingView) {
        this.loadingView = loadingView;
    }
}
