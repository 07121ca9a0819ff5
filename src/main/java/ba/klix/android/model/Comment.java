package ba.klix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A reader's comment on an article, with the replies the server sent along.
 */
public class Comment implements Parcelable {

    @SerializedName("id")
    private String remoteId;
    @SerializedName("odgovora")
    private int responsesCount;
    @SerializedName("odgovori")
    private List<Comment> replies = new ArrayList<>();

    public Comment() {
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getResponsesCount() {
        return responsesCount;
    }

    /**
     * Never null, and open to additions (a load-more row is appended to it).
     */
    public List<Comment> getReplies() {
        if (replies == null) {
            replies = new ArrayList<>();
        }
        return replies;
    }

    protected Comment(Parcel in) {
        remoteId = in.readString();
        responsesCount = in.readInt();
        replies = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteId);
        dest.writeInt(responsesCount);
        dest.writeTypedList(getReplies());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
