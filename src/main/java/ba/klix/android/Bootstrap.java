package ba.klix.android;

import ba.klix.android.model.JobItem;
import ba.klix.android.model.JobItemsObject;
import ba.klix.android.model.KlixStudioItemsObject;
import ba.klix.android.model.Post;

import java.util.List;

/**
 * What the home screen fetches beside its posts, kept for the whole app: the job ads and the
 * studio's posts. Neither is ever null.
 */
public class Bootstrap {

    public static Bootstrap shared = new Bootstrap();

    private JobItemsObject jobItemsObject = new JobItemsObject(null);
    private KlixStudioItemsObject klixStudioItemsObject = new KlixStudioItemsObject(null);

    public JobItemsObject getJobItemsObject() {
        return jobItemsObject;
    }

    public void setJobItems(List<JobItem> jobItems) {
        this.jobItemsObject = new JobItemsObject(jobItems);
    }

    public KlixStudioItemsObject getKlixStudioItemsObject() {
        return klixStudioItemsObject;
    }

    public void setKlixStudioItemsObject(List<Post> posts) {
        this.klixStudioItemsObject = new KlixStudioItemsObject(posts);
    }
}
