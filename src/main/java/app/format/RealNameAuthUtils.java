/*
 * Answers real-name, anti-addiction and download-limit questions from a RealNameAuthConfigBean,
 * combined with the user's flags and age from UserManager. The bean is kept in memory and
 * persisted as JSON in this class's prefs file. It loads lazily on first read and is replaced
 * through setRealNameAuthConfigBean, which also re-initializes AgeGroupManager. The time rules
 * first decide whether today is a limited day, from a comma-separated list of weekdays or holiday
 * dates. They then check whether the current time of day falls inside one of the comma-separated
 * "start~end" slots. Static helpers normalize and mask names and ID numbers.
 */
package app.format;

import android.text.TextUtils;

import app.json.JsonHelper;
import app.util.PrefsBase;
import app.time.TimeFormatter;
import app.qqlogin.UserManager;

import com.zenneto.app.bean.settings.RealNameAuthConfigBean;

public class RealNameAuthUtils extends PrefsBase {
    @Override
    public String getPrefsName() {
        // Name of the prefs file that holds the serialized bean under BEAN_KEY.
        return "RealNameAuthUtils";
    }

    public static final String BEAN_KEY = "KEY_BEAN";
    public static volatile RealNameAuthUtils instance;
    public RealNameAuthConfigBean realNameAuthConfig;

    public static RealNameAuthUtils getInstance() {
        if (instance == null) {
            synchronized (RealNameAuthUtils.class) {
                if (instance == null) {
                    instance = new RealNameAuthUtils();
                }
            }
        }
        return instance;
    }

    public boolean isOpenRealName2() {
        return getRealNameAuthConfigBean().isOpenRealName();
    }

    /**
     * Returns UserManager's real-name flag; isRealNameAndNotPublic negates it.
     */
    public boolean isPublicLimited() {
        return UserManager.getInstance().hasRealNameAuth();
    }

    public boolean isOpenAntiAddiction2() {
        return getRealNameAuthConfigBean().isOpenAntiAddiction();
    }

    public boolean isOpenDownloadLimit2() {
        return getRealNameAuthConfigBean().isOpenDownloadLimit();
    }

    public boolean isAdsAllowed() {
        return UserManager.getInstance().hasRealNameAuthModified();
    }

    public boolean isAntiAddictionAdEnabled() {
        return isOpenAntiAddiction2() && UserManager.getInstance().isShowAntiAddiction();
    }

    /**
     * Because && binds tighter than ||, this means: isSeries, and anti-addiction on, and either
     * (flag shown and not inside a limited slot) or the age limit reached. Example: switch on,
     * flag false, age group open, adTime 16, user age 12 gives true through the age branch.
     */
    public boolean needAntiAddictionCheck(boolean isSeries, int adTime) {
        return isSeries &&
                isOpenAntiAddiction2()
                && (UserManager.getInstance().isShowAntiAddiction() && !isAntiAddictionLimited()
                || isAdTimeLimitReached(adTime))
                ;
    }

    public boolean isAntiAddictionLimited() {
        // On a day that is not limited, isInTimeSlot returns false whatever the slots say.
        return isInTimeSlot(isAntiAddictionDay(), getRealNameAuthConfigBean().antiAddictionTimeSlot);
    }

    public boolean isDownloadLimited() {
        return isInTimeSlot(isDownloadLimitDay(), getRealNameAuthConfigBean().downloadLimitTimeSlot);
    }

    /**
     * Same shape as needAntiAddictionCheck, but uses the download-limit switch, flag and slots.
     */
    public boolean needRealNameCheck(boolean isSeries, int adTime) {
        return isSeries && isOpenDownloadLimit2() && (UserManager.getInstance().isShowDownloadLimit()
                && !isDownloadLimited() || isAdTimeLimitReached(adTime));
    }

    private boolean isDownloadLimitDay() {
        return isTodayInDates(getRealNameAuthConfigBean().downloadLimitDates);
    }

    public boolean isOpenCommentReplyRealName2() {
        return getRealNameAuthConfigBean().isOpenCommentReplyRealName();
    }

    public boolean isModifyIconNickNameRealName() {
        return getRealNameAuthConfigBean().isOpenModifyIconNickNameRealName();
    }

    private boolean isAntiAddictionDay() {
        return isTodayInDates(getRealNameAuthConfigBean().antiAddictionDates);
    }

    public boolean isRealNameAndNotPublic() {
        return isOpenRealName2() && !isPublicLimited();
    }

    public boolean isRealNameAndAntiAddiction() {
        return isOpenRealName2() && isOpenAntiAddiction2();
    }

    public boolean isRealNameAndDownloadLimit() {
        return isOpenRealName2() && isOpenDownloadLimit2();
    }

    public boolean isRealNameAndCommentReply() {
        return isOpenRealName2() && isOpenCommentReplyRealName2();
    }

    public boolean isRealNameAndModifyIcon() {
        return isOpenRealName2() && isModifyIconNickNameRealName();
    }

    public boolean isRealNameForced2() {
        return getRealNameAuthConfigBean().isRealNameForced();
    }

    public boolean isRealNameNotForced2() {
        return getRealNameAuthConfigBean().isRealNameNotForced();
    }

    public boolean isDownloadLimitAndFlag() {
        boolean isRealNameDownloadLimit = isOpenDownloadLimit2();
        boolean flag = UserManager.getInstance().isShowDownloadLimit();
        return isRealNameDownloadLimit && flag;
    }

    /**
     * Only on a limited day, it returns the time left until the end of the first slot in list
     * order whose end is still after now, whatever that slot's start. It returns 0 otherwise or on
     * any parse error.
     */
    public long getAntiAddictionRemainMillis() {
        boolean isLimitDate = isAntiAddictionDay();
        if (isLimitDate) {
            try {
                // Formatting and then re-parsing turns the current epoch time into a time-of-day
                // value on the same scale as the slot bounds.
                long now = TimeFormatter.
                        getInstance().parseTimeOfDay(TimeFormatter.
                                getInstance().formatTimeOfDay(System.currentTimeMillis()));
                String realNameTimeSlot = getRealNameAuthConfigBean().antiAddictionTimeSlot;
                if (!TextUtils.isEmpty(realNameTimeSlot)) {
                    String[] timeSlots = realNameTimeSlot.split(",");
                    for (String timeSlot : timeSlots) {
                        String[] parts = timeSlot.split("~");
                        String startParts = parts[0];
                        String endParts = parts[1];
                        TimeFormatter.
                                getInstance().parseTimeOfDay(startParts);
                        long end = TimeFormatter.
                                getInstance().parseTimeOfDay(endParts);
                        // A slot whose end parses to 0 is skipped.
                        if (end != 0) {
                            long remain = end - now;
                            if (remain > 0) {
                                return remain;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public long getRemainTimeLimited() {
        long timeLimit = getAntiAddictionRemainMillis();
        // 10*60*1000 = 600,000 ms, so a value is passed on only in the last ten minutes. For
        // example, 300,000 is returned while 900,000 gives 0.
        return timeLimit > 0 && timeLimit <= 10 * 60 * 1000 ? timeLimit : 0;
    }

    /**
     * Replaces the in-memory bean and persists it with apply(), which writes asynchronously. The
     * age groups that isAdTimeLimitReached reads are asked for with it.
     */
    public void setRealNameAuthConfigBean(RealNameAuthConfigBean bean) {
        // Memory is updated first, so reads right after this call see the new bean before the
        // write finishes.
        this.realNameAuthConfig = bean;
        prefs.edit().putString(BEAN_KEY, JsonHelper.getInstance().toJsonWithType(bean, RealNameAuthUtils.class))
                .apply();
        AgeGroupManager.getInstance().init();
    }

    /**
     * Stored JSON is parsed only while the field is null. A missing or unparsable value yields a
     * default bean, which is cached, so this never returns null.
     */
    public RealNameAuthConfigBean getRealNameAuthConfigBean() {
        if (realNameAuthConfig == null) {
            realNameAuthConfig = JsonHelper.getInstance().parseObjectNullable(prefs.
                    getString(BEAN_KEY, ""), RealNameAuthConfigBean.class);
        }

        if (realNameAuthConfig != null) {
            return realNameAuthConfig;
        }
        return realNameAuthConfig = new RealNameAuthConfigBean();
    }

    /**
     * Entries are weekday numbers, with 7 standing where getWeekDayIndex returns 0. Holiday dates
     * are checked only when no weekday matched, and they must equal formatDate's output exactly.
     */
    private boolean isTodayInDates(String realNameDate) {
        //星期 0 记作 7
        String today = String.valueOf(TimeFormatter.getInstance().
                getWeekDayIndex(System.currentTimeMillis()));
        if ("0".equals(today)) {
            today = "7";
        }
        boolean needLimit = false;
        //判断星期
        if (!TextUtils.isEmpty(realNameDate)) {
            // Entries are compared exactly after splitting, so a list like "6, 7" with a space
            // would not match "7".
            String[] wds = realNameDate.split(",");
            for (String wd : wds) {
                if (today.equals(wd)) {
                    needLimit = true;
                    break;
                }
            }
        }
        //判断节假日
        if (!needLimit) {
            if (!TextUtils.isEmpty(getRealNameAuthConfigBean().legalHolidays)) {
                String[] hDays = getRealNameAuthConfigBean().legalHolidays.split(",");
                String todayDate = TimeFormatter.getInstance().formatDate(System.currentTimeMillis());
                for (String hDay : hDays) {
                    if (todayDate.equals(hDay)) {
                        needLimit = true;
                        break;
                    }
                }
            }
        }
        return needLimit;
    }

    //时段格式为 开始~结束，多个时段以逗号分隔
    private boolean isInTimeSlot(boolean needLimit, String realNameTimeSlot) {
        try {
            if (needLimit) {
                long now = TimeFormatter.
                        getInstance().parseTimeOfDay(TimeFormatter.
                                getInstance().formatTimeOfDay(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(realNameTimeSlot)) {
                    String[] timeSlots = realNameTimeSlot.split(",");
                    for (String timeSlot : timeSlots) {
                        String[] parts = timeSlot.split("~");
                        String startParts = parts[0];
                        String endParts = parts[1];
                        long start = TimeFormatter.
                                getInstance().parseTimeOfDay(startParts);
                        long end = TimeFormatter.
                                getInstance().parseTimeOfDay(endParts);
                        // Slots with a bound that parses to 0 are skipped.
                        if (start != 0 && end != 0) {
                            if (now >= start && now < end) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the age group for adTime is open, adTime is positive, and the known age is
     * below adTime. For adTime 18: age 16 gives true, while 18, or 0 for unknown, gives false.
     */
    public boolean isAdTimeLimitReached(int adTime) {
        boolean groupShow = AgeGroupManager.getInstance().isAgeGroupOpen(adTime);
        if (groupShow) {
            if (adTime > 0) {
                int age = UserManager.getInstance().getAge();
                return age > 0 ? age < adTime : false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The name as stored: no surrounding or inner spaces, "" for none.
     */
    public static String filterRealName(String realName) {
        // \s strips every whitespace character, inner ones included.
        return realName == null ? "" : realName.replaceAll("\\s", "");
    }

    /**
     * The ID number as stored: no spaces and an upper-case check letter, "" for none.
     */
    public static String filterIdCard(String idCard) {
        // Removes all whitespace, then upper-cases the whole string.
        return idCard == null ? "" : idCard.replaceAll("\\s", "").toUpperCase();
    }

    /**
     * Shows only the first character: "张三丰" becomes "张**".
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Adds one star per remaining character, so a one-character name comes back unchanged.
        return name.charAt(0) + repeatStar(name.length() - 1);
    }

    /**
     * Shows the first four and last four characters, e.g. "1101**********1234"; shorter numbers
     * are shown whole.
     */
    public static String maskIdNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        if (number.length() <= 8) {
            return number;
        }
        // An 18-character number keeps 4 characters, then 10 stars, then 4. A 9-character number
        // gets a single star.
        return number.substring(0, 4) + repeatStar(number.length() - 8) + number.substring(number.length() - 4);
    }

    /**
     * A count of zero or less yields "".
     */
    private static String repeatStar(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }
}
