/*
 * Inflates dialog_leave and keeps its cancel and exit buttons, found by id, for the caller to wire
 * up. getRoot gives the detached tree to use as the dialog's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/dialog_leave.xml: its root and the views the code uses.
 */
public final class DialogLeaveBinding {
    private final View root;
    public final View leaveBtnCancel;
    public final View leaveBtnExit;

    private DialogLeaveBinding(View root) {
        this.root = root;
        leaveBtnCancel = root.findViewById(R.id.leaveBtnCancel);
        leaveBtnExit = root.findViewById(R.id.leaveBtnExit);
    }

    public View getRoot() {
        return root;
    }

    public static DialogLeaveBinding inflate(LayoutInflater inflater) {
        return new DialogLeaveBinding(inflater.inflate(R.layout.dialog_leave, null, false));
    }
}
