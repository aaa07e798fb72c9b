// Stand-in for the AndroidX data binding adapters (ViewBindingAdapter): only setOnClick.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Sets the listener, then the clickable state (setOnClickListener alone would force it on). */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
