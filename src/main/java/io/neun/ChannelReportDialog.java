/*
 * Shows a dialog that names a live channel, lets the user pick an issue, and posts a multipart
 * form about the channel and its connection to the remote config's report URL through
 * HttpRequestTask. show creates the dialog and binding and stores them in fields that the click
 * handlers and showMessage share, so showMessage works only after show. The request's callback
 * closes the dialog on success, and on failure shows the error inline, leaving the dialog open.
 */
package io.neun;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.player.moveiptv.player.R;

import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Reports a live channel's fault to the cloud server: the issue is picked from showIssuePopup's list. */
public class ChannelReportDialog {
    public static final String TAG = "ChannelReportDialog";
    public static final String SELECT_ISSUE = "-- Select Issue --";
    /**
     * The placeholder comes first in the list handed to the popup, and it doubles as the marker
     * for "nothing chosen".
     */
    public static final List<String> ISSUES = Arrays.asList(SELECT_ISSUE, "Wrong program is playing",
            "Channel takes a very long time to load", "Channel is not loading", "Channel is buffering and/or freezing",
            "Audio sync is off", "Channel is skipping");

    public Dialog dialog;
    public DialogChannelReportAlertBinding binding;

    public void show(final LiveChannelModel247 channel, final ConnectionInfoModel connectionInfoModel, final Context context) {
        dialog = new Dialog(context, R.style.ThemeDialog);
        binding = DialogChannelReportAlertBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.textInstruction.setText(channel.getName());
        // Starting on the placeholder makes the Report check refuse until some other text is set
        // here.
        binding.textInstruction3.setText(SELECT_ISSUE);
        // The issue that gets sent is read back from this view's text when Report is pressed, so
        // whatever sets this text decides what is reported.
        binding.textInstruction3.setOnClickListener(v -> LiveChannelAdapter.showIssuePopup(v, ISSUES, context));
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnReportChannel.setOnClickListener(v -> {
            final String issue = binding.textInstruction3.getText().toString();
            if (issue.equals(SELECT_ISSUE)) {
                showMessage(context.getString(R.string.report_select_issue_first));
                return;
            }
            // Read at click time, so the report URL comes from the remote config current at that
            // moment.
            RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
            new HttpRequestTask(context, HttpRequestTask.REQUEST_POST, remoteConfig.getReport_url(), null, new ApiCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(context, R.string.report_sent, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

                @Override
                public void onError(String error, int code) {
                    Log.e(TAG, "onError: " + error + " " + code);
                    // The error goes into the inline message and the dialog stays open, so the
                    // user can press Report again.
                    showMessage(error);
                }

                @Override
                public RequestBody getRequestBody() {
                    // Called by the request to get its body. issue was captured at the click, so
                    // later edits to the text do not change this request.
                    return new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("type", CastManager.CHANNEL_REPORT_TYPE)
                            .addFormDataPart("friendlyname", connectionInfoModel.getFriendly_name())
                            .addFormDataPart("url", connectionInfoModel.getDomain_url())
                            .addFormDataPart("user", connectionInfoModel.getUsername())
                            .addFormDataPart("connectionId", String.valueOf(channel.getConnection_id()))
                            .addFormDataPart("stream_id", channel.getStream_id())
                            .addFormDataPart("channel_name", channel.getName())
                            .addFormDataPart("issue", issue)
                            .build();
                }
            }).execute();
        });
        dialog.show();
    }

    /**
     * Relies on the binding set in show; calling it before show throws a NullPointerException.
     */
    public void showMessage(String message) {
        binding.textInstruction4.setText(message);
        binding.textInstruction4.setVisibility(View.VISIBLE);
    }
}
