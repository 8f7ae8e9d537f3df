/*
 * Supplies the app's singleton networking graph for Hilt. One default OkHttpClient feeds one
 * Retrofit instance that uses Gson conversion, and that Retrofit generates the single
 * ZalreRenService implementation, so every injection point shares one client and its connection
 * pool.
 */
package cn.zalreren.app.di

import cn.zalreren.app.net.ZalreRenService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetWorkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api.example/acap/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideZalreRenService(retrofit: Retrofit): ZalreRenService {
        return retrofit.create(ZalreRenService::class.java)
    }
}
