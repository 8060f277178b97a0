/*
 * Speaks the meter's display value aloud while the activity runs. speakTurn flips before each
 * 5-second sleep, so speech happens only on every other pass, about every 10 seconds. It also
 * needs voiceEnabled to be true and textToSpeech to be non-null.
 */
package com.Jalrofen.DMM.activities.meter;

import android.speech.tts.TextToSpeech;

final class MeterSpeechThread implements Runnable {
    final MeterMainActivity activity;

    MeterSpeechThread(MeterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.running) {
            activity.speakTurn = !activity.speakTurn;
            try {
                Thread.sleep(5000L);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (activity.textToSpeech != null) {
                if (activity.voiceEnabled && activity.speakTurn) {
                    // QUEUE_ADD appends to any speech still playing instead of cutting it off.
                    activity.textToSpeech.speak(MeterMainActivity.meterData.getDisplayValue(), TextToSpeech.QUEUE_ADD, null);
                }
            }
        }

    }

}
