/*
 * Click listener that MeterSelectLongClickListener puts on selectButton after a long press. It
 * sends the same SHORT_PRESS select, reaching the activity through that owner.
 */
package com.Jalrofen.DMM.activities.meter;

import android.view.View;

import com.Jalrofen.DMM.manager.DmmCommander;

final class MeterSelectFollowUpClickListener implements android.view.View.OnClickListener {
    final MeterSelectLongClickListener owner;

    MeterSelectFollowUpClickListener(MeterSelectLongClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.activity.commander.select(DmmCommander.SHORT_PRESS);
    }

}
