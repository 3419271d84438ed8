package app.config;

/**
 * App-wide constants.
 */
public class AppConfig {

    /**
     * The WeChat open-platform app id used for sign-in, share and pay. The release id is not part
     * of these sources: it stays empty until one is set here.
     */
    public static final String WX_APP_ID = "";

    /** Storage key of the withdraw-account sign records (account id to last sign time). */
    public static final String KEY_SIGN_RECORDS = "sign_records";
}
