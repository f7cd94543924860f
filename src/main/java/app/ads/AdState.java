/*
 * Integer codes for an ad's state: 0 idle, 1 ready.
 */
package app.ads;

public class AdState {
    /**
     * 空闲状态
     */
    public static final int STATE_IDLE = 0;
    /**
     * 就绪状态
     */
    public static final int STATE_READY = 1;
}
