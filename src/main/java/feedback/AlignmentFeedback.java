/*
 * Plays short tones through one ToneGenerator on the notification stream at volume 80 of 100.
 * onAligned plays a 400 ms acknowledgement tone and onStillAligned a 100 ms beep.
 * Companion.getInstance creates the single instance lazily.
 */
package feedback;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The sound the finder makes when the dish comes into line (a long tone) and while it stays
 * there (a short beep). One instance serves the app.
 */
public class AlignmentFeedback {
    public static final Companion Companion = new Companion();
    private static AlignmentFeedback instance;
    private final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);

    private AlignmentFeedback() {
    }

    public void onAligned() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 400);
    }

    public void onStillAligned() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized so that two threads cannot both see null and each build a generator.
         */
        public synchronized AlignmentFeedback getInstance(Context context) {
            if (instance == null) instance = new AlignmentFeedback();
            return instance;
        }
    }
}
