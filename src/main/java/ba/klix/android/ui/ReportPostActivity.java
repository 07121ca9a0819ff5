package ba.klix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.R;
import ba.klix.android.databinding.ActivityReportPostBinding;
import ba.klix.android.service.api.Api;
import ba.klix.android.utils.InfoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the reader report an error in an article: the message and the optional e-mail go to
 * KlixApi.reportPost (prijava_greske) with the article's id.
 */
public class ReportPostActivity extends AppCompatActivity {

    private static final String EXTRA_POST_REMOTE_ID = "EXTRA_POST_REMOTE_ID";

    private ActivityReportPostBinding binding;
    private String postRemoteId;

    public static void showReportPost(Activity activity, String postRemoteId) {
        Intent intent = new Intent(activity, ReportPostActivity.class);
        intent.putExtra(EXTRA_POST_REMOTE_ID, postRemoteId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityReportPostToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        postRemoteId = getIntent().getStringExtra(EXTRA_POST_REMOTE_ID);
        binding.activityReportPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
            }
        });
    }

    /**
     * Refuses an empty message; otherwise sends it with the e-mail as typed (empty when the reader
     * gives none). The app has no captcha, so the captcha flag is always sent as passed.
     */
    private void sendReport() {
        String message = binding.reportPostMessage.getText().toString().trim();
        if (message.isEmpty()) {
            binding.reportPostMessage.setError(getString(R.string.report_post_message_required));
            binding.reportPostMessage.requestFocus();
            return;
        }
        String email = binding.reportPostMail.getText().toString().trim();

        binding.activityReportPostButton.setEnabled(false);
        Api.getInstance().reportPost(postRemoteId, message, email, true).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    onReportSent();
                } else {
                    onReportFailed();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                onReportFailed();
            }
        });
    }

    private void onReportSent() {
        if (isFinishing()) {
            return;
        }
        InfoUtils.showSuccessDialog(this, getString(R.string.report_post_sent), (dialog, which) -> finish());
    }

    private void onReportFailed() {
        if (isFinishing()) {
            return;
        }
        binding.activityReportPostButton.setEnabled(true);
        InfoUtils.showErrorDialog(this, getString(R.string.report_post_failed));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
