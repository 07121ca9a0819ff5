/*
 * A post's tag: Gson fills its three strings from the named JSON keys, and Parcelable lets it
 * travel in an Intent or Bundle. The parcel constructor reads the strings in exactly the order
 * writeToParcel writes them, so a field added to one must be added to the other at the same
 * position, or the values shift.
 */
package ba.klix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostTag implements Parcelable {

    @SerializedName("sifra")
    private String remoteId;
    @SerializedName("naslov")
    private String title;
    @SerializedName("path")
    private String path;

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "PostTag{remoteId='" + remoteId + "', title='" + title + "', path='" + path + "'}";
    }

    protected PostTag(Parcel in) {
        remoteId = in.readString();
        title = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteId);
        dest.writeString(title);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // 0, since the parcel holds only strings and no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<PostTag> CREATOR = new Creator<PostTag>() {
        @Override
        public PostTag createFromParcel(Parcel in) {
            return new PostTag(in);
        }

        @Override
        public PostTag[] newArray(int size) {
            return new PostTag[size];
        }
    };
}
