/*
 * Single-flag holder whose online boolean carries a yes/no status.
 */
package com.zenneto.app.bean.game.speed;

public class GameSpeedAckBean {
    public boolean online;
}
