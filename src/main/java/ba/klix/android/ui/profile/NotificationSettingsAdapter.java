/*
 * Feeds a list of notification settings to an AdapterView, one Switch row per setting, titled by
 * the setting and checked when its mobile flag is on. The adapter keeps its own list.
 * setNotificationSettings replaces that list, and updateSetting only redraws, so a changed setting
 * shows once its object in that list has been changed.
 */
package ba.klix.android.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.databinding.ListItemNotifSettingBinding;
import ba.klix.android.model.NotifSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification settings as switches. The switches take no taps themselves, so a tap on a row
 * reaches the list's OnItemClickListener, which flips the setting.
 */
public class NotificationSettingsAdapter extends BaseAdapter {

    private final AppCompatActivity activity;
    private final List<NotifSetting> notificationSettings = new ArrayList<>();

    public NotificationSettingsAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setNotificationSettings(List<NotifSetting> notificationSettings) {
        // A null list leaves the adapter empty. Otherwise the elements are copied into the
        // adapter's own list, so later adds or removals on the caller's list are not seen here.
        this.notificationSettings.clear();
        if (notificationSettings != null) {
            this.notificationSettings.addAll(notificationSettings);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws after the setting (one of the list's own objects) was changed.
     */
    public void updateSetting(NotifSetting notifSetting) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notificationSettings.size();
    }

    @Override
    public NotifSetting getItem(int position) {
        return notificationSettings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return notificationSettings.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a Switch; otherwise a new row is inflated, and
        // its root is a Switch.
        Switch row = convertView instanceof Switch ? (Switch) convertView
                : ListItemNotifSettingBinding.inflate(activity.getLayoutInflater(), parent, false).getRoot();
        row.setClickable(false);
        row.setFocusable(false);
        NotifSetting setting = getItem(position);
        row.setText(setting.getTitle());
        row.setChecked(setting.isMobileOn());
        return row;
    }
}
