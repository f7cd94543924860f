package app.http.keywords;

/**
 * thisKeyword starts as "2"; every other field starts as null.
 */
public class ShortKeywordSet {
    public String tryKeyword;
    public String elseKeyword;
    public String breakKeyword;
    public String catchKeyword;
    public String classKeyword;
    public String gotoKeyword;
    public String caseKeyword;
    public String newKeyword;
    public String thisKeyword = "2";
}
