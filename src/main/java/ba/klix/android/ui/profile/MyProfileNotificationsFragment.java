package ba.klix.android.ui.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.MyProfile;
import ba.klix.android.model.NotifSetting;
import ba.klix.android.service.api.Api;
import ba.klix.android.utils.InfoUtils;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notification settings. Tapping a row flips its mobile flag and sends the change
 * to the server.
 */
public class MyProfileNotificationsFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "MyProfileNotificationsFragment";

    private AppCompatActivity mActivity;
    private App mApp;
    private ListView listView;
    private NotificationSettingsAdapter notificationsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) mActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_profile_notifications, container, false);

        listView = rootView.findViewById(R.id.fragment_profile_notifications_list);

        return rootView;
    }

    /**
     * The listener and adapter are attached here, after onCreateView has set listView, and the
     * settings are fetched again every time this runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "[onActivityCreated]");

        listView.setOnItemClickListener(this);

        notificationsAdapter = new NotificationSettingsAdapter(mActivity);
        listView.setAdapter(notificationsAdapter);

        fetchNotificationsSettings();
    }


    private void fetchNotificationsSettings() {
        // Errors are only logged, so the list keeps whatever it showed before.
        Api.getInstance().fetchNotificationSettings(MyProfile.getInstance(mActivity).getId(), MyProfile.getInstance(mActivity).getToken()).enqueue(new Callback<List<NotifSetting>>() {
            @Override
            public void onResponse(Call<List<NotifSetting>> call, Response<List<NotifSetting>> response) {
                Log.d(TAG, "fetchNotificationSettings onResponse");
                if (response.isSuccessful()) {
                    notificationsAdapter.setNotificationSettings(response.body());
                } else {
                    Log.w(TAG, "fetchNotificationSettings error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<List<NotifSetting>> call, Throwable t) {
                Log.w(TAG, "fetchNotificationSettings onFailure: " + t);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotifSetting ns = (NotifSetting) parent.getItemAtPosition(position);
        // The list shows the new state before the server answers. A failed request only shows an
        // error dialog.
        ns.setMobileOn(!ns.isMobileOn());
        notificationsAdapter.updateSetting(ns);
        updateSetting(ns);
    }

    public void updateSetting(NotifSetting notifSetting) {
        Log.d(TAG, "[updateSettings " + notifSetting + "]");
        Api.getInstance().updateNotificationSettings(MyProfile.getInstance(mActivity).getId(), MyProfile.getInstance(mActivity).getToken(),
                2, notifSetting.getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    Log.i(TAG, "jsonObject: " + jsonObject);
                    // A successful HTTP response without a true "success" field shows no toast, nor
                    // does one that comes after the screen has gone.
                    if (getView() != null && jsonObject.has("success") && jsonObject.get("success").getAsBoolean()) {
                        InfoUtils.showAffirmativeToast(getView(), getString(R.string.settings_updated));
                    }
                } else {
                    String error = response.message();
                    Log.w(TAG, "updateNotificationSettings error: " + error);
                    // The dialog shows the HTTP reason phrase from the response.
                    InfoUtils.showErrorDialog(mActivity, error);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.w(TAG, "updateNotificationSettings onFailure: " + t);
                InfoUtils.showErrorDialog(mActivity, t.getMessage());
            }
        });
    }
}
