/*
 * Copies four R.array resource ids into same-named public static int fields, so callers can read
 * them through CommonUiIntIds instead of R.array.
 */
package com.payu.commonui;

public final class CommonUiIntIds {

    public static int com_google_android_gms_fonts_certs = R.array.com_google_android_gms_fonts_certs;

    public static int com_google_android_gms_fonts_certs_dev = R.array.com_google_android_gms_fonts_certs_dev;

    public static int com_google_android_gms_fonts_certs_prod = R.array.com_google_android_gms_fonts_certs_prod;

    public static int userCancellationFeedback = R.array.userCancellationFeedback;


}
