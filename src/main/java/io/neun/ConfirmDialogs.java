package io.neun;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ixsalin.iptv.android.MyApplication;
import com.player.moveiptv.player.R;

/** The app's small dialogs: the parental PIN and the yes-or-no confirmation. */
public final class ConfirmDialogs {
    private ConfirmDialogs() {
    }

    /** Asks for the parental PIN; the listener hears onConfirm only when the PIN is right. */
    public static void showParentalDialog(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        ParentalControlDialogBinding binding = ParentalControlDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.headerSimpleRecording.setText(R.string.parental_enter_pin);
        binding.btnOk.setOnClickListener(v -> {
            String pin = MyApplication.getInstance().getPrefManager().getParentalPin();
            if (binding.etPassword.getText().toString().equals(pin)) {
                dialog.dismiss();
                listener.onConfirm(dialog);
            } else {
                binding.etPassword.setError(context.getString(R.string.parental_wrong_pin));
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel(dialog);
        });
        dialog.show();
    }

    /** Asks whether to go on; appName, when not empty, names what it is about. */
    public static void showConfirmDialog(Context context, String appName, DialogCallbacks.ConfirmCallback callback) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        DialogDeleteAlertBinding binding = DialogDeleteAlertBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.headerSimpleRecording.setText(R.string.str_delete);
        binding.textInstruction.setText(StringUtils.isNullOrEmpty(appName) ? context.getString(R.string.confirm_delete)
                : context.getString(R.string.confirm_delete_named, appName));
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onConfirm(dialog);
        });
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
