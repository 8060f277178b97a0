package com.Jalrofen.DMM.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.IDMMGroupActivity;
import com.Jalrofen.DMM.activities.MoreActivity;
import com.Jalrofen.DMM.activities.SettingActivity;
import com.Jalrofen.DMM.activities.history.HistoryMainActivity;
import com.Jalrofen.DMM.activities.meter.MeterMainActivity;
import com.Jalrofen.DMM.activities.more.CopyrightActivity;
import com.Jalrofen.DMM.manager.BluetoothConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private final IDMMGroupActivity group = Robolectric.buildActivity(IDMMGroupActivity.class).setup().get();

    private Activity tab(int index) {
        ViewGroup tabs = (ViewGroup) group.findViewById(R.id.frame_tabs);
        tabs.getChildAt(index).performClick();
        assertTrue(tabs.getChildAt(index).isSelected());
        Activity shown = group.getLocalActivityManager().getCurrentActivity();
        ViewGroup container = (ViewGroup) group.findViewById(R.id.frame_container);
        // Tab content is the current child activity's decor view, added to the container as its
        // only child.
        assertSame(shown.getWindow().getDecorView(), container.getChildAt(0));
        assertEquals(1, container.getChildCount());
        return shown;
    }

    @Test
    public void moreThenCopyrightOpensCopyrightScreen() {
        MoreActivity more = (MoreActivity) tab(4);
        // The tab's activity runs as a child of the group, so its parent is the group.
        assertSame(group, more.getParent());
        TextView line = (TextView) more.findViewById(R.id.frame_more_copyright);
        line.performClick();
        assertEquals(Color.BLUE, line.getCurrentTextColor());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CopyrightActivity.class.getName(), next.getComponent().getClassName());
        CopyrightActivity copyright = Robolectric.buildActivity(CopyrightActivity.class, next).setup().get();
        copyright.findViewById(R.id.frame_left).performClick();
        assertTrue(copyright.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreLineIsUnderlined() {
        TextView line = (TextView) tab(4).findViewById(R.id.frame_more_copyright);
        // Idling lets layout run, so the line has a non-zero size before the bitmap is made.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        // Samples the right-edge column one line height below the top padding. ORing with BLACK
        // forces full alpha, so a white pixel of any opacity compares equal to WHITE.
        int y = line.getCompoundPaddingTop() + line.getLineHeight();
        assertEquals(Color.WHITE, bitmap.getPixel(line.getWidth() - 1, y) | Color.BLACK);
    }

    @Test
    public void tabsAndMeterButtonsSwitchScreens() {
        assertTrue(tab(4) instanceof MoreActivity);
        // Clicking toolsleft on tab 2 must make the meter screen the current child activity.
        tab(2).findViewById(R.id.toolsleft).performClick();
        assertTrue(group.getLocalActivityManager().getCurrentActivity() instanceof MeterMainActivity);
        assertTrue(tab(1) instanceof HistoryMainActivity);
        // On the history tab, frame_left must move the selection back to the first tab.
        tab(1).findViewById(R.id.frame_left).performClick();
        assertTrue(((ViewGroup) group.findViewById(R.id.frame_tabs)).getChildAt(0).isSelected());
        assertTrue(tab(3) instanceof SettingActivity);
    }

    @Test
    public void backAsksToExitAndConfirmClosesLinkAndFinishes() {
        BluetoothConnection link = BluetoothConnection.getInstance(group);
        // Gives the link in-memory streams, so the check below can show that exiting closed it.
        link.setStreams(new ByteArrayInputStream(new byte[0]), new ByteArrayOutputStream());
        tab(4);
        // Back does not finish the group; it shows a confirmation dialog.
        group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(group.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        SecurityManager old = System.getSecurityManager();
        // Every permission is allowed, but System.exit becomes a SecurityException carrying the
        // status, so the exit can be seen without stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if confirming never called System.exit.
            fail("exitApp not reached");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restores the previous security manager in all cases, so later tests run without the
            // exit trap.
            System.setSecurityManager(old);
        }
        // These checks run after exit was attempted, so the link was closed and the group set to
        // finish before the exit call.
        assertFalse(link.isConnected());
        assertTrue(group.isFinishing());
    }
}
