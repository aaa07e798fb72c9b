/*
 * Assembles the app's dependency graph: a Builder takes the App and an optional AppModule, and
 * initialize chains providers so that each one is built from providers assigned before it. Most
 * app-wide objects are wrapped in DoubleCheck, so each is made once per component and then shared;
 * the database and TumeKyouenRepository are requested from AppModule again on every use.
 * inject(App) gives the application dispatching injectors whose map routes each of the four
 * activity classes to a fresh builder for that activity's subcomponent. The subcomponent then
 * fills the activity's fields from the enclosing component's providers, so inject(App) must run
 * before any activity is injected.
 */
package hm.orz.chaos114.android.tumekyouen.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import hm.orz.chaos114.android.tumekyouen.App;
import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;
import hm.orz.chaos114.android.tumekyouen.helper.AnalyticsHelper;
import hm.orz.chaos114.android.tumekyouen.modules.create.CreateActivity;
import hm.orz.chaos114.android.tumekyouen.modules.create.CreateActivity_MembersInjector;
import hm.orz.chaos114.android.tumekyouen.modules.initial.InitialActivity;
import hm.orz.chaos114.android.tumekyouen.modules.initial.InitialActivity_MembersInjector;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenActivity;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenActivity_MembersInjector;
import hm.orz.chaos114.android.tumekyouen.modules.title.TitleActivity;
import hm.orz.chaos114.android.tumekyouen.modules.title.TitleActivity_MembersInjector;
import hm.orz.chaos114.android.tumekyouen.network.TumeKyouenService;
import hm.orz.chaos114.android.tumekyouen.repository.PreferencesRepository;
import hm.orz.chaos114.android.tumekyouen.repository.PuzzleRepository;
import hm.orz.chaos114.android.tumekyouen.repository.Settings;
import hm.orz.chaos114.android.tumekyouen.repository.TitleSettings;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * Each get returns a new InitialActivitySubcomponentBuilder; this provider and the three below
   * are the values of the activity map built in getMapOfClassOfAndProviderOfFactoryOf.
   */
  private Provider<ActivityModule_ContributeInitialActivity.InitialActivitySubcomponent.Builder>
      initialActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeTitleActivity.TitleActivitySubcomponent.Builder>
      titleActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeKyouenActivity.KyouenActivitySubcomponent.Builder>
      kyouenActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeCreateActivity.CreateActivitySubcomponent.Builder>
      createActivitySubcomponentBuilderProvider;

  /**
   * Wraps the App passed to Builder.setApplication, so every get returns that same object.
   */
  private Provider<App> appProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferencesRepository> preferencesRepositoryProvider;

  private Provider<Settings> settingsProvider;

  private Provider<TitleSettings> titleSettingsProvider;

  private Provider<PuzzleRepository> puzzleRepositoryProvider;

  private Provider<TumeKyouenService> tumeKyouenServiceProvider;

  /**
   * Unscoped factory, read only when provideTumeKyouenRepositoryProvider is built; its results are
   * not cached by this class.
   */
  private AppModule_ProvideAppDatabaseFactory provideAppDatabaseProvider;

  /**
   * Unscoped as well; its only reader is the analytics helper factory, which is cached, so in
   * practice it is asked once.
   */
  private AppModule_ProvideTumeKyouenRepositoryFactory provideTumeKyouenRepositoryProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Kept for appDatabase and tumeKyouenRepository, which call AppModule's provide methods directly
   * instead of going through a provider.
   */
  private AppModule appModule;

  /**
   * Builder.build has already replaced a null module with a new AppModule, so appModule is never
   * null here and matches builder.appModule used in initialize.
   */
  private AppComponentImpl(Builder builder) {
    this.appModule = builder.appModule;
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // A new builder per get means every activity injection seeds its own builder and builds its
    // own subcomponent; nothing is shared between two activity instances through these.
    this.initialActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeInitialActivity.InitialActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeInitialActivity.InitialActivitySubcomponent.Builder get() {
        return new InitialActivitySubcomponentBuilder();
      }
    };

    this.titleActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeTitleActivity.TitleActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeTitleActivity.TitleActivitySubcomponent.Builder get() {
        return new TitleActivitySubcomponentBuilder();
      }
    };

    this.kyouenActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeKyouenActivity.KyouenActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeKyouenActivity.KyouenActivitySubcomponent.Builder get() {
        return new KyouenActivitySubcomponentBuilder();
      }
    };

    this.createActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeCreateActivity.CreateActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeCreateActivity.CreateActivitySubcomponent.Builder get() {
        return new CreateActivitySubcomponentBuilder();
      }
    };

    // application is non-null here because Builder.build checked it before calling the
    // constructor.
    this.appProvider = InstanceFactory.create(builder.application);

    // DoubleCheck calls the wrapped factory at most once and returns the same Context on every
    // later get; every provider wrapped this way below is a shared single instance for the
    // component.
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, appProvider));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));

    this.preferencesRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvidePreferencesRepositoryFactory.create(
            builder.appModule, sharedPreferencesProvider));

    this.settingsProvider =
        DoubleCheck.provider(AppModule_ProvideSettingsFactory.create(
            builder.appModule, preferencesRepositoryProvider));

    // Built from both the preferences repository and Settings, so all three share the same
    // SharedPreferences through the cached chain above.
    this.titleSettingsProvider =
        DoubleCheck.provider(AppModule_ProvideTitleSettingsFactory.create(
            builder.appModule, preferencesRepositoryProvider, settingsProvider));

    this.puzzleRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvidePuzzleRepositoryFactory.create(
            builder.appModule, preferencesRepositoryProvider, contextProvider));

    this.tumeKyouenServiceProvider =
        DoubleCheck.provider(AppModule_ProvideTumeKyouenServiceFactory.create(builder.appModule, contextProvider));

    // Not wrapped in DoubleCheck, so each get on this factory asks AppModule for a database again.
    this.provideAppDatabaseProvider = AppModule_ProvideAppDatabaseFactory.create(builder.appModule, contextProvider);

    this.provideTumeKyouenRepositoryProvider =
        AppModule_ProvideTumeKyouenRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider);

    // Because this provider is cached, the TumeKyouenRepository it pulls from the unscoped factory
    // is taken once, when the helper is first created, and stays the helper's for the component's
    // life.
    this.analyticsHelperProvider =
        DoubleCheck.provider(AppModule_ProvideAnalyticsHelperFactory.create(
            builder.appModule, tumeKyouenServiceProvider, provideTumeKyouenRepositoryProvider));

    this.firebaseAnalyticsProvider =
        DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(builder.appModule, contextProvider));
  }

  /**
   * Entry point that must run on the App before the framework injects any activity, since it
   * installs the injectors that route activities to their subcomponents.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Installs five dispatching injectors, each built from a new copy of the same four-entry
   * activity map, then calls injectSetInjected as the last step.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Keys are the four activity classes; the raw Provider casts let the typed builder providers
   * stand in as Provider of AndroidInjector.Factory, which the builders extend. Each call builds a
   * new map sized for four entries.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
          .put(InitialActivity.class, (Provider) initialActivitySubcomponentBuilderProvider)
        .put(
            TitleActivity.class, (Provider) titleActivitySubcomponentBuilderProvider)
        .put(KyouenActivity.class, (Provider) kyouenActivitySubcomponentBuilderProvider)
        .put(
            CreateActivity.class, (Provider) createActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Looks up an activity's class in the map and uses the builder it finds; the empty second map
   * adds no further entries.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Uses the same activity-keyed map, so no BroadcastReceiver class has an entry here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Same activity map; no framework Fragment class appears in it, but activities still receive
   * this injector as their framework fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Same activity map, so no Service class has an entry here.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Same activity map, so no ContentProvider class has an entry here.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Each call goes straight to AppModule with the shared Context; nothing in this class keeps the
   * returned database.
   */
  private AppDatabase appDatabase() {
    return AppModule_ProvideAppDatabaseFactory.provideAppDatabase(appModule, contextProvider.get());
  }

  /**
   * Each call builds a repository over a fresh appDatabase call, so every injected activity gets
   * its own TumeKyouenRepository, unlike the DoubleCheck-cached objects.
   */
  private TumeKyouenRepository tumeKyouenRepository() {
    return AppModule_ProvideTumeKyouenRepositoryFactory.provideTumeKyouenRepository(appModule, appDatabase());
  }

  /**
   * Holds no state; the builder argument is taken and nothing is read from it, and every value
   * comes from the enclosing AppComponentImpl.
   */
  private final class InitialActivitySubcomponentImpl
      implements ActivityModule_ContributeInitialActivity.InitialActivitySubcomponent {
    private InitialActivitySubcomponentImpl(
        InitialActivitySubcomponentBuilder initialActivitySubcomponentBuilder) {
    }

    @Override
    public void inject(InitialActivity arg0) {
      injectInitialActivity(arg0);
    }

    /**
     * Built from the activity-keyed map, so a support Fragment class finds no entry here.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Sets the two fragment injectors first, then the repository, which is a new instance on each
     * injection.
     */
    private InitialActivity injectInitialActivity(InitialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      InitialActivity_MembersInjector.injectTumeKyouenRepository(
          instance, AppComponentImpl.this.tumeKyouenRepository());
      return instance;
    }
  }

  /**
   * seedInstance must be called before build; the seeded activity is only checked for presence and
   * is not handed on to the subcomponent.
   */
  private final class InitialActivitySubcomponentBuilder
      extends ActivityModule_ContributeInitialActivity.InitialActivitySubcomponent.Builder {
    private InitialActivity initialActivity;

    @Override
    public ActivityModule_ContributeInitialActivity.InitialActivitySubcomponent build() {
      // Fails when seedInstance was never called, so a subcomponent is never built without an
      // activity.
      Preconditions.checkBuilderRequirement(initialActivity, InitialActivity.class);
      return new InitialActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InitialActivity arg0) {
      // Rejects a null activity at seeding time rather than at build.
      this.initialActivity = Preconditions.checkNotNull(arg0);
    }

  }

  /**
   * Like the other activity subcomponents, it carries nothing from its builder and reads every
   * dependency from the outer component.
   */
  private final class TitleActivitySubcomponentImpl
      implements ActivityModule_ContributeTitleActivity.TitleActivitySubcomponent {
    private TitleActivitySubcomponentImpl(
        TitleActivitySubcomponentBuilder titleActivitySubcomponentBuilder) {
    }

    @Override
    public void inject(TitleActivity arg0) {
      injectTitleActivity(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Sets six app fields after the fragment injectors: five are the shared cached objects, while
     * the TumeKyouenRepository is created anew for this activity.
     */
    private TitleActivity injectTitleActivity(TitleActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      TitleActivity_MembersInjector.injectTitleSettings(
          instance, AppComponentImpl.this.titleSettingsProvider.get());
      TitleActivity_MembersInjector.injectPreferencesRepository(
          instance, AppComponentImpl.this.preferencesRepositoryProvider.get());
      TitleActivity_MembersInjector.injectPuzzleRepository(
          instance, AppComponentImpl.this.puzzleRepositoryProvider.get());
      TitleActivity_MembersInjector.injectTumeKyouenRepository(
          instance, AppComponentImpl.this.tumeKyouenRepository());
      TitleActivity_MembersInjector.injectTumeKyouenService(
          instance, AppComponentImpl.this.tumeKyouenServiceProvider.get());
      TitleActivity_MembersInjector.injectAnalyticsHelper(
          instance, AppComponentImpl.this.analyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: seed first, then build, or build throws.
   */
  private final class TitleActivitySubcomponentBuilder
      extends ActivityModule_ContributeTitleActivity.TitleActivitySubcomponent.Builder {
    private TitleActivity titleActivity;

    @Override
    public ActivityModule_ContributeTitleActivity.TitleActivitySubcomponent build() {
      // Fails when seedInstance was never called.
      Preconditions.checkBuilderRequirement(titleActivity, TitleActivity.class);
      return new TitleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TitleActivity arg0) {
      this.titleActivity = Preconditions.checkNotNull(arg0);
    }

  }

  /**
   * Stateless; every value it injects is read from the outer component.
   */
  private final class KyouenActivitySubcomponentImpl
      implements ActivityModule_ContributeKyouenActivity.KyouenActivitySubcomponent {
    private KyouenActivitySubcomponentImpl(
        KyouenActivitySubcomponentBuilder kyouenActivitySubcomponentBuilder) {
    }

    @Override
    public void inject(KyouenActivity arg0) {
      injectKyouenActivity(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * The widest injection here: besides the shared repositories, service and analytics helper, it
     * also receives the cached FirebaseAnalytics and a fresh TumeKyouenRepository.
     */
    private KyouenActivity injectKyouenActivity(KyouenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      KyouenActivity_MembersInjector.injectPreferencesRepository(
          instance, AppComponentImpl.this.preferencesRepositoryProvider.get());
      KyouenActivity_MembersInjector.injectPuzzleRepository(
          instance, AppComponentImpl.this.puzzleRepositoryProvider.get());
      KyouenActivity_MembersInjector.injectTumeKyouenRepository(
          instance, AppComponentImpl.this.tumeKyouenRepository());
      KyouenActivity_MembersInjector.injectTumeKyouenService(
          instance, AppComponentImpl.this.tumeKyouenServiceProvider.get());
      KyouenActivity_MembersInjector.injectFirebaseAnalytics(
          instance, AppComponentImpl.this.firebaseAnalyticsProvider.get());
      KyouenActivity_MembersInjector.injectAnalyticsHelper(
          instance, AppComponentImpl.this.analyticsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Seed with the activity before build, or build throws.
   */
  private final class KyouenActivitySubcomponentBuilder
      extends ActivityModule_ContributeKyouenActivity.KyouenActivitySubcomponent.Builder {
    private KyouenActivity kyouenActivity;

    @Override
    public ActivityModule_ContributeKyouenActivity.KyouenActivitySubcomponent build() {
      // Fails when seedInstance was never called.
      Preconditions.checkBuilderRequirement(kyouenActivity, KyouenActivity.class);
      return new KyouenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(KyouenActivity arg0) {
      this.kyouenActivity = Preconditions.checkNotNull(arg0);
    }

  }

  /**
   * Stateless; every value it injects is read from the outer component.
   */
  private final class CreateActivitySubcomponentImpl
      implements ActivityModule_ContributeCreateActivity.CreateActivitySubcomponent {
    private CreateActivitySubcomponentImpl(
        CreateActivitySubcomponentBuilder createActivitySubcomponentBuilder) {
    }

    @Override
    public void inject(CreateActivity arg0) {
      injectCreateActivity(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfSupportFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Gets only the shared preferences repository, puzzle repository and service; no
     * TumeKyouenRepository or analytics objects are created for this activity.
     */
    private CreateActivity injectCreateActivity(CreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.getDispatchingAndroidInjectorOfFragment());
      CreateActivity_MembersInjector.injectPreferencesRepository(
          instance, AppComponentImpl.this.preferencesRepositoryProvider.get());
      CreateActivity_MembersInjector.injectPuzzleRepository(
          instance, AppComponentImpl.this.puzzleRepositoryProvider.get());
      CreateActivity_MembersInjector.injectTumeKyouenService(
          instance, AppComponentImpl.this.tumeKyouenServiceProvider.get());
      return instance;
    }
  }

  /**
   * Seed with the activity before build, or build throws.
   */
  private final class CreateActivitySubcomponentBuilder
      extends ActivityModule_ContributeCreateActivity.CreateActivitySubcomponent.Builder {
    private CreateActivity createActivity;

    @Override
    public ActivityModule_ContributeCreateActivity.CreateActivitySubcomponent build() {
      // Fails when seedInstance was never called.
      Preconditions.checkBuilderRequirement(createActivity, CreateActivity.class);
      return new CreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateActivity arg0) {
      this.createActivity = Preconditions.checkNotNull(arg0);
    }

  }

  /**
   * setApplication is required before build; appModule has no setter among the methods here, so
   * build always supplies a default one.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private App application;

    @Override
    public AppComponent build() {
      // Supplies a default module so the component can be built from only an App.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fails when setApplication was never called, so the component never starts without its App.
      Preconditions.checkBuilderRequirement(application, App.class);
      return new AppComponentImpl(this);
    }

    @Override
    public Builder setApplication(App app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }
  }

}
