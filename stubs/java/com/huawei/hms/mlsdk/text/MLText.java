package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Huawei ML kit's recognised text: blocks of text lines, each with its text and
 * its bounds in the frame's pixels.
 */
public class MLText {
    public List<Block> blocks = new ArrayList<>();

    public List<Block> getBlocks() {
        return blocks;
    }

    public static class TextLine {
        public String value;
        public Rect border;

        public TextLine(String value, Rect border) {
            this.value = value;
            this.border = border;
        }

        public String getStringValue() {
            return value;
        }

        public Rect getBorder() {
            return border;
        }
    }

    /**
     * A block's text is its lines' texts joined by line breaks, and its border spans all of them.
     */
    public static class Block {
        public List<TextLine> contents = new ArrayList<>();

        public Block(List<TextLine> contents) {
            this.contents.addAll(contents);
        }

        public List<TextLine> getContents() {
            return contents;
        }

        public String getStringValue() {
            StringBuilder builder = new StringBuilder();
            for (TextLine line : contents) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(line.getStringValue());
            }
            return builder.toString();
        }

        public Rect getBorder() {
            Rect border = new Rect();
            for (TextLine line : contents) {
                border.union(line.getBorder());
            }
            return border;
        }
    }
}
