/*
 * Declares, through ContributesAndroidInjector, an injector for each of the four activities.
 * Dagger generates a subcomponent for each method, and dagger.android injection uses it to fill
 * that activity's fields.
 */
package hm.orz.chaos114.android.tumekyouen.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import hm.orz.chaos114.android.tumekyouen.modules.create.CreateActivity;
import hm.orz.chaos114.android.tumekyouen.modules.initial.InitialActivity;
import hm.orz.chaos114.android.tumekyouen.modules.kyouen.KyouenActivity;
import hm.orz.chaos114.android.tumekyouen.modules.title.TitleActivity;

@Module
public abstract class ActivityModule {
    @ContributesAndroidInjector
    abstract InitialActivity contributeInitialActivity();

    @ContributesAndroidInjector
    abstract TitleActivity contributeTitleActivity();

    @ContributesAndroidInjector
    abstract KyouenActivity contributeKyouenActivity();

    @ContributesAndroidInjector
    abstract CreateActivity contributeCreateActivity();
}
