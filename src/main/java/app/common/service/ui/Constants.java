/*
 * Holds forty-three int constants, VALUE_1 through VALUE_43, all between 0 and 6, declared in an
 * interface so any class can read or implement them. Many of them share a value; for example
 * VALUE_1, VALUE_4 and VALUE_6 are all 2. Code holding only an int therefore cannot tell which
 * constant it came from.
 */
package app.common.service.ui;

/**
 * Interface fields are implicitly public, static and final, and these are compile-time constants.
 * Callers copy the values in when they compile, so they must be rebuilt after any change here.
 */
public interface Constants {
    public static final int VALUE_1 = 2;
    public static final int VALUE_2 = 1;
    public static final int VALUE_3 = 0;
    public static final int VALUE_4 = 2;
    public static final int VALUE_5 = 1;
    public static final int VALUE_6 = 2;
    public static final int VALUE_7 = 1;
    public static final int VALUE_8 = 2;
    public static final int VALUE_9 = 3;
    public static final int VALUE_10 = 1;
    public static final int VALUE_11 = 2;
    public static final int VALUE_12 = 1;
    public static final int VALUE_13 = 0;
    public static final int VALUE_14 = 1;
    public static final int VALUE_15 = 0;
    public static final int VALUE_16 = 1;
    public static final int VALUE_17 = 4;
    public static final int VALUE_18 = 2;
    public static final int VALUE_19 = 2;
    public static final int VALUE_20 = 2;
    public static final int VALUE_21 = 2;
    public static final int VALUE_22 = 2;
    public static final int VALUE_23 = 4;
    public static final int VALUE_24 = 4;
    public static final int VALUE_25 = 3;
    public static final int VALUE_26 = 0;
    public static final int VALUE_27 = 3;
    public static final int VALUE_28 = 0;
    public static final int VALUE_29 = 0;
    public static final int VALUE_30 = 0;
    public static final int VALUE_31 = 2;
    public static final int VALUE_32 = 1;
    public static final int VALUE_33 = 2;
    public static final int VALUE_34 = 6;
    public static final int VALUE_35 = 0;
    public static final int VALUE_36 = 1;
    public static final int VALUE_37 = 1;
    public static final int VALUE_38 = 0;
    public static final int VALUE_39 = 1;
    public static final int VALUE_40 = 1;
    public static final int VALUE_41 = 1;
    public static final int VALUE_42 = 3;
    public static final int VALUE_43 = 1;
}
