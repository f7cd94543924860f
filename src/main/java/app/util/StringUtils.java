/*
 * Static string helpers for joining, splitting, counting, trimming and simple reformatting. Unless
 * a method checks for null itself, a null string argument causes a NullPointerException.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    public static final String ENCODING = "utf8";
    public static final String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * 连接字符串
     */
    public static String join(List<String> items, char split,
                              boolean filterNullWithEmpty) {
        // A null list gives "" or null depending on filterNullWithEmpty. Otherwise the items are
        // joined with split between them, so ["a","b","c"] with ',' gives "a,b,c".
        if (items == null && filterNullWithEmpty) return "";
        if (items == null && !filterNullWithEmpty) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            String v = items.get(i);
            // A null element is appended as the text "null".
            sb.append(v);
            // 如果数组没有结束，拼接分隔符
            if (i < items.size() - 1) sb.append(split);
        }
        return sb.toString();
    }

    /**
     * 计算某字符串在另一字符串中出现的次数
     */
    public static int countOccurrences(String s, String sub) {
        if (sub == null || sub.length() == 0) return 0;
        int count = 0;
        int i;
        // Counts matches that do not overlap, because the search resumes after each whole match.
        // Example: "aaaa" with "aa" gives 2.
        while ((i = s.indexOf(sub)) != -1) {
            s = s.substring(i + sub.length());
            count++;
        }
        return count;
    }

    /**
     * 去掉URL中的协议和Host, 如: http://10.10.1.1或https://10.10.1.1
     *
     * @return 去掉Host后的后缀URL
     */
    public static String stripUrlHost(String url) {
        if (url.startsWith("http://"))
            url = url.substring(7);
        else if (url.startsWith("https://"))
            url = url.substring(8);
        for (int i = 0; i < url.length(); i++)
            if (url.charAt(i) == '/') {
                url = url.substring(i);
                break;
            }
        return url;
    }

    /**
     * 去掉最后一个'.'及其后的部分
     *
     * @param s 类似foo.bar格式的名称
     * @return 去掉拓展名后的文件名
     */
    public static String removeExtension(String s) {
        int dot = s.lastIndexOf('.');
        // Example: "a.b.c" gives "a.b", and ".bashrc" gives "" because its dot is at index 0.
        if (dot < 0) return s;
        return s.substring(0, dot);
    }

    public static String firstToken(String s) {
        s = s.trim();
        // Only a plain space ends the token. A tab inside the trimmed text does not split it.
        int space = s.indexOf(' ');
        if (space == -1) return s;
        return s.substring(0, space);
    }

    /**
     * 去掉\r，并去除首尾空白。
     */
    public static String removeCarriageReturns(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\r') sb.append(c);
        }
        // trim() removes every leading and trailing character up to and including space, not only
        // \r.
        return sb.toString().trim();
    }

    /**
     * Recognises only these four ASCII characters as whitespace, used by skipWhitespaceFrom.
     */
    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /**
     * 按delims中的任一字符拆分字符串，everyDelim为false时忽略空的子串
     */
    public static List<String> splitAny(String s, String delims, boolean everyDelim) {
        List<String> result = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            int e = i;
            while (e < s.length() && delims.indexOf(s.charAt(e)) == -1) ++e;
            // Example with delims ",": "a,,b" gives [a, b] when everyDelim is false and [a, "", b]
            // when true. A trailing delimiter such as "a," adds no empty last element, because the
            // loop ends once i passes the end.
            if (everyDelim || e > i) result.add(s.substring(i, e));
            i = e + 1;
        }
        return result;
    }


    /**
     * 安全地截取s字符串的(begin, end)范围，begin是负数取0，end大于长度取长度
     */
    public static String safeSubstring(final String s, int begin, int end) {
        if (begin < 0) begin = 0;
        // Only clamps the bounds. A begin past the end of s, or a begin greater than end after
        // clamping, still makes substring throw.
        if (end > s.length()) end = s.length();
        return s.substring(begin, end);
    }

    /**
     * 将字符串根据delimeter 进行分割
     *
     * @param everyDelim 为true 表示如果存在相连delimeter也进行分割
     */
    public static List<String> splitString
    (String s, String delimeter, boolean everyDelim) {
        List<String> result = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            int e = s.indexOf(delimeter, i);
            if (e == -1) {
                result.add(s.substring(i));
                break;
            }
            // 表示结果相邻而且不需要everyDleim，不添加空字符串，否则会添加。
            if (everyDelim || e > i) result.add(s.substring(i, e));
            // Skips the whole delimeter, so multi-character delimiters work. Example: "a::b" with
            // ":" gives [a, b] when everyDelim is false and [a, "", b] when true.
            i = e + delimeter.length();
        }
        return result;
    }


    /**
     * 返回s字符串里最先出现delims中包含字符之前的子字符串
     */
    public static String substringBeforeAny(final String s, final String delims) {
        int min = s.length();
        for (int i = 0; i < min; i++)
            if (delims.indexOf(s.charAt(i)) != -1) return s.substring(0, i);
        return s;
    }

    public static String digitsOnly(final String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Keeps only ASCII '0' to '9'. Other Unicode digits are dropped.
            if (c >= '0' && c <= '9') sb.append(c);
        }
        return sb.toString();
    }

    /**
     * 传递的修改过后的str，首字母被大写
     */
    public static String capitalize(String str) {
        // Null and empty both give "", never null.
        if (str == null || str.length() == 0) return "";
        char c = str.charAt(0);
        if (Character.isUpperCase(c)) return str;
        return Character.toUpperCase(c) + str.substring(1);
    }

    public static int skipWhitespace(String line) {
        return skipWhitespaceFrom(line, 0);
    }

    /**
     * 跳过line中的空白字符，并返回第一个非空白字符的索引
     */
    public static int skipWhitespaceFrom(String line, int pos) {
        while (pos < line.length() && isWhitespace(line.charAt(pos))) ++pos;
        // Returns line.length() when every character from pos onward is whitespace.
        return pos;
    }

    /**
     * 将字符串"null" 转化为""
     */
    public static String nullToEmpty(String str) {
        // Maps only the literal text "null" to "". A real null reference is returned unchanged.
        return "null".equals(str) ? "" : str;
    }
}
