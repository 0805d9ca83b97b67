/*
 * Groups constants into separate objects: opaque strings, remote config keys, backend names and
 * loader messages, ad unit names, analytics event names, and one notification colour and icon.
 * Every value is const, so it is inlined where it is used, and changing one means recompiling the
 * code that uses it.
 */
package unnamed

import com.ralbedex.vpn.hotspot.unlimited.R

/**
 * Strings the app keeps from a reader: opaque values, each distinct. The push message's data keys
 * are the launch intent's extras, so they are the same constants.
 */
object EncodedStrings {
    /**
     * These values are opaque tokens. Refer to them only through the constant names, never by
     * copying the literal text.
     */
    const val DEFAULT_MODE_COUNT_LOG = "anCnaMyP1X"
    const val EXTRA_LAUNCH_ACTION = "kl6MT6eZZg"
    const val EXTRA_LAUNCH_URL = "aUsuHlM50P"
    const val LOG_BANNER_FAILED = "i7XRctZB1c"
    const val LOG_BANNER_LOADED = "CXteL8o6ky"
    const val LOG_CONNECTED = "uzJDqDNKIq"
    const val LOG_CONNECTING = "BuQuMDpjcP"
    const val LOG_FIRST_INTERSTITIAL_DISMISSED = "ViM9sEnVpA"
    const val LOG_FIRST_INTERSTITIAL_FAILED = "W8x2MQCFns"
    const val LOG_FIRST_INTERSTITIAL_LOADED = "2hvGFvBOMS"
    const val LOG_FIRST_INTERSTITIAL_SHOWN = "Wy9Sy0S1NJ"
    const val LOG_SECOND_INTERSTITIAL_DISMISSED = "QqB54kDIeX"
    const val LOG_SECOND_INTERSTITIAL_FAILED = "ooGOaGweV8"
    const val LOG_SECOND_INTERSTITIAL_LOADED = "6m2SgHQwtV"
    const val LOG_SECOND_INTERSTITIAL_SHOWN = "7kvTYT74od"
    const val LOG_STOPPED = "M8FvBYv5LO"
    const val LOG_STOPPING = "2WFPWVnOxU"
    const val PING_MODE_COUNT_LOG = "PQ8bOPnmlc"
    const val STATE_ERROR_PREFIX = "mKj8uIVnwp"
    const val TOTAL_COUNT_LOG = "CoC9ZgXfii"
    const val USER_PROPERTY_ADS = "jmlGONY9zJ"
    const val encodedLowerA0 = "RPgJNYOOq4"
    const val encodedLowerB0 = "AAbZiXtolK"
    const val encodedLowerC0 = "3LueFlYd4c"
    const val encodedLowerD0 = "lSGqgPsQ3J"
    const val encodedLowerN = "m19mdxLHVC"
    const val encodedLowerO = "MHpubkUESj"
    const val encodedLowerP = "fDZKvtoooO"
    const val encodedUpperA = "GjqIennGYg"
    const val encodedUpperB = "D3Vc1H98D6"
    const val encodedUpperC = "Vz2z5PqBrr"
    const val encodedUpperD = "KDA30SDfrG"
    const val encodedUpperE = "pCAHSml10e"
    const val encodedUpperG = "uFSOcnx2oG"
    const val encodedUpperH = "2QnR7AaJcg"
    const val encodedUpperI = "vcyiX0D38s"
    const val encodedUpperJ = "edTnUnvadd"
    const val encodedUpperK = "AJ3az2waSl"
    const val encodedUpperL = "qr7urQHwn5"
    const val encodedUpperM = "qvm509hHVZ"
    const val encodedUpperN = "vLJDFoCyhm"
    const val encodedUpperO = "ld3Sc7Cg0j"
    const val encodedUpperP = "w8m2HvhMkp"
    const val encodedUpperQ = "4Vtj6mOSnq"
    const val encodedUpperR = "3f2xAIrMqG"
    const val encodedUpperS = "n6Ky1toZO9"
    const val encodedUpperT = "BBfFcoC6rr"
    const val encodedUpperU = "REOZvOBIiL"
    const val encodedUpperV = "iI6yZyrj5M"
    const val encodedUpperW = "OdVPhrWheX"
    const val encodedUpperX = "ML6cvWCkLu"
    const val encodedUpperY = "AhoDVsLJx7"
    const val encodedUpperZ = "QQKAJo56rK"
    /**
     * Aliases, not new values: typeKey equals EXTRA_LAUNCH_ACTION and linkKey equals
     * EXTRA_LAUNCH_URL, so these two entries repeat existing strings.
     */
    const val typeKey = EXTRA_LAUNCH_ACTION
    const val linkKey = EXTRA_LAUNCH_URL
}

/** Remote config keys; the products JSON is read under one key by billing and the premium screen. */
object RemoteConfigKeys {
    const val PRODUCTS = "products"
    /**
     * An alias: PRODUCTS_PLAN and PRODUCTS both name the key "products".
     */
    const val PRODUCTS_PLAN = PRODUCTS
    const val OFFER_PRODUCT_ID = "offer_product_id"
    const val OFFER_SCREEN_VARIANT = "offer_screen_variant"
    const val RATE_DAYS = "rate_days"
    const val RATE_LAUNCHES = "rate_launches"
}

/** Backend names and the server loader's log texts. */
object AppStrings {
    /**
     * configCollection and configDocument together name one document; serversCollection names a
     * separate collection.
     */
    const val configCollection = "config"
    const val configDocument = "main"
    const val serversCollection = "servers"
    const val functionsRegion = "europe-west1"
    const val userInfoFunction = "userInfo"
    const val fallbackValue = ""
    const val signedInMessage = "already signed in"
    const val signingInMessage = "signing in"
    const val signInSucceededMessage = "signed in"
    const val signInFailedMessage = "sign-in failed"
    const val userInfoLoadedMessage = "user info loaded"
    const val configLoadedMessage = "config loaded"
    /**
     * Messages that end in a colon and a space are prefixes that expect an error detail appended
     * after them.
     */
    const val configFailedMessage = "config failed: "
    const val serversLoadedMessage = "servers loaded"
    const val serversFailedMessage = "servers failed: "
    const val pingFailedMessage = "ping failed: "
    const val pingsLoadedMessage = "pings measured"
    const val pingsFailedMessage = "no server answered"
}

/**
 * Names of one banner unit and two interstitial units, the same first/second split that the
 * interstitial log tokens use.
 */
object AdUnits {
    const val BANNER = "banner"
    const val FIRST_INTERSTITIAL = "interstitial_connect"
    const val SECOND_INTERSTITIAL = "interstitial_disconnect"
}

/**
 * Event names for the three stages of loading products: started, finished and failed.
 */
object AnalyticsEvent {
    const val PRODUCTS_LOADING = "products_loading"
    const val PRODUCTS_LOADED = "products_loaded"
    const val PRODUCTS_ERROR = "products_error"
}

object AppColors {
    /**
     * R ids in this module are compile-time constants, which is what lets these be const val.
     */
    const val notification = R.color.primary
}

object AppIcons {
    const val notification = R.drawable.ic_round_vpn_key_for_header
}
