/*
 * Builds three dialogs on the ThemeDialog style, each from its own view binding, and reports the
 * user's choice through the callbacks in DialogCallbacks. The PIN dialog checks input against the
 * PIN stored in PrefManager. The recording dialog validates the minutes and sends an ACTION_SEND
 * intent to the recording plugin. Only once that intent starts does it store the recording, with
 * its end time, in AppDatabase on BaseAsyncTask's worker thread.
 */
package io.neun;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.player.moveiptv.player.R;

/** The app's small dialogs: the parental PIN, the yes-or-no confirmation and the start of a recording. */
public final class ConfirmDialogs {
    public static final String TAG = "ConfirmDialogs";
    /**
     * Kept as text because it is put straight into the duration field.
     */
    public static final String DEFAULT_RECORDING_MINUTES = "60";

    private ConfirmDialogs() {
    }

    /** Asks for the parental PIN; the listener hears onConfirm only when the PIN is right. */
    public static void showParentalDialog(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        ParentalControlDialogBinding binding = ParentalControlDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.headerSimpleRecording.setText(R.string.parental_enter_pin);
        binding.btnOk.setOnClickListener(v -> {
            // Read at each click, so a PIN changed while the dialog is open still applies. A null
            // stored PIN matches no input.
            String pin = MyApplication.getInstance().getPrefManager().getParentalPin();
            if (binding.etPassword.getText().toString().equals(pin)) {
                // The dialog is already dismissed when the listener runs.
                dialog.dismiss();
                listener.onConfirm(dialog);
            } else {
                // A wrong PIN only marks the field; the dialog stays open and neither callback
                // runs.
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
        // Without a name, the generic text is shown; with one, the name fills the
        // confirm_delete_named format.
        binding.textInstruction.setText(StringUtils.isNullOrEmpty(appName) ? context.getString(R.string.confirm_delete)
                : context.getString(R.string.confirm_delete_named, appName));
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onConfirm(dialog);
        });
        // Cancel only closes the dialog; the callback hears nothing.
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Asks for the name and minutes of a recording of channel's stream url, then hands it to the
     * recording plugin, which saves it in the record path.
     */
    public static void startRecording(Context context, LiveChannelModel247 channel, String title, String url,
                                      ConnectionInfoModel connectionInfoModel) {
        Dialog dialog = new Dialog(context, R.style.ThemeDialog);
        StartRecordingDialogBinding binding = StartRecordingDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Read once when the dialog opens, so the path shown is the one sent to the plugin and
        // stored.
        String path = MyApplication.getInstance().getPrefManager().getRecordPath();
        binding.etName.setText(title);
        binding.etDuration.setText(DEFAULT_RECORDING_MINUTES);
        binding.textRecordingPath.setText(path);
        binding.btnOk.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            long minutes;
            try {
                // Anything that is not a whole number marks the field and keeps the dialog open,
                // so nothing is sent.
                minutes = Long.parseLong(binding.etDuration.getText().toString().trim());
            } catch (NumberFormatException e) {
                binding.etDuration.setError(context.getString(R.string.recording_minutes_hint));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the intent to the recording plugin, so no other app can take it.
            intent.setPackage(CastManager.RECORDING_PLUGIN_PACKAGE);
            intent.setType("video/*");
            intent.putExtra("url", url);
            intent.putExtra("name", name);
            // Sent as a long count of minutes.
            intent.putExtra("duration", minutes);
            intent.putExtra("path", path);
            intent.putExtra("pkgname", context.getPackageName());
            // If the plugin is missing, the failure is logged and the method returns. The dialog
            // stays open and no recording row is written.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "startRecording: no recording plugin", e);
                return;
            }
            // Minutes to milliseconds: the default 60 ends 60 × 60000 = 3,600,000 ms after now.
            long endTime = System.currentTimeMillis() + minutes * 60000;
            // The database write runs on the shared worker thread, so the toast and dismiss below
            // do not wait for it.
            new BaseAsyncTask<Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    AppDatabase.getInstance(context).addRecording(channel.getConnection_id(), channel.getName(), url, path, endTime);
                    return null;
                }
            }.execute();
            Toast.makeText(context, context.getString(R.string.recording_started, name), Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
