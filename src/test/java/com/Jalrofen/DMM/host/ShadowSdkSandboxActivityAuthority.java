package com.Jalrofen.DMM.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shadow: LocalActivityManager asks this class whether an intent starts an SDK sandbox
 * activity; under Robolectric that asks a package manager that has no answer, so no intent does.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // No intent counts as a sandbox start, so LocalActivityManager always takes the normal
        // activity path.
        return false;
    }
}
