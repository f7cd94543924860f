package com.zenneto.app.activity;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

}
