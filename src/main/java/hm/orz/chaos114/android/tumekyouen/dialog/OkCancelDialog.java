package hm.orz.chaos114.android.tumekyouen.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class OkCancelDialog extends AlertDialog {
    /**
     * Set when confirmation is rejected; the cancel handler reads it to reopen the dialog instead
     * of notifying the listener.
     */
    private boolean retryRequired;

    public OkCancelDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    /**
     * If a retry is required, show the dialog again; otherwise notify the cancel listener.
     */
    private void handleCancel(DialogInterface.OnCancelListener l, DialogInterface dialog) {
        if (retryRequired) {
            // show() clears the flag, so a later cancel reaches the listener.
            show();
        } else if (l != null) {
            l.onCancel(dialog);
        }
    }

    /**
     * If the input is invalid, mark a retry as required and cancel; otherwise call the positive listener.
     */
    private void handlePositive(DialogInterface.OnClickListener l, DialogInterface dialog, int which) {
        if (isInputInvalid()) {
            retryRequired = true;
            // Relies on the cancel listener from setNegativeButton to reopen the dialog; without
            // that call, invalid input just closes it.
            cancel();
        } else if (l != null) {
            l.onClick(dialog, which);
        }
    }

    private void handleNegative(DialogInterface dialog, int which) {
        cancel();
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnCancelListener l) {
        // The negative action uses the neutral button slot and goes through cancel(), so the back
        // key, an outside touch and this button all reach the same listener.
        setButton(AlertDialog.BUTTON_NEUTRAL, text, (dialog, which) -> handleNegative(dialog, which));
        setOnCancelListener(dialog -> handleCancel(l, dialog));
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) {
        setButton(AlertDialog.BUTTON_POSITIVE, text, (dialog, which) -> handlePositive(l, dialog, which));
    }

    @Override
    public void show() {
        // Cleared on every show so that only the most recent confirmation decides whether to
        // retry.
        retryRequired = false;
        super.show();
    }

    /**
     * @return {@code true} if the current input is invalid and a retry is required.
     */
    protected abstract boolean isInputInvalid();
}
