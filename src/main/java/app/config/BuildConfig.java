package app.config;

public final class BuildConfig {

    /**
     * The Build Type used to generate this build.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The code version used to generate this build.
     */
    public static final int VERSION_CODE = 1;

    /**
     * The name version used to generate this build.
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * Indicates if this is a debug build.
     */
    public static final boolean DEBUG = false;

    public static final String BUILD_HASH = "5e08787313e05219";

    /**
     * The Application ID of this build variant.
     */
    public static final String APPLICATION_ID = "com.example.ocr";
}
