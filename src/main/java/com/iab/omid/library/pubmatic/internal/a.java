package com.iab.omid.library.pubmatic.internal;

import android.content.Context;

import java.util.Date;

/**
 * Singleton that holds the latest timestamp and, once started, passes a copy of it to each ad
 * session from c.c().a(). a(Context) sets up the monitor once and records its initial active
 * state. The boolean callback refreshes the timestamp only when the state changes from inactive to
 * active, and d() moves lastDate forward only to a later Date.
 */
public class a implements d.a {

    private static a instance = new a(new d());

    private d monitor;
    private boolean appActive;
    private boolean started;
    protected com.iab.omid.library.pubmatic.utils.f a = new com.iab.omid.library.pubmatic.utils.f();
    private Date lastDate;

    private a(d monitor) {
        this.monitor = monitor;
    }


    public static a a() {
        return instance;
    }

    private void notifySessionsOfTime() {
        if (started && lastDate != null) {
            for (com.iab.omid.library.pubmatic.adsession.a adSession : c.c().a()) {
                // Each session gets the clone from b(), so no session can change lastDate.
                adSession.getAdSessionStatePublisher().a(b());
            }
        }
    }


    public void a(Context context) {
        // The started flag makes repeated calls do nothing, so the monitor is set up only once.
        if (!started) {
            monitor.a(context);
            monitor.a(this);
            monitor.e();
            appActive = monitor.c();
            started = true;
        }
    }

    @Override
    public void a(boolean state) {
        // Only the change from false to true refreshes the timestamp; repeated true values do not.
        if (!appActive && state) {
            d();

        }
        appActive = state;
    }

    public Date b() {
        if (lastDate != null) {
            return (Date) lastDate.clone();
        }
        return null;
    }

    public void d() {
        Date newTimestamp = a.a();
        // Example: a new Date equal to lastDate fails after(), so neither lastDate nor the
        // sessions are updated.
        if (lastDate == null || newTimestamp.after(lastDate)) {
            lastDate = newTimestamp;
            notifySessionsOfTime();
        }
    }
}
