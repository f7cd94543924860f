/*
 * Holds the placement settings for one custom view that is to be added to a screen. It keeps four
 * margins, a width and a height that both default to -1, and vertical and horizontal placement
 * stored as RelativeLayout rule constants, which default to ALIGN_PARENT_TOP and
 * CENTER_HORIZONTAL. The view itself and a ViewAttachListener callback are kept alongside,
 * together with two boolean flags. Every field is public and also has a plain getter, so a caller
 * can fill the object either way before the settings are read. Nothing here checks or uses the
 * values.
 */
package app.http.keywords;

import android.view.View;
import android.widget.RelativeLayout;

import app.http.listener.ViewAttachListener;

/**
 * 描述：自定义view 设置
 */
public class CustomViewSettings {

    /**
     * view距离屏幕左边边距
     */
    public int marginLeft = 0;

    /**
     * view距离屏幕右边边距
     */
    public int marginRight = 0;

    /**
     * view距离屏幕上端边距
     */
    public int marginTop = 0;

    /**
     * view距离屏幕底部边距
     */
    public int marginBottom = 0;

    /**
     * 控件宽度
     */
    public int width = -1;

    /**
     * 控件高度
     */
    public int height = -1;

    /**
     * 控件竖直位置
     */
    public int verticalRule = RelativeLayout.ALIGN_PARENT_TOP;

    /**
     * 控件水平位置
     */
    public int horizontalRule = RelativeLayout.CENTER_HORIZONTAL;

    public boolean isFinish = false;

    public boolean type = false;

    /**
     * 需要添加的view
     */
    public View view = null;

    /**
     * 添加的view回调
     */
    public ViewAttachListener shanYanCustomInterface = null;

    public int getMarginRight() {
        return marginRight;
    }

    public int getHeight() {
        return height;
    }


    public int getMarginTop() {
        return marginTop;
    }

    public ViewAttachListener getCustomInterface() {
        return shanYanCustomInterface;
    }

    public int getVerticalRule() {
        return verticalRule;
    }

    public int getHorizontalRule() {
        return horizontalRule;
    }


    public View getView() {
        return view;
    }

    public boolean getType() {
        return type;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    /**
     * Width and height start at -1, so a caller that never sets them leaves -1 for whoever reads
     * these settings to interpret.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * This is the only setter for marginLeft. All four margins are replaced together, in left,
     * top, right, bottom order, matching View.setPadding and MarginLayoutParams.setMargins.
     */
    public void setMargins (int left,int top,int right,int bottom){
        this.marginLeft=left;
        this.marginTop=top;
        this.marginRight=right;
        this.marginBottom=bottom;
    }

    public void setHorizontalRule(int horizontalRule) {
        this.horizontalRule = horizontalRule;
    }

    public void setCustomInterface(ViewAttachListener shanYanCustomInterface) {
        this.shanYanCustomInterface = shanYanCustomInterface;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setView(View view) {
        this.view = view;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public int getMarginLeft() {
        return marginLeft;
    }


    public boolean isFinish() {
        return isFinish;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, with the view and the listener shown through their own toString
        // or as null.
        return "CLCustomViewSetting{" +
                "marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", width=" + width +
                ", height=" + height +
                ", verticalRule=" + verticalRule +
                ", horizontalRule=" + horizontalRule +
                ", isFinish=" + isFinish +
                ", type=" + type +
                ", view=" + view +
                ", shanYanCustomInterface=" + shanYanCustomInterface +
                '}';
    }

    public void setVerticalRule(int verticalRule) {
        this.verticalRule = verticalRule;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
