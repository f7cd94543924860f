package app.json;

import app.util.DisplayHelper;

/**
 * Shared sizes and colours of the drawn widgets, in pixels for the screen density read at first
 * use.
 */
public class ThemeConstants {

    /**
     * Space left on each side of a portrait dialog.
     */
    public static int dialogPadding = DisplayHelper.getInstance().dpToPxCached(38);

    /**
     * ArrowDrawable: the bar's size, the gap after it and the margin after the icon.
     */
    public static int ARROW_WIDTH = DisplayHelper.getInstance().dpToPxCached(1);
    public static int ARROW_HEIGHT = DisplayHelper.getInstance().dpToPxCached(12);
    public static int ARROW_GAP = DisplayHelper.getInstance().dpToPxCached(8);
    public static int ARROW_MARGIN = DisplayHelper.getInstance().dpToPxCached(8);

    /**
     * Stroke of the speed progress ring.
     */
    public static int strokeWidth = DisplayHelper.getInstance().dpToPxCached(6);

    /**
     * Accent green, the end colour of the speed progress ring.
     */
    public static final int ACCENT_COLOR = 0xff26ff93;
}
