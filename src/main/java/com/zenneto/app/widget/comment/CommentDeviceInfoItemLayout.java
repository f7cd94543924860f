/*
 * Info row under a comment showing the device model, the app version, the reply count, a praise
 * tag and an action view that opens a dialog for the bound comment. Each bind variant fills the
 * text views and hands the tag view to a praise helper. bindItem and bindWithListener also store
 * the bean and a type number through bindItemType, which hides the action on the signed-in user's
 * own comments. Model and version labels are built once as icon-plus-text spans and cached on the
 * comment, so rebinding a recycled row reuses them. View fields are set in onFinishInflate and
 * must exist before any bind call.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import praise.ArticleCommentPraiseHelper;
import praise.EditorCommentPraiseHelper;
import praise.GameCommentPraiseHelper;
import app.time.TimeFormatter;
import app.qqlogin.UserManager;
import app.common.view.drawable.PlaceholderDrawable;
import app.ui.span.DrawableSpan;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;

public class CommentDeviceInfoItemLayout extends LinearLayout {

    public CommentItemBean item;
    public TextView actionView;
    public TextView nameView;
    public TextView replyCountView;
    public TextView tagView;
    public TextView versionView;
    public ItemActionListener listener;

    public CommentDeviceInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessor used by OpenItemListener to read the bound item; it returns null until
     * bindItem or bindWithListener has run.
     */
    public static CommentItemBean getItem(CommentDeviceInfoItemLayout layout) {
        return layout.item;
    }

    /**
     * The type is written into the bean itself: 3 for article comments, 2 for game comments with a
     * nonzero gameType, and 1 otherwise.
     */
    private void bindItemType(CommentItemBean item, int type) {
        this.item = item;
        item.type = type;
        // the action is hidden on the current user's own comments
        boolean canShow = !String.valueOf(item.comment.userId).equals(UserManager.getInstance().getUserId());
        setActionVisible(canShow);
    }

    public void setActionVisible(boolean visible) {
        actionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void bindItem(CommentItemBean bean) {
        nameView.setVisibility(View.GONE);
        versionView.setVisibility(View.GONE);
        ArticleCommentPraiseHelper.getInstance().bindPraiseOptions(this.tagView, bean.comment, false, true);
        // A zero reply count shows a string resource instead of the digit 0.
        this.replyCountView.setText(bean.comment.replyCount == 0 ? this.getResources().getString(R.string.j7) : String.valueOf(bean.comment.replyCount));
        bindItemType(bean, 3);
    }

    public void setActionListener(OnClickListener onClickListener) {
        // A previously held action listener gets onDetach before the reply-count click handler is
        // replaced. The listener field itself is not changed here.
        if (listener != null) {
            listener.onDetach();
        }
        replyCountView.setOnClickListener(onClickListener);
    }

    public void bind(CommentItemBean bean, boolean showPraise, int gameType, boolean isOfficialPoint) {
        bindWithListener(bean, showPraise, gameType, isOfficialPoint, null);
    }

    public void bindWithListener(CommentItemBean bean, boolean showPraise, int gameType, boolean isOfficialPoint, ItemActionListener actionListener) {
        // Passing null, as bind does, leaves the row holding no action listener.
        listener = actionListener;
        // The span is built only while the cached label is empty, so later changes to the model
        // name appear only after mModelName is cleared.
        if (TextUtils.isEmpty(bean.comment.mModelName)) {
            SpannableStringBuilder modelBuilder = new SpannableStringBuilder();
            DrawableSpan.appendDrawable(modelBuilder, getResources().getDrawable(R.drawable.o4));
            // A 2.0 placeholder is appended as a gap between the icon and the text.
            PlaceholderDrawable.appendPlaceholder(modelBuilder, 2.0F);
            modelBuilder.append(bean.comment.getModelName());
            bean.comment.mModelName = modelBuilder;
        }
        nameView.setText(bean.comment.mModelName);
        if (isOfficialPoint) {
            this.versionView.setVisibility(View.GONE);
        } else {
            // Visibility is set both ways so a recycled row previously bound as official shows the
            // version again.
            this.versionView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.comment.mVersionName)) {
            SpannableStringBuilder versionBuilder = new SpannableStringBuilder();
            DrawableSpan.appendDrawable(versionBuilder, getResources().getDrawable(R.drawable.u4));
            PlaceholderDrawable.appendPlaceholder(versionBuilder, 2.0F);
            versionBuilder.append(bean.comment.versionName);
            bean.comment.mVersionName = versionBuilder;
        }
        versionView.setText(bean.comment.mVersionName);
        replyCountView.setText(bean.comment.replyCount == 0 ? getResources().getString(R.string.j7) : String.valueOf(bean.comment.replyCount));
        if (showPraise) {
            // The game type is stored on the comment before the game praise helper reads it.
            bean.comment.mGameType = gameType;
            GameCommentPraiseHelper.getInstance().bindPraiseOptions(tagView, bean.comment, false, true);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // Example: gameType 5 gives type 2, while gameType 0 gives type 1.
        bindItemType(bean, (gameType != 0 ? 2 : 1));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.aw);
        versionView = findViewById(R.id.ew);
        replyCountView = findViewById(R.id.cw);
        tagView = findViewById(R.id.bw);
        actionView = findViewById(R.id.dw);
        // The listener is attached once at inflate and reads the current item at click time, so
        // rebinding needs no new listener.
        actionView.setOnClickListener(new OpenItemListener(this));
    }

    public void bindSimple(CommentItemBean bean) {
        // In this compact form the name view shows the relative creation time instead of the
        // device model. bindItemType is not called, so the stored item and the action visibility
        // keep their earlier values.
        nameView.setText(TimeFormatter.getInstance().formatTimeAgoShort(bean.comment.createTime));
        versionView.setVisibility(View.GONE);
        replyCountView.setText(bean.comment.replyCount == 0 ? getResources().getString(R.string.j7) : String.valueOf(bean.comment.replyCount));
        EditorCommentPraiseHelper.getInstance().bindPraiseOptions(tagView, bean.comment, false, true);
    }

    /**
     * Callbacks the row can hold; in the code shown, only onDetach is invoked, from
     * setActionListener.
     */
    public interface ItemActionListener {
        void onAttach();

        void onDetach();
    }
}
