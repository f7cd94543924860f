/*
 * Shows a bottom sheet for one comment with a report or delete action plus cancel. onBindView
 * sizes the window and looks up the three text views. It then reveals delete when UserManager's
 * user id equals commentUserId, and report otherwise. Delete runs deleteComment, which sends a
 * delete request for commentId. On success it dismisses and hands position to the DeleteListener
 * so the caller can drop that row. On failure it only dismisses and toasts the server message.
 * Report shows a toast and dismisses without any request.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback.pkg.DeleteListener;
import app.common.service.net.response.callback.RequestCallback;
import app.qqlogin.UserManager;
import app.common.service.net.request.game.comment.AppTopicCommentDeleteRequest;
import app.util.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentReportDialog2 extends BaseDialog {

    /**
     * Compared with the signed-in user's id in onBindView to choose between the delete and report
     * actions; the constructor rejects null.
     */
    @NotNull
    public final String commentUserId;
    public final int commentId;
    /**
     * List index handed unchanged to DeleteListener.delete after a successful delete; the dialog
     * uses it for nothing else.
     */
    public final int position;
    /**
     * May be null, in which case a successful delete only toasts and dismisses.
     */
    @Nullable
    public final DeleteListener deleteListener;
    public TextView mReport;
    public TextView mDelete;
    public TextView mCancel;

    /**
     * Sends commentId as its decimal string, so comment 42 is sent as "42"; the outcome arrives
     * only through the callback below.
     */
    private void deleteComment() {
        AppTopicCommentDeleteRequest request = new AppTopicCommentDeleteRequest();
        request.setCommentId(String.valueOf(commentId));
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(@Nullable EntityResponseBean<String> result) {
                super.onSuccess(result);
                // A null result passes a null message to the toast instead of failing.
                ToastUtil.getInstance().show2(result != null ? result.msg : null);
                // The dialog closes before the listener is told, so the listener runs with the
                // sheet already dismissed.
                dismiss();
                DeleteListener deleteListener = getDeleteListener();
                if (deleteListener != null) {
                    deleteListener.delete(getPosition());
                }
            }

            @Override
            public void onFailure(@Nullable EntityResponseBean<String> result) {
                super.onFailure(result);
                dismiss();
                ToastUtil.getInstance().show2(result != null ? result.msg : null);
            }
        });
        request.execute();
    }

    public final int getCommentId() {
        return this.commentId;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Throws at once if context or commentUserId is null; deleteListener is left nullable.
     */
    public CommentReportDialog2(@NotNull Context context, @NotNull String commentUserId, int commentId, int position, @Nullable DeleteListener deleteListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commentUserId, "commentUserId");
        this.commentUserId = commentUserId;
        this.commentId = commentId;
        this.position = position;
        this.deleteListener = deleteListener;

    }

    @Override
    public void onBindView(@Nullable View view) {
        // The sheet spans the full screen width.
        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window != null ? window.getAttributes() : null;
        if (windowParams != null) {
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // Anchors the sheet to the bottom; a null window skips both this and the width change
        // above.
        window = this.getWindow();
        windowParams = window != null ? window.getAttributes() : null;
        if (windowParams != null) {
            windowParams.gravity = Gravity.BOTTOM;
        }

        // Each lookup throws right away if the id is absent from the layout returned by
        // getLayoutId.
        View foundView = this.findViewById(R.id.dlg_comment_report);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.dlg_comment_report)");
        this.mReport = (TextView) foundView;
        foundView = this.findViewById(R.id.dlg_comment_delete);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.dlg_comment_delete)");
        this.mDelete = (TextView) foundView;
        foundView = this.findViewById(R.id.dlg_comment_cancel);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.dlg_comment_cancel)");
        this.mCancel = (TextView) foundView;
        UserManager ins = UserManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(ins, "UserManager.getIns()");
        String userId = ins.getUserId();
        // The null-safe comparison means a null user id never matches the non-null commentUserId,
        // so a signed-out user gets the report action.
        if (Intrinsics.areEqual(userId, commentUserId)) {
            TextView mDel = this.mDelete;
            if (mDel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDelete");
            }
            mDel.setVisibility(View.VISIBLE);
        } else {
            TextView mRep = this.mReport;
            if (mRep == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mReport");
            }
            mRep.setVisibility(View.VISIBLE);
        }

        // Click listeners go on both report and delete whatever their visibility, so visibility
        // alone decides which action the user can reach.
        TextView mRep2 = this.mReport;
        if (mRep2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReport");
        }
        mRep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Reporting only shows this fixed toast and closes; nothing is sent.
                ToastUtil.getInstance().show2("举报成功");
                CommentReportDialog2.this.dismiss();
            }
        });
        TextView mDel2 = this.mDelete;
        if (mDel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDelete");
        }
        mDel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onDeleteClicked(CommentReportDialog2.this);
            }
        });
        TextView mCan = this.mCancel;
        if (mCan == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCancel");
        }
        mCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CommentReportDialog2.this.dismiss();
            }
        });
    }

    /**
     * Static bridge that lets the anonymous click listener reach the private deleteComment.
     */
    public static final void onDeleteClicked(CommentReportDialog2 dialog) {
        dialog.deleteComment();
    }

    @NotNull
    public final String getCommentUserId() {
        return this.commentUserId;
    }

    @Nullable
    public final DeleteListener getDeleteListener() {
        return this.deleteListener;
    }

    /**
     * This layout must hold the three ids looked up in onBindView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dlg_comment_report_delete;
    }

}
