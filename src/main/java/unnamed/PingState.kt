package unnamed

/** Held lazily by the root and loader view models (as p91 in the latter); nothing reads it. */
class PingState
