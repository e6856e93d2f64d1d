/*
 * Opens the system share sheet for a plain-text message with a subject.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {
    public static void shareText(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser shows the picker every time, titled with the subject.
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
