/*
 * Download button that resets its own state before a version bind. It takes actionName and
 * buttonMode from the given VersionInfo, registers its listeners, clears the click listener, and
 * restores the default background and text colours. Only then does it let the parent build and
 * bind the download bean. Its default region is fixed at 1.
 */
package com.zenneto.app.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.VersionInfo;

public class GameLogDownBtn extends GameDownloadHorizontalIBtn {

    public GameLogDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindGameVersion(GameInfo bean, VersionInfo info, boolean useProgress) {
        actionName = String.valueOf(info.id);
        buttonMode = info.versionType;
        registerDownloadListeners();
        setOnClickListener(null);
        setBackgroundDrawable(defaultBackground);
        if (defaultTextColors == null) {
            defaultTextColors = getResources().getColorStateList(R.color.K0);
        }
        setTextColor(defaultTextColors);
        super.bindGameVersion(bean, info, useProgress);
    }

    @Override
    public int getDefaultRegion() {
        return 1;
    }
}
