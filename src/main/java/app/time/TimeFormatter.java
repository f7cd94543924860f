/*
 * Static and instance helpers that turn epoch-millisecond timestamps and second counts into
 * display strings, most with Chinese labels, plus weekday lookup from a string-array resource.
 * Building the singleton runs init, which reads weekDays from BoxApplication.instance and also
 * hands that application to CountdownTimer, so the weekday methods depend on getInstance. The
 * relative-time methods compare against System.currentTimeMillis and find local midnight from the
 * default zone's raw offset. Each pattern method creates a new SimpleDateFormat in the default
 * locale and zone.
 */
package app.time;

import android.app.Application;

import app.json.ListenerRegistry;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeFormatter<T> extends ListenerRegistry<T> {
   /**
    * Millisecond units for the relative-time methods; SECOND_MILLIS also sets CountdownTimer's
    * tick period.
    */
   public static final long SECOND_MILLIS = 1000L;
   public static final long MINUTE_MILLIS = 60000L;
   public static final long HOUR_MILLIS = 3600000L;
   public static final long DAY_MILLIS = 86400000L;
   public static final long WEEK_MILLIS = 604800000L;
   public static volatile TimeFormatter INSTANCE;
   public Application application;
   /**
    * One Calendar shared by both weekday methods, reset to each timestamp before it is read.
    */
   public Calendar calendar;
   /**
    * Filled by init from R.array.day_of_week; it needs at least seven entries for the indexes the
    * weekday lookup produces.
    */
   public String[] weekDays;

   public TimeFormatter() {
      this.application = null;
      this.calendar = Calendar.getInstance();
      this.weekDays = null;
      this.init(BoxApplication.instance);
   }

   /**
    * Duration is in seconds. Hours appear if withHours is set or duration exceeds 3600, so 3725
    * gives 01:02:05. At exactly 3600 without withHours the short form does not wrap minutes and
    * prints 60:00.
    */
   public static String formatDuration(long duration, boolean withHours) {
      String formatted;
      if (withHours || duration > 3600L) {
         formatted = String.format("%02d:%02d:%02d", duration / 3600L, duration / 60L % 60L, duration % 60L);
      } else {
         formatted = String.format("%02d:%02d", duration / 60L, duration % 60L);
      }

      return formatted;
   }

   public static TimeFormatter getInstance() {
      if (INSTANCE == null) {
         synchronized (TimeFormatter.class){
            if (INSTANCE == null) {
               INSTANCE = new TimeFormatter();
            }
         }
      }

      return INSTANCE;
   }

   /**
    * If BoxApplication.instance is null, getResources throws here, and building the singleton
    * fails.
    */
   private void init(Application application) {
      this.application = application;
      this.weekDays = application.getResources().getStringArray(R.array.day_of_week);
      CountdownTimer.getInstance().setApplication(application);
   }

   /**
    * Zero or negative timestamps give an empty string. Otherwise getMonth is zero-based, hence the
    * +1, so a March 5 timestamp in the default zone gives 3月5日开测.
    */
   public static String formatMonthDayStart(long timestamp) {
      String monthDayStart = "";
      if (timestamp > 0L) {
         Date date = new Date(timestamp);
         monthDayStart = String.format("%s月%s日开测", new Object[]{date.getMonth() + 1, date.getDate()});
      }

      return monthDayStart;
   }

   /**
    * Same rules as formatMonthDayStart, ending in the deadline suffix instead.
    */
   public static String formatMonthDayDeadline(long timestamp) {
      String monthDayDeadline = "";
      if (timestamp > 0L) {
         Date date = new Date(timestamp);
         monthDayDeadline = String.format("%s月%s日截止测试", new Object[]{date.getMonth() + 1, date.getDate()});
      }

      return monthDayDeadline;
   }

   /**
    * A null timestamp throws when it is unboxed for the Date constructor, and the same holds for
    * every Long-taking formatter here.
    */
   public String formatDateTime(Long timestamp) {
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
      return dateFormat.format(new Date(timestamp));
   }

   public String getWeekDayName(long timestamp) {
      this.calendar.setTimeInMillis(timestamp);
      // DAY_OF_WEEK runs from 1 = Sunday through 7 = Saturday, giving indexes 0..6.
      return this.weekDays[this.calendar.get(Calendar.DAY_OF_WEEK) - 1];
   }

   /**
    * Same 0..6 index the name lookup uses, for example 1 for Monday.
    */
   public int getWeekDayIndex(long timestamp) {
      this.calendar.setTimeInMillis(timestamp);
      return this.calendar.get(Calendar.DAY_OF_WEEK) - 1;
   }

   public String formatDate(Long timestamp) {
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("yyyy-MM-dd");
      return dateFormat.format(new Date(timestamp));
   }

   public String formatDateDotted(Long timestamp) {
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("yyyy.MM.dd");
      return dateFormat.format(new Date(timestamp));
   }

   /**
    * True once at least 604800000 ms have passed; future timestamps give a negative difference and
    * false.
    */
   public boolean isOlderThanWeek(long timestamp) {
      return System.currentTimeMillis() - timestamp >= WEEK_MILLIS;
   }

   /**
    * Only HH:mm is parsed, so the date defaults to 1970-01-01 in the default zone. In UTC+8,
    * "08:30" becomes 1800000. On a parse failure it prints the stack trace and returns 0, which is
    * also the result for 00:00 when the zone offset is zero.
    */
   public long parseTimeOfDay(String timeString) {
      long timestamp = 0L;

      try {
         SimpleDateFormat timeFormat = new SimpleDateFormat();
         timeFormat.applyPattern("HH:mm");
         java.util.Date time = timeFormat.parse(timeString);
         timestamp = time.getTime();
      } catch (ParseException exception) {
         exception.printStackTrace();
      }

      return timestamp;
   }

   /**
    * Counts whole UTC days since the epoch, starting at 1, ignoring the local zone: 0 gives 1 and
    * 86400000 gives 2.
    */
   public int getDayNumber(long timestamp) {
      return (int) (timestamp / DAY_MILLIS) + 1;
   }

   /**
    * Earlier years print in full as yyyy-MM-dd; the current year and later years drop the year.
    */
   public String formatDateSmart(long timestamp) {
      Date date = new Date(timestamp);
      String dateStr;
      if ((new Date(System.currentTimeMillis())).getYear() > date.getYear()) {
         SimpleDateFormat dateFormat = new SimpleDateFormat();
         dateFormat.applyPattern("yyyy-MM-dd");
         dateStr = dateFormat.format(date);
      } else {
         SimpleDateFormat dateFormat = new SimpleDateFormat();
         dateFormat.applyPattern("MM-dd");
         dateStr = dateFormat.format(date);
      }

      return dateStr;
   }

   public String formatRelativeDay(long timestamp) {
      long currentTime = System.currentTimeMillis();
      long elapsedTime = currentTime - timestamp;
      // local midnight of the current day
      long todayStart = (currentTime + TimeZone.getDefault().getRawOffset()) / DAY_MILLIS * DAY_MILLIS - TimeZone.getDefault().getRawOffset();
      String relativeTime;
      // For UTC+8 the offset is 28800000: adding it shifts now to local time, the division floors
      // to the local day, and subtracting maps local midnight back to epoch millis. Raw offset
      // ignores daylight saving. Anything from that midnight on, future stamps included, counts as
      // today.
      if (todayStart <= timestamp) {
         relativeTime = "今天";
      } else if (todayStart - timestamp < DAY_MILLIS) {
         relativeTime = "昨天";
      } else {
         // Counts elapsed 24-hour spans, not calendar days. At 10:00, a stamp from 23:00 two
         // calendar days earlier is 35 hours old and shows 1天前. From 4 spans on, the date rule
         // matches formatDateSmart.
         long daysAgo = elapsedTime / DAY_MILLIS;
         if (daysAgo < 4L) {
            relativeTime = String.format("%d天前", daysAgo);
         } else {
            Date date = new Date(timestamp);
            String dateStr;
            if ((new Date(System.currentTimeMillis())).getYear() > date.getYear()) {
               SimpleDateFormat dateFormat = new SimpleDateFormat();
               dateFormat.applyPattern("yyyy-MM-dd");
               dateStr = dateFormat.format(date);
            } else {
               SimpleDateFormat dateFormat = new SimpleDateFormat();
               dateFormat.applyPattern("MM-dd");
               dateStr = dateFormat.format(date);
            }

            relativeTime = dateStr;
         }
      }

      return relativeTime;
   }

   public String formatDateMinute(long timestamp) {
      Date date = new Date(timestamp);
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("yyyy-MM-dd HH:mm");
      return dateFormat.format(date);
   }

   /**
    * Truncates to whole minutes, so 119999 ms shows 1分钟.
    */
   public String formatMinutes(long durationMillis) {
      return String.format("%d分钟", durationMillis / MINUTE_MILLIS);
   }

   public String formatTimeAgo(Long timestamp) {
      long currentTime = System.currentTimeMillis();
      long elapsedTime = currentTime - timestamp;
      String relativeTime;
      // Bands are under a minute, whole minutes under an hour, hours while still today, 昨天 for the
      // previous local day, then a date. A future timestamp has negative elapsed time and falls in
      // the first band.
      if (elapsedTime < MINUTE_MILLIS) {
         relativeTime = "刚刚";
      } else if (elapsedTime < HOUR_MILLIS) {
         relativeTime = String.format("%d分钟前", elapsedTime / MINUTE_MILLIS);
      } else {
         // local midnight of the current day
         long todayStart = (currentTime + TimeZone.getDefault().getRawOffset()) / DAY_MILLIS * DAY_MILLIS - TimeZone.getDefault().getRawOffset();
         String dateStr;
         if (todayStart <= timestamp) {
            relativeTime = String.format("%d小时前", elapsedTime / HOUR_MILLIS);
         } else if (todayStart - timestamp < DAY_MILLIS) {
            relativeTime = "昨天";
         } else {
            Date date = new Date(timestamp);
            if ((new Date(System.currentTimeMillis())).getYear() > date.getYear()) {
               SimpleDateFormat dateFormat = new SimpleDateFormat();
               dateFormat.applyPattern("yyyy-MM-dd");
               dateStr = dateFormat.format(date);
            } else {
               SimpleDateFormat dateFormat = new SimpleDateFormat();
               dateFormat.applyPattern("MM-dd");
               dateStr = dateFormat.format(date);
            }

            relativeTime = dateStr;
         }
      }

      return relativeTime;
   }

   /**
    * Unlike formatTimeAgo, hours run for a full 24 hours regardless of midnight and there is no 昨天
    * step; 30 hours ago goes straight to a date.
    */
   public String formatTimeAgoShort(Long timestamp) {
      long currentTime = System.currentTimeMillis();
      long elapsedTime = currentTime - timestamp;
      String timeAgo;
      if (elapsedTime < MINUTE_MILLIS) {
         timeAgo = "刚刚";
      } else if (elapsedTime < HOUR_MILLIS) {
         timeAgo = String.format("%d分钟前", elapsedTime / MINUTE_MILLIS);
      } else if (elapsedTime < DAY_MILLIS) {
         timeAgo = String.format("%d小时前", elapsedTime / HOUR_MILLIS);
      } else {
         Date date = new Date(timestamp);
         String dateStr;
         if ((new Date(System.currentTimeMillis())).getYear() > date.getYear()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat();
            dateFormat.applyPattern("yyyy-MM-dd");
            dateStr = dateFormat.format(date);
         } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat();
            dateFormat.applyPattern("MM-dd");
            dateStr = dateFormat.format(date);
         }

         timeAgo = dateStr;
      }

      return timeAgo;
   }

   public String formatDateChinese(long timestamp) {
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("yyyy年MM月dd日");
      return dateFormat.format(new Date(timestamp));
   }

   /**
    * Hour and minute joined by a hyphen, whereas formatTimeOfDay uses a colon.
    */
   public String formatTimeHyphen(Long timestamp) {
      SimpleDateFormat timeFormat = new SimpleDateFormat();
      timeFormat.applyPattern("HH-mm");
      return timeFormat.format(new Date(timestamp));
   }

   public String formatTimeOfDay(Long timestamp) {
      SimpleDateFormat timeFormat = new SimpleDateFormat();
      timeFormat.applyPattern("HH:mm");
      return timeFormat.format(new Date(timestamp));
   }

   public String formatMonthDayShort(Long timestamp) {
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("MM-dd");
      return dateFormat.format(new Date(timestamp));
   }
}
