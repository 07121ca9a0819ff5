/*
 * Shows a post's comments in a swipe-to-refresh list built from a ConcatAdapter, with a
 * single-view header adapter placed ahead of the comments adapter. Full loads go through the
 * background worker and come back as EventBus events, which are received only between onResume and
 * onPause. Further pages are fetched directly, using the next-page URL from the last response.
 * Votes, replies, reports, shares and moderation actions come from the adapter's listener
 * callbacks, run network calls, and then update the adapter in place or reload the list. Writing a
 * comment or reply needs a login, and its result returns through onActivityResult by request code;
 * a reply after login is deferred until the next onResume.
 */
package ba.klix.android.ui.comments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.Category;
import ba.klix.android.model.Comment;
import ba.klix.android.model.Post;
import ba.klix.android.model.VoteCommentResponse;
import ba.klix.android.model.VotedComments;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.api.CommentsResponse;
import ba.klix.android.service.api.KlixApi;
import ba.klix.android.ui.comments.adapter.GenericViewAdapter;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.profile.LoginActivity;
import ba.klix.android.ui.profile.UserProfileInfoActivity;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.Compatibility;
import ba.klix.android.utils.InfoUtils;
import ba.klix.android.utils.SpanUtils;
import ba.klix.android.utils.ViewUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for the swipe layout, the comments adapter's actions and paging, the
 * list's swipe-enable switch, and the write-comment button. Subclasses can extend it through the
 * protected extractArguments, initSharedUi and setupCommentsHeader methods; the sort spinner is
 * set up only when the instance is a CommentsFragment.
 */
public class BaseCommentsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        CommentsAdapter.CommentActionsListener, CommentsAdapter.LoadMoreListener,
        SwipeRefreshRecyclerView.SwipeRefreshEnabledListener, View.OnClickListener {

    public static final String TAG = "BaseCommentsFragment";

    /**
     * onActivityResult handles REQUEST_WRITE_COMMENT, REQUEST_LOGIN and REQUEST_LOGIN_FOR_REPLY;
     * the two login codes tell it whether to continue with a new comment or with a reply.
     */
    public static final int REQUEST_WRITE_COMMENT = 1;
    public static final int REQUEST_WRITE_REPLY = 2;
    private static final int REQUEST_LOGIN = 3;
    private static final int REQUEST_LOGIN_FOR_REPLY = 4;

    /**
     * newInstance writes these argument keys; extractArguments here reads only the remote id.
     */
    protected static final String EXTRA_POST_REMOTE_ID = "EXTRA_POST_REMOTE_ID";
    protected static final String EXTRA_POST_CATEGORY = "EXTRA_POST_CATEGORY";
    protected static final String EXTRA_POST_TITLE = "EXTRA_POST_TITLE";

    private static final String KEY_COMMENTS = "KEY_COMMENTS";
    private static final String KEY_PAGE = "KEY_PAGE";
    private static final String KEY_NEXT_URL = "KEY_NEXT_URL";

    private static final String REQUEST_TOGGLE_FOLLOW_USER = "REQUEST_TOGGLE_FOLLOW_USER";
    protected static final String EXTRA_POST = "EXTRA_POST";

    protected App mApp;
    protected AppCompatActivity mActivity;

    /**
     * Set by extractArguments before the first fetch, and sent with every comment, vote, reply and
     * write request.
     */
    protected String postRemoteId;
    protected int pageNumber;

    protected CoordinatorLayout coordinatorLayout;
    protected SwipeRefreshLayout mSwipeContainer;
    protected SwipeRefreshRecyclerView mRecyclerView;

    protected LinearLayout adContainer;
    protected TextView mEmptyView;

    protected CommentsAdapter commentsAdapter;
    protected FloatingActionButton fabWriteComment;

    private ProgressDialog progressDialog;
    private ConcatAdapter concatAdapter;
    private GenericViewAdapter genericViewAdapter;

    /**
     * Holds the next-page URL from the latest response, or null when there is no further page;
     * loadMoreComments parses it, and each handled response replaces it.
     */
    protected String nextUrl;
    /**
     * Holds the most recent load-more call, so that a full reload arriving in onEvent can cancel
     * it before the list is cleared.
     */
    private Call<CommentsResponse> loadMoreCall;
    /**
     * Kept in a field so the target comment survives the round trip through the login activity; it
     * starts empty.
     */
    private String commentToReplyId = "";
    private View header;
    /**
     * Set when a login-for-reply succeeds and run on the next onResume, because activity results
     * are delivered before the fragment resumes.
     */
    private Runnable resumePendingRunnable;
    private View commentsHeader;
    private TextView commentsHeaderCategory;
    private TextView commentsHeaderTitle;
    private TextView commentsHeaderShares;
    /**
     * Stays null for the default order; otherwise it holds the code chosen in the spinner, and
     * both the full fetch and the load-more fetch send it.
     */
    private String sortOrder;
    /**
     * Holds the local record of which comments were voted up or down, which voteComment uses to
     * choose between a new vote, a flip and a revert.
     */
    private VotedComments votedComments;

    /**
     * Always creates the base class, whatever subclass calls it; the three strings travel as
     * fragment arguments.
     */
    public static Fragment newInstance(String remoteId, String category, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_POST_REMOTE_ID, remoteId);
        args.putString(EXTRA_POST_CATEGORY, category);
        args.putString(EXTRA_POST_TITLE, title);

        Fragment fragment = new BaseCommentsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // The retained instance keeps nextUrl, sortOrder, commentToReplyId and
        // resumePendingRunnable across configuration changes. onCreate is not called again for the
        // retained instance, so onActivityCreated takes the new activity.
        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) mActivity.getApplicationContext();
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        // Inflates with attachToRoot set to false because the fragment manager attaches the
        // returned view itself.
        View root = inflater.inflate(R.layout.fragment_comments, container, false);

        coordinatorLayout = root.findViewById(R.id.fragment_comments_coordinator);
        mSwipeContainer = root.findViewById(R.id.fragment_comments_swipeContainer);
        mRecyclerView = root.findViewById(R.id.fragment_comments_list);
        mEmptyView = root.findViewById(R.id.fragment_comments_emptyView);
        fabWriteComment = root.findViewById(R.id.fragment_comments_fab);

        commentsHeader = root.findViewById(R.id.view_comments_header_bg);
        commentsHeaderCategory = root.findViewById(R.id.view_comments_header_category);
        commentsHeaderTitle = root.findViewById(R.id.view_comments_header_title);
        commentsHeaderShares = root.findViewById(R.id.view_comments_header_shares);

        // The post header stays hidden until setupCommentsHeader fills it in and expands it.
        commentsHeader.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "onActivityCreated");

        mActivity = (AppCompatActivity) getActivity();
        // The layout's toolbar becomes the action bar here, and this must happen before any
        // getSupportActionBar call below, which would otherwise refer to a different bar or to
        // none.
        final Toolbar toolbar = getView().findViewById(R.id.fragment_comments_toolbar);
        mActivity.setSupportActionBar(toolbar);

        ViewUtils.disableToolbarScrollingPreKitKat(toolbar, getView().findViewById(R.id.toolbar_drop_shadow));

        mActivity.getSupportActionBar().setHomeButtonEnabled(true);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only in a CommentsFragment is the title replaced by a custom view, which
        // setupSortingSpinner supplies.
        if (this instanceof CommentsFragment) {
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            mActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);
            setupSortingSpinner();
        }

        mSwipeContainer.setOnRefreshListener(this);
        fabWriteComment.setOnClickListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setSwipeRefreshEnabledListener(this);

        // The same voted-comments record is shared with the adapter, so local vote changes and the
        // buttons it draws stay in step.
        votedComments = VotedComments.getInstance(getContext());
        commentsAdapter = new CommentsAdapter(mActivity, mActivity, votedComments, this);
        commentsAdapter.setLoadMoreListener(this);

        genericViewAdapter = new GenericViewAdapter(requireContext());

        // The arguments must be read before initSharedUi and before fetchComments, because both
        // rely on postRemoteId.
        extractArguments();
        initSharedUi();

        // The header adapter comes first, so the warning view set by setupCommentsHeader sits
        // above every comment.
        concatAdapter = new ConcatAdapter(genericViewAdapter, commentsAdapter);
        mRecyclerView.setAdapter(concatAdapter);

        setHasOptionsMenu(true);

        // A fetch starts on every creation of the view, as the adapter above is new and empty
        // after a restore too. The refresh indicator is also set through post, so it is applied
        // after the view has been laid out.
        mSwipeContainer.post(() -> mSwipeContainer.setRefreshing(true));
        fetchComments();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Log.d(TAG, "onViewStateRestored");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.d(TAG, "onSaveInstanceState");
    }

    private void setupSortingSpinner() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View v = inflater.inflate(R.layout.view_comments_sort_spinner, null);

        // The label positions match the mapping in onItemSelected; position 0 is the default
        // order, with no sort code.
        String[] labels = new String[]{"Komentari", "Najpopularniji", "Najnoviji", "Najstariji"};
        CommentsSortSpinnerAdapter adapter = new CommentsSortSpinnerAdapter(mActivity, labels);

        Spinner spinner = v.findViewById(R.id.view_comments_sort_spinner_spinner);
        spinner.setAdapter(adapter);
        // Each selection stores the new sort code and starts a full fetch, and the list is then
        // replaced when onEvent arrives.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                Log.d(TAG, "onItemSelected position=" + position);
                // Server-side sort codes: 5 = most popular, 3 = newest, 4 = oldest
                if (position == 0) {
                    sortOrder = null;
                } else if (position == 1) {
                    sortOrder = "5";
                } else if (position == 2) {
                    sortOrder = "3";
                } else if (position == 3) {
                    sortOrder = "4";
                }
                fetchComments();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // The custom view is shown because onActivityCreated enabled custom display before calling
        // this method.
        mActivity.getSupportActionBar().setCustomView(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "[onResume]");

        // Registration is paired with the unregister call in onPause, so the @Subscribe handlers
        // below run only while the fragment is resumed.
        EventBus.getDefault().register(this);

        // Posting the runnable to the list view defers the reply dialog until after resume has
        // finished; clearing the field makes it run only once.
        if (resumePendingRunnable != null) {
            mRecyclerView.post(resumePendingRunnable);
            resumePendingRunnable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d(TAG, "[onPause]");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // When offline, this turns off the indicator the swipe gesture switched on and shows a
        // toast instead of fetching.
        if (!mApp.isConnected()) {
            mSwipeContainer.setRefreshing(false);
            InfoUtils.showNegativeToast(coordinatorLayout, getString(R.string.no_internet_connection));
            return;
        }
        fetchComments();
    }

    /**
     * Turns the adapter's "upvote" or "downvote" into an API vote and direction. Repeating the
     * same vote reverts it, the opposite vote flips it, and otherwise a new vote is cast. For
     * example, tapping upvote on a comment already voted up sends ("rateup", "revert"), while
     * tapping it on a down-voted comment sends ("rateup", "flip"). Any other vote string does
     * nothing.
     */
    @Override
    public void voteComment(final String vote, final Comment comment) {
        if (!App.instance.isConnected()) {
            Toast.makeText(mApp, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // A vote on your own comment is rejected locally, by comparing the comment's user path
        // with the current profile's path.
        if (comment.getUserPath().equals(App.instance.myProfile.getUserPath())) {
            Toast.makeText(getContext(), R.string.cant_vote_own_comment, Toast.LENGTH_SHORT).show();
            return;
        }

        if (vote.equals("upvote")) {
            if (votedComments.isUpVoted(comment.getRemoteId()))
                vote("rateup", "revert", comment);
            else if (votedComments.isDownVoted(comment.getRemoteId())) {
                vote("rateup", "flip", comment);
            } else {
                vote("rateup", "", comment);
            }
        } else if (vote.equals("downvote")) {
            if (votedComments.isDownVoted(comment.getRemoteId()))
                vote("ratedown", "revert", comment);
            else if (votedComments.isUpVoted(comment.getRemoteId())) {
                vote("ratedown", "flip", comment);
            } else {
                vote("ratedown", "", comment);
            }
        }
    }

    private void vote(final String vote, final String direction, final Comment comment) {
        KlixApi api = Api.getInstance();
        // The last argument is 1 only for a revert; a flip and a new vote both send 0 and differ
        // only in how the response is applied locally.
        Call<VoteCommentResponse> call = api.rateComment(comment.getRemoteId(), postRemoteId, vote, direction.equals("revert") ? 1 : 0);
        call.enqueue(new Callback<VoteCommentResponse>() {
            @Override
            public void onResponse(final Call<VoteCommentResponse> call, final Response<VoteCommentResponse> response) {
                Log.d(TAG, "vote onResponse");
                if (response.isSuccessful()) {
                    // A successful HTTP response can still report a failure in its body, which is
                    // then shown as an error code and message.
                    if (response.body().isSuccess()) {
                        // Counters and the local vote record change only after the server confirms
                        // the vote.
                        handleCommentVoted(vote, direction, comment);
                    } else {
                        InfoUtils.showErrorDialog(getContext(), response.body().getErrorCode() + ": " + response.body().getErrorMessage());
                    }
                } else {
                    Log.w(TAG, "vote error: " + response.message());
                    InfoUtils.showErrorDialog(getContext(), "Ocjenjivanje komentara nije uspjelo: " + response.message());

                }
            }


            @Override
            public void onFailure(final Call<VoteCommentResponse> call, final Throwable t) {
                Log.w(TAG, "vote onFailure: " + t);
                InfoUtils.showErrorDialog(getContext(), "Ocjenjivanje komentara nije uspjelo: " + t.getMessage());
            }
        });
    }

    /**
     * Updates the comment's counters and the local vote record to match the confirmed vote. For
     * example, a comment with 10 up and 3 down that was voted down and then gets an upvote flip
     * ends with 11 up and 2 down, and its record changes from down to up.
     */
    private void handleCommentVoted(final String vote, final String direction, final Comment comment) {
        if (vote.equals("rateup")) {
            if (direction.equals("revert")) {
                comment.setUpVotes(comment.getUpVotes() - 1);
                votedComments.removeVote(comment.getRemoteId());
            } else if (direction.equals("flip")) {
                comment.setDownVotes(comment.getDownVotes() - 1);
                comment.setUpVotes(comment.getUpVotes() + 1);
                votedComments.removeVote(comment.getRemoteId());
                votedComments.setUpVoted(comment.getRemoteId());
            } else {
                comment.setUpVotes(comment.getUpVotes() + 1);
                votedComments.setUpVoted(comment.getRemoteId());
            }

        } else if (vote.equals("ratedown")) {
            if (direction.equals("revert")) {
                comment.setDownVotes(comment.getDownVotes() - 1);
                votedComments.removeVote(comment.getRemoteId());
            } else if (direction.equals("flip")) {
                comment.setUpVotes(comment.getUpVotes() - 1);
                comment.setDownVotes(comment.getDownVotes() + 1);
                votedComments.removeVote(comment.getRemoteId());
                votedComments.setDownVoted(comment.getRemoteId());
            } else {
                comment.setDownVotes(comment.getDownVotes() + 1);
                votedComments.setDownVoted(comment.getRemoteId());
            }
        }

        // Only the changed comment is redrawn, not the whole list.
        commentsAdapter.notifyCommentChanged(comment);
    }

    @Override
    public void replyComment(final String commentId) {
        Log.d(TAG, "replyComment commentId=" + commentId);
        // The id is stored before the login check, so it is still available when the reply dialog
        // opens after a login.
        commentToReplyId = commentId;
        if (mApp.myProfile.isLoggedIn()) {
            showWriteReplyDialog(commentId);
        } else {
            launchLoginActivity(null, REQUEST_LOGIN_FOR_REPLY);
        }
    }

    private void showWriteReplyDialog(final String commentId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_PARENT_COMMENT_ID", commentId);
        args.putString("EXTRA_POST_ID", postRemoteId);
        // The receiver lets the reply dialog hand back the new reply. Its Handler is bound to the
        // calling thread's looper, so onReceiveResult runs on that thread.
        args.putParcelable("EXTRA_RESULT_RECEIVER", new WriteCommentResultReceiver(new Handler()));

        WriteReplyFragment f = new WriteReplyFragment();
        f.setArguments(args);
        f.show(getChildFragmentManager(), WriteReplyFragment.TAG);
    }

    @Override
    public void onCommentClicked(final String commentId) {

    }

    @Override
    public void reportComment(final String commentId) {
        Log.d(TAG, "reportComment commentId=" + commentId);
        if (!mApp.isConnected()) {
            Toast.makeText(mActivity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        showReportCommentDialog(commentId);
    }

    @Override
    public void shareComment(final String commentId, final String commentAuthor) {
        Log.d(TAG, "shareComment commentId=" + commentId);

        // Shares plain text holding the author's name and a link built from the comment id, and
        // always goes through the system chooser.
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, "Komentar od " + commentAuthor);
        intent.putExtra(Intent.EXTRA_TEXT, "Komentar od " + commentAuthor + "\nhttp://www.portal.example/komentar/" + commentId);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_via)));
    }


    @Override
    public void showAllReplies(final String commentId) {
    }

    @Override
    public void fetchReplies(final String commentId, final List<Comment> commentChildren) {
        Log.d(TAG, "fetchReplies commentId=" + commentId);
        if (!mApp.isConnected()) {
            Toast.makeText(mActivity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        KlixApi api = Api.getInstance();
        Call<List<Comment>> call = api.fetchReplies(postRemoteId, commentId);
        call.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(final Call<List<Comment>> call, final Response<List<Comment>> response) {
                Log.d(TAG, "fetchReplies onResponse");
                if (response.isSuccessful()) {
                    // The response can arrive after the fragment has been detached, so nothing
                    // touches the adapter in that case.
                    if (!isAdded())
                        return;

                    commentChildren.addAll(response.body());
                    commentsAdapter.insertCommentsAfter(commentId, commentChildren);
                } else {
                    Log.d(TAG, "fetchReplies error: " + response.message());
                }
            }

            @Override
            public void onFailure(final Call<List<Comment>> call, final Throwable t) {
                Log.d(TAG, "fetchReplies onFailure: " + t);
            }
        });
    }

    @Override
    public void showUser(String userPath) {
        UserProfileInfoActivity.showUserProfile(mActivity, userPath);
    }

    /**
     * A long press opens the moderation menu for the comment and for its author's user path.
     */
    @Override
    public void onCommentLongClicked(String commentId, String userPath) {
        showAdminOptions(commentId, userPath);
    }

    @Override
    public void showPost(String postId) {
        PostActivity.showPost(mActivity, postId);
    }

    /**
     * The result does not come back here. The worker's outcome arrives as onEvent on success or an
     * HTTP error, or as onEventCommentsResponseFailure when the call fails.
     */
    protected void fetchComments() {
        Log.d(TAG, "fetchComments sortOrder=" + sortOrder);
        mSwipeContainer.setRefreshing(true);

        BackgroundWorker.getInstance().fetchComments(postRemoteId, sortOrder);
    }

    /**
     * EventBus matches events by their class, so this handler receives each Response posted while
     * the fragment is registered and treats its body as a comments page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Response<CommentsResponse> response) {
        Log.d(TAG, "onEvent");
        mSwipeContainer.setRefreshing(false);
        if (response.isSuccessful()) {
            // Only a full fetch clears the list, keeping its header. Load-more pages are appended
            // through handleCommentsResponse without clearing; one still on its way belongs to the
            // list cleared here, so it is cancelled.
            if (loadMoreCall != null) {
                loadMoreCall.cancel();
            }
            commentsAdapter.clearExceptHeader();
            handleCommentsResponse(response.body());
        } else {
            String errorMessage = response.message();
            Log.d(TAG, "fetchComments error: " + errorMessage);
            // An HTTP error leaves the current list in place and shows the server's status
            // message.
            InfoUtils.showErrorDialog(mActivity, getString(R.string.error_fetching_data, errorMessage));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommentsResponseFailure(Throwable error) {
        Log.w(TAG, "onEventCommentsResponseFailure");
        mSwipeContainer.setRefreshing(false);
        InfoUtils.showErrorDialog(mActivity, getString(R.string.error_fetching_data, error.getMessage()));
    }

    /**
     * Pulls the endpoint and the page from the last segment of nextUrl. For example,
     * "a/b/list?page=2" gives the endpoint "list" and the page "2". nextUrl must be non-null and
     * must contain '=' in its last segment, or the split throws.
     */
    protected void loadMoreComments() {
        String[] parts = nextUrl.split("/");
        String endpoint = parts[parts.length - 1].split("\\?")[0];
        String page = parts[parts.length - 1].split("=")[1];

        KlixApi api = Api.getInstance();
        Call<CommentsResponse> call = api.fetchMoreComments(endpoint, page, sortOrder);
        // Stored so that a full reload can cancel it; a cancelled call ends in onFailure, which
        // only logs.
        loadMoreCall = call;
        call.enqueue(new Callback<CommentsResponse>() {
            @Override
            public void onResponse(final Call<CommentsResponse> call, final Response<CommentsResponse> response) {
                // Skips a page that arrives after the fragment is detached, before any adapter or
                // view is touched.
                if (!isAdded())
                    return;

                if (response.isSuccessful()) {
                    handleCommentsResponse(response.body());

                } else {
                    Log.w(TAG, "fetchMoreComments error: " + response.message());
                }
            }

            @Override
            public void onFailure(final Call<CommentsResponse> call, final Throwable t) {
                Log.w(TAG, "fetchMoreComments onFailure: " + t);
            }
        });
    }

    /**
     * Shared by the full fetch and load-more: the page is appended to the adapter, and onEvent
     * clears the adapter beforehand only for a full fetch. The adapter is told that more pages
     * exist whenever the response has a next URL.
     */
    protected void handleCommentsResponse(CommentsResponse commentsResponse) {
        Log.d(TAG, "handleCommentsResponse " + commentsResponse);

        // The response's comments pass through Comment.flattenList before they reach the adapter.
        ArrayList<Comment> comments = Comment.flattenList(commentsResponse.getAllComments());
        nextUrl = commentsResponse.getNextUrl();
        commentsAdapter.addMoreComments(comments, commentsResponse.getNextUrl() != null);

        // The ad is inserted at position 1 only when the adapter's count equals this batch's size
        // and the adapter is not showing own comments. For example, a first page of 20 into an
        // adapter that reports 20 items gets an ad, while a second page of 20 that makes 40 items
        // does not.
        if (commentsAdapter.getItemCount() == comments.size() && !commentsAdapter.isShowingOwnComments()) {
            commentsAdapter.insertAd(1);
        }

        commentsAdapter.notifyDataSetChanged();

        Log.i(TAG, "nextUrl=" + nextUrl);

        mSwipeContainer.setRefreshing(false);
        // The empty view follows the size of this batch.
        mEmptyView.setVisibility(comments.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(final View v) {
        // Opens the write-comment screen when logged in; otherwise it goes to login first, and
        // REQUEST_LOGIN brings the flow back to the write screen.
        if (v.getId() == R.id.fragment_comments_fab) {
            if (mApp.myProfile.isLoggedIn()) {
                launchWriteCommentActivity(v);
            } else {
                launchLoginActivity(v, REQUEST_LOGIN);
            }
        }
    }

    /**
     * On Lollipop and later, this passes the screen center of the tapped view as the origin. For
     * example, a 56×56 view at (100, 200) gives (128, 228).
     */
    private void launchWriteCommentActivity(final View v) {
        if (Compatibility.isCompatible(Build.VERSION_CODES.LOLLIPOP)) {
            int loc[] = new int[2];
            v.getLocationOnScreen(loc);
            int cx = loc[0] + v.getWidth() / 2;
            int cy = loc[1] + v.getHeight() / 2;
            WriteCommentActivity.writeComment(this, postRemoteId, "", cx, cy);
        } else {
            WriteCommentActivity.writeComment(this, postRemoteId, "");
        }
    }

    /**
     * A null view, as on the reply path, skips the center and uses the plain login intent.
     */
    private void launchLoginActivity(final View v, final int requestCode) {
        if (v != null && Compatibility.isCompatible(Build.VERSION_CODES.LOLLIPOP)) {
            int loc[] = new int[2];
            v.getLocationOnScreen(loc);
            int cx = loc[0] + v.getWidth() / 2;
            int cy = loc[1] + v.getHeight() / 2;
            Intent intent = LoginActivity.getStartForResultIntent(mActivity, cx, cy);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = LoginActivity.getStartForResultIntent(mActivity);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
        switch (requestCode) {
            case REQUEST_WRITE_COMMENT:
                if (resultCode == Activity.RESULT_OK) {
                    // The new comment returns under the receiver's EXTRA_COMMENT key, and data
                    // must be present when the result is OK.
                    Comment comment = data.getExtras().getParcelable(WriteCommentResultReceiver.EXTRA_COMMENT);
                    Log.d(TAG, "onActivityResult comment: " + comment);

                    showNewComment(comment);
                    InfoUtils.showAffirmativeToast(getView(), getString(R.string.comment_sent));
                    // Records an analytics event for each comment sent.
                    App.instance.sendFirebaseEvent("Novi komentar (Android)", null);
                }
                break;

            case REQUEST_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    // After a login, the original action is repeated with the button as the
                    // animation origin.
                    launchWriteCommentActivity(fabWriteComment);
                }
                break;

            case REQUEST_LOGIN_FOR_REPLY:
                if (resultCode == Activity.RESULT_OK) {
                    // Only queues the reply dialog here; onResume posts it, using the comment id
                    // saved in replyComment.
                    resumePendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            showWriteReplyDialog(commentToReplyId);
                        }
                    };
                }
                break;
        }
    }

    /**
     * The new comment goes to the top, so the list scrolls to position 0 to show it.
     */
    private void showNewComment(final Comment comment) {
        commentsAdapter.addCommentToTop(comment);
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Non-static so that it can reach commentsAdapter. Its own RESULT_OK is 0, which differs from
     * Activity.RESULT_OK (-1), so the two must not be mixed up.
     */
    public class WriteCommentResultReceiver extends ResultReceiver {

        public static final String EXTRA_COMMENT = "EXTRA_COMMENT";
        public static final String EXTRA_PARENT_COMMENT_ID = "EXTRA_PARENT_COMMENT_ID";
        public static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";
        public static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";

        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;

        public WriteCommentResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(final int resultCode, final Bundle data) {
            Log.d(TAG, "onReceiveResult resultCode=" + resultCode + " data=" + data);

            if (resultCode == RESULT_OK) {
                // An OK result can still carry an error code from the server, and in that case an
                // error dialog is shown instead of inserting a reply. Any other result code is
                // ignored.
                if (data.containsKey(EXTRA_ERROR_CODE)) {
                    String errorCode = data.getString(EXTRA_ERROR_CODE);
                    String errorMessage = data.getString(EXTRA_ERROR_MESSAGE);
                    showUserNotVerifiedMessage(errorCode, errorMessage);
                } else {
                    Comment comment = data.getParcelable(EXTRA_COMMENT);
                    String commentId = data.getString(EXTRA_PARENT_COMMENT_ID);
                    // The reply is placed after the parent comment whose id the sender put in the
                    // bundle.
                    commentsAdapter.insertCommentAfter(commentId, comment);
                }
            }
        }

    }

    private void showReportCommentDialog(final String commentId) {
        Bundle args = new Bundle();
        args.putString("EXTRA_COMMENT_ID", commentId);

        ReportCommentFragment f = new ReportCommentFragment();
        f.setArguments(args);
        f.show(getChildFragmentManager(), ReportCommentFragment.TAG);
    }

    /**
     * The list widget calls this to switch the swipe gesture on or off.
     */
    @Override
    public void setSwipeRefreshEnabled(final boolean enabled) {
        mSwipeContainer.setEnabled(enabled);
    }

    /**
     * Called by the adapter when it needs the next page; the page itself comes from nextUrl.
     */
    @Override
    public void onLoadMore() {
        Log.d(TAG, "[onLoadMore]");
        loadMoreComments();
    }

    /**
     * Shows the server's error code and message together in a single-button dialog.
     */
    private void showUserNotVerifiedMessage(final String code, final String message) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.error)
                .setMessage(code + ": " + message)
                .setNeutralButton(R.string.ok, null)
                .show();
    }

    /**
     * Used by subclasses to request the post through the background worker, the same route that
     * comment fetches take; both flags are passed as false.
     */
    protected void fetchPost() {
        Log.d(TAG, "fetchPost");

        BackgroundWorker.getInstance().fetchPost(postRemoteId, false, false);
    }

    /**
     * Reads the post id; subclasses read their further arguments.
     */
    protected void extractArguments() {
        // Called from onActivityCreated before the first fetch, so overrides should call this
        // method to keep postRemoteId set.
        postRemoteId = getArguments().getString(EXTRA_POST_REMOTE_ID);
    }

    /**
     * Hook that does nothing here; it runs after the arguments are read and before the adapters
     * are attached to the list.
     */
    protected void initSharedUi() {

    }

    protected boolean isPromo() {
        return true;
    }

    /**
     * Places the comments warning in the header adapter and fills, colours and expands the post
     * header bar, using the post's category colour for both the link and the bar.
     */
    protected void setupCommentsHeader(final Post post) {
        View warningView = LayoutInflater.from(requireContext()).inflate(R.layout.view_comments_warning, null);
        TextView warningText = warningView.findViewById(R.id.text);

        SpannableStringBuilder warningBuilder = new SpannableStringBuilder(getString(R.string.comments_warning));
        warningBuilder = SpanUtils.setBoldSpan(warningBuilder, "NAPOMENA:");
        warningBuilder = SpanUtils.setClickSpan(
                warningBuilder,
                "Pravilima i uslovima korištenja komentara",
                Category.getColor(post.getCategoryTitle()),
                view -> {
                    Log.d(TAG, "Link clicked");
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/komentari"));
                    // Opens the browser only when some activity can handle the intent, which
                    // avoids an ActivityNotFoundException on devices without one.
                    if (browserIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                        startActivity(browserIntent);
                    }
                });

        warningText.setText(warningBuilder);
        // Without LinkMovementMethod, the click span in the warning text would not react to taps.
        warningText.setMovementMethod(LinkMovementMethod.getInstance());

        genericViewAdapter.setView(warningView);
        commentsHeader.setBackgroundColor(Category.getColor(post.getCategoryTitle()));
        commentsHeaderShares.setText(String.valueOf(post.getSharesCount()));
        commentsHeaderTitle.setText(post.getTitle());
        commentsHeaderCategory.setText(post.getSuperTitle());
        ViewUtils.expand(commentsHeader);
        commentsHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tapping the header closes the hosting activity.
                getActivity().finish();
            }
        });
    }

    /**
     * The order of the menu items must match the indices in handleAdminOption, because the dialog
     * reports only the position that was tapped.
     */
    private void showAdminOptions(final String commentId, final String userPath) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.select_dialog_item);
        adapter.add("Obriši komentar");
        adapter.add("Obriši sve");
        adapter.add("Banuj na 7 dana");
        adapter.add("Banuj na 30 dana");
        adapter.add("Banuj zauvijek");

        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.admin_options)
                .setNegativeButton(R.string.cancel, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleAdminOption(which, commentId, userPath);
                    }
                })
                .show();
    }

    /**
     * Maps positions 0 to 4 to the five actions; any other index does nothing.
     */
    private void handleAdminOption(final int which, final String commentId, final String userPath) {
        switch (which) {
            case 0:
                deleteUserComment(commentId);
                break;
            case 1:
                deleteAllUserComments(userPath);
                break;
            case 2:
                banUserFor7Days(userPath);
                break;
            case 3:
                banUserFor30Days(userPath);
                break;
            case 4:
                banUserPermanently(userPath);
                break;
        }
    }

    /**
     * Shows a blocking progress dialog, and on success removes only that comment from the adapter.
     * HTTP errors and failures only dismiss the dialog and log.
     */
    private void deleteUserComment(final String commentId) {
        showProgressDialog(getString(R.string.performing_action));
        KlixApi api = Api.getInstance();
        Call<JsonObject> call = api.deleteComment(
                mApp.myProfile.getId(),
                mApp.myProfile.getToken(),
                commentId,
                1
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                Log.d(TAG, "[deleteComment onResponse]");
                cancelProgressDialog();
                if (response.isSuccessful()) {
                    commentsAdapter.removeCommentById(commentId);
                    Toast.makeText(getContext(), R.string.comment_deleted, Toast.LENGTH_SHORT).show();
                } else {
                    Log.w(TAG, "deleteComment onFailure: " + response.message());
                }
            }

            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                Log.w(TAG, "deleteComment onFailure: " + t);
                cancelProgressDialog();
            }
        });
    }

    /**
     * The author-wide actions differ only in the action code passed on, and each code selects its
     * own toast after success.
     */
    private void deleteAllUserComments(final String userPath) {
        performAdminAction(userPath, "delall");
    }

    private void banUserFor7Days(final String userPath) {
        performAdminAction(userPath, "ban7");
    }

    private void banUserFor30Days(final String userPath) {
        performAdminAction(userPath, "ban30");
    }

    private void banUserPermanently(final String userPath) {
        performAdminAction(userPath, "ban4e");
    }

    /**
     * On success, the whole list is cleared and reloaded, because these actions affect every
     * comment by the author rather than a single row.
     */
    private void performAdminAction(final String userPath, final String action) {
        showProgressDialog(getString(R.string.performing_action));
        KlixApi api = Api.getInstance();
        Call<JsonObject> call = api.deleteAllUserComments(
                mApp.myProfile.getId(),
                mApp.myProfile.getToken(),
                userPath,
                1,
                action
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                // A detached fragment skips everything, including dismissing the progress dialog.
                if (!isAdded())
                    return;
                Log.d(TAG, "[performAdminAction onResponse]");
                cancelProgressDialog();
                if (response.isSuccessful()) {
                    commentsAdapter.clear();
                    commentsAdapter.notifyDataSetChanged();
                    fetchComments();
                    switch (action) {
                        case "delall":
                            Toast.makeText(getContext(), R.string.all_user_comments_deleted, Toast.LENGTH_SHORT).show();
                            break;

                        case "ban7":
                            Toast.makeText(getContext(), R.string.user_banned_for_week, Toast.LENGTH_SHORT).show();
                            break;

                        case "ban30":
                            Toast.makeText(getContext(), R.string.user_banned_for_month, Toast.LENGTH_SHORT).show();
                            break;

                        case "ban4e":
                            Toast.makeText(getContext(), R.string.user_banned_forever, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    Log.w(TAG, "performAdminAction onFailure: " + response.message());
                }
            }

            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                Log.w(TAG, "performAdminAction onFailure: " + t);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Not cancelable, so the user waits until the response handler cancels it; each call replaces
     * the previous dialog.
     */
    private void showProgressDialog(final String message) {
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The null check covers the case where no dialog was ever shown.
     */
    private void cancelProgressDialog() {
        if (progressDialog != null)
            progressDialog.cancel();
    }
}
