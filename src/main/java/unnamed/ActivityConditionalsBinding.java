/*
 * Inflates activity_conditionals and finds its web view and back button once by id, so callers use
 * these fields instead of searching the tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/activity_conditionals.xml: its root and the views the code uses.
 */
public final class ActivityConditionalsBinding {
    private final View root;
    public final WebView webView;
    public final View backButton;

    private ActivityConditionalsBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
        backButton = root.findViewById(R.id.backButton);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityConditionalsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the tree comes back detached, so nothing shows
        // until the caller adds getRoot().
        return new ActivityConditionalsBinding(inflater.inflate(R.layout.activity_conditionals, null, false));
    }
}
