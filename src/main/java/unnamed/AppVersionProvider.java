/*
 * Reads the app's own version code from the package manager once and caches it in a field. The
 * value -1 means it has not been read yet, so only the first successful call does the lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionProvider {
    public static final lv3 logger = new lv3("PackageStateCache");
    public final Context context;
    public int cachedVersionCode;

    public AppVersionProvider(Context context) {
        super();
        this.context = context;
        this.cachedVersionCode = -1;
    }

    /**
     * Synchronized so that concurrent first calls cannot both run the lookup. If the package is
     * not found, the error is logged, the field stays -1 and -1 is returned, so the next call
     * tries again.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.b("The current version of the app could not be retrieved");
            }
        }

        return this.cachedVersionCode;
    }
}
