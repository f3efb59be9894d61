// Stand-in for the AndroidPicker library's OptionPicker: a dialog listing string options, with
// the selected one checked, that reports the picked option to a listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final List<String> items;
    private int gravity = Gravity.BOTTOM;
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        final String[] labels = items.toArray(new String[items.size()]);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping a row picks it at once and closes the dialog. The library's
                        // OptionPicker is a wheel that reports the pick only when its confirm
                        // button is pressed.
                        dialog.dismiss();
                        if (onOptionPickListener != null) {
                            onOptionPickListener.onOptionPicked(which, labels[which]);
                        }
                    }
                })
                .create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }
}
