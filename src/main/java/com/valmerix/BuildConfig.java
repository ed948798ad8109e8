package com.valmerix;

/**
 * Hand-written build constants; there is no Android Gradle build here to generate them.
 */
public final class BuildConfig
{
    public static final String APPLICATION_ID = "com.valmerix.class9";
}
