package com.iab.omid.library.pubmatic.internal;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

/**
 * Singleton that treats a screen that is off or a device that is locked as one combined state and
 * passes the new value to each ad session from c.c().b(), but only when that state changes.
 * a(Context) keeps a weak reference to the context and registers a receiver for screen on and off
 * broadcasts; a() reads the lock state from KeyguardManager. a(Context) has to run before a(),
 * because contextRef is null until then.
 */
public class j
{

    private static j instance =  new j();
    /**
     * A weak reference, so this singleton does not keep the context alive.
     */
    private WeakReference<Context> contextRef;
    private boolean screenOff = false;
    private boolean deviceLocked = false;

    public static j b()
    {
        return instance;
    }

    public void a()
    {

        Context context = contextRef.get();
        if(context == null)
        {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // KeyguardManager.isDeviceLocked() needs API level 22 or higher.
        boolean locked = keyguardManager.isDeviceLocked();
        // The comparison runs before the field is updated, because a(boolean, boolean) compares
        // against the stored screenOff and deviceLocked values.
        a(screenOff,locked);
        deviceLocked = locked;
    }

    public void a(Context context)
    {

        if(context == null)
        {
            return;
        }
        contextRef=new WeakReference<>(context);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        BroadcastReceiver screenReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
                {
                    // As in a(), sessions are notified using the old screenOff value before it is
                    // changed.
                    j.this.a(true,deviceLocked);
                    screenOff = true;
                }
                else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON))
                {
                    j.this.a(false,deviceLocked);
                    screenOff = false;
                }
            }
        };

        context.registerReceiver(screenReceiver, filter);
    }

    public void a(boolean newScreenOff,boolean locked)
    {

        // Example: with the screen on and the device locked, the old state is true; if the screen
        // then turns off the new state is also true, so no session is told.
        boolean lastScreen = screenOff || deviceLocked;
        boolean newScreen = newScreenOff|| locked;

        if(lastScreen != newScreen)
        {
            for (com.iab.omid.library.pubmatic.adsession.a adSession : c.c().b())
            {
                adSession.getAdSessionStatePublisher().b(newScreenOff || locked);
            }
        }
    }
}
