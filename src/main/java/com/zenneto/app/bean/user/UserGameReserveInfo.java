/*
 * Plain holder of a game id and a version id, both kept as strings.
 */
package com.zenneto.app.bean.user;

public class UserGameReserveInfo {

    public String gameId;
    public String versionId;
}
