package ba.klix.android.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ba.klix.android.R;
import ba.klix.android.databinding.FragmentReportNewsBinding;
import ba.klix.android.databinding.ViewFileRowBinding;
import ba.klix.android.service.NotifManager;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.api.ProgressRequestBody;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The news tip form: the text, the reader's e-mail and the files picked through the system
 * picker go as one multipart KlixApi.reportNews (reporter). The upload runs on after the screen is
 * left; its sending, progress, sent and error states are shown as notifications.
 */
public class ReportNewsFragment extends Fragment {

    private static final int REQUEST_PICK_FILE = 1;
    private static final String STATE_FILES = "STATE_FILES";
    private static final String PART_TEXT = "tekst";
    private static final String PART_EMAIL = "email";
    private static final String PART_FILE = "file[]";
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private FragmentReportNewsBinding binding;
    /** The picked files, in the order they were picked. */
    private final ArrayList<Uri> files = new ArrayList<>();
    private boolean sending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<Uri> saved = savedInstanceState.getParcelableArrayList(STATE_FILES);
            if (saved != null) {
                files.addAll(saved);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportNewsBinding.inflate(inflater, container, false);
        binding.fragmentReportNewsPickFile.setOnClickListener(v -> pickFiles("*/*"));
        binding.fragmentReportNewsTakeImage.setOnClickListener(v -> pickFiles("image/*"));
        binding.fragmentReportNewsProgressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        for (Uri uri : files) {
            addFileRow(uri);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_FILES, files);
    }

    /**
     * Opens the system picker; the picked files come back in onActivityResult.
     */
    private void pickFiles(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Several files come as ClipData; a single one may come only as the data Uri.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addFile(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addFile(data.getData());
        }
    }

    private void addFile(Uri uri) {
        if (uri == null) {
            return;
        }
        files.add(uri);
        if (binding != null) {
            addFileRow(uri);
        }
    }

    private void addFileRow(final Uri uri) {
        final ViewFileRowBinding row = ViewFileRowBinding.inflate(getLayoutInflater(), binding.fragmentReportNewsFilesContainer, false);
        row.viewFileRowName.setText(getFileName(uri));
        row.viewFileRowRemove.setOnClickListener(v -> {
            files.remove(uri);
            binding.fragmentReportNewsFilesContainer.removeView(row.getRoot());
        });
        binding.fragmentReportNewsFilesContainer.addView(row.getRoot());
    }

    /**
     * Called by the toolbar's send action. Refuses a tip whose text or e-mail is empty; otherwise
     * uploads it with the picked files.
     */
    public void sendNews() {
        if (binding == null || sending) {
            return;
        }
        String text = binding.fragmentReportNewsText.getText().toString().trim();
        String email = binding.fragmentReportNewsEmail.getText().toString().trim();
        if (text.isEmpty()) {
            refuse(binding.fragmentReportNewsText, R.string.report_news_text_required);
            return;
        }
        if (email.isEmpty()) {
            refuse(binding.fragmentReportNewsEmail, R.string.report_news_email_required);
            return;
        }

        final NotifManager notifManager = NotifManager.getInstance(requireContext().getApplicationContext());
        ContentResolver resolver = requireContext().getContentResolver();

        Map<String, RequestBody> fields = new HashMap<>();
        fields.put(PART_TEXT, RequestBody.create(TEXT_PLAIN, text));
        fields.put(PART_EMAIL, RequestBody.create(TEXT_PLAIN, email));

        UploadProgress progress = new UploadProgress(notifManager);
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            Uri uri = files.get(i);
            long size = getFileSize(uri);
            if (size > 0) {
                progress.total += size;
            }
            String type = resolver.getType(uri);
            MediaType mediaType = type != null ? MediaType.parse(type) : OCTET_STREAM;
            parts[i] = MultipartBody.Part.createFormData(PART_FILE, getFileName(uri),
                    new ProgressRequestBody(resolver, uri, mediaType, size, progress));
        }

        sending = true;
        binding.fragmentReportNewsProgressBar.setVisibility(View.VISIBLE);
        // Without its channel (Android 8 and up) a notification is not shown.
        notifManager.createNotificationChannels();
        notifManager.showSendingNewsNotification();

        Api.getInstance().reportNews(fields, parts).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    notifManager.showNewsSentNotification();
                    onSendFinished(true);
                } else {
                    notifManager.showErrorSendingNewsNotification(response.code() + " " + response.message());
                    onSendFinished(false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                notifManager.showErrorSendingNewsNotification(String.valueOf(t.getMessage()));
                onSendFinished(false);
            }
        });
    }

    private void refuse(EditText field, int messageRes) {
        field.setError(getString(messageRes));
        field.requestFocus();
    }

    /**
     * A sent tip clears the form; a failed one keeps it for another try.
     */
    private void onSendFinished(boolean sent) {
        sending = false;
        if (sent) {
            files.clear();
        }
        if (binding == null) {
            return;
        }
        binding.fragmentReportNewsProgressBar.setVisibility(View.GONE);
        if (sent) {
            binding.fragmentReportNewsText.setText("");
            binding.fragmentReportNewsFilesContainer.removeAllViews();
        }
    }

    /**
     * The name the provider gives the file, or else the last segment of its Uri.
     */
    private String getFileName(Uri uri) {
        Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The size in bytes, or -1 when the provider does not tell it.
     */
    private long getFileSize(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Adds up the bytes written by all file parts and moves the progress notification when the
     * percentage changes. Nothing is shown when no file size is known.
     */
    private static class UploadProgress implements ProgressRequestBody.ProgressListener {
        private final NotifManager notifManager;
        private long total;
        private long written;
        private int lastPercentage = -1;

        UploadProgress(NotifManager notifManager) {
            this.notifManager = notifManager;
        }

        @Override
        public synchronized void onBytesWritten(long bytes) {
            written += bytes;
            if (total <= 0) {
                return;
            }
            int percentage = (int) Math.min(100, written * 100 / total);
            if (percentage != lastPercentage) {
                lastPercentage = percentage;
                notifManager.updateSendingNewsNotification(percentage);
            }
        }
    }
}
