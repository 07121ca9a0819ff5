/*
 * Shows the page whose url was given to newInstance in a WebView with JavaScript enabled, showing
 * the progress view from the start of each page load until it finishes.
 */
package ba.klix.android.ui.category;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ba.klix.android.databinding.FragmentBbcNewsBinding;

/**
 * A web page shown in place of a category's feed (the BBC category), with a progress bar while it
 * loads.
 */
public class BBCNewsFragment extends Fragment {

    private static final String EXTRA_URL = "EXTRA_URL";

    /**
     * The url goes into the arguments because they are kept when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(String url) {
        BBCNewsFragment fragment = new BBCNewsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBbcNewsBinding binding = FragmentBbcNewsBinding.inflate(inflater, container, false);
        binding.fragmentBbcNewsWebView.getSettings().setJavaScriptEnabled(true);
        // Because a WebViewClient is set, links the user taps open inside this WebView rather than
        // in another app.
        binding.fragmentBbcNewsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.fragmentBbcNewsProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.fragmentBbcNewsProgress.setVisibility(View.GONE);
            }
        });
        // requireArguments throws if the fragment has no arguments, so create it only through
        // newInstance.
        binding.fragmentBbcNewsWebView.loadUrl(requireArguments().getString(EXTRA_URL));
        return binding.getRoot();
    }
}
