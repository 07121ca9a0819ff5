/*
 * Sets up process-wide state when the app starts and serves it to the rest of the app through the
 * static instance. onCreate runs in a fixed order: it publishes the instance, loads preferences,
 * the profile and the article page assets, joins the event bus, then starts the asynchronous
 * settings fetch, the notification channels, the push token upload and the connectivity receiver.
 * Broadcasts and event-bus events keep the connectivity flag and the category list current. Every
 * analytics call goes through sendFirebaseEvent, which drops events while the consent platform is
 * not ready or still needs the reader's consent.
 */
package ba.klix.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import ba.klix.android.ads.InterstitialProvider;
import ba.klix.android.ads.config.CriteoPublisherConfigurator;
import ba.klix.android.model.AppSettings;
import ba.klix.android.model.Category;
import ba.klix.android.model.MyProfile;
import ba.klix.android.model.NotificationsCount;
import ba.klix.android.service.Events;
import ba.klix.android.service.NotifManager;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.events.ConnectivityEvent;
import ba.klix.android.service.fcm.FcmService;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class App extends Application {

    private static final String TAG = "App";

    /**
     * Set in onCreate. Static helpers such as canShowInterstitialAd, and other classes that read
     * App.instance, work only after that.
     */
    public static App instance;

    /**
     * The default SharedPreferences, which the rest of the app also reads directly.
     */
    public SharedPreferences prefs;
    /**
     * The same object as MyProfile.getInstance.
     */
    public MyProfile myProfile;
    /**
     * Holds the defaults (30 seconds between notification checks) until fetchAppSettings gets an
     * answer, so early readers see those defaults.
     */
    public AppSettings appSettings = new AppSettings();
    public NotificationsCount notificationsCount = new NotificationsCount();
    /**
     * The article page's style, a format taking the category colour (%1$s) and the page width in
     * dp (%2$d), and its script; both from the assets.
     */
    public String css;
    public String js;

    /**
     * Starts empty and is replaced only by a successful CategoriesLoaded event.
     */
    private List<Category> categories = new ArrayList<>();
    private FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, before any later step that might reach App.instance.
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        myProfile = MyProfile.getInstance(this);
        // readAsset throws IllegalStateException when an asset is missing, so a missing post.css
        // or post.js stops app start here.
        css = readAsset("post.css");
        js = readAsset("post.js");
        analytics = FirebaseAnalytics.getInstance(this);
        // Registration needs a @Subscribe method on this class, which onEvent provides.
        EventBus.getDefault().register(this);

        CriteoPublisherConfigurator.setup(this);
        // Asynchronous: appSettings keeps its defaults until the response arrives on the main
        // thread.
        fetchAppSettings();
        NotifManager.getInstance(this).createNotificationChannels();
        FcmService.sendTokenToServerIfNeeded();
        // The receiver is registered on the Application itself, so it stays active for the life of
        // the process.
        registerConnectivityReceiver();
    }

    /**
     * Posts a ConnectivityEvent on every connectivity change, for the screens that wait for a
     * connection.
     */
    private void registerConnectivityReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Queries the current state with isConnected rather than reading the broadcast's
                // extras.
                EventBus.getDefault().post(new ConnectivityEvent(isConnected()));
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // RECEIVER_NOT_EXPORTED exists only from Android 13 (API 33), so older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private String readAsset(String name) {
        try (InputStream in = getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1. The text is decoded only once at the
            // end, so a UTF-8 character split across two chunks stays intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset " + name, e);
        }
    }

    private void fetchAppSettings() {
        Api.getInstance().fetchAppSettings().enqueue(new Callback<AppSettings>() {
            @Override
            public void onResponse(Call<AppSettings> call, Response<AppSettings> response) {
                // An error status or empty body keeps the current settings. onFailure only logs.
                if (response.isSuccessful() && response.body() != null) {
                    appSettings = response.body();
                }
            }

            @Override
            public void onFailure(Call<AppSettings> call, Throwable t) {
                Log.w(TAG, "appsettings: " + t);
            }
        });
    }

    /**
     * Keeps the categories the drawer was last filled with, for the screens that list them too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.CategoriesLoaded event) {
        // A failed event, or one with a null list, leaves the last good list in place.
        if (event.isSuccessful() && event.getCategories() != null) {
            categories = event.getCategories();
        }
    }

    public List<Category> getCategories() {
        return categories;
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * The app-wide ads switch: the adsOn preference, on unless set off.
     */
    public boolean isShowAds() {
        return prefs.getBoolean("adsOn", true);
    }

    public static void canShowInterstitialAd(InterstitialProvider.ICanShowInterstitial callback) {
        // Answers synchronously with the ads preference and needs instance to be set.
        callback.execute(instance.isShowAds());
    }

    public boolean isCurrentUserEditor() {
        // An editor flag counts only while the user is logged in.
        return myProfile.isLoggedIn() && myProfile.isEditor();
    }

    /**
     * The reader's region for ad targeting; null when none is set.
     */
    public String getRegion() {
        return prefs.getString("region", null);
    }

    /**
     * Analytics may log only when no consent still has to be collected.
     */
    public boolean canLogEvent() {
        try {
            // DidomiNotReadyException is thrown until the consent SDK has initialised. Until then
            // this returns false, and events sent in that time are dropped, not queued.
            return !Didomi.getInstance().shouldUserStatusBeCollected();
        } catch (DidomiNotReadyException e) {
            return false;
        }
    }

    public void sendFirebaseEvent(String eventName, Bundle params) {
        if (canLogEvent()) {
            analytics.logEvent(eventName, params);
        }
    }

    private void sendScreenView(String screenName, String... keysAndValues) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // Reads the varargs as key/value pairs. The i + 1 < length check drops an unpaired
        // trailing key: ("tag", "Sport", "tag_id") puts only tag=Sport.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Every screen view passes the consent check in sendFirebaseEvent.
        sendFirebaseEvent("screen_view", params);
    }

    public void sendBasicScreenView(String screenName) {
        sendScreenView(screenName);
    }

    public void sendCategoryScreenView(String categoryTitle) {
        sendScreenView("Kategorija", "category", categoryTitle);
    }

    public void sendTagScreenView(String tagName, String tagId) {
        sendScreenView("Tag", "tag", tagName, "tag_id", tagId);
    }

    public void sendArticleScreenView(String title, String postRemoteId) {
        sendScreenView("Članak", "title", title, "article_id", postRemoteId);
    }

    public void sendPageViewToDotMetrics(String title) {
        // Sent as a screen_view named "Page view", not as a separate event name.
        sendScreenView("Page view", "title", title);
    }

    public void sendArticleWidgetClicked(String androidWidgetId, String postRemoteId) {
        // Uses its own event name instead of screen_view, but passes the same consent check.
        Bundle params = new Bundle();
        params.putString("widget_id", androidWidgetId);
        params.putString("article_id", postRemoteId);
        sendFirebaseEvent("article_widget_clicked", params);
    }
}
