package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the mail app with a feedback message; the subject names the app version. Without a mail
 * app nothing happens.
 */
public final class FeedbackMail {

    private FeedbackMail() {
    }

    public static void send(Context context, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no mail app on the device
        }
    }
}
