/*
 * Holds the event types that report the outcome of loads, fetches and notification work: posts,
 * categories, widgets, jobs, tags, the app version, and ad targeting details. Most setters return
 * the receiver, so one expression can create and fill an event. Subclasses of Event share its
 * success flag and error message, and their payload setters also mark the event successful.
 * PostFetched and PostUpdated keep their own public success and error fields instead. The rest
 * carry a payload with no status at all.
 */
package ba.klix.android.service;

import ba.klix.android.model.AppVersion;
import ba.klix.android.model.Category;
import ba.klix.android.model.CategoryPosts;
import ba.klix.android.model.JobItem;
import ba.klix.android.model.Post;
import ba.klix.android.model.TagModel;
import ba.klix.android.model.Widget;

import java.util.Collections;
import java.util.List;

public class Events {

    /**
     * Base for the event types that have a status. A new instance starts unsuccessful with a null
     * message until a setter runs. Subclasses such as StructPostsLoaded and CategoriesLoaded set
     * the success field directly when their payload is stored.
     */
    static class Event {

        public boolean success;
        public String errorMessage;

        public boolean isSuccessful() {
            return success;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public Event setSuccessful() {
            success = true;
            return this;
        }

        public Event setUnSuccessful() {
            success = false;
            return this;
        }

        /**
         * Storing a message also marks the event failed. A caller that sets a message and then
         * calls setSuccessful ends up with a successful event that still holds a message.
         */
        public Event setErrorMessage(String message) {
            errorMessage = message;
            success = false;
            return this;
        }

    }

    public static class GcmMessage {
        public String message;

        public GcmMessage(String message) {
            this.message = message;
        }

    }

    /**
     * Does not extend Event, so success stays false until setSuccessful(true) is called
     * explicitly. Setting an error message here leaves the flag unchanged.
     */
    public static class PostFetched {

        public boolean success;
        public String errorMessage;
        public Post post;
        /**
         * Both ids start as empty strings rather than null. If the setters are skipped, toString
         * prints empty quotes rather than null.
         */
        public String postId = "";
        public String categoryId = "";

        public PostFetched setPostId(String postId) {
            this.postId = postId;
            return this;
        }

        public PostFetched setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public PostFetched setSuccessful(boolean success) {
            this.success = success;
            return this;
        }

        public PostFetched setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public PostFetched setPost(Post post) {
            this.post = post;
            return this;
        }

        /**
         * Leaves out the post itself, so logging stays short; PostUpdated.toString does include
         * its post.
         */
        @Override
        public String toString() {
            return "PostFetched{" +
                    "errorMessage='" + errorMessage + '\'' +
                    ", success=" + success +
                    ", postId='" + postId + '\'' +
                    ",categoryId'" + categoryId + '\'' +
                    '}';
        }
    }

    public static class WidgetsFetched {
        /**
         * Stays null if setWidgets is never called, and getWidgets then returns null.
         */
        private List<Widget> widgets;

        public WidgetsFetched setWidgets(List<Widget> widgets) {
            this.widgets = widgets;
            return this;
        }

        public List<Widget> getWidgets() {
            return widgets;
        }

    }

    public static class JobsFetched {

        /**
         * Stays null until setJobs is called, so callers of getJobItems must handle null.
         */
        private List<JobItem> jobItems;

        public JobsFetched setJobs(List<JobItem> jobs) {
            this.jobItems = jobs;
            return this;
        }

        public List<JobItem> getJobItems() {
            return jobItems;
        }

    }

    /**
     * Like PostFetched, it has its own status fields, and postId has no default, so it prints as
     * null when unset.
     */
    public static class PostUpdated {

        public String errorMessage;
        public boolean success;
        public Post post;
        public String postId;

        public PostUpdated setPostId(String postId) {
            this.postId = postId;
            return this;
        }

        public PostUpdated setSuccessful(boolean success) {
            this.success = success;
            return this;
        }

        public PostUpdated setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public PostUpdated setPost(Post post) {
            this.post = post;
            return this;
        }

        @Override
        public String toString() {
            return "PostUpdated{" +
                    "errorMessage='" + errorMessage + '\'' +
                    ", success=" + success +
                    ", post=" + post +
                    ", postId='" + postId + '\'' +
                    '}';
        }
    }

    public static class StructPostsLoaded extends Event {

        private List<CategoryPosts> categoryPosts;

        /**
         * Storing the list, even an empty or null one, is what marks the load as successful.
         */
        public StructPostsLoaded setCategoryPosts(List<CategoryPosts> categoryPosts) {
            this.categoryPosts = categoryPosts;
            this.success = true;
            return this;
        }

        public List<CategoryPosts> getCategoryPosts() {
            return categoryPosts;
        }

    }

    public static class PostsTags {
        /**
         * Fixed at construction, but it may be null. The getter hides that case.
         */
        private final List<TagModel> tagModels;

        public PostsTags(List<TagModel> tagModels) {
            this.tagModels = tagModels;
        }

        public List<TagModel> getTagModels() {
            // A null list from the constructor becomes an immutable empty list, so callers can
            // iterate without a null check but cannot add to the result.
            return tagModels == null ? Collections.emptyList() : tagModels;
        }

    }

    public static class PostsLoaded extends Event {

        private List<Post> posts;
        private int page;
        private boolean fromCache;

        /**
         * Stores the page together with the posts and marks the event successful. A failed load
         * keeps page 0 and null posts.
         */
        public PostsLoaded setPosts(List<Post> posts, int page) {
            this.posts = posts;
            this.page = page;
            this.success = true;
            return this;
        }

        public boolean fromCache() {
            return fromCache;
        }

        /**
         * One-way switch: a new event reports false, and once this is called there is no setter
         * that turns it back off.
         */
        public PostsLoaded setFromCache() {
            this.fromCache = true;
            return this;
        }

        public List<Post> getPosts() {
            return posts;
        }

        public int getPage() {
            return page;
        }

    }

    /**
     * These subclasses add no fields. They exist as distinct types, so code that dispatches on the
     * event class can tell the feeds apart while sharing PostsLoaded's payload and status.
     */
    public static class DynamicPostsLoaded extends PostsLoaded {
    }

    public static class LatestPostsLoaded extends PostsLoaded {
    }

    public static class PopularPostsLoaded extends PostsLoaded {
    }

    public static class HomeCategoryPostsLoaded extends PostsLoaded {
    }

    public static class CategoryPostsLoaded extends PostsLoaded {
        private String id;

        /**
         * No default constructor exists, so the category id must be supplied when the event is
         * created.
         */
        public CategoryPostsLoaded(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    public static class CategoriesLoaded extends Event {

        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }

        /**
         * Like the other payload setters, this sets success to true whatever the list contains.
         */
        public CategoriesLoaded setCategories(List<Category> categories) {
            this.categories = categories;
            success = true;
            return this;
        }

    }

    public static class AppVersionFetched extends Event {

        /**
         * Starts as a fresh AppVersion, so the getter returns a non-null value even when
         * setAppVersion is never called, unless null is passed to it.
         */
        private AppVersion appVersion = new AppVersion();

        public AppVersion getAppVersion() {
            return appVersion;
        }

        public AppVersionFetched setAppVersion(AppVersion appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public String toString() {
            // Event does not override toString, so the appended part is Object's default class
            // name and hash. The success flag and message are not printed.
            return "AppVersionFetched{" +
                    "appVersion=" + appVersion +
                    "} " + super.toString();
        }
    }

    public static class AdTargetingDebug {

        private String adUnitId;
        /**
         * Accumulates entries across calls, so one instance gathers all targeting pairs for a
         * single ad request.
         */
        private StringBuilder targeting = new StringBuilder();

        /**
         * Each entry is followed by a newline. Adding "a" then "b" makes getTargeting return
         * "a\nb\n", with a trailing newline after the last entry.
         */
        public void addCustomTargeting(String targetingEntry) {
            targeting
                    .append(targetingEntry)
                    .append("\n");

        }

        public String getTargeting() {
            return targeting.toString();
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

    }

}
