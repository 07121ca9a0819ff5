/*
 * Robolectric tests of the two reporting screens against the shared local ApiServer. They cover an
 * error report opened from an article's report text, and a news tip sent from MainActivity with
 * two picked files, sent after a recreation, or refused for an empty field. Each test first reads
 * the server's report or tip count and then checks that one entry was appended, or none. That way
 * the checks hold whatever entries the server lists already contain. Activities are started
 * through start, which records each controller so tearDown can take them down afterwards.
 */
package ba.klix.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.server.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the files made by
     * file never outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Controllers in the order start built them, kept so that tearDown can finish every screen a
     * test opened, including ones opened from a host.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // Walks the list backwards so a screen started from another is destroyed before the one
        // that launched it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    /**
     * setup() drives the activity to resumed and visible, so its views exist and can be clicked as
     * soon as this returns.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The report screen the article's "report an error" text opens. */
    private ReportPostActivity reportFromArticle(String postId) {
        // A bare Activity serves only as the caller: showPost records the article's intent on it,
        // and the intent is read back from its shadow to build the real screen.
        Activity host = start(Activity.class, null);
        PostActivity.showPost(host, postId);
        PostActivity article = start(PostActivity.class, shadowOf(host).getNextStartedActivity());
        TextView report = article.findViewById(R.id.report_post_error_text);
        // The report text is shown only once the article has loaded, so the test polls before
        // clicking it.
        waitUntil("the article", report::isShown);
        report.performClick();
        // The click only records an intent on the article, and starting ReportPostActivity from
        // that intent finishes the path a reader would take.
        return start(ReportPostActivity.class, shadowOf(article).getNextStartedActivity());
    }

    /**
     * Returns the text of the standard message view of the latest dialog, or null before any
     * dialog exists, so it can be polled until the wanted message appears.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void anErrorReportFromAnArticleReachesTheServer() {
        int before = ApiServer.shared().errorReports().size();
        ReportPostActivity report = reportFromArticle("500004");
        ((EditText) report.findViewById(R.id.report_post_message)).setText("Pogrešan broj radnika u naslovu.");
        ((EditText) report.findViewById(R.id.report_post_mail)).setText("citalac@mail.example");
        report.findViewById(R.id.activity_report_post_button).performClick();

        String sent = report.getString(R.string.report_post_sent);
        // Sending runs asynchronously, and the success dialog is the sign that the request has
        // finished, so the server's list is read only after it appears.
        waitUntil("the success message", () -> sent.equals(dialogMessage()));
        JsonArray reports = ApiServer.shared().errorReports();
        assertEquals(before + 1, reports.size());
        // The newest report is the last entry, and its server-side keys must carry the article's
        // id, the typed message and the typed address.
        JsonObject last = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("500004", last.get("sifra").getAsString());
        assertEquals("Pogrešan broj radnika u naslovu.", last.get("poruka").getAsString());
        assertEquals("citalac@mail.example", last.get("e-mail").getAsString());
    }

    /**
     * Writes a file of size zero bytes into the temporary folder and returns its file URI;
     * file("ulica.jpg", 3000) gives a 3000-byte file, whose name and length the server records.
     */
    private Uri file(String name, int size) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aTipWithTwoPickedFilesReachesTheServerAndIsNotified() throws IOException {
        int before = ApiServer.shared().newsTips().size();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.reportNews).performClick();
        ReportActivity report = start(ReportActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) report.findViewById(R.id.fragment_report_news_text)).setText("Poplavljena ulica kod pijace.");
        ((EditText) report.findViewById(R.id.fragment_report_news_email)).setText("citalac@mail.example");

        // The files come from the system picker, as its result.
        report.findViewById(R.id.fragment_report_news_pick_file).performClick();
        // The pick button must launch a GET_CONTENT request for a result, and the test answers
        // that request itself below.
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // One ClipData carries several picked items: the first URI starts the clip with an empty
        // label and the second is appended, giving two files in pick order.
        ClipData clip = ClipData.newRawUri("", file("ulica.jpg", 3000));
        clip.addItem(new ClipData.Item(file("snimak.mp4", 20000)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers the result through the activity's result callback, as if the system picker had
        // returned it.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        report.findViewById(R.id.icon_right_action).performClick();
        NotificationManager notifications = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tip is sent in the background, and the notification under id 2 appears once sending
        // is done, so the test waits for it before checking its title.
        waitUntil("the sent notification", () -> shadowOf(notifications).getNotification(2) != null);
        Notification sentNotification = shadowOf(notifications).getNotification(2);
        assertEquals("Vijest poslana", shadowOf(sentNotification).getContentTitle().toString());

        JsonArray tips = ApiServer.shared().newsTips();
        // Exactly one tip was appended. Its text fields sit under "fields" and its files under
        // "files", in pick order, with the byte counts written above (3000, then 20000).
        assertEquals(before + 1, tips.size());
        JsonObject tip = tips.get(tips.size() - 1).getAsJsonObject();
        assertEquals("Poplavljena ulica kod pijace.", tip.getAsJsonObject("fields").get("tekst").getAsString());
        assertEquals("citalac@mail.example", tip.getAsJsonObject("fields").get("email").getAsString());
        JsonArray files = tip.getAsJsonArray("files");
        assertEquals(2, files.size());
        assertEquals("ulica.jpg", files.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(3000, files.get(0).getAsJsonObject().get("size").getAsInt());
        assertEquals("snimak.mp4", files.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(20000, files.get(1).getAsJsonObject().get("size").getAsInt());
    }

    @Test
    public void aTipIsSentFromTheScreenRecreatedByARotation() {
        int before = ApiServer.shared().newsTips().size();
        // Built with no intent, so the screen opens with no extras, as it does from a plain
        // launch.
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class).setup();
        started.add(controller);
        // recreate destroys the activity and builds a new one, as a rotation does, so the fields
        // filled below and the send action belong to the new instance.
        controller.recreate();
        ReportActivity report = controller.get();
        ((EditText) report.findViewById(R.id.fragment_report_news_text)).setText("Nestala struja u cijelom naselju.");
        ((EditText) report.findViewById(R.id.fragment_report_news_email)).setText("citalac@mail.example");
        report.findViewById(R.id.icon_right_action).performClick();

        // No notification is checked here; the test waits directly for the server's tip list to
        // grow by one.
        waitUntil("the tip on the server", () -> ApiServer.shared().newsTips().size() == before + 1);
        JsonArray tips = ApiServer.shared().newsTips();
        assertEquals("Nestala struja u cijelom naselju.", tips.get(tips.size() - 1).getAsJsonObject()
                .getAsJsonObject("fields").get("tekst").getAsString());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeSending() {
        int reports = ApiServer.shared().errorReports().size();
        int tips = ApiServer.shared().newsTips().size();

        Activity host = start(Activity.class, null);
        ReportPostActivity.showReportPost(host, "500004");
        ReportPostActivity reportPost = start(ReportPostActivity.class, shadowOf(host).getNextStartedActivity());
        // Sending with nothing typed must put an error on the message field.
        reportPost.findViewById(R.id.activity_report_post_button).performClick();
        assertNotNull(((EditText) reportPost.findViewById(R.id.report_post_message)).getError());

        // This form has text but no address, so the error is expected on the address field
        // instead.
        ReportActivity report = start(ReportActivity.class, new Intent(host, ReportActivity.class));
        ((EditText) report.findViewById(R.id.fragment_report_news_text)).setText("Saobraćajna nesreća na magistrali.");
        report.findViewById(R.id.icon_right_action).performClick();
        assertNotNull(((EditText) report.findViewById(R.id.fragment_report_news_email)).getError());

        waitUntil("a moment", () -> true);
        // Unchanged counts show that neither refused form reached the server.
        assertEquals(reports, ApiServer.shared().errorReports().size());
        assertEquals(tips, ApiServer.shared().newsTips().size());
    }
}
