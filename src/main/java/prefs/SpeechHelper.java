/*
 * Wraps a TextToSpeech engine that is created with this object as its init listener, so the locale
 * is applied only once the engine reports that it is ready.
 */
package prefs;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text aloud through the system text-to-speech engine in the locale it is given.
 */
public class SpeechHelper implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;
    private final Locale locale;

    public SpeechHelper(Context context, Locale locale) {
        this.locale = locale;
        this.textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        // On any other status no locale is set here.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(locale);
        }
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops whatever is playing or queued, so each call replaces the previous
        // speech.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "SpeechHelper");
    }

    public void stop() {
        textToSpeech.stop();
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }

    public boolean isSpeaking() {
        return textToSpeech.isSpeaking();
    }
}
