/*
 * Dialog for picking a stage number. The user types a number or ticks "first" or "last".
 * readStageNo encodes the choice as 1 for first, -1 for last, the typed positive number, or 0 for
 * anything unusable. On the positive button, OkCancelDialog treats 0 as invalid and cancels and
 * reshows the dialog. Otherwise the value goes to OnStageSelectListener. Each checkbox disables
 * the field and the other box while it is ticked. Callers prefill the field through setNumber.
 */
package hm.orz.chaos114.android.tumekyouen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import hm.orz.chaos114.android.tumekyouen.R;

public class StageSelectDialog extends OkCancelDialog {
    private EditText numberField;
    private CheckBox firstCheckBox;
    private CheckBox lastCheckBox;

    public StageSelectDialog(Context context, OnStageSelectListener stageListener, DialogInterface.OnCancelListener cancelListener) {
        super(context);

        View dialogView = getLayoutInflater().inflate(R.layout.stage_select_dialog, null);
        setView(dialogView);

        numberField = dialogView.findViewById(R.id.dialog_number);
        firstCheckBox = dialogView.findViewById(R.id.dialog_first);
        lastCheckBox = dialogView.findViewById(R.id.dialog_last);

        setTitle(R.string.dialog_title_stage_select);
        // No text is set here, so the field stays empty until setNumber is called.
        numberField.selectAll();

        setPositiveButton(context.getString(R.string.dialog_select), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (stageListener != null) {
                    stageListener.onSuccess(readStageNo());
                }
            }
        });
        setNegativeButton(context.getString(R.string.dialog_cancel), cancelListener);

        // Unticking re-enables both. Because each box disables the other, the UI lets only one of
        // them be ticked at a time.
        firstCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            numberField.setEnabled(!isChecked);
            lastCheckBox.setEnabled(!isChecked);
        });
        lastCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            numberField.setEnabled(!isChecked);
            firstCheckBox.setEnabled(!isChecked);
        });
    }

    /**
     * "first" is checked before "last", so it wins if both are set. Typed "12" gives 12, "0" or
     * "-2" gives 0, and "" or "x" gives 0 through the exception.
     */
    private int readStageNo() {
        if (firstCheckBox.isChecked()) {
            return 1;
        } else if (lastCheckBox.isChecked()) {
            return -1;
        }

        String number = numberField.getText().toString();
        try {
            int result = Integer.parseInt(number);
            if (result <= 0) return 0;
            return result;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Selecting the new text lets typing replace it at once.
     */
    public void setNumber(int number) {
        numberField.setText(Integer.toString(number));
        numberField.selectAll();
    }

    @Override
    protected boolean isInputInvalid() {
        // -1 ("last") and 1 ("first") both count as valid.
        return readStageNo() == 0;
    }

    public interface OnStageSelectListener {
        void onSuccess(int stageNo);
    }
}
