package com.Jalrofen.DMM.host;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appName() {
        assertEquals("iDMM", RuntimeEnvironment.getApplication().getString(com.Jalrofen.DMM.R.string.app_name));
    }
}
