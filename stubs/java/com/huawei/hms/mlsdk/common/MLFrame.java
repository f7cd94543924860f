package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/**
 * Stands in for the Huawei ML kit's input frame: the bitmap handed to an analyzer.
 */
public class MLFrame {
    public final Bitmap bitmap;

    public MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }
}
