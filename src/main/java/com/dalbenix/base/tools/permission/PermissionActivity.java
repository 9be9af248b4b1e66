/*
 * Asks the user for the runtime permissions it was started with and finishes with RESULT_OK when
 * all are granted (RESULT_CANCELED otherwise), so the caller gets its requestCode back in
 * onActivityResult.
 */
package com.dalbenix.base.tools.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity extends Activity {
    /**
     * The key under which the permission array travels in the intent.
     */
    private static final String EXTRA_PERMISSIONS = "key_permissions";
    /**
     * This activity makes only this one request, so onRequestPermissionsResult does not check the
     * code.
     */
    private static final int REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The caller's requestCode comes back in its onActivityResult, together with the result
        // code this activity sets.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask (no extra, or PermissionsChecker finds nothing lacking), the
        // activity ends at once with RESULT_OK.
        if (permissions == null || !new PermissionsChecker(this).lacksPermissions(permissions)) {
            setResult(RESULT_OK);
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starting from false for an empty array makes an empty result count as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single denied permission refuses the whole request: {GRANTED, DENIED} gives false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
