/*
 * Holds a single endpoint path constant for the channel list.
 */
package app.api;

/**
 * 渠道Api
 */
public class ChannelApi {

    public static final String CHANNEL_LIST = "channel/list";

}
