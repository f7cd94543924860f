/*
 * Pressable span whose click handler is empty, so tapping the text it covers triggers no action.
 */
package app.common.service.text.link;

import android.view.View;

import app.ui.span.PressableSpan;

/**
 * * 不做任何事情的Span
 */
public class NoOpSpan extends PressableSpan {

    @Override
    public void onClick(View widget) {

    }
}
