package unnamed

/** Held lazily by the root and loader view models; nothing reads it. */
class PingState
