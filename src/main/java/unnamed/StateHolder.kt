package unnamed

import android.content.Context
import java.util.Locale

/** The main screen's country resolver: a country's name in the app's language. */
class StateHolder {
    fun getCountryName(context: Context, countryCode: String): String =
        Locale("", countryCode).getDisplayCountry(context.resources.configuration.locales[0])
}
