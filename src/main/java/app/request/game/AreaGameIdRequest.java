package app.request.game;

import app.common.service.net.response.ListRequest;

public class AreaGameIdRequest extends ListRequest<String> {
    /**
     * These are code values for setCode. The response comes back as a list of Strings.
     */
    public static final String NODOWNLOAD_GAME = "nodownload-game";
    public static final String PINGBI_GAME = "pingbi-game";


    @Override
    public String getPath() {
        return "game/info/getAreaGameId";
    }


    public void setCode(String code) {
        params.code = code;
    }

}
