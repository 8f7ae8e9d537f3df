package cn.zalreren.app.di

import dagger.Module

/**
 * Empty module that contributes no bindings to the graph.
 */
@Module
object RoomModule {
}
