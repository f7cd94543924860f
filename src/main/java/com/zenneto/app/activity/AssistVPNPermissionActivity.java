package com.zenneto.app.activity;

import android.app.Activity;

/**
 * 辅助虚拟通道权限页面
 */
public class AssistVPNPermissionActivity extends Activity {
}
