/*
 * Listener types for ConfirmDialogs: the PIN dialog reports both outcomes, while the confirmation
 * reports only a yes.
 */
package io.neun;

import android.app.Dialog;

public final class DialogCallbacks {
    private DialogCallbacks() {
    }

    public interface ConfirmDialogListener {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog);
    }

    public interface ConfirmCallback {
        void onConfirm(Dialog dialog);
    }
}
