/*
 * Both getters read TitleSettings at each call and pick the on or off resource from the same flag,
 * so the image and the text always match; the title screen binds a new instance after each switch.
 */
package hm.orz.chaos114.android.tumekyouen.modules.title;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.repository.TitleSettings;

/**
 * The title screen's sound switch: its image and text follow the sound setting.
 */
public class TitleViewModel {
    private final Context context;
    private final TitleSettings titleSettings;

    public TitleViewModel(Context context, TitleSettings titleSettings) {
        this.context = context;
        this.titleSettings = titleSettings;
    }

    public Drawable getSoundImage() {
        return ContextCompat.getDrawable(context,
                titleSettings.isPlayable() ? R.drawable.sound_on : R.drawable.sound_off);
    }

    public String getDescription() {
        // Text for the same sound state as the image, used as the switch's description.
        return context.getString(titleSettings.isPlayable() ? R.string.sound_on : R.string.sound_off);
    }
}
