package de.zendalix.ade.Activity;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import de.zendalix.ade.MainActivity;
import de.zendalix.ade.R;

import permission.PermissionChecker;

/**
 * Started by MainActivity (which then finishes) while a permission of PermissionChecker is missing
 * or, from Android 12, exact alarms are not allowed. The button asks for the permissions, then
 * opens the system page for exact alarms; once everything is granted MainActivity starts again.
 */
public class Activity_Permissions extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 1;

    TextView infoText;
    Button grantButton;
    PermissionChecker permissionChecker;

    private boolean exactAlarmsAllowed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ((AlarmManager) getSystemService(ALARM_SERVICE)).canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * The next missing step: the permissions, then exact alarms, then back to MainActivity.
     */
    private void nextStep(View view) {
        if (!permissionChecker.check()) {
            permissionChecker.request(REQUEST_PERMISSIONS);
        } else if (!exactAlarmsAllowed()) {
            startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())));
        } else {
            restartMain();
        }
    }

    private void restartMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        getSupportActionBar().setTitle("Berechtigungen");

        permissionChecker = new PermissionChecker(getApplicationContext(), this);
        infoText = findViewById(R.id.permissionsText);
        grantButton = findViewById(R.id.permissionsButton);
        grantButton.setOnClickListener(this::nextStep);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system pages with everything granted
        if (permissionChecker.check() && exactAlarmsAllowed()) {
            restartMain();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            if (permissionChecker.check()) {
                nextStep(grantButton);
            } else {
                infoText.setText("Ohne diese Berechtigungen kann ADE nicht arbeiten. Bitte erteilen Sie alle Berechtigungen.");
            }
        }
    }
}
