package cn.zalreren.app.net

/**
 * The app's Retrofit service, created by NetWorkModule.
 */
interface ZalreRenService
