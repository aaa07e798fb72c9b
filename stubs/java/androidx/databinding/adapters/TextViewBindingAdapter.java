// Stand-in for the AndroidX data binding adapters (TextViewBindingAdapter): only setText.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Shows text (empty for null), skipping the update when the same characters are shown. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = text == null ? "" : text;
        if (!TextUtils.equals(view.getText(), shown)) {
            view.setText(shown);
        }
    }
}
