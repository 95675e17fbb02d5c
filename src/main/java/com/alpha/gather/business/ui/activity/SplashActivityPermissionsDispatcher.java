/*
 * Decides how SplashActivity gets its ten runtime permissions. If all of them are held, it calls
 * target.requestPermissions() at once. Otherwise it either shows the activity's rationale dialog,
 * passing a PermissionRequest whose proceed and cancel continue the flow, or asks the system
 * directly. The system's answer comes back through onRequestPermissionsResult, which either starts
 * the activity's countdown or calls permissionDenied.
 */
package com.alpha.gather.business.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("WeakerAccess")
final class SplashActivityPermissionsDispatcher {
  /**
   * Request code used for every system request here; results carrying any other code are ignored.
   */
  private static final int REQUEST_REQUESTPERMISSIONS = 0;

  private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.RECORD_AUDIO", "android.permission.CHANGE_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void requestPermissionsWithPermissionCheck(SplashActivity target) {
    // Every permission in the array must be held; if even one is missing, the whole array is
    // requested again.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
      target.requestPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
        target.showRationaleForCamera(new SplashActivityRequestPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONS:
      // Proceeds only when the grant results report every requested permission as granted;
      // otherwise the activity's denial path closes it.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermissions();
      } else {
        target.permissionDenied();
      }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so that a dialog outliving the activity does not keep it in memory;
   * once the activity has been collected, proceed and cancel do nothing.
   */
  private static final class SplashActivityRequestPermissionsPermissionRequest implements PermissionRequest {
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityRequestPermissionsPermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<SplashActivity>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the same request code so the answer is handled by onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDenied();
    }
  }
}
