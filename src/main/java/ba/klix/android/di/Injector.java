package ba.klix.android.di;

import android.os.Handler;
import android.os.Looper;

import ba.klix.android.service.api.KlixApi;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Injector {

    /**
     * A system property that, when set, points the app at another API server (e.g.
     * http://127.0.0.1:8080/v1/) in place of the one the code names.
     */
    public static final String ENDPOINT_PROPERTY = "klix.endpoint";

    public static String baseUrl(String baseUrl) {
        return System.getProperty(ENDPOINT_PROPERTY, baseUrl);
    }

    /**
     * The scalars converter comes first, so that Call<String> gets the raw body; Gson reads the
     * rest. Callbacks run on the main thread, also where Retrofit does not see Android (a JVM).
     */
    public static KlixApi provideApiService(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(KlixApi.class);
    }
}
