/*
 * A styled button that folds or unfolds another TextView. bindTargetView waits for the target to
 * lay out, then hides the button when the text fits within the button's own maxLines, or shows it
 * and folds the target. updateFoldState sets the target's line limit, this button's label and
 * arrow, and stores the fold state as a Boolean tag on the target. The click listener reads that
 * tag to flip the state.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DisplayHelper;

import com.zenneto.app.R;

public class FoldTextView extends TextView {
    public TextView targetView;

    public FoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(R.color.H));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPxCached(4));
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.hh);
        setOnClickListener(new FoldTextView$new(this));
    }

    private void updateFoldState(boolean isFold) {
        if (isFold) {
            // The button's own maxLines value is used as the folded line limit of the target.
            targetView.setMaxLines(getMaxLines());
            setText(R.string.B8);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.U3, 0);
        } else {
            // Integer.MAX_VALUE removes the line limit, so the whole target text shows.
            targetView.setMaxLines(Integer.MAX_VALUE);
            setText(R.string.A8);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.T3, 0);
        }
        // The click listener reads this tag to decide the next state.
        targetView.setTag(isFold);
    }

    public static TextView getTargetView(FoldTextView view) {
        return view.targetView;
    }

    public static void applyFoldState(FoldTextView view, boolean isFold) {
        view.updateFoldState(isFold);
    }

    public void bindTargetView(TextView targetView) {
        this.targetView = targetView;
        // Posted so that getLineCount is read after the target has been laid out with its current
        // text.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView.getLineCount() <= getMaxLines()) {
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);
                FoldTextView.this.updateFoldState(true);
            }
        });
    }
}
