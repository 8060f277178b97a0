package com.Jalrofen.DMM.scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.*;
import com.Jalrofen.DMM.activities.history.*;
import com.Jalrofen.DMM.activities.meter.*;
import com.derek.test.bluetooth.BluetoothService;

import devices.StandInMeter;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchFlow {
    static void shot(Activity a, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 100 && !c.getAsBoolean(); i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(c.getAsBoolean());
    }
    static Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }
    static void click(ListView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        View row = list.getChildAt(pos);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
    }

    @Test
    public void flow() throws Exception {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(d).setName("QM1576");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(d));
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        await(splash::isFinishing);
        ActivityController<IDMMGroupActivity> gc = Robolectric.buildActivity(IDMMGroupActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        IDMMGroupActivity g = gc.get();
        MeterMainActivity meter = (MeterMainActivity) g.getLocalActivityManager().getCurrentActivity();
        meter.findViewById(R.id.meter_connect).performClick();
        Intent bt = next();
        System.out.println("FLOW connect opens " + bt.getComponent().getClassName());
        ActivityController<BluetoothActivity> bc = Robolectric.buildActivity(BluetoothActivity.class, bt).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ListView list = (ListView) bc.get().findViewById(R.id.bluetooth_list);
        System.out.println("FLOW devices listed " + list.getCount());
        click(list, 0);
        System.out.println("FLOW bt finishing " + bc.get().isFinishing());
        bc.pause().stop().destroy();
        gc.pause().resume();
        StandInMeter m = new StandInMeter("QM1576", shadowOf(BluetoothService.getInstance().getSocket()).getInputStreamFeeder());
        m.show("1.234", "VDC");
        TextView reading = (TextView) meter.findViewById(R.id.meter_reading);
        await(() -> reading.getText().toString().equals("1.234"));
        meter.findViewById(R.id.meter_record).performClick();
        m.show("2.500", "VDC");
        await(() -> reading.getText().toString().equals("2.500"));
        meter.findViewById(R.id.meter_record).performClick();
        meter.findViewById(R.id.meter_stop).performClick();
        shot(g, "f_meter");
        ((ViewGroup) g.findViewById(R.id.frame_tabs)).getChildAt(1).performClick();
        HistoryMainActivity h = (HistoryMainActivity) g.getLocalActivityManager().getCurrentActivity();
        ListView hl = (ListView) h.findViewById(R.id.history_list);
        await(() -> hl.getCount() > 0);
        System.out.println("FLOW history rows " + hl.getCount());
        shot(g, "f_history");
        click(hl, 0);
        Intent di = next();
        System.out.println("FLOW history tap opens " + di.getComponent().getClassName());
        ActivityController<HistoryDetailActivity> dc = Robolectric.buildActivity(HistoryDetailActivity.class, di).setup();
        await(() -> ((ListView) dc.get().findViewById(R.id.detail_list)).getCount() > 0);
        System.out.println("FLOW detail samples " + ((ListView) dc.get().findViewById(R.id.detail_list)).getCount());
        shot(dc.get(), "f_detail");
        dc.get().findViewById(R.id.detail_export).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("FLOW export toast " + ShadowToast.getTextOfLatestToast());
        dc.get().findViewById(R.id.frame_left).performClick();
        dc.pause().stop().destroy();
        gc.pause().resume();
        System.out.println("FLOW back to " + g.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName() + " finishing=" + g.isFinishing());
        ((ViewGroup) g.findViewById(R.id.frame_tabs)).getChildAt(2).performClick();
        shot(g, "f_tools");
        ((ViewGroup) g.findViewById(R.id.frame_tabs)).getChildAt(3).performClick();
        shot(g, "f_setting");
        ((ViewGroup) g.findViewById(R.id.frame_tabs)).getChildAt(0).performClick();
        meter.findViewById(R.id.meter_facebook).performClick();
        Intent fb = next();
        System.out.println("FLOW share opens " + fb.getComponent().getClassName() + " pic " + fb.getStringExtra("pic_uri"));
        ActivityController<FacebookActivity> fc = Robolectric.buildActivity(FacebookActivity.class, fb).setup();
        shot(fc.get(), "f_facebook");
    }
}
