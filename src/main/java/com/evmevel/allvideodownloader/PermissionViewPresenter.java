package com.evmevel.allvideodownloader;

/**
 * What PermissionActivity asks of its presenter: start the request, and report a grant.
 */
public interface PermissionViewPresenter {
    void onPermissionsChanged();

    void requestPermissions();
}
