package ba.klix.android.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.api.LoginResponse;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.post.PostsRecyclerAdapter;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.gson.Gson;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The ad rows of the home feed (the app's start screen), through the partner and PubMatic
 * stand-ins, which have no ad to give, to the Ad Manager request the app builds. The screen is tall
 * enough for the rows down to the leaderboard after the dynamic posts to bind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FeedAdsTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        DFPBannerEventHandler.LAST_REQUESTS.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        App.instance.prefs.edit().remove("adsOn").commit();
        MyProfile.getInstance(App.instance).logout().save();
    }

    private RecyclerView startHomeFeed() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.fragment_home_category_recycler_view);
        waitUntil("the home feed with its in-text row", () -> list.findViewHolderForAdapterPosition(3) != null);
        return list;
    }

    @Test
    public void feedBannerRowsRequestAnAdWithTheAppsTargetingAndStayHiddenWithNone() {
        // A login answer as the server gives it, with the user's PPID.
        MyProfile.getInstance(App.instance).login(new Gson().fromJson(
                "{\"success\":true,\"token\":\"t101\",\"korisnik\":{\"id\":101,\"ppid\":\"ppid-101\"}}",
                LoginResponse.class)).save();

        RecyclerView list = startHomeFeed();
        // The header and in-text rows ask Amazon and Criteo; the leaderboard after the dynamic
        // posts has neither partner, so both answer at once.
        String header = AdsZone.LEADERBOARD.getUnitId();
        List<String> others = Arrays.asList(AdsZone.RECTANGLE.getUnitId(), AdsZone.LEADERBOARD_0.getUnitId());
        waitUntil("the three requests", () -> DFPBannerEventHandler.LAST_REQUESTS.keySet()
                .containsAll(Arrays.asList(header, others.get(0), others.get(1))));

        AdManagerAdRequest request = DFPBannerEventHandler.LAST_REQUESTS.get(header);
        assertEquals("https://www.newsportal.example/", request.getContentUrl());
        assertEquals("ppid-101", request.getPublisherProvidedId());
        assertEquals("Naslovnica", request.getCustomTargeting().getString("Segment"));
        assertEquals("light", request.getCustomTargeting().getString("theme"));
        assertEquals("Android App", request.getCustomTargeting().getString("Platform"));
        for (String unit : others) {
            assertEquals(request.getCustomTargeting().toString(),
                    DFPBannerEventHandler.LAST_REQUESTS.get(unit).getCustomTargeting().toString());
        }

        PostsRecyclerAdapter.HeaderAdViewHolder headerRow =
                (PostsRecyclerAdapter.HeaderAdViewHolder) list.findViewHolderForAdapterPosition(0);
        waitUntil("the empty header slot hidden", () -> headerRow.ad.getVisibility() == View.GONE);
        assertEquals(View.GONE, headerRow.root.getVisibility());
        assertEquals(View.GONE, ((PostsRecyclerAdapter.InTextAdViewHolder) list.findViewHolderForAdapterPosition(3)).root.getVisibility());
    }

    @Test
    public void withAdsSwitchedOffTheFeedRequestsNoAd() {
        App.instance.prefs.edit().putBoolean("adsOn", false).commit();

        startHomeFeed();

        assertTrue(DFPBannerEventHandler.LAST_REQUESTS.isEmpty());
    }
}
