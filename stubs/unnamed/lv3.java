// Stand-in for a Google Play library's logger (b = warn), an obfuscated library internal that Java can't reach.
package unnamed;

import android.util.Log;

public final class lv3 {
    public final String tag;

    public lv3(String tag) { this.tag = tag; }

    public void b(String message) { Log.w(tag, message); }
}
