package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/dialog_delete_data.xml: its root and the views the code uses.
 */
public final class DialogDeleteDataBinding {
    private final View root;

    private DialogDeleteDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static DialogDeleteDataBinding inflate(LayoutInflater inflater) {
        return new DialogDeleteDataBinding(inflater.inflate(R.layout.dialog_delete_data, null, false));
    }
}
