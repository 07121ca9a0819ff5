package ba.klix.android.ui.comments;

import android.content.res.ColorStateList;
import android.view.View;

import ba.klix.android.R;
import ba.klix.android.model.Category;
import ba.klix.android.model.Comment;
import ba.klix.android.model.UserCommentsResponse;
import ba.klix.android.service.Events;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.api.CommentsResponse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The comments screen. By its arguments it lists an article's comments (the post id), a user's
 * comments (EXTRA_USER_PATH), or one comment with all its replies (EXTRA_COMMENT_ID). The article's
 * header is filled once the article is loaded.
 */
public class CommentsFragment extends BaseCommentsFragment {

    public static final String TAG = "CommentsFragment";

    static final String EXTRA_USER_PATH = "EXTRA_USER_PATH";
    static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    static final String EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID";

    private String postCategory;
    private String postTitle;
    private String userPath;
    private String username;
    private String commentId;
    private boolean fetchPostOnResume;

    @Override
    protected void extractArguments() {
        super.extractArguments();
        postCategory = getArguments().getString(EXTRA_POST_CATEGORY);
        postTitle = getArguments().getString(EXTRA_POST_TITLE);
        userPath = getArguments().getString(EXTRA_USER_PATH);
        username = getArguments().getString(EXTRA_USERNAME);
        commentId = getArguments().getString(EXTRA_COMMENT_ID);
    }

    @Override
    protected void initSharedUi() {
        if (postCategory != null) {
            fabWriteComment.setBackgroundTintList(ColorStateList.valueOf(Category.getColor(postCategory)));
        }

        // The sort orders apply to an article's list only; the other lists show a title instead.
        if (userPath != null || commentId != null) {
            mActivity.getSupportActionBar().setDisplayShowCustomEnabled(false);
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            mActivity.getSupportActionBar().setTitle(userPath != null ? username : postTitle);
        }

        if (userPath != null) {
            // A user's comments belong to many articles: there is nothing to write here.
            fabWriteComment.setVisibility(View.GONE);
            commentsAdapter.showOwnCommentsHeader(getString(R.string.comments_of_user, username));
        } else if (postRemoteId != null) {
            // Fetched in onResume, once the fragment is on the bus, so that the answer is not missed.
            fetchPostOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fetchPostOnResume) {
            fetchPostOnResume = false;
            fetchPost();
        }
    }

    /**
     * A user's comments and a single comment are loaded here; their answers go through the bus
     * like an article's comments (see BackgroundWorker.fetchComments), to the base's onEvent.
     */
    @Override
    protected void fetchComments() {
        if (userPath != null) {
            mSwipeContainer.setRefreshing(true);
            Api.getInstance().fetchUserComments(userPath).enqueue(new Callback<UserCommentsResponse>() {
                @Override
                public void onResponse(Call<UserCommentsResponse> call, Response<UserCommentsResponse> response) {
                    EventBus.getDefault().post(response);
                }

                @Override
                public void onFailure(Call<UserCommentsResponse> call, Throwable t) {
                    EventBus.getDefault().post(t);
                }
            });
        } else if (commentId != null) {
            mSwipeContainer.setRefreshing(true);
            Api.getInstance().fetchComment(commentId).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        EventBus.getDefault().post(Response.success(toCommentsResponse(response.body())));
                    } else {
                        EventBus.getDefault().post(response);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    EventBus.getDefault().post(t);
                }
            });
        } else {
            super.fetchComments();
        }
    }

    /**
     * The comment (with all its replies) as a one-comment list. Its article becomes the screen's
     * article, for writing and for the header, when the screen was opened without one.
     */
    private CommentsResponse toCommentsResponse(JsonObject commentJson) {
        Gson gson = new Gson();
        Comment comment = gson.fromJson(commentJson, Comment.class);
        if (postRemoteId == null && comment.getPostId() != null) {
            postRemoteId = comment.getPostId();
            fetchPost();
        }
        JsonArray comments = new JsonArray();
        comments.add(commentJson);
        JsonObject response = new JsonObject();
        response.add("komentari", comments);
        return gson.fromJson(response, CommentsResponse.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.PostFetched result) {
        if (result.success && result.post != null && result.postId != null && result.postId.equals(postRemoteId)) {
            setupCommentsHeader(result.post);
        }
    }
}
