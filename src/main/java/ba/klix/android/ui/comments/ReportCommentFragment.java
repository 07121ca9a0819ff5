/*
 * A dialog that maps the checked radio button to a numeric reason, sends it with the trimmed note
 * via Api.reportComment, and reports the result in a toast. The send button stays disabled while a
 * request runs, and it is enabled again only on error. Both callbacks check isAdded(), because the
 * answer may arrive after the dialog is gone.
 */
package ba.klix.android.ui.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.databinding.FragmentReportCommentBinding;
import ba.klix.android.service.api.Api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A dialog for reporting the comment of the EXTRA_COMMENT_ID argument: a reason (razlog 1-7) and
 * an optional note (dodatno), sent to report.
 */
public class ReportCommentFragment extends DialogFragment {

    public static final String TAG = "ReportCommentFragment";

    /**
     * Set in onCreateView and read later by getReason, sendReport and the network callbacks.
     */
    private FragmentReportCommentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportCommentBinding.inflate(inflater, container, false);
        binding.fragmentReportCommentCancelBtn.setOnClickListener(v -> dismiss());
        binding.fragmentReportCommentSendBtn.setOnClickListener(v -> sendReport());
        return binding.getRoot();
    }

    /**
     * The server's code of the checked reason; 0 when none is checked.
     */
    private int getReason() {
        // getCheckedRadioButtonId() returns -1 when nothing is checked, which matches no button
        // and gives 0.
        int checked = binding.fragmentReportCommentRadioGroup.getCheckedRadioButtonId();
        if (checked == binding.fragmentReportCommentRadioSpam.getId()) {
            return 1;
        } else if (checked == binding.fragmentReportCommentRadioInsult.getId()) {
            return 2;
        } else if (checked == binding.fragmentReportCommentRadioHate.getId()) {
            return 3;
        } else if (checked == binding.fragmentReportCommentRadioInappropriate.getId()) {
            return 4;
        } else if (checked == binding.fragmentReportCommentRadioOfftopic.getId()) {
            return 5;
        } else if (checked == binding.fragmentReportCommentRadioAd.getId()) {
            return 6;
        } else if (checked == binding.fragmentReportCommentRadioNoGenocid.getId()) {
            return 7;
        }
        return 0;
    }

    private void sendReport() {
        int reason = getReason();
        // Without a reason nothing is sent and the dialog stays open.
        if (reason == 0) {
            Toast.makeText(requireContext(), R.string.report_comment_choose_reason, Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled to stop duplicate reports while the request is running.
        binding.fragmentReportCommentSendBtn.setEnabled(false);
        // The argument is read by a literal key that must equal
        // CommentsFragment.EXTRA_COMMENT_ID's value; the note is trimmed and may be empty.
        Call<JsonObject> call = Api.getInstance().reportComment(getArguments().getString("EXTRA_COMMENT_ID"), reason,
                binding.fragmentReportCommentExplanation.getText().toString().trim());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // The toast uses the application context, so it still shows after the dialog
                    // has detached.
                    Toast.makeText(App.instance, R.string.comment_reported, Toast.LENGTH_SHORT).show();
                    if (isAdded()) {
                        dismiss();
                    }
                } else {
                    showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showError(t.getMessage());
            }
        });
    }

    private void showError(String message) {
        // The answer can come after the dialog has been dismissed; the button and toast are then
        // left alone.
        if (!isAdded()) {
            return;
        }
        binding.fragmentReportCommentSendBtn.setEnabled(true);
        Toast.makeText(requireContext(), getString(R.string.error_fetching_data, message), Toast.LENGTH_SHORT).show();
    }
}
