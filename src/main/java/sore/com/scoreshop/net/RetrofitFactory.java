/*
 * Builds, once at class load, one shared Retrofit implementation of ApiService and hands it out
 * through getInstance. Static fields initialize in order, so the OkHttp client with logging and
 * 30-second timeouts exists before Retrofit uses it, together with a Gson converter for bodies and
 * an RxJava 2 adapter so each endpoint returns an Observable.
 */
package sore.com.scoreshop.net;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sore.com.scoreshop.net.base.ApiService;

public class RetrofitFactory {
    /**
     * Read once at class load from the scoreshop.baseUrl system property, with a fixed fallback;
     * Retrofit resolves relative paths such as applyMoney/integralList against it and requires it
     * to end with a slash.
     */
    private static final String BASE_URL = System.getProperty("scoreshop.baseUrl", "http://app.scoreshop.example/");
    /**
     * Used in seconds for both the connect and read timeouts.
     */
    private static final long TIMEOUT = 30;

    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(addHttpLoggintInterceptor())
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build();

    private static ApiService retrofitService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build().create(ApiService.class);

    /**
     * 获取单例
     */
    public static ApiService getInstance() {
        return retrofitService;
    }

    /**
     * IDENTITY keeps JSON keys the same as Java field names, and serializeNulls writes null fields
     * instead of leaving them out.
     */
    private static Gson buildGson() {
        return new GsonBuilder()
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
    }


    private static Interceptor addHeadInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("token", "123");
                return chain.proceed(builder.build());
            }

        };
    }

    /**
     * BASIC logs only request and response lines, without headers or bodies, under the Retrofit
     * tag.
     */
    private static HttpLoggingInterceptor addHttpLoggintInterceptor() {
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("Retrofit", "-" + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

}
