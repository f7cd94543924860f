package com.zenneto.app.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * 自动安装: while the user has switched this accessibility service on, it presses the system
 * package installer's install, next and done buttons.
 */
public class InstallAccessibilityService extends AccessibilityService {

    /**
     * True while the system has this service connected (the settings page reads it).
     */
    public static boolean enabled = false;

    public static final String[] BUTTON_TEXTS = {"安装", "继续安装", "下一步", "完成", "确定", "Install", "Next", "Done", "OK"};

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        enabled = true;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null || root.getPackageName() == null || !root.getPackageName().toString().contains("packageinstaller")) {
            return;
        }
        for (String text : BUTTON_TEXTS) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
            for (AccessibilityNodeInfo node : nodes) {
                if (node.isClickable() && node.isEnabled() && node.getText() != null && text.equals(node.getText().toString())) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                    return;
                }
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        enabled = false;
        return super.onUnbind(intent);
    }
}
