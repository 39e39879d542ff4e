/*
 * Stand-in for pl.tajchert.nammu.PermissionCallback (Nammu runtime-permission library, not served by
 * any registry here): the callback Nammu calls once a permission request has an answer.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {

    void permissionGranted();

    void permissionRefused();
}
