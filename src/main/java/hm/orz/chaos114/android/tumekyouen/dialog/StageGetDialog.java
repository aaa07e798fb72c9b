/*
 * Dialog that asks how many stages to get, through a number field that starts at "1" and an "all"
 * checkbox. readCount turns the input into -1 for all, a positive count, or 0 for anything
 * unusable. On the positive button, OkCancelDialog checks isInputInvalid: a 0 cancels and reshows
 * the dialog, while a valid count is passed to OnStageGetListener.
 */
package hm.orz.chaos114.android.tumekyouen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import hm.orz.chaos114.android.tumekyouen.R;

public class StageGetDialog extends OkCancelDialog {
    private EditText numberField;
    private CheckBox allCheckBox;

    public StageGetDialog(Context context, OnStageGetListener stageListener, DialogInterface.OnCancelListener l) {
        super(context);
        View dialogView = getLayoutInflater().inflate(R.layout.stage_get_dialog, null);
        setView(dialogView);

        numberField = dialogView.findViewById(R.id.dialog_number);
        allCheckBox = dialogView.findViewById(R.id.dialog_all_check);

        setTitle(R.string.dialog_title_stage_get);
        numberField.setText("1");
        // Selecting the default "1" lets the first keystroke replace it.
        numberField.selectAll();

        setPositiveButton(context.getString(R.string.dialog_get), (dialog, which) -> {
            if (stageListener != null) {
                stageListener.onSuccess(readCount());
            }
        });
        setNegativeButton(context.getString(R.string.dialog_cancel), l);
        allCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The field is disabled while "all" is checked because readCount ignores it then.
            numberField.setEnabled(!isChecked);
        });
    }

    /**
     * Examples: "all" checked gives -1, "5" gives 5, "0" or "-3" gives 0, and "" or "abc" gives 0
     * through the NumberFormatException path.
     */
    private int readCount() {
        if (allCheckBox.isChecked()) {
            return -1;
        }

        String count = numberField.getText().toString();
        try {
            int result = Integer.parseInt(count);
            if (result <= 0) return 0;
            return result;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected boolean isInputInvalid() {
        // Zero is the only invalid value, so -1 ("all") passes.
        return readCount() == 0;
    }

    public interface OnStageGetListener {
        void onSuccess(int count);
    }
}
