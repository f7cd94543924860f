/*
 * Holds shared string constants and the joinWithUnderscore helper. Subclasses such as
 * SearchGameKeys and VideoEvents call the helper in their static initializers to compose event
 * keys from these constants.
 */
package app.common.service.ui.stats;

/**
 *  关键字构造统计关键字
 * */
public class EventKeyBuilder {
    public static final String ABSTRACT_KEYWORD = "";
    public static final String BREAK_KEYWORD = "";
    public static final String CASE_KEYWORD = "";
    public static final String CATCH_KEYWORD = "";
    public static final String CLASS_KEYWORD = "";

    public static final String CONST_KEYWORD = "";
    public static final String CONTINUE_KEYWORD = "";
    public static final String DEFAULT_KEYWORD = "";
    public static final String ELSE_KEYWORD = "";
    public static final String EXTENDS_KEYWORD = "";

    public static final String FINAL_KEYWORD = "";
    public static final String FINALLY_KEYWORD = "";
    public static final String GOTO_KEYWORD = "";
    public static final String IMPLEMENTS_KEYWORD = "";
    public static final String IMPORT_KEYWORD = "";

    public static final String INSTANCEOF_KEYWORD = "";
    public static final String INTERFACE_KEYWORD = "";
    public static final String NATIVE_KEYWORD = "";
    public static final String NEW_KEYWORD = "";
    public static final String PACKAGE_KEYWORD = "";

    public static final String PRIVATE_KEYWORD = "";
    public static final String PROTECTED_KEYWORD = "";
    public static final String PUBLIC_KEYWORD = "";
    public static final String RETURN_KEYWORD = "";
    public static final String STATIC_KEYWORD = "";

    public static final String STRICTFP_KEYWORD = "";
    public static final String SUPER_KEYWORD = "";
    public static final String SWITCH_KEYWORD = "";
    public static final String SYNCHRONIZED_KEYWORD = "";
    public static final String THIS_KEYWORD = "";

    public static final String THROW_KEYWORD = "";
    public static final String THROWS_KEYWORD = "";
    public static final String TRANSIENT_KEYWORD = "";
    public static final String TRY_KEYWORD = "";
    public static final String VOLATILE_KEYWORD = "";

    public static final String WHILE_KEYWORD = "";

    public static final String EMPTY_A = "";
    public static final String EMPTY_B = "";
    public static final String EMPTY_C = "";
    public static final String EMPTY_D = "";
    public static final String EMPTY_E = "";
    public static final String EMPTY_F = "";
    public static final String EMPTY_G = "";
    public static final String EMPTY_H = "";

    /**
     * Converts each argument with String.valueOf and joins them in order, with one underscore
     * between neighbours. For example, ("a", 1, null) gives "a_1_null", because a null element
     * becomes "null". A single argument comes back as its string form with no underscore. Callers
     * must pass at least one value: an empty array fails at arr[0] with
     * ArrayIndexOutOfBoundsException, and a null array fails with NullPointerException.
     */
    public static String joinWithUnderscore(Object... arr) {
        String ret = String.valueOf(arr[0]);
        for(int i = 1; i < arr.length; ++i) {
            // The right-hand side is a String, so '_' is concatenated as a character rather than
            // added as a number. Each step appends an underscore and then the next element.
            ret += '_' + String.valueOf(arr[i]);
        }
        return ret;
    }
}
