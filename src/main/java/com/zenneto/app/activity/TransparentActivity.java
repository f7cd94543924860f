/*
 * Empty BaseActivity subclass; adds no behavior of its own, inheriting everything.
 */
package com.zenneto.app.activity;

public class TransparentActivity extends BaseActivity {
    
}
