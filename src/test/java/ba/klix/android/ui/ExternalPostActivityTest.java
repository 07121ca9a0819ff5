/*
 * Checks that an article link on the portal's host resolves to ExternalPostActivity, which loads
 * and shows the linked article. A link the activity can't map to an article shows a toast, and the
 * activity finishes.
 */
package ba.klix.android.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import ba.klix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExternalPostActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void articleLinkOpensTheArticleAndAnUnknownLinkCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news.example/vijesti/bih/autobuska-linija/500002"));
        // Resolving through the package manager checks the manifest's intent filters, not only the
        // activity itself.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(ExternalPostActivity.class.getName(), handler.activityInfo.name);
        ActivityController<ExternalPostActivity> screen = Robolectric.buildActivity(ExternalPostActivity.class, link).setup();
        TextView title = screen.get().findViewById(R.id.fragment_post_title);
        // The article is fetched from the local server by the id at the end of the path, so the
        // title is polled.
        waitUntil("the linked article", () -> title.getText().toString().startsWith("Ponovo uspostavljena direktna autobuska linija"));
        screen.pause().stop().destroy();

        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news.example/impressum"));
        ActivityController<ExternalPostActivity> closed = Robolectric.buildActivity(ExternalPostActivity.class, unknown).setup();
        // The unknown path shows the unknown_url_format toast and finishes the activity during
        // setup, before any article is loaded.
        assertEquals(app.getString(R.string.unknown_url_format), ShadowToast.getTextOfLatestToast());
        assertTrue(closed.get().isFinishing());
        closed.pause().stop().destroy();
    }
}
