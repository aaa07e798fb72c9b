/*
 * Sets up the application process: it supplies the Dagger injector, installs multidex, and in
 * onCreate starts ads, Twitter login config, topic messaging and crash logging before handing off
 * to AppInitializer. The injector is built from this application instance, and multidex is
 * installed in attachBaseContext so it is ready before onCreate runs. The CrashlyticsTree inside
 * it routes every Timber call to Crashlytics.
 */
package hm.orz.chaos114.android.tumekyouen;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import timber.log.Timber;

import hm.orz.chaos114.android.tumekyouen.di.AppComponentImpl;
import hm.orz.chaos114.android.tumekyouen.startup.AppInitializer;

public class App extends DaggerApplication {
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication asks for this component; it is built with this application as its
        // bound instance.
        return AppComponentImpl.builder().setApplication(this).build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Running this in attachBaseContext, right after super, makes classes in secondary dex
        // files loadable before onCreate and the SDK setup below.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        TwitterAuthConfig config = new TwitterAuthConfig(getString(R.string.twitter_key), getString(R.string.twitter_secret));
        Twitter.initialize(new TwitterConfig.Builder(this).twitterAuthConfig(config).build());

        // Topic subscription is skipped when no FirebaseApp has been initialized for this context.
        if (!FirebaseApp.getApps(this).isEmpty()) {
            FirebaseMessaging.getInstance().subscribeToTopic("all");
        }
        Timber.plant(new CrashlyticsTree());

        AppInitializer.initialize(this);
    }

    private static final class CrashlyticsTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Crashlytics.log(priority, tag, message);
            // Every message is kept as a log line; the throwable is also recorded as an exception
            // only for ERROR and ASSERT priorities, so a warning with a throwable is logged as
            // text only.
            if (t != null && priority >= Log.ERROR) {
                Crashlytics.logException(t);
            }
        }
    }
}
