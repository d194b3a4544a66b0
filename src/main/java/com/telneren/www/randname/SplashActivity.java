package com.telneren.www.randname;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.main.maintenace.MaintenanceHandler;

/**
 * Shows the app name over the starting screen while the maintenance and update check runs, and
 * closes when the check lets the app go on.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView txtAppName = new TextView(this);
        txtAppName.setGravity(Gravity.CENTER);
        txtAppName.setTextSize(32);
        txtAppName.setText(R.string.app_name);
        setContentView(txtAppName);

        MaintenanceHandler.getInstance(this).check(this::finish);
    }
}
