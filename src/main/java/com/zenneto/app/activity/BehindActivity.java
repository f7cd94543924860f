/*
 * Transparent activity subclass that adds no behavior of its own.
 */
package com.zenneto.app.activity;

public class BehindActivity extends TransparentActivity {

}
