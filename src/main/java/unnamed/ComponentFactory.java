/*
 * Wires a Dagger object graph in nested scopes: a singleton component built from four modules, an
 * activity-retained component, activity and fragment components that inject fields into screens,
 * and a view model component. Every child keeps a reference to the singleton parent and reads its
 * memoized providers, so one preferences store, server loader, billing helper and so on is shared
 * by all screens. Children are reached only through factory methods on their parent: c() gives the
 * retained builder, b() the activity builder, d() the fragment builder and a() the view model
 * factory. Builders that need an input check it in build.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralbedex.vpn.hotspot.unlimited.App;
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderFragment;
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderViewModel;
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment;
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainViewModel;
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment;
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferViewModel;
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity;
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumViewModel;
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity;
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ComponentFactory {

    /**
     * Entry point. setAppModule must be called before build, because build checks for it.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Only appModule must be set. The other three modules are built with no-argument
         * constructors when left null.
         */
        public pb appModule;
        public tr1 prefsModule;
        public c20 serviceModule;
        public hi dataModule;

        public mb build() {
            // checkBuilderRequirement throws IllegalStateException when setAppModule was never
            // called.
            Preconditions.checkBuilderRequirement(this.appModule, pb.class);
            if (this.prefsModule == null) {
                this.prefsModule = new tr1();
            }

            if (this.serviceModule == null) {
                this.serviceModule = new c20();
            }

            if (this.dataModule == null) {
                this.dataModule = new hi();
            }

            // The constructor takes the modules in the order app, data, service, prefs, which
            // differs from the order of the fields above.
            return new SingletonComponent(this.appModule, this.dataModule, this.serviceModule, this.prefsModule);
        }

        public Builder setAppModule(pb appModule) {
            // checkNotNull throws NullPointerException right away, so a null module never reaches
            // build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Root scope: holds the four modules and five memoized providers, which every child component
     * reads through its parent field.
     */
    public static final class SingletonComponent extends mb {
        /**
         * The type parameter of each provider field, not its name, tells what it yields. The id
         * passed in initialize picks the matching case in SingletonProvider.get.
         */
        public Provider<BillingPreferences> serverProvider;
        public Provider<NetworkMonitor> adsProvider;
        public Provider<PrefsStore> preferencesProvider;
        public Provider<ServerLoader> connectionProvider;
        public Provider<BillingHelper> billingProvider;
        /**
         * This self reference is what providers and child builders receive, so they all read the
         * same component's fields.
         */
        public final SingletonComponent singletonComponent = this;
        public final c20 serviceModule;
        public final pb appModule;
        public final tr1 prefsModule;
        public final hi dataModule;

        public SingletonComponent(pb appModule, hi dataModule, c20 serviceModule, tr1 prefsModule) {
            this.serviceModule = serviceModule;
            this.appModule = appModule;
            this.prefsModule = prefsModule;
            this.dataModule = dataModule;
            // Must run in the constructor. SingletonProvider.get reads the other provider fields
            // at call time, so all five have to be assigned before the first get.
            this.initialize(appModule, dataModule, serviceModule, prefsModule);
        }

        @Override
        public void a(App app) {
        }

        @Override
        public Set<Boolean> b() {
            return rz0.w();
        }

        @Override
        public g3 c() {
            // Each call gives a new builder, and each build on it makes a separate retained
            // component bound to this singleton.
            return new ActivityRetainedBuilder(this.singletonComponent);
        }

        public final void initialize(pb appModule, hi dataModule, c20 serviceModule, tr1 prefsModule) {
            // DoubleCheck.provider memoizes: the first get runs SingletonProvider.get, and every
            // later get returns that same instance, also across threads.
            this.serverProvider = DoubleCheck.provider(new SingletonProvider<>(this.singletonComponent, 0));
            this.adsProvider = DoubleCheck.provider(new SingletonProvider<>(this.singletonComponent, 1));
            this.preferencesProvider = DoubleCheck.provider(new SingletonProvider<>(this.singletonComponent, 2));
            this.connectionProvider = DoubleCheck.provider(new SingletonProvider<>(this.singletonComponent, 3));
            this.billingProvider = DoubleCheck.provider(new SingletonProvider<>(this.singletonComponent, 4));
        }

        /**
         * No provider memoizes this here. Each injection or provider case that needs remote config
         * calls ur1.a again with the prefs module and rb.a(appModule).
         */
        public final FirebaseRemoteConfig createRemoteConfig() {
            return ur1.a(this.prefsModule, rb.a(this.appModule));
        }

        public static final class SingletonProvider<T> implements Provider<T> {
            public final SingletonComponent singletonComponent;
            public final int id;

            public SingletonProvider(SingletonComponent singletonComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Cases 3 and 4 pull dependencies from the other memoized providers. For example,
                // the first billingProvider.get runs case 4, which calls serverProvider.get and so
                // runs case 0 once; later billing or server requests reuse both results. An id
                // outside 0 to 4 throws AssertionError.
                switch (this.id) {
                    case 0:
                        return (T) d20.a(this.singletonComponent.serviceModule, rb.a(this.singletonComponent.appModule));
                    case 1:
                        return (T) new NetworkMonitor(qb.a(this.singletonComponent.appModule));
                    case 2:
                        return (T) new PrefsStore(rb.a(this.singletonComponent.appModule));
                    case 3:
                        return (T) new ServerLoader(this.singletonComponent.preferencesProvider.get(), this.singletonComponent.createRemoteConfig());
                    case 4:
                        return (T) ii.a(this.singletonComponent.dataModule, rb.a(this.singletonComponent.appModule), this.singletonComponent.serverProvider.get(), this.singletonComponent.createRemoteConfig());
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Retained scope: one memoized value from i3.a() and a factory for activity components that
     * share this retained component.
     */
    public static final class ActivityRetainedComponent extends kb {
        public Provider scopeProvider;
        public final ActivityRetainedComponent selfComponent = this;
        public final SingletonComponent parent;

        public ActivityRetainedComponent(SingletonComponent parent) {
            this.parent = parent;
            this.initialize();
        }

        @Override
        public j3 a() {
            // scopeProvider is DoubleCheck-wrapped, so every call on this component returns the
            // same object. A new retained component gets its own.
            return (j3) this.scopeProvider.get();
        }

        @Override
        public ComponentBuilder b() {
            // A new builder each call. The caller must pass an activity to setActivity before
            // build.
            return new ActivityBuilder(this.parent, this.selfComponent);
        }

        public final void initialize() {
            this.scopeProvider = DoubleCheck.provider(new RetainedProvider<>(this.parent, this.selfComponent, 0));
        }

        public static final class RetainedProvider<T> implements Provider<T> {
            public final SingletonComponent parent;
            public final ActivityRetainedComponent activityRetainedComponent;
            public final int id;

            public RetainedProvider(SingletonComponent parent, ActivityRetainedComponent activityRetainedComponent, int id) {
                this.parent = parent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 is ever assigned in initialize, and any other id throws
                // AssertionError.
                if (this.id != 0) {
                    throw new AssertionError(this.id);
                }
                return (T) i3.a();
            }
        }
    }

    /**
     * Collects the activity for a new activity component, tied to a fixed singleton parent and
     * retained component.
     */
    public static final class ActivityBuilder implements ComponentBuilder {
        public Activity activity;
        public final SingletonComponent parent;
        public final ActivityRetainedComponent component;

        public ActivityBuilder(SingletonComponent parent, ActivityRetainedComponent component) {
            this.parent = parent;
            this.component = component;
        }

        @Override
        public ActivityBuilder setActivity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public jb build() {
            // Throws IllegalStateException when setActivity was not called.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponent(this.parent, this.component, this.activity);
        }
    }

    /**
     * Activity scope: injects PremiumActivity and RootActivity, creates fragment builders and
     * builds the view model factory data. It holds no providers of its own and reads everything
     * from the parent and retained components.
     */
    public static final class ActivityComponent extends jb {
        public final ActivityComponent selfComponent = this;
        public final SingletonComponent parent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponent(SingletonComponent parent, ActivityRetainedComponent activityRetainedComponent,
                                 Activity activity) {
            this.parent = parent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public void b(PremiumActivity injectedPremiumActivity) {
            this.injectPremium(injectedPremiumActivity);
        }

        @Override
        public void c(RootActivity injectedRootActivity) {
            this.injectRoot(injectedRootActivity);
        }

        @Override
        public zq0 d() {
            return new FragmentBuilder(this.parent, this.activityRetainedComponent, this.selfComponent);
        }

        @Override
        public h50.c a() {
            // Builds a new result on each call from the injected-class set and a new
            // ViewModelBuilder. That builder is tied to the retained component, not to this
            // activity component.
            return i50.a(this.getInjectedClasses(), new ViewModelBuilder(this.parent, this.activityRetainedComponent));
        }

        public Set<String> getInjectedClasses() {
            // Combines the five strings from ud1.a, ph1.a, au1.a, e62.a and wk2.a into one set
            // through rz0.z.
            return rz0.z(ud1.a(), ph1.a(), au1.a(), e62.a(), wk2.a());
        }

        public final PremiumActivity injectPremium(PremiumActivity instance) {
            // The premium screen gets the shared serverProvider instance and a remote config
            // freshly obtained from createRemoteConfig.
            c62.a(instance, this.parent.serverProvider.get());
            c62.b(instance, this.parent.createRemoteConfig());
            return instance;
        }

        public final RootActivity injectRoot(RootActivity instance) {
            // The root screen gets remote config first, then the shared adsProvider instance.
            rk2.b(instance, this.parent.createRemoteConfig());
            rk2.a(instance, this.parent.adsProvider.get());
            return instance;
        }
    }

    /**
     * Fragment scope: injects remote config into the loader, main and offer fragments, and defers
     * view model creation to its activity component.
     */
    public static final class FragmentComponent extends lb {
        public final FragmentComponent selfComponent = this;
        public final SingletonComponent parent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponent(SingletonComponent parent, ActivityRetainedComponent activityRetainedComponent,
                                 ActivityComponent activityComponent, Fragment fragment) {
            this.parent = parent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void b(LoaderFragment injectedLoaderFragment) {
            this.injectLoader(injectedLoaderFragment);
        }

        @Override
        public void c(MainFragment injectedMainFragment) {
            this.injectMain(injectedMainFragment);
        }

        @Override
        public void d(OfferFragment injectedOfferFragment) {
            this.injectOffer(injectedOfferFragment);
        }

        @Override
        public h50.c a() {
            // Delegates to the activity component, so fragments use the same injected-class set
            // and view model path as their activity.
            return this.activityComponent.a();
        }

        /**
         * Each fragment injector sets only a remote config, obtained anew from createRemoteConfig
         * on every injection.
         */
        public final LoaderFragment injectLoader(LoaderFragment instance) {
            qd1.a(instance, this.parent.createRemoteConfig());
            return instance;
        }

        public final MainFragment injectMain(MainFragment instance) {
            mh1.a(instance, this.parent.createRemoteConfig());
            return instance;
        }

        public final OfferFragment injectOffer(OfferFragment instance) {
            yt1.a(instance, this.parent.createRemoteConfig());
            return instance;
        }
    }

    /**
     * Collects the fragment for a new fragment component bound to one activity component.
     */
    public static final class FragmentBuilder implements zq0 {
        public Fragment fragment;
        public final SingletonComponent parent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentBuilder(SingletonComponent parent,
                               ActivityRetainedComponent activityRetainedComponent,
                               ActivityComponent activityComponent) {
            this.parent = parent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilder a(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public lb build() {
            // Throws IllegalStateException when a(fragment) was not called first.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponent(this.parent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }

    /**
     * View model scope: five unmemoized providers, one per view model class. They draw their
     * dependencies from the singleton parent's memoized providers.
     */
    public static final class ViewModelComponent extends nb {
        public Provider<LoaderViewModel> loaderViewModelProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<OfferViewModel> offerViewModelProvider;
        public Provider<PremiumViewModel> premiumViewModelProvider;
        public Provider<RootViewModel> rootViewModelProvider;
        public final ViewModelComponent selfComponent = this;
        public final SingletonComponent parent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelComponent(SingletonComponent parent,
                                  ActivityRetainedComponent activityRetainedComponent,
                                  jq2 viewModelModule) {
            this.parent = parent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.initialize(viewModelModule);
        }

        @Override
        public Map<String, Provider<ViewModel>> a() {
            // Keys are the fully qualified class names of the five view models, each paired with
            // the provider that constructs it.
            return qz0.n("com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderViewModel", this.loaderViewModelProvider,
                    "com.ralbedex.vpn.hotspot.unlimited.ui.main.MainViewModel", this.mainViewModelProvider,
                    "com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferViewModel", this.offerViewModelProvider,
                    "com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumViewModel", this.premiumViewModelProvider,
                    "com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootViewModel", this.rootViewModelProvider);
        }

        public final void initialize(jq2 viewModelModule) {
            // Unlike the singleton providers, these are not wrapped with DoubleCheck.provider, so each get builds
            // a new view model.
            this.loaderViewModelProvider = new ViewModelFactoryProvider<>(this.parent, this.activityRetainedComponent, this.selfComponent, 0);
            this.mainViewModelProvider = new ViewModelFactoryProvider<>(this.parent, this.activityRetainedComponent, this.selfComponent, 1);
            this.offerViewModelProvider = new ViewModelFactoryProvider<>(this.parent, this.activityRetainedComponent, this.selfComponent, 2);
            this.premiumViewModelProvider = new ViewModelFactoryProvider<>(this.parent, this.activityRetainedComponent, this.selfComponent, 3);
            this.rootViewModelProvider = new ViewModelFactoryProvider<>(this.parent, this.activityRetainedComponent, this.selfComponent, 4);
        }

        public static final class ViewModelFactoryProvider<T> implements Provider<T> {
            public final SingletonComponent parent;
            public final ActivityRetainedComponent activityRetainedComponent;
            public final ViewModelComponent viewModelComponent;
            public final int id;

            public ViewModelFactoryProvider(SingletonComponent parent,
                                            ActivityRetainedComponent activityRetainedComponent,
                                            ViewModelComponent viewModelComponent,
                                            int id) {
                this.parent = parent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Every call builds a new view model, but the dependencies are the shared
                // singletons. For example, MainViewModel and RootViewModel receive the same
                // preferences, connection and billing instances. Unknown ids throw AssertionError.
                switch (this.id) {
                    case 0:
                        return (T) new LoaderViewModel(this.parent.preferencesProvider.get(), this.parent.connectionProvider.get());
                    case 1:
                        return (T) new MainViewModel(this.parent.preferencesProvider.get(), this.parent.connectionProvider.get(), this.parent.billingProvider.get());
                    case 2:
                        return (T) new OfferViewModel(this.parent.billingProvider.get());
                    case 3:
                        return (T) new PremiumViewModel(this.parent.billingProvider.get());
                    case 4:
                        return (T) new RootViewModel(this.parent.preferencesProvider.get(), this.parent.billingProvider.get(), this.parent.connectionProvider.get());
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Collects the jq2 module needed to build a view model component.
     */
    public static final class ViewModelBuilder implements so3 {
        public jq2 viewModelModule;
        public final SingletonComponent parent;
        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelBuilder(SingletonComponent parent, ActivityRetainedComponent activityRetainedComponent) {
            this.parent = parent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelBuilder a(jq2 viewModelModule) {
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        @Override
        public nb build() {
            // Throws IllegalStateException when a(module) was not called first.
            Preconditions.checkBuilderRequirement(this.viewModelModule, jq2.class);
            return new ViewModelComponent(this.parent, this.activityRetainedComponent, this.viewModelModule);
        }
    }

    /**
     * Needs no input. Each build makes a new retained component, and with it a new memoized scope
     * value.
     */
    public static final class ActivityRetainedBuilder implements g3 {
        public final SingletonComponent parent;

        public ActivityRetainedBuilder(SingletonComponent parent) {
            this.parent = parent;
        }

        @Override
        public kb build() {
            return new ActivityRetainedComponent(this.parent);
        }
    }
}
