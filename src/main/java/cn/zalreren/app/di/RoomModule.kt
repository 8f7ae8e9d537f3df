/*
 * Empty Hilt module installed in the singleton component; it contributes no bindings.
 */
package cn.zalreren.app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {
}
