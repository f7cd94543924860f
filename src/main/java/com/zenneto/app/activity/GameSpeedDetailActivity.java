/*
 * BaseActivity subclass with no behavior of its own.
 */
package com.zenneto.app.activity;

public class GameSpeedDetailActivity extends BaseActivity {

}
