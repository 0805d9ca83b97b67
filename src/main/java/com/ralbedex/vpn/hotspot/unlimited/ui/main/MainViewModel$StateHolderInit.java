/*
 * Supplies the initializer that MainViewModel hands to Kotlin's lazy delegate, so the lazy wrapper
 * calls invoke for a new StateHolder only on first access.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.StateHolder;

public final class MainViewModel$StateHolderInit extends Lambda<StateHolder> implements Function0<StateHolder>
{
    public static final MainViewModel$StateHolderInit INSTANCE;

    public MainViewModel$StateHolderInit() {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
    }

    @Override
    public final StateHolder invoke() {
        return new StateHolder();
    }

    static {
        INSTANCE =  new MainViewModel$StateHolderInit();
    }
}
