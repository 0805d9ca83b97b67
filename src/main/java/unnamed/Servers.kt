package unnamed

import com.github.shadowsocks.database.Profile
import com.google.gson.annotations.SerializedName

/** A VPN server from the backend's list, with the ping measured to it. */
class Server(
    val id: String,
    val countryCode: String,
    var name: String,
    val isPremium: Boolean,
    val isDisabled: Boolean,
    val address: String,
) {
    /** The name the backend gave; the list is sorted by it. */
    val label = name

    /** Milliseconds to open a connection to the server; Long.MAX_VALUE until measured. */
    var ping = Long.MAX_VALUE
        private set

    val isFree get() = !isPremium

    val isHidden get() = isDisabled

    fun setPingLabel(ping: Long) {
        this.ping = ping
    }

    companion object {
        /** The backend's document: i id, ic country code, n name, v 1 for premium, f 1 for hidden, c address. */
        fun fromInfo(info: InfoModel) = Server(info.i, info.ic, info.n, info.v == 1L, info.f == 1L, info.c)
    }
}

/** The backend's connection settings: pt port, pw password, m cipher method. */
class ServerConfig {
    var pt: String = ""
    var pw: String? = null
    var m: String = ""
}

/** The user info: the id of the server the user is on (the backend names it n5xno5l2). */
data class User(@SerializedName("n5xno5l2") val serverId: String?)

class PingResult(val label: String, val address: String, val time: Long)

/** What a successful load publishes. */
class ServersState(val servers: List<Server>, user: User?, val config: ServerConfig) {
    val currentServer = user ?: User(AppStrings.fallbackValue)
}

/** The one profile the app keeps (the same id as RootActivity's server switch gives it). */
fun toProfile(server: Server, config: ServerConfig) = Profile().apply {
    id = 123L
    host = server.address
    remotePort = config.pt.toInt()
    password = config.pw.orEmpty()
    method = config.m
}
