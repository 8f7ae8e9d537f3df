package cn.zalreren.app.di

import dagger.Module

/**
 * Declares no bindings; installing it adds nothing to the graph.
 */
@Module
class RepositoryModule {
}
