/**
 * Stand-in for the Google Mobile Ads SDK (not served by the registry here): an Ad Manager request
 * and its builder. It only holds what the app sets; list targeting values are joined with ",".
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * build() copies the builder's values into a request, so later builder calls leave it unchanged;
 * unlike the Google Mobile Ads SDK, whose request also carries keywords, extras and more, this
 * stub keeps only content URL, publisher-provided id and custom targeting.
 */
public class AdManagerAdRequest {

    private final String contentUrl;
    private final String publisherProvidedId;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.contentUrl = builder.contentUrl;
        this.publisherProvidedId = builder.publisherProvidedId;
        this.customTargeting = new LinkedHashMap<>(builder.customTargeting);
    }

    @Nullable
    public String getContentUrl() {
        return contentUrl;
    }

    @Nullable
    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    /** A new Bundle of key -> String value on each call. */
    @NonNull
    public Bundle getCustomTargeting() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public static class Builder {

        private String contentUrl;
        private String publisherProvidedId;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        @NonNull
        public Builder setContentUrl(@NonNull String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        @NonNull
        public Builder setPublisherProvidedId(@NonNull String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
            customTargeting.put(key, value);
            return this;
        }

        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull List<String> values) {
            customTargeting.put(key, String.join(",", values));
            return this;
        }

        @NonNull
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
