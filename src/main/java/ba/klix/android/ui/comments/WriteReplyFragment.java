/*
 * Shows a reply box with a counter of characters left out of 1000. On Send it rejects empty text
 * and a missing connection, then posts the trimmed text with the post id, the parent id and the
 * stored profile's id and token. The server's answer becomes a result Bundle sent to the caller's
 * ResultReceiver, and the dialog then closes. A network failure keeps the dialog open with Send
 * enabled again, so the user can retry. Whoever shows the dialog must put the post id, the parent
 * comment id and the receiver in its arguments.
 */
package ba.klix.android.ui.comments;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.databinding.FragmentWriteReplyBinding;
import ba.klix.android.model.Comment;
import ba.klix.android.model.MyProfile;
import ba.klix.android.service.api.Api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A dialog for replying to a comment. The reply is sent (komentar with odgovor) and handed, with
 * its parent's id, to the EXTRA_RESULT_RECEIVER of the arguments; a refusal of the server goes
 * there as an error code and message.
 */
public class WriteReplyFragment extends DialogFragment {

    public static final String TAG = "WriteReplyFragment";

    /**
     * Only the counter uses this: it shows MAX_LENGTH minus the current length, so 12 typed
     * characters show 988.
     */
    private static final int MAX_LENGTH = 1000;

    private FragmentWriteReplyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWriteReplyBinding.inflate(inflater, container, false);

        // The spinner stays hidden until a send is in flight.
        binding.fragmentWriteReplyProgress.setVisibility(View.GONE);
        binding.fragmentWriteReplyCharCount.setText(String.valueOf(MAX_LENGTH));
        binding.fragmentWriteReplyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Characters left.
                binding.fragmentWriteReplyCharCount.setText(String.valueOf(MAX_LENGTH - s.length()));
            }
        });

        binding.fragmentWriteReplyCancelBtn.setOnClickListener(v -> dismiss());
        binding.fragmentWriteReplySendBtn.setOnClickListener(v -> sendReply());

        return binding.getRoot();
    }

    private void sendReply() {
        // Trimmed so that a reply of only spaces counts as empty; the counter above uses the
        // untrimmed length.
        String text = binding.fragmentWriteReplyEt.getText().toString().trim();
        if (text.isEmpty()) {
            binding.fragmentWriteReplyEt.setError(getString(R.string.comment_empty));
            return;
        }
        if (!App.instance.isConnected()) {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept final so the callback can return it next to the new comment, which tells the
        // receiver where to place the reply.
        final String parentId = getArguments().getString("EXTRA_PARENT_COMMENT_ID");
        final ResultReceiver receiver = getArguments().getParcelable("EXTRA_RESULT_RECEIVER");

        binding.fragmentWriteReplyProgress.setVisibility(View.VISIBLE);
        // Disabled while the request runs so a second tap cannot post the reply twice; only
        // onFailure enables it again, since any response closes the dialog.
        binding.fragmentWriteReplySendBtn.setEnabled(false);

        MyProfile profile = App.instance.myProfile;
        Call<JsonObject> call = Api.getInstance().postComment(getArguments().getString("EXTRA_POST_ID"),
                profile.getId(), profile.getToken(), text, parentId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a body only for 2xx responses. The errorMessage branch therefore
                // covers a 2xx body without komentar, and any non-2xx reply falls through to the
                // HTTP code and status message.
                JsonObject body = response.body();
                Bundle result = new Bundle();
                if (response.isSuccessful() && body != null && body.has("komentar")) {
                    result.putParcelable(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_COMMENT,
                            new Gson().fromJson(body.get("komentar"), Comment.class));
                    result.putString(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_PARENT_COMMENT_ID, parentId);
                } else if (body != null && body.has("errorMessage")) {
                    result.putString(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_ERROR_CODE, body.get("errorCode").getAsString());
                    result.putString(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_ERROR_MESSAGE, body.get("errorMessage").getAsString());
                } else {
                    result.putString(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_ERROR_CODE, String.valueOf(response.code()));
                    result.putString(BaseCommentsFragment.WriteCommentResultReceiver.EXTRA_ERROR_MESSAGE, response.message());
                }
                // The code is RESULT_OK in every branch; the receiver tells success from refusal
                // by whether the bundle holds EXTRA_COMMENT or the error extras.
                receiver.send(BaseCommentsFragment.WriteCommentResultReceiver.RESULT_OK, result);
                // The response can arrive after the dialog was closed or its host recreated, so
                // dismiss() is called only while the fragment is still attached.
                if (isAdded()) {
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Nothing reaches the receiver here. The spinner hides and Send is enabled again,
                // so the same text can be sent once more.
                if (!isAdded()) {
                    return;
                }
                binding.fragmentWriteReplyProgress.setVisibility(View.GONE);
                binding.fragmentWriteReplySendBtn.setEnabled(true);
                Toast.makeText(requireContext(), getString(R.string.error_fetching_data, t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
