// Stand-in for the log switch of the maker's com.sdk SDK; none of that SDK is rebuilt, so nothing logs through it.
package com.sdk.log;

public class SdkLog {

    public static void setEnabled(boolean enabled) {
        // No com.sdk code runs in this build, so there is no output to switch.
    }
}
