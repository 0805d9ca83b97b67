/*
 * Reads and writes onboarding flags in a preferences store: the terms flag comes back as LiveData,
 * and the offer and terms writes run on the IO dispatcher inside viewModelScope, so clearing the
 * model cancels them.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ServerLoader
import unnamed.PrefsStore
import unnamed.ServersState
import unnamed.PingState
import unnamed.Resource

class LoaderViewModel internal constructor(
    private val repository: PrefsStore,
    private val serverLoader: ServerLoader): ViewModel() {
    private val pingState = lazy { PingState() }
    /**
     * Refers to the loader's own LiveData object, so results the loader posts show up here too.
     */
    private var infoResult: MutableLiveData<Resource<ServersState>> = serverLoader.infoResult

    /**
     * The terms flag, read on the IO dispatcher.
     */
    fun observeTermsAccepted(): LiveData<Boolean> = repository.isTermsAccepted().asLiveData(
        viewModelScope.coroutineContext.plus(Dispatchers.IO))

    /**
     * Returns the Job so a caller can wait for the write before moving on.
     */
    fun setIsOfferShowedTrue(): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.setIsOfferShowed(true)
    }

    /**
     * Only ever stores true; no method here clears the flag.
     */
    fun setTermsStatus(): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.setIsTermsAccepted(true)
    }
}
