/*
 * Reuses GameCodePage unchanged under this name, adding no members.
 */
package app.common.service.report.send.feedback;

import app.common.service.report.send.GameCodePage;

public class SpeedPagerBase extends GameCodePage {
}
