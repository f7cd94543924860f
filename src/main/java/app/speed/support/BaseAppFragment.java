package app.speed.support;

import app.common.service.report.send.ReportBaseFragment;

/**
 * Adds nothing. All behaviour comes from ReportBaseFragment unchanged.
 */
public class BaseAppFragment extends ReportBaseFragment {

}
