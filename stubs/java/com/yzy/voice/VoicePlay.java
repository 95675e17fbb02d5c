/* Stand-in for the app-copied VoicePlay helper (not served by the registry): speaks through Android's TextToSpeech. */
package com.yzy.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Announces a received amount aloud in Chinese. One TextToSpeech engine is kept for the process;
 * amounts played before it is ready are spoken once it is.
 */
public class VoicePlay {

    private static VoicePlay instance;
    private final List<String> pending = new ArrayList<>();
    private TextToSpeech tts;
    private boolean ready;

    private VoicePlay(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            synchronized (this) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                    for (String text : pending) {
                        speak(text);
                    }
                }
                pending.clear();
            }
        });
    }

    public static synchronized VoicePlay with(Context context) {
        if (instance == null) {
            instance = new VoicePlay(context);
        }
        return instance;
    }

    /** Says "收款" and the amount in yuan. Both flags are accepted and unused (callers pass false). */
    public synchronized void play(String money, boolean flag1, boolean flag2) {
        String text = "收款" + money + "元";
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    @SuppressWarnings("deprecation")
    private void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }
}
