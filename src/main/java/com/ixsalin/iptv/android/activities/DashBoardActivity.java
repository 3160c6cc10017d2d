package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.player.moveiptv.player.R;

/** A playlist's home: its menu and its rows of movies and series. */
public class DashBoardActivity extends AppCompatActivity {
    public static final String TAG = "DashBoardActivity";

    public final int CONTAINER_ID = R.id.dashboard_container;
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
    }

    /** Whether recordings go to a removable drive: a record path is chosen outside the internal storage. */
    public static boolean isOtgPathSelected() {
        String path = MyApplication.getInstance().getPrefManager().getRecordPath();
        return !path.isEmpty() && !path.contains("emulated");
    }
}
