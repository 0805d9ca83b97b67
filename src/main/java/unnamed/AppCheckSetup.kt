package unnamed

import com.google.firebase.appcheck.AppCheckProviderFactory

/** The App Check provider factory App installs. */
class AppCheckSetup {
    fun providerFactory(): AppCheckProviderFactory = object : AppCheckProviderFactory {}
}
