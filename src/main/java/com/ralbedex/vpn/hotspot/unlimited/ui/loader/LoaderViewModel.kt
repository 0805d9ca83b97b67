package com.ralbedex.vpn.hotspot.unlimited.ui.loader

import androidx.lifecycle.LiveData
import unnamed.ServerLoader
import unnamed.PrefsStore
import unnamed.ab1
import unnamed.b80
import unnamed.ek
import unnamed.i10
import unnamed.j41
import unnamed.p91
import unnamed.qo3
import unnamed.ro1
import unnamed.un0
import unnamed.uo3
import unnamed.xi2

class LoaderViewModel internal constructor(
    private val repository: PrefsStore,
    private val preferences: ServerLoader): qo3() {
    private val lazyHelper = ab1.a { p91() }
    private var offerState: ro1<xi2<i10>> = preferences.loadState

    /**
     * The result combines the terms flag with a second source, so neither is returned on its own.
     */
    fun observeOfferState(): LiveData<Boolean> = un0.c(
        repository.isTermsAccepted(),
        uo3.a(this).u0().O(b80.b()))

    /**
     * This only ever writes true. Nothing in this class resets the offer flag.
     */
    fun setIsOfferShowedTrue(): j41 = ek.d(uo3.a(this), b80.b()) {
        repository.setIsOfferShowed(true)
    }

    /**
     * Acceptance is likewise recorded as true only, using the same scope and argument as the offer
     * write.
     */
    fun setTermsStatus(): j41 = ek.d(uo3.a(this), b80.b()) {
        repository.setIsTermsAccepted(true)
    }
}
