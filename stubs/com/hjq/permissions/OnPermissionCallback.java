package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (com.hjq.permissions, not served): the permissions
 * granted, and those refused (never: they cannot be granted at all, not being declared).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
