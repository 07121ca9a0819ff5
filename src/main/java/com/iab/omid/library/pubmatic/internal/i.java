package com.iab.omid.library.pubmatic.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.pubmatic.walking.TreeWalker;

/**
 * Lazily created singleton that stores the latest volume and passes it to each ad session from
 * c.c().a(), and that answers the boolean callback by calling TreeWalker h() for true or g() for
 * false. a(Context) builds volumeController from the factory and the config provider; d() starts
 * by passing this to b.g() and calling the controller's c(), and e() undoes those steps.
 * a(Context) has to run before d() or e(), because volumeController stays null until then.
 */
public class i implements d.a, com.iab.omid.library.pubmatic.devicevolume.c {

    private static i instance = null;
    private float volume;
    private final com.iab.omid.library.pubmatic.devicevolume.e controllerFactory;
    private final com.iab.omid.library.pubmatic.devicevolume.b volumeConfigProvider;
    private com.iab.omid.library.pubmatic.devicevolume.d volumeController;
    private c sessionManager;

    public i(com.iab.omid.library.pubmatic.devicevolume.e controllerFactory, com.iab.omid.library.pubmatic.devicevolume.b volumeConfigProvider) {
        this.volume = 0;
        this.controllerFactory = controllerFactory;
        this.volumeConfigProvider = volumeConfigProvider;
    }

    private c getSessionManager(){
        // The session source is looked up on first use, not in the constructor.
        if(sessionManager == null){
            sessionManager = c.c();
        }
        return sessionManager;
    }

    public static i c() {
        if (instance == null) {
            com.iab.omid.library.pubmatic.devicevolume.b provider = new com.iab.omid.library.pubmatic.devicevolume.b();
            com.iab.omid.library.pubmatic.devicevolume.e controllerFactory = new com.iab.omid.library.pubmatic.devicevolume.e();
            instance = new i(controllerFactory, provider);
        }
        return instance;
    }

    @Override
    public void a(float currentVolume) {
        // The value is stored before the loop, so b() already returns it while the sessions are
        // being updated.
        this.volume = currentVolume;
        for (com.iab.omid.library.pubmatic.adsession.a adSession : getSessionManager().a()) {
            adSession.getAdSessionStatePublisher().a(currentVolume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.pubmatic.devicevolume.a volumeConfig = volumeConfigProvider.a();
        // A Handler made without arguments uses the calling thread's Looper, so this has to run on
        // a thread that has one.
        volumeController = controllerFactory.a(new Handler(), context, volumeConfig, this);
    }

    @Override
    public void a(boolean state) {
        if(state){
            TreeWalker.getInstance().h();
        }
        else {
            TreeWalker.getInstance().g();
        }
    }

    public float b(){
        return volume;
    }

    public void d(){
        b.g().a(this);
        b.g().e();
        TreeWalker.getInstance().h();
        volumeController.c();
    }

    public void e(){
        // Undoes the steps of d() in reverse order, stopping volumeController last.
        TreeWalker.getInstance().j();
        b.g().f();
        volumeController.d();
    }
}
