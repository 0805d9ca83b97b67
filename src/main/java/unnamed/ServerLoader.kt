/*
 * Loads, in order, remote config, an anonymous sign-in, the server list, a config document and
 * user info, then attaches per-server ping times and publishes the combined state through
 * LiveData. loadInfo drives the whole path on the IO dispatcher. The private fetch helpers turn
 * Firebase task callbacks into suspend calls that resume with a flag or a Resource. servers,
 * config and user are kept in fields after their first successful load, so later loadInfo calls
 * skip whatever is already set. Pings are measured by timing TCP connects on an early run and read
 * back from PrefsStore once a stored flag says they were saved.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ralbedex.vpn.hotspot.unlimited.models.ServerPing
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.Logger as AppLogger

class ServerLoader(
    private val dataSource: PrefsStore,
    private val remoteConfig: FirebaseRemoteConfig,
) {

    companion object

    /**
     * Used both as each socket's connect timeout and as the overall deadline for the whole ping
     * batch in getPings.
     */
    private val timeoutMs = 2000

    /**
     * Only loadInfo assigns these three fields, and only on success; nothing in this class resets
     * them.
     */
    private var servers: List<Server>? = null
    private var config: ServerConfig? = null
    private var user: User? = null

    /**
     * Emits Loading, then either Success or an Error carrying a short code; postValue is used
     * because every update comes from the IO dispatcher.
     */
    val infoResult = MutableLiveData<Resource<ServersState>>()
    val statusResult = MutableLiveData<Resource<String>>()

    /**
     * Applies values that were fetched earlier without a network round trip; loadInfo ignores the
     * returned flag.
     */
    private suspend fun activateConfig(): Boolean = suspendCoroutine { cont ->
        remoteConfig.activate().addOnCompleteListener { cont.resume(it.isSuccessful) }
    }

    /**
     * Resumes at once when a user is already signed in; otherwise exactly one of the two sign-in
     * listeners resumes the coroutine.
     */
    private suspend fun ensureSignedIn(): Boolean = suspendCoroutine { cont ->
        if (Firebase.auth.currentUser != null) {
            AppLogger.trace(AppStrings.signedInMessage)
            cont.resume(true)
        } else {
            AppLogger.trace(AppStrings.signingInMessage)
            Firebase.auth.signInAnonymously()
                .addOnSuccessListener {
                    AppLogger.trace(AppStrings.signInSucceededMessage)
                    cont.resume(true)
                }
                .addOnFailureListener { e ->
                    AppLogger.trace(AppStrings.signInFailedMessage)
                    AppLogger.exception(e)
                    cont.resume(false)
                }
        }
    }

    /**
     * Downloads and applies in one task; loadInfo treats false as fatal on the path that requires
     * this fetch.
     */
    private suspend fun fetchConfig(): Boolean = suspendCoroutine { cont ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { cont.resume(it.isSuccessful) }
    }

    /**
     * Fetched values are not applied here; they take effect at the next activateConfig call.
     */
    fun prefetchConfig() {
        remoteConfig.fetch()
    }

    private suspend fun fetchUserInfo(): Resource<User> = suspendCoroutine { cont ->
        Firebase.functions(AppStrings.functionsRegion).getHttpsCallable(AppStrings.userInfoFunction)
            .call()
            .addOnSuccessListener { result ->
                AppLogger.info(AppStrings.userInfoLoadedMessage)
                // The callable's data is parsed as a JSON string; null data yields a fallback User
                // as Success, not an Error.
                if (result.data != null) {
                    val parsed = Gson().fromJson(result.data as String, User::class.java)
                    cont.resume(Resource.Success(parsed))
                } else {
                    cont.resume(Resource.Success(User(AppStrings.fallbackValue)))
                }
            }
            .addOnFailureListener { cont.resume(Resource.Error(it)) }
    }

    private suspend fun fetchConfigDocument(): Resource<ServerConfig> = suspendCoroutine { cont ->
        Firebase.firestore.collection(AppStrings.configCollection).document(AppStrings.configDocument)
            .get(Source.SERVER)
            .addOnSuccessListener { snapshot ->
                AppLogger.info(AppStrings.configLoadedMessage)
                // toObject gives null when the document is missing, which is turned into an Error
                // so loadInfo can report it.
                val parsed = snapshot.toObject(ServerConfig::class.java)
                if (parsed != null) cont.resume(Resource.Success(parsed)) else cont.resume(
                    Resource.Error(
                        Exception()
                    )
                )
            }
            .addOnFailureListener { e ->
                AppLogger.info(AppStrings.configFailedMessage + e)
                cont.resume(Resource.Error(e))
            }
    }

    private suspend fun fetchServerList(): Resource<List<Server>> = suspendCoroutine { cont ->
        Firebase.firestore.collection(AppStrings.serversCollection)
            .get(Source.SERVER)
            .addOnSuccessListener { snapshot ->
                AppLogger.info(AppStrings.serversLoadedMessage)
                // An empty collection still gives Success with an empty list; getPings later
                // rejects that list.
                val list = snapshot.toObjects(InfoModel::class.java).map { Server.fromInfo(it) }
                cont.resume(Resource.Success(list))
            }
            .addOnFailureListener { e ->
                AppLogger.info(AppStrings.serversFailedMessage + e)
                cont.resume(Resource.Error(e))
            }
    }

    // Time to open a TCP connection to the server's port, or null when it cannot be reached.
    private fun measurePing(address: String, port: Int, label: String): PingResult? = try {
        // The elapsed time covers both connect and close; any refusal, unknown host or timeout
        // lands in the catch and yields null.
        val start = System.currentTimeMillis()
        val socket = Socket()
        socket.connect(InetSocketAddress(address, port), timeoutMs)
        socket.close()
        val end = System.currentTimeMillis()
        PingResult(label, address, end - start)
    } catch (e: Exception) {
        AppLogger.warn(AppStrings.pingFailedMessage + e)
        null
    }

    private suspend fun getPings(serversList: List<Server>?, sc: ServerConfig?): Resource<List<Server>> {
        // Both inputs are required; a null or empty list, or a missing config, ends the check
        // before any socket is opened.
        if (serversList.isNullOrEmpty() || sc == null) return Resource.Error(NullPointerException())

        // The launched children run on the inherited IO dispatcher and may add results
        // concurrently, so the lock serialises access to pings.
        val mutex = Mutex()
        val pings = mutableListOf<PingResult>()
        try {
            // Every server is probed on the port taken from the config; if the deadline passes,
            // the timeout exception is swallowed below and results already added are kept.
            withTimeout(timeoutMs.toLong()) {
                serversList.forEach { s ->
                    launch {
                        val result = measurePing(s.address, sc.pt.toInt(), s.label)
                        // An unreachable server adds nothing, so its Server keeps whatever ping
                        // label it already had.
                        if (result == null) return@launch
                        mutex.withLock { pings.add(result) }
                    }
                }
            }
        } catch (_: Throwable) {
        }

        // Matching is by address: with servers A and B and a single 40 ms result for A's address,
        // only A gets the 40 ms label, and both are returned.
        val updated = serversList.map { s ->
            val match = pings.firstOrNull { p -> p.address == s.address }
            if (match != null) s.setPingLabel(match.time)
            s
        }

        // One answering server is enough: five servers with one reply still give Success with all
        // five.
        return if (pings.isNotEmpty()) {
            AppLogger.info(AppStrings.pingsLoadedMessage)
            Resource.Success(updated)
        } else {
            AppLogger.info(AppStrings.pingsFailedMessage)
            Resource.Error(Exception())
        }
    }

    suspend fun loadInfo() {
        withContext(Dispatchers.IO) {
            // Loading is posted before any network work so that observers show progress.
            infoResult.postValue(Resource.Loading)

            // When true, config is only activated from cache and refreshed in the background; when
            // false, a blocking fetch must succeed first.
            val isFirstConfig = dataSource.isFirstConfigDownloaded().first()

            if (isFirstConfig) {
                activateConfig()
                prefetchConfig()
                statusResult.postValue(Resource.Success("1C"))
            } else {
                if (!fetchConfig()) {
                    infoResult.postValue(Resource.Error(Exception("2R")))
                    statusResult.postValue(Resource.Error(Exception("2R")))
                    return@withContext
                }
                statusResult.postValue(Resource.Success("1C"))
                // The flag is set only after a successful fetch, so a failed run repeats the
                // blocking fetch next time.
                dataSource.setIsFirstConfigDownloaded(true)
            }

            // Sign-in completes before any of the Firestore or Functions requests below start.
            if (!ensureSignedIn()) {
                infoResult.postValue(Resource.Error(Exception("3A")))
                return@withContext
            }

            // Only missing pieces are requested, and they run concurrently; an early return below
            // still waits for the other started requests, whose results are dropped.
            val serverDeferred = if (servers == null) async { fetchServerList() } else null
            val configDeferred = if (config == null) async { fetchConfigDocument() } else null
            val userDeferred = if (user == null) async { fetchUserInfo() } else null

            if (servers == null) {
                // The comparator's parameters are swapped, so servers end up in descending label
                // order, for example "B" before "A".
                when (val res = serverDeferred?.await()) {
                    is Resource.Success -> servers = res.data.sortedWith { o2, o1 ->
                        compareValues(o1.label, o2.label)
                    }
                    else -> {
                        infoResult.postValue(Resource.Error(Exception("4S")))
                        return@withContext
                    }
                }
            }

            if (config == null) {
                when (val res = configDeferred?.await()) {
                    is Resource.Success -> config = res.data
                    else -> {
                        infoResult.postValue(Resource.Error(Exception("5C")))
                        return@withContext
                    }
                }
            }

            if (user == null) {
                when (val res = userDeferred?.await()) {
                    is Resource.Success -> {
                        // A null serverId becomes the fallback value; otherwise the stored value
                        // is passed through StringCipher.decrypt before the User is cached.
                        val decoded = res.data.serverId?.let { StringCipher.decrypt(it, CipherKeys.key()) }
                            ?: AppStrings.fallbackValue
                        user = res.data.copy(serverId = decoded)
                    }
                    else -> {
                        infoResult.postValue(Resource.Error(Exception("6CD")))
                        return@withContext
                    }
                }
            }

            // This guard makes the !! uses below hold.
            if (servers == null || config == null) {
                infoResult.postValue(Resource.Error(Exception("8SP")))
                return@withContext
            }

            val isPingChecked = dataSource.isPingChecked().first()

            // Once pings have been measured and saved, the stored values are used instead.
            if (isPingChecked) {
                // collect suspends for as long as the stored flow keeps emitting, so loadInfo
                // stays active and republishes the state on every stored ping change.
                dataSource.getServersPings().collect { pings ->
                    val updatedServers = servers!!.map { s ->
                        val match = pings.firstOrNull { it.address == s.address }
                        if (match != null) s.setPingLabel(match.ping)
                        s
                    }
                    infoResult.postValue(Resource.Success(ServersState(updatedServers, user, config!!)))
                }
            } else {
                val pingRes = getPings(servers, config)
                if (pingRes is Resource.Success) {
                    // Stores a ping for every server, answered or not, and sets the flag so later
                    // runs read from storage instead of measuring again.
                    dataSource.setServersPings(pingRes.data.map { ServerPing(it.address, it.ping) })
                    dataSource.setIsPingChecked(true)
                    infoResult.postValue(Resource.Success(ServersState(pingRes.data, user, config!!)))
                } else {
                    // Nothing is stored and the flag stays false, so the next run measures again.
                    infoResult.postValue(Resource.Error(Exception("7P")))
                }
            }
        }
    }
}
