package app.speed.support;

import app.common.service.report.send.GameInfoPage;

/**
 * Adds nothing. All behaviour comes from GameInfoPage unchanged.
 */
public class BaseSpeedFragment extends GameInfoPage {

}
