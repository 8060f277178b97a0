// Stand-in for the meter Bluetooth SDK: shows a short toast.
package com.xpg.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
