/*
 * Koin wiring used by App.onCreate: the remote client and both repositories are shared singletons
 * resolved through get(), while the two view models are rebuilt on every injection.
 */
package com.example.wpswifianalyzer

import com.example.wpswifianalyzer.remote.RemoteClient
import com.example.wpswifianalyzer.remote.RemoteRepo
import com.example.wpswifianalyzer.remote.RemoteVM
import com.example.wpswifianalyzer.subscription.RepositoryPremium
import com.example.wpswifianalyzer.subscription.ViewModelPremium
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModule {
    val koinModule: Module = module {
        // The singleton keeps whatever init returns, built once on first lookup.
        single { RemoteClient().init(get()) }
        single { RemoteRepo(get()) }
        factory { RemoteVM(get(), get()) }
        single { RepositoryPremium(get()) }
        factory { ViewModelPremium(get(),get()) }
    }
}
