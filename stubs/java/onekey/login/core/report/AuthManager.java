package onekey.login.core.report;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the one-key login SDK's (Shanyan) statistics reporter. The reports are kept for a
 * test to read instead of going to the SDK's server.
 */
public class AuthManager {
    public static final Reporter reporter = new Reporter();

    public static Reporter getReporter() {
        return reporter;
    }

    public static class Reporter {
        public final List<String> reports = new ArrayList<>();
        public long timerStart;

        public void startTimer() {
            timerStart = System.currentTimeMillis();
        }

        public void reportResult(int type, String operator, long uptime, long time) {
            reports.add("result:" + type + ":" + operator);
        }

        public void reportFailure(int code, String operator, int type, String step, String count, String info, String time,
                                  long uptime, long elapsed, String innerCode, String innerDesc, boolean upload, boolean finish) {
            reports.add("failure:" + code + ":" + operator + ":" + innerDesc);
        }
    }
}
