/*
 * Plain holder that pairs an article id with a brand string.
 */
package com.zenneto.app.bean.game.speed;

public class GameDisConnectBean {
    public int articleId;
    public String brand;
}
