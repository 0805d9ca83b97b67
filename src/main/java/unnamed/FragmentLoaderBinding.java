/*
 * Inflates the loader layout and resolves, once in the private constructor, the status text plus
 * two included sub-layouts, each wrapped in a nested holder that looks up its own views. Callers
 * build it through inflate, then read the public fields and getRoot. The ids must match the
 * layout: findViewById gives null for a missing id, and a nested holder handed a null root would
 * throw NullPointerException on its first lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/fragment_loader.xml: its root and the views the code uses.
 */
public final class FragmentLoaderBinding {
    private final View root;
    public final TextView tvStatus;
    public final Terms layoutTerms;
    public final InternetProblem layoutInternetProblem;

    private FragmentLoaderBinding(View root) {
        this.root = root;
        tvStatus = root.findViewById(R.id.tvStatus);
        // Terms and InternetProblem search only inside their included root, so an id repeated
        // elsewhere in the layout cannot be picked up by mistake.
        layoutTerms = new Terms(root.findViewById(R.id.layoutTerms));
        layoutInternetProblem = new InternetProblem(root.findViewById(R.id.layoutInternetProblem));
    }

    public View getRoot() {
        return root;
    }

    public static FragmentLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true the inflater adds the layout to parent and returns parent itself, so
        // the lookups and getRoot then work from parent.
        return new FragmentLoaderBinding(inflater.inflate(R.layout.fragment_loader, parent, attach));
    }

    public static final class Terms {
        private final View root;
        public final ComposeView composeTerms;
        public final View termsBtnAccept;
        public final View ivCloseTerms;

        Terms(View root) {
            this.root = root;
            composeTerms = root.findViewById(R.id.composeTerms);
            termsBtnAccept = root.findViewById(R.id.termsBtnAccept);
            ivCloseTerms = root.findViewById(R.id.ivCloseTerms);
        }

        public View getRoot() {
            return root;
        }
    }

    public static final class InternetProblem {
        private final View root;
        public final View internetProblemBtnRepeat;
        public final TextView tvErrorCode;

        InternetProblem(View root) {
            this.root = root;
            internetProblemBtnRepeat = root.findViewById(R.id.internetProblemBtnRepeat);
            tvErrorCode = root.findViewById(R.id.tvErrorCode);
        }

        public View getRoot() {
            return root;
        }
    }
}
