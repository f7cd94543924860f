package app.http.keywords;

/**
 * Plain holder of public mutable fields. Until assigned, the String fields are null and the long
 * and int fields are zero.
 */
public class KeywordSet {
    public String tryKeyword;
    public String elseKeyword;
    public String classKeyword;
    public String superKeyword;
    public long importKeyword;
    public String catchKeyword;
    public String breakKeyword;
    public String finalKeyword;
    public String throwKeyword;
    public String gotoKeyword;
    public String extendsKeyword;
    public String whileKeyword;
    public String switchKeyword;
    public String publicKeyword;
    public long nativeKeyword;
    public String caseKeyword;
    public String returnKeyword;
    public String newKeyword;
    public String throwsKeyword;
    public String staticKeyword;
    public String thisKeyword;
    public String constKeyword;
    public int defaultKeyword;
}
