/*
 * Provides the app's shared objects to Dagger as a chain. The App becomes the Context, the Context
 * gives the default SharedPreferences, and those back PreferencesRepository, which in turn backs
 * Settings, TitleSettings and PuzzleRepository. On the network side, one Retrofit service is built
 * with a cookie-keeping client, and AnalyticsHelper joins that service with the stage repository.
 * Most providers are Singleton, so each of those objects is made once per component.
 */
package hm.orz.chaos114.android.tumekyouen.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Module;
import dagger.Provides;

import hm.orz.chaos114.android.tumekyouen.App;
import hm.orz.chaos114.android.tumekyouen.R;
import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;
import hm.orz.chaos114.android.tumekyouen.helper.AnalyticsHelper;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;
import hm.orz.chaos114.android.tumekyouen.repository.PreferencesRepository;
import hm.orz.chaos114.android.tumekyouen.repository.PuzzleRepository;
import hm.orz.chaos114.android.tumekyouen.repository.Settings;
import hm.orz.chaos114.android.tumekyouen.repository.TitleSettings;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.net.CookieManager;

import javax.inject.Singleton;

@Module
public class AppModule {
    @Provides
    @Singleton
    Context provideContext(App app) {
        return app;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    PreferencesRepository providePreferencesRepository(SharedPreferences preferences) {
        return new PreferencesRepository(preferences);
    }

    @Provides
    @Singleton
    Settings provideSettings(PreferencesRepository preferencesRepository) {
        return new Settings(preferencesRepository);
    }

    @Provides
    @Singleton
    TitleSettings provideTitleSettings(PreferencesRepository preferencesRepository, Settings settings) {
        return new TitleSettings(preferencesRepository, settings);
    }

    @Provides
    @Singleton
    PuzzleRepository providePuzzleRepository(PreferencesRepository preferencesRepository, Context context) {
        return new PuzzleRepository(preferencesRepository, context);
    }

    /**
     * The cookie jar keeps the server's login session for the later calls.
     */
    @Provides
    @Singleton
    TumeKyouenService provideTumeKyouenService(Context context) {
        // The CookieManager keeps cookies in memory only, so a new process starts with no session.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(new CookieManager()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(TumeKyouenService.GSON))
                .build()
                .create(TumeKyouenService.class);
    }

    /**
     * Not Singleton: each injection creates a new helper over the same database file.
     */
    @Provides
    AppDatabase provideAppDatabase(Context context) {
        return new AppDatabase(context);
    }

    /**
     * Also not Singleton, so each injection gets its own repository around a new AppDatabase.
     */
    @Provides
    TumeKyouenRepository provideTumeKyouenRepository(AppDatabase database) {
        return new TumeKyouenRepository(database);
    }

    @Provides
    @Singleton
    AnalyticsHelper provideAnalyticsHelper(TumeKyouenService service, TumeKyouenRepository repository) {
        return new AnalyticsHelper(service, repository);
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
