/*
 * Holds the app's custom push-message permission name as a constant for code that needs it.
 */
package com.android.jcj.pigcheck;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.android.jcj.pigcheck.permission.JPUSH_MESSAGE";
    }
}
