/*
 * Robolectric tests of CommentsActivity against the local server: loading and re-sorting an
 * article's comment pages, keeping a user's comments across a recreation, writing a comment while
 * logged in, and voting. Most screens are reached by starting a bare host Activity, calling the
 * screen's static show method and building the recorded intent. All of this goes through start, so
 * tearDown can destroy every screen. tearDown also deletes the comment a test wrote, using the id
 * saved in written, and logs the stored profile out so later tests start logged out.
 */
package ba.klix.android.ui.comments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.Comment;
import ba.klix.android.model.MyProfile;
import ba.klix.android.model.VotedComments;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.post.PostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static ba.klix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An article's comments on the local server: 500001 read, 500008 written on (the comment deleted
 * after), 7105 of 500006 voted (the vote taken back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CommentsActivityTest {

    /**
     * The Robolectric application, through which MyProfile and VotedComments read and save their
     * stored state.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Server id of a comment a test created; only the writing test sets it, so tearDown deletes
     * nothing otherwise.
     */
    private String written;

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        MyProfile me = MyProfile.getInstance(app);
        if (written != null) {
            // Runs synchronously with the logged-in profile's id and token, which is why it comes
            // before the logout below.
            Api.getInstance().deleteComment(me.getId(), me.getToken(), written, 1).execute();
        }
        // Saving the logged-out profile makes it stick, so the next test starts with no login.
        me.logout().save();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    private ActivityController<CommentsActivity> showComments(String postId) throws Exception {
        Activity from = start(Activity.class, null).get();
        // The post is fetched from the server first, synchronously, because showComments takes the
        // post body rather than its id.
        CommentsActivity.showComments(from, Api.getInstance().fetchPost(postId).execute().body());
        return start(CommentsActivity.class, shadowOf(from).getNextStartedActivity());
    }

    private void logIn(String username, String password) throws Exception {
        // Logs in synchronously and saves the returned profile, so screens opened afterwards see
        // the login.
        MyProfile.getInstance(app).login(Api.getInstance().login(username, password, "android").execute().body()).save();
    }

    /** The first two words of each top-level comment shown, in order. */
    private static List<String> threads(RecyclerView list) {
        // Only rows laid out as children are read; the class's very tall screen qualifier lets
        // every loaded comment become a child.
        List<String> threads = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.list_item_comment_text);
            // Rows with no comment text, such as the notice or load-more rows, are skipped, and so
            // are replies, which show the reply indicator. A kept row gives its first two words,
            // for example "Bilo bi".
            if (text != null && list.getChildAt(i).findViewById(R.id.list_item_comment_reply_indicator).getVisibility() != View.VISIBLE) {
                String[] words = text.getText().toString().split(" ");
                threads.add(words[0] + " " + words[1]);
            }
        }
        return threads;
    }

    /** The up-vote count of the comment row whose text starts so; null when not shown. */
    private static TextView upVotes(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.list_item_comment_text);
            // Returns the up-vote view of the first row whose text starts with the prefix; that
            // view shows the count and takes the vote tap.
            if (view != null && view.getText().toString().startsWith(text)) {
                return list.getChildAt(i).findViewById(R.id.list_item_comment_rateUp);
            }
        }
        return null;
    }

    private static int serverUpVotes(String commentId) throws Exception {
        // The "plus" field of the comment fetched from the server is its up-vote count there.
        return Api.getInstance().fetchComment(commentId).execute().body().get("plus").getAsInt();
    }

    @Test
    public void theArticlesCommentsComeTopFirstThenPageByPageInTheChosenOrder() {
        Intent open = new Intent(app, PostActivity.class).setAction(PostActivity.ACTION_SHOW_SINGLE_POST)
                .putExtra(PostActivity.EXTRA_POST_ID, "500001");
        PostActivity article = start(PostActivity.class, open).get();
        View button = article.findViewById(R.id.fragment_post_comments_button);
        // The comments button gets its click listener only once the article has loaded.
        waitUntil("the article", button::hasOnClickListeners);
        button.performClick();
        CommentsActivity comments = start(CommentsActivity.class, shadowOf(article).getNextStartedActivity()).get();
        RecyclerView list = comments.findViewById(R.id.fragment_comments_list);

        // The two best rated first, then the newest; the second page follows the first's last id.
        waitUntil("two pages", () -> threads(list).equals(Arrays.asList("Bilo bi", "Konačno jedan",
                "Hvala na", "Dobra vijest", "Vidjet ćemo", "Poštovani čitaoci,", "Zanima me", "Nema tu", "Gdje je")));
        // The list opens with a notice row whose text starts "NAPOMENA:".
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString().startsWith("NAPOMENA:"));
        // A load-more row offers the two hidden replies.
        assertEquals("Prikaži još odgovora (2)", ((TextView) list.findViewById(R.id.list_item_comment_load_more_title)).getText());

        Spinner sort = comments.getSupportActionBar().getCustomView().findViewById(R.id.view_comments_sort_spinner_spinner);
        // As a user's pick: Robolectric's setSelection(int) also calls the listener itself.
        sort.setSelection(1, false);
        // The same nine threads come back in another order once the listener has reloaded the
        // list.
        waitUntil("the most popular", () -> threads(list).equals(Arrays.asList("Bilo bi", "Konačno jedan",
                "Poštovani čitaoci,", "Dobra vijest", "Gdje je", "Zanima me", "Hvala na", "Vidjet ćemo", "Nema tu")));
    }

    @Test
    public void aRotationKeepsAUsersCommentsAndTitleOnTheNewScreen() {
        Activity from = start(Activity.class, null).get();
        CommentsActivity.showUserComments(from, "dino", "dino");
        ActivityController<CommentsActivity> controller = start(CommentsActivity.class, shadowOf(from).getNextStartedActivity());
        waitUntil("the user's comments", () -> upVotes(controller.get().findViewById(R.id.fragment_comments_list), "Nema tu") != null);
        // The recreated screen must load the user's comments again and restore the title passed to
        // showUserComments.
        controller.recreate();
        CommentsActivity comments = controller.get();
        waitUntil("the user's comments again", () -> upVotes(comments.findViewById(R.id.fragment_comments_list), "Nema tu") != null);
        assertEquals("dino", comments.getSupportActionBar().getTitle());
    }

    @Test
    public void aCommentWrittenWhenLoggedInComesOnTopAndIsKeptOnTheServer() throws Exception {
        logIn("haris", "haris123");
        CommentsActivity comments = showComments("500008").get();
        RecyclerView list = comments.findViewById(R.id.fragment_comments_list);
        waitUntil("the comments", () -> threads(list).size() == 2);

        comments.findViewById(R.id.fragment_comments_fab).performClick();
        // The write button only records an intent, and the writer is built from it.
        Intent write = shadowOf(comments).getNextStartedActivity();
        WriteCommentActivity writer = start(WriteCommentActivity.class, write).get();
        ((EditText) writer.findViewById(R.id.activity_write_comment_et)).setText("Gledat ću ga ovaj vikend.");
        writer.findViewById(R.id.activity_write_comment_send_fab).performClick();
        // The writer finishes once its send is done, and its result is then handed to the comments
        // screen as the system would deliver it.
        waitUntil("sent", writer::isFinishing);
        shadowOf(comments).receiveResult(write, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());

        // The new comment leads, above the post's two earlier threads.
        waitUntil("on top", () -> threads(list).equals(Arrays.asList("Gledat ću", "Film je", "Gledao sam")));
        // The first comment the server returns for the post with this order argument is the new
        // one; its id is saved so tearDown can delete it.
        Comment newest = Api.getInstance().fetchComments("500008", "3").execute().body().getComments().get(0);
        written = newest.getRemoteId();
        assertEquals("Gledat ću ga ovaj vikend.", newest.getText());
        assertEquals("haris", newest.getUsername());
    }

    @Test
    public void aVoteIsKeptOnTheDeviceAndASecondTapTakesItBack() throws Exception {
        ActivityController<CommentsActivity> first = showComments("500006");
        RecyclerView list = first.get().findViewById(R.id.fragment_comments_list);
        waitUntil("the comments", () -> upVotes(list, "Zasluženo") != null);
        // A tap raises the shown count from 8 to 9, records the vote on the device under comment
        // id 7105, and reaches the server.
        upVotes(list, "Zasluženo").performClick();
        waitUntil("up-voted", () -> upVotes(list, "Zasluženo").getText().toString().equals("9"));
        assertTrue(VotedComments.getInstance(app).isUpVoted("7105"));
        assertEquals(9, serverUpVotes("7105"));
        first.pause().stop().destroy();
        // Removed so that tearDown does not destroy an activity that is already gone.
        started.remove(first);

        RecyclerView again = showComments("500006").get().findViewById(R.id.fragment_comments_list);
        waitUntil("the comments again", () -> upVotes(again, "Zasluženo") != null);
        // A fresh screen reads the stored vote and shows the count in bold.
        assertEquals(Typeface.BOLD, upVotes(again, "Zasluženo").getTypeface().getStyle());
        // A second tap takes the vote back: 9 returns to 8, both on the device and on the server.
        upVotes(again, "Zasluženo").performClick();
        waitUntil("taken back", () -> upVotes(again, "Zasluženo").getText().toString().equals("8"));
        assertFalse(VotedComments.getInstance(app).isUpVoted("7105"));
        assertEquals(8, serverUpVotes("7105"));

        // Its author may not vote on it.
        logIn("lejla", "lejla123");
        // With the author logged in, the tap is answered by a toast and the server count stays at
        // 8.
        upVotes(again, "Zasluženo").performClick();
        assertEquals(app.getString(R.string.cant_vote_own_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(8, serverUpVotes("7105"));
    }
}
