/*
 * Injects App's members; a Builder takes the App through setApplication, and build returns the
 * component.
 */
package hm.orz.chaos114.android.tumekyouen.di;

import dagger.android.AndroidInjector;

import hm.orz.chaos114.android.tumekyouen.App;

/**
 * The app's component; AppComponentImpl implements it.
 */
public interface AppComponent extends AndroidInjector<App> {
    interface Builder {
        Builder setApplication(App app);

        AppComponent build();
    }
}
