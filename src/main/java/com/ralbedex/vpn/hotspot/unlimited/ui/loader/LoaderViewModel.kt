package com.ralbedex.vpn.hotspot.unlimited.ui.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel as qo3
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job as j41
import kotlinx.coroutines.launch
import unnamed.ServerLoader
import unnamed.PrefsStore
import unnamed.b80
import unnamed.ServersState as i10
import unnamed.PingState as p91
import unnamed.ro1
import unnamed.Resource as xi2

class LoaderViewModel internal constructor(
    private val repository: PrefsStore,
    private val preferences: ServerLoader): qo3() {
    private val lazyHelper = lazy { p91() }
    private var offerState: ro1<xi2<i10>> = preferences.infoResult

    /**
     * The terms flag, read on the IO dispatcher.
     */
    fun observeOfferState(): LiveData<Boolean> = repository.isTermsAccepted().asLiveData(
        viewModelScope.coroutineContext.plus(b80.b()))

    /**
     * This only ever writes true. Nothing in this class resets the offer flag.
     */
    fun setIsOfferShowedTrue(): j41 = viewModelScope.launch(b80.b()) {
        repository.setIsOfferShowed(true)
    }

    /**
     * Acceptance is likewise recorded as true only, using the same scope and argument as the offer
     * write.
     */
    fun setTermsStatus(): j41 = viewModelScope.launch(b80.b()) {
        repository.setIsTermsAccepted(true)
    }
}
