/*
 * Starts the app's process-wide services and hands configuration changes and WorkManager setup to
 * the shared AppContainer singleton. onCreate runs a fixed order: it initializes Firebase,
 * installs the App Check provider, installs logging, then starts the container with the
 * EntryComponent class. All later calls reach that same container.
 */
package com.ralbedex.vpn.hotspot.unlimited;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;

import unnamed.AppCheckSetup;
import unnamed.AppContainer;
import unnamed.BaseApplication;
import kotlin.jvm.internal.Reflection;
import unnamed.EntryComponent;
import unnamed.LogTree;
import unnamed.Logs;

public final class App extends BaseApplication
  implements androidx.work.Configuration.Provider
{
  public final AppContainer container;

  public App()
  {
    container = AppContainer.INSTANCE;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    AppContainer.INSTANCE.onConfigurationChanged();
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    // Firebase must be initialized before FirebaseAppCheck.getInstance, which reads the default
    // app.
    FirebaseApp.initializeApp(this);
    FirebaseAppCheck.getInstance().installAppCheckProviderFactory(new AppCheckSetup().providerFactory());
    Logs.Companion.install(new LogTree());
    AppContainer.INSTANCE.start(this, Reflection.getOrCreateKotlinClass(EntryComponent.class));
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public androidx.work.Configuration getWorkManagerConfiguration()
  {
    // WorkManager obtains its configuration through Configuration.Provider, and the value comes
    // straight from the container.
    return container.getWorkConfiguration();
  }
}
