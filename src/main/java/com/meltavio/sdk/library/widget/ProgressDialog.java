/*
 * A Dialog styled by the hand_WaitProgressDialog style resource, found by name, whose only content
 * is a padded TextView showing the progress number.
 */
package com.meltavio.sdk.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

public class ProgressDialog extends Dialog {

    private final TextView messageView;

    public ProgressDialog(Context context, int progress, boolean cancelable) {
        // If the style is not found, getIdByName returns 0 and Dialog falls back to the default
        // dialog theme.
        super(context, AppUtil_OuterAccess.getIdByName("hand_WaitProgressDialog", "style", context.getPackageName(), context));
        messageView = new TextView(context);
        messageView.setPadding(40, 40, 40, 40);
        setContentView(messageView);
        setCancelable(cancelable);
        // The int is shown as text; for example, 50 displays "50".
        setMessage(progress + "");
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
