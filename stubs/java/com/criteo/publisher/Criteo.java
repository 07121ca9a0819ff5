/**
 * Stand-in for the Criteo Publisher SDK (not served by the registry here). A bidder with no bid to
 * give: loadBid answers its listener with null on the main thread, and enrichAdObjectWithBid adds
 * nothing. getInstance works whether or not Builder.init was called (the app's callers do not
 * catch an IllegalStateException).
 */
package com.criteo.publisher;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.model.AdUnit;

import java.util.List;

public class Criteo {

    private static Criteo instance;

    private Criteo() {
    }

    @NonNull
    public static synchronized Criteo getInstance() {
        if (instance == null) {
            instance = new Criteo();
        }
        return instance;
    }

    public void loadBid(@NonNull AdUnit adUnit, @NonNull BidResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(null));
    }

    /** Adds nothing: a stand-in bid carries no targeting. */
    public void enrichAdObjectWithBid(@NonNull Object object, @Nullable Bid bid) {
    }

    public static class Builder {

        private final String criteoPublisherId;

        public Builder(@NonNull Application application, @NonNull String criteoPublisherId) {
            this.criteoPublisherId = criteoPublisherId;
        }

        @NonNull
        public Builder adUnits(@Nullable List<AdUnit> adUnits) {
            return this;
        }

        @NonNull
        public Builder debugLogsEnabled(boolean enabled) {
            return this;
        }

        @NonNull
        public Criteo init() throws CriteoInitException {
            if (criteoPublisherId == null || criteoPublisherId.isEmpty()) {
                throw new CriteoInitException("Criteo publisher id is empty");
            }
            return getInstance();
        }
    }
}
