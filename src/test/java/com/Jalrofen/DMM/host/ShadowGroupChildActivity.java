package com.Jalrofen.DMM.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host shadow: a child started by an ActivityGroup has its parent in the real mParent field,
 * which ShadowActivity.getParent() does not read.
 */
@Implements(Activity.class)
public class ShadowGroupChildActivity extends ShadowActivity {

    @Implementation
    protected Activity getParent() {
        // Uses ShadowActivity's answer when it has one, else the real mParent field the group set.
        Activity parent = super.getParent();
        return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
    }
}
