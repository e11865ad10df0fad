package dev.messagebar.library.view.ui;

import android.app.Activity;
import android.widget.Toast;

/** Replacement for the message-bar library (not served here): shows a message on the screen. */
public class MessageBar {
    private final Activity activity;
    private final String message;

    public MessageBar(Activity activity, String message, MessageType type) {
        this.activity = activity;
        this.message = message;
    }

    public void show() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
