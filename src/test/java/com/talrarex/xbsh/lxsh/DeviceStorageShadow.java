/*
 * Puts an app's external cache folder at Android/data/PACKAGE/cache under the external storage
 * root, where a device keeps it, rather than where Robolectric would.
 */
package com.talrarex.xbsh.lxsh;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The host's storage as a device lays it out: an app's external cache folder is
 * Android/data/PACKAGE/cache on the shared storage, beside its external files folder (Robolectric puts
 * it elsewhere, and the picture picker keeps a compressed copy only from an app folder).
 */
@Implements(Environment.class)
public class DeviceStorageShadow extends ShadowEnvironment {

    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        // For package a.b the folder is ROOT/Android/data/a.b/cache; mkdirs creates it before
        // anyone writes there.
        File cache = new File(Environment.getExternalStoragePublicDirectory(null), "Android/data/" + packageName + "/cache");
        cache.mkdirs();
        return new File[] {cache};
    }
}
