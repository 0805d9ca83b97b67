/*
 * Inflates activity_policy and finds its web view and back button once by id, so callers use these
 * fields instead of searching the tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/activity_policy.xml: its root and the views the code uses.
 */
public final class ActivityPolicyBinding {
    private final View root;
    public final WebView webView;
    public final View backButton;

    private ActivityPolicyBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
        backButton = root.findViewById(R.id.backButton);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityPolicyBinding inflate(LayoutInflater inflater) {
        // The tree is returned unattached, and findViewById gives null for an id the layout lacks,
        // so both fields rely on the layout's ids.
        return new ActivityPolicyBinding(inflater.inflate(R.layout.activity_policy, null, false));
    }
}
