/*
 * Checks what the Hilt graph provides for networking. The rule injects two fields of each type, so
 * the same-instance checks show that the OkHttpClient, the Retrofit and the ZalreRenService are
 * shared. The tests then push a request envelope and a result body through the converters
 * registered on that Retrofit to pin the exact JSON shape.
 */
package cn.zalreren.app.di

import cn.zalreren.app.base.Limit
import cn.zalreren.app.base.Msghead
import cn.zalreren.app.base.RequestDataBase
import cn.zalreren.app.base.ResultStateDataBase
import cn.zalreren.app.base.User
import cn.zalreren.app.net.ZalreRenService
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@HiltAndroidTest
@Config(application = HiltTestApplication::class)
@RunWith(RobolectricTestRunner::class)
class NetWorkModuleTest {

    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    @Inject lateinit var service: ZalreRenService
    @Inject lateinit var sameService: ZalreRenService
    @Inject lateinit var retrofit: Retrofit
    @Inject lateinit var sameRetrofit: Retrofit
    @Inject lateinit var client: OkHttpClient

    /**
     * Must run before each test, since every injected field is lateinit and would throw if read
     * while unset.
     */
    @Before
    fun inject() = hiltRule.inject()

    @Test
    fun graphSharesOneClientRetrofitAndService() {
        assertEquals("https://api.example/acap/v1/", retrofit.baseUrl().toString())
        assertSame(retrofit, sameRetrofit)
        assertSame(service, sameService)
        assertSame(client, retrofit.callFactory())
    }

    @Test
    fun requestEnvelopeAndResultGoThroughGson() {
        val request = RequestDataBase(
            Limit(1, 2, 20, 3),
            Msghead("ch", "ip", 7, "1.0", "20260101", "s1", "t1"),
            "sig",
            User("a1", "nick")
        )
        // Retrofit picks the first registered converter that accepts the type. The empty
        // annotation arrays mean no parameter or method annotations steer that choice.
        val body = retrofit.requestBodyConverter<RequestDataBase>(RequestDataBase::class.java, arrayOf(), arrayOf())
            .convert(request)!!
        // Writing the body into an okio Buffer and reading it as UTF-8 gives the exact text that
        // would go over the wire.
        val json = Buffer().also { body.writeTo(it) }.readUtf8()
        assertEquals(
            "{\"limit\":{\"limittype\":1,\"limitvalue\":2,\"querynums\":20,\"querypageno\":3}," +
                "\"msghead\":{\"chid\":\"ch\",\"clientip\":\"ip\",\"msgtype\":7,\"sdkver\":\"1.0\"," +
                "\"sendtime\":\"20260101\",\"sessionid\":\"s1\",\"token\":\"t1\"}," +
                "\"sign\":\"sig\",\"user\":{\"acctid\":\"a1\",\"nickname\":\"nick\"}}",
            json
        )

        val result = retrofit.responseBodyConverter<ResultStateDataBase>(ResultStateDataBase::class.java, arrayOf())
            .convert("{\"code\":\"0000\",\"msg\":\"ok\"}".toResponseBody("application/json".toMediaType()))
        // The JSON keys code and msg map onto the two constructor values.
        assertEquals(ResultStateDataBase("0000", "ok"), result)
    }
}
