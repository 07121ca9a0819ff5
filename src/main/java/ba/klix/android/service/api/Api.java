/*
 * Returns one shared KlixApi client, created through Injector for ENDPOINT on the first call.
 */
package ba.klix.android.service.api;

import ba.klix.android.di.Injector;

public class Api {
    private static KlixApi instance;

    public static KlixApi getInstance() {
        if (instance == null) {
            instance = Injector.provideApiService(KlixApi.ENDPOINT);
        }
        return instance;
    }
}
