package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Huawei ML kit's on-device text analyzer. There is no recognition engine here:
 * a frame is answered with the text lines that the run or test set through setFrameLines, all in
 * one block; with none set, a frame holds no text.
 */
public class MLTextAnalyzer {
    public static volatile List<MLText.TextLine> frameLines = new ArrayList<>();

    public MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    /**
     * The lines that the next frames hold: texts[i] lies at borders[i], in the frame's pixels.
     */
    public static void setFrameLines(List<String> texts, List<Rect> borders) {
        List<MLText.TextLine> lines = new ArrayList<>();
        for (int i = 0; texts != null && i < texts.size(); i++) {
            lines.add(new MLText.TextLine(texts.get(i), new Rect(borders.get(i))));
        }
        frameLines = lines;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        if (frame == null || frame.bitmap == null) {
            return new Task<>(null, new IllegalArgumentException("frame has no bitmap"));
        }
        MLText text = new MLText();
        List<MLText.TextLine> lines = frameLines;
        if (!lines.isEmpty()) {
            text.blocks.add(new MLText.Block(lines));
        }
        return new Task<>(text, null);
    }

    public void stop() throws IOException {
    }
}
