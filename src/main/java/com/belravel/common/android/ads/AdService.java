package com.belravel.common.android.ads;

/** Ad request settings shared with web pages that show ads. */
public class AdService {
    /** The app id sent with ad requests (the application package). */
    public static String PARAM_VALUE_APP_ID = "com.belravel.fa.wol";
}
