/*
 * Runs the app's network fetches and cache reads on background threads and reports results by
 * posting events on the default EventBus instead of returning values. Fetch methods call Api,
 * store the first page or the whole body in DataManagerDao under a string key, and post a typed
 * event. The matching load methods read that same key back and post the same event type marked as
 * coming from cache. A set of in-flight request keys, guarded by one lock, drops a call whose key
 * is still registered, so any path that ends without releasing its key blocks later calls with
 * that key. Several fetches go through executeWithRetry, which repeats a blocking call and, after
 * the last failure, runs a fallback that usually calls the matching cache loader.
 */
package ba.klix.android.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import ba.klix.android.Bootstrap
import ba.klix.android.db.DataManagerDao
import ba.klix.android.di.Injector
import ba.klix.android.model.Category
import ba.klix.android.model.CategoryPosts
import ba.klix.android.model.FetchPostReferralType
import ba.klix.android.model.FetchPostSourceType
import ba.klix.android.model.HomePosts
import ba.klix.android.model.JobItem
import ba.klix.android.model.Post
import ba.klix.android.model.PostsResults
import ba.klix.android.service.api.Api
import ba.klix.android.service.api.CommentsResponse
import ba.klix.android.service.api.KlixApi
import ba.klix.android.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import retrofit2.Callback
import retrofit2.Response

/**
 * Process-wide singleton, reached only through getInstance because the constructor is private, so
 * every caller shares one thread pool and one set of in-flight request keys.
 */
class BackgroundWorker private constructor() {
    
    companion object {
        /**
         * Volatile makes a fully built instance written by one thread visible to the
         * unsynchronized first read in getInstance on other threads.
         */
        @Volatile
        private var INSTANCE: BackgroundWorker? = null
        
        @JvmStatic
        fun getInstance(): BackgroundWorker {
            // Double-checked locking: the first read skips the lock once the instance exists, and
            // the second read inside synchronized stops two threads that both saw null from
            // creating two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BackgroundWorker().also { INSTANCE = it }
            }
        }
        
        /**
         * With 3 attempts and a 1000 ms base delay, a call that always fails waits 1000 ms after
         * the first attempt and 2000 ms after the second, then gives up without waiting after the
         * third, about 3 seconds of sleep in total.
         */
        private const val MAX_RETRY_ATTEMPTS = 3
        private const val RETRY_DELAY_MS = 1000L
    }
    
    val TAG = "BackgroundWorker"
    /**
     * Two worker threads run every task submitted with executor.execute, so at most two blocking
     * fetches or cache reads run at once and later tasks queue; a retry that is sleeping keeps one
     * of the two threads busy.
     */
    private val executor: Executor = Executors.newFixedThreadPool(2)
    /**
     * Shared Gson instance used by the home-post callbacks, the cache fallback and the page
     * parsers; some methods below build their own Gson per call instead.
     */
    val gson = Gson()
    
    // Track ongoing requests to prevent duplicates
    private val ongoingRequests = mutableSetOf<String>()
    /**
     * Lock object for ongoingRequests; the set itself is not thread-safe, so every read and write
     * of it goes through this lock.
     */
    private val requestLock = Any()
    
    /**
     * Read-only check under the lock; its only caller is the cleanup step at the end of
     * executeWithRetry.
     */
    private fun isRequestOngoing(requestKey: String): Boolean {
        synchronized(requestLock) {
            return ongoingRequests.contains(requestKey)
        }
    }
    
    /**
     * The check and the add happen under one lock, so if two threads start the same key at once
     * exactly one gets true and the other returns false and is skipped by its caller. Example: two
     * calls to fetchPost("12") before the first finishes both build "fetchPost_12"; only the first
     * proceeds.
     */
    private fun markRequestStart(requestKey: String): Boolean {
        synchronized(requestLock) {
            if (ongoingRequests.contains(requestKey)) {
                return false // Request already in progress
            }
            ongoingRequests.add(requestKey)
            return true
        }
    }
    
    /**
     * Removing a key that is not in the set does nothing, so releasing a key twice is harmless.
     */
    internal fun markRequestEnd(requestKey: String) {
        synchronized(requestLock) {
            ongoingRequests.remove(requestKey)
        }
    }

    /**
     * Replaces any error message with a generic Bosnian message for users;
     * the original message is only logged.
     */
    internal fun sanitizeErrorMessage(errorMessage: String?): String {
        if (!errorMessage.isNullOrBlank()) {
            // Log the original error for debugging
            Log.w(TAG, "Original error message: $errorMessage")
        }
        return "Učitavanje sadržaja nije uspjelo."
    }
    
    /**
     * Retry logic that falls back to the given cache loader when all attempts fail
     */
    private fun executeWithRetry(
        operation: () -> Unit,
        onCacheFallback: (() -> Unit)? = null,
        maxAttempts: Int = MAX_RETRY_ATTEMPTS,
        requestKey: String? = null
    ) {
        // The entire retry loop runs as one task on a pool thread, so operation must be a blocking
        // call; callers return at once and learn the outcome only from posted events.
        executor.execute {
            var lastException: Exception? = null
            // attempt counts from 0. A successful operation leaves the whole task through
            // return@execute, which skips both the fallback and the key cleanup below; the
            // fallback runs only after every attempt has thrown.
            repeat(maxAttempts) { attempt ->
                try {
                    operation()
                    return@execute
                } catch (e: Exception) {
                    lastException = e
                    Log.w(TAG, "Attempt ${attempt + 1} failed: ${e.message}")
                    if (attempt < maxAttempts - 1) {
                        // Linear backoff: the delay is the base times the attempt number, so 1000
                        // ms after attempt 0 and 2000 ms after attempt 1; nothing waits after the
                        // final attempt.
                        Thread.sleep(RETRY_DELAY_MS * (attempt + 1))
                    }
                }
            }
            
            // If all retries failed, try to load from cache as ultimate fallback
            Log.w(TAG, "All retry attempts failed, trying cache fallback", lastException)
            
            // Try cache fallback if provided
            onCacheFallback?.invoke()
            
            requestKey?.let { key ->
                if (!isRequestOngoing(key)) {
                    markRequestEnd(key)
                }
            }
        }
    }

    /**
     * Fetches one post with retries; on success it posts a PostFetched event carrying the post and
     * its category id, and after three failed attempts it posts a PostFetched failure with the
     * generic message, since no cached single post exists.
     */
    fun fetchPost(postId: String?, isFromWidget: Boolean, isFromNotification: Boolean) {
        // The key embeds postId, so different posts load in parallel while a repeat of the same id
        // is skipped; a null id yields the key "fetchPost_null".
        val requestKey = "fetchPost_$postId"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate fetchPost request for $postId")
            return
        }
        
        executeWithRetry(
            operation = {
                try {
                    // Source and referral values are passed as query data; the referral is chosen
                    // by FetchPostReferralType from the two caller flags.
                    val postReq = Api.getInstance().fetchPostFromWidget(
                        postId, FetchPostSourceType.ANDROID.name, FetchPostReferralType.find(isFromWidget, isFromNotification)
                    )
                    val postRes = postReq.execute()
                    if (postRes.isSuccessful) {
                        val post = postRes.body()
                        // A successful response with an empty body still posts a success event,
                        // with a null post and an empty category id.
                        val categoryId = if (post != null) post.categoryId else ""
                        Log.d(TAG, Gson().toJson(postRes.body()))
                        EventBus.getDefault().post(
                            Events.PostFetched()
                                .setPostId(postId)
                                .setSuccessful(true)
                                .setCategoryId(categoryId)
                                .setPost(post)
                        )
                    } else {
                        // A non-2xx status is turned into an exception so executeWithRetry counts
                        // the attempt as failed and tries again.
                        throw IOException("Server error: ${postRes.code()}")
                    }
                } finally {
                    // This finally runs at the end of every attempt, failed ones included, so
                    // while a retry is waiting the key is already released and a new fetchPost for
                    // the same id is not treated as a duplicate.
                    markRequestEnd(requestKey)
                }
            },
            onCacheFallback = {
                // No cache for a single post, report failure
                EventBus.getDefault().post(
                    Events.PostFetched()
                        .setPostId(postId)
                        .setSuccessful(false)
                        .setErrorMessage(sanitizeErrorMessage(null))
                )
            }
        )
    }

    /**
     * Single attempt, no retry: a successful response posts WidgetsFetched with the body, while a
     * non-2xx status or an exception posts no event at all; the key is released in every case by
     * the finally.
     */
    fun fetchWidgets(categoryId: String?, articleId: String?) {
        val requestKey = "fetchWidgets_${categoryId}-${articleId}"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate fetchWidgets request for $categoryId-$articleId")
            return
        }
        
        executor.execute {
            try {
                val request = Api.getInstance().fetchWidgets(categoryId, articleId)
                val response = request.execute()
                if (response.isSuccessful) {
                    Log.d(TAG, "fetchWidgets response: " + response.body())
                    EventBus.getDefault().post(
                        Events.WidgetsFetched()
                            .setWidgets(response.body())
                    )
                }
            } catch (e: Exception) {
                // The exception is dropped without logging; subscribers waiting for WidgetsFetched
                // receive nothing.
                return@execute
            } finally {
                markRequestEnd(requestKey)
            }
        }
    }

    /**
     * Same single-attempt shape as fetchWidgets: success posts JobsFetched, anything else posts
     * nothing. fetchHomePosts requests jobs separately and stores them in Bootstrap instead of
     * posting an event.
     */
    fun fetchJobs() {

        if (!markRequestStart("fetchJobs")) {
            Log.d(TAG, "Skipping duplicate fetchJobs request")
            return
        }
        executor.execute {
            try {
                val request = Api.getInstance().fetchJobs()
                val response = request.execute()
                if (response.isSuccessful) {
                    Log.d(TAG, "fetchJobs response: " + response.body())
                    EventBus.getDefault().post(
                        Events.JobsFetched().setJobs(response.body())
                    )
                }
            } catch (e: Exception) {
                return@execute
            } finally {
                markRequestEnd("fetchJobs")
            }
        }
    }

    /**
     * Reloads one post without retries and without touching the cache. Success posts PostUpdated
     * with the post; an exception posts PostUpdated marked failed; a non-2xx response posts no
     * event.
     */
    fun updatePost(postId: String?) {
        val requestKey = "updatePost_$postId"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate updatePost request for $postId")
            return
        }
        
        executor.execute {
            try {
                val postReq = Api.getInstance().fetchPost(postId)
                val postRes = postReq.execute()
                if (postRes.isSuccessful) {
                    EventBus.getDefault().post(
                        Events.PostUpdated()
                            .setPostId(postId)
                            .setSuccessful(true)
                            .setPost(postRes.body())
                    )
                    Log.d(TAG, "Post response body: " + Gson().toJson(postRes.body()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The original exception message is only logged through sanitizeErrorMessage;
                // subscribers receive the fixed generic text.
                EventBus.getDefault().post(
                    Events.PostUpdated()
                        .setPostId(postId)
                        .setSuccessful(false)
                        .setErrorMessage(sanitizeErrorMessage(e.message))
                )
            } finally {
                markRequestEnd(requestKey)
            }
        }
    }

    /**
     * Posts the cached first page of latest posts, which fetchLatestPosts stored under "latest";
     * it makes no network call and also serves as that method's page-0 fallback.
     */
    fun loadLatestPosts() {
        if (!markRequestStart("loadLatestPosts")) {
            Log.d(TAG, "Skipping duplicate loadLatestPosts request")
            return
        }
        
        executor.execute {
            // The event is marked as coming from cache, and every branch below sets page 0,
            // because only page 0 is ever written to this cache key.
            val postsResponseEvent = Events.LatestPostsLoaded().setFromCache()
            val json = DataManagerDao.getJson("latest")
            // TextUtils.isEmpty treats both null and an empty string as missing, so both produce
            // an event with an empty list rather than no event.
            if (TextUtils.isEmpty(json)) {
                Log.w(TAG, "saved json for latest posts is null")
                postsResponseEvent.setPosts(ArrayList(), 0)
            } else {
                try {
                    val type = object : TypeToken<List<Post>>() {}.type
                    val latestPostsSaved = Gson().fromJson<List<Post>>(json, type)
                    Log.i(TAG, "saved latest posts count: " + (latestPostsSaved?.size ?: 0))
                    // A JSON literal null parses to null and is replaced with an empty list, so
                    // subscribers never receive a null list from this path.
                    postsResponseEvent.setPosts(latestPostsSaved ?: ArrayList(), 0)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing cached latest posts", e)
                    postsResponseEvent.setPosts(ArrayList(), 0)
                }
            }
            EventBus.getDefault().post(postsResponseEvent)
            markRequestEnd("loadLatestPosts")
        }
    }

    /**
     * Builds a HomePosts from the "dynamic" and "struct" cache entries, which fetchHomePosts
     * writes, and posts it marked as from cache.
     */
    fun loadHomePosts() {
        if (!markRequestStart("loadHomePosts")) {
            Log.d(TAG, "Skipping duplicate loadHomePosts request")
            return
        }
        
        executor.execute {
            val homePosts = HomePosts()
            homePosts.setFromCache(true) // Explicitly set fromCache to true
            val dynamicType = object : TypeToken<List<Post?>>() {}.type
            val otherType = object : TypeToken<List<CategoryPosts?>>() {}.type
            val dynamicJson = DataManagerDao.getJson("dynamic")
            // Only null is checked here, unlike the isNullOrEmpty check in loadHomePostsFromCache;
            // a parse failure is logged and leaves that list unset.
            if (dynamicJson != null) {
                try {
                    val dynamicPosts = Gson().fromJson<List<Post>>(dynamicJson, dynamicType)
                    homePosts.setDynamicPosts(dynamicPosts)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing cached dynamic posts", e)
                }
            }
            val categoryPostsJson = DataManagerDao.getJson("struct")
            if (categoryPostsJson != null) {
                try {
                    val categoryPosts = Gson().fromJson<List<CategoryPosts>>(categoryPostsJson, otherType)
                    Log.i(TAG, "saved category posts count:  " + (categoryPosts?.size ?: 0))
                    homePosts.setOtherPosts(categoryPosts)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing cached category posts", e)
                }
            }
            // Success is set even when neither cache entry exists or parses, in which case the
            // event carries no lists.
            homePosts.setSuccess(true)
            EventBus.getDefault().post(homePosts)
            markRequestEnd("loadHomePosts")
        }
    }

    /**
     * Same shape as loadLatestPosts, but it reads the "popular" key that fetchPopularPosts writes
     * for page 0 and posts PopularPostsLoaded.
     */
    fun loadPopularPosts() {
        if (!markRequestStart("loadPopularPosts")) {
            Log.d(TAG, "Skipping duplicate loadPopularPosts request")
            return
        }
        
        executor.execute {
            val postsResponseEvent = Events.PopularPostsLoaded().setFromCache()
            val json = DataManagerDao.getJson("popular")
            if (TextUtils.isEmpty(json)) {
                Log.w(TAG, "saved json for popular posts is null")
                postsResponseEvent.setPosts(ArrayList(), 0)
            } else {
                try {
                    val type = object : TypeToken<List<Post>>() {}.type
                    val popularPostsSaved = Gson().fromJson<List<Post>>(json, type)
                    Log.i(TAG, "saved popular posts count: " + (popularPostsSaved?.size ?: 0))
                    postsResponseEvent.setPosts(popularPostsSaved ?: ArrayList(), 0)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing cached popular posts", e)
                    postsResponseEvent.setPosts(ArrayList(), 0)
                }
            }
            EventBus.getDefault().post(postsResponseEvent)
            markRequestEnd("loadPopularPosts")
        }
    }

    /**
     * Posts the cached first page for one category, read from the key that fetchCategoryPosts
     * writes for page 0; it is also that method's page-0 fallback.
     */
    fun loadCategoryPosts(id: String?) {
        Log.d(TAG, "loadCategoryPosts id=$id")
        val requestKey = "loadCategoryPosts_$id"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate loadCategoryPosts request for $id")
            return
        }
        
        executor.execute {
            // The event starts with an empty page-0 list, so a missing or unparseable cache entry
            // still posts an event with no posts instead of leaving the list unset.
            val postsResponseEvent = Events.CategoryPostsLoaded(id).setFromCache().setPosts(ArrayList(), 0)

            // The key must match "category_$id" used when saving; a null id becomes
            // "category_null" in both places, so they still match.
            val json = DataManagerDao.getJson("category_" + id)
            if (TextUtils.isEmpty(json)) {
                Log.w(TAG, "saved json for category " + id + " is null")
            } else {
                try {
                    val type = object : TypeToken<List<Post>>() {}.type
                    val postsFromCache = Gson().fromJson<List<Post>>(json, type)
                    Log.w(
                        TAG, "saved posts count for category " + id + ": " + (postsFromCache?.size
                            ?: 0)
                    )
                    postsResponseEvent.setPosts(postsFromCache ?: ArrayList(), 0)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing cached category posts for $id", e)
                }
            }
            EventBus.getDefault().post(postsResponseEvent)
            markRequestEnd(requestKey)
        }
    }

    /**
     * Posts cached categories, always with a list: empty when the "categories" entry is missing,
     * fails to parse, or parses to null.
     */
    fun loadCategories() {
        if (!markRequestStart("loadCategories")) {
            Log.d(TAG, "Skipping duplicate loadCategories request")
            return
        }
        
        executor.execute {
            val json = DataManagerDao.getJson("categories")
            if ( json == null) {
                EventBus.getDefault().post(Events.CategoriesLoaded().setCategories(ArrayList()))
            } else {
                try {
                    val categoriesType = object : TypeToken<List<Category>>() {}.type
                    val categories = Gson().fromJson<List<Category>>(json, categoriesType)
                    EventBus.getDefault().post(Events.CategoriesLoaded().setCategories(categories ?: ArrayList()))
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing cached categories", e)
                    EventBus.getDefault().post(Events.CategoriesLoaded().setCategories(ArrayList()))
                }
            }
            markRequestEnd("loadCategories")
        }
    }

    /**
     * Starts four asynchronous calls at once (dynamic posts, struct posts, jobs, tagged posts) and
     * posts one combined HomePosts after all four have answered. The executor task only enqueues
     * them; the callbacks finish the work on Retrofit's callback thread.
     */
    fun fetchHomePosts() {
        if (!markRequestStart("fetchHomePosts")) {
            Log.d(TAG, "Skipping duplicate fetchHomePosts request")
            return
        }
        
        executor.execute {
            // Counts finished callbacks, success or failure; the callback that brings it to 4
            // triggers the final post.
            val responsesCount = AtomicInteger(0)
            val postsResponseEvent = HomePosts()
            // Shared by the four callbacks; only the dynamic and struct calls set it, so failures
            // of jobs or tagged posts never trigger the cache fallback.
            var hasError = false

            Api.getInstance().fetchDynamicHomePosts().enqueue(object : Callback<String?> {
                override fun onResponse(call: retrofit2.Call<String?>, response: Response<String?>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        val objectType = object : TypeToken<List<Post>>() {}.type
                        try {
                            val dynamicPosts = gson.fromJson<List<Post>>(body, objectType)
                            // The body is saved only after it parses, so the "dynamic" cache entry
                            // keeps the last parseable response.
                            DataManagerDao.saveJson("dynamic", body)
                            // Success is set by either the dynamic or the struct half, so one good
                            // half makes the event successful even if the other failed and left an
                            // error message.
                            postsResponseEvent.setSuccess(true)
                            postsResponseEvent.setDynamicPosts(dynamicPosts)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            postsResponseEvent.setErrorMessage(sanitizeErrorMessage(e.message))
                            hasError = true
                        }
                    } else {
                        hasError = true
                        postsResponseEvent.setErrorMessage(sanitizeErrorMessage("Server error"))
                    }
                    responsesCount.incrementAndGet()
                    // Passes the hasError value as it is at this moment together with the expected
                    // total of 4.
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }

                override fun onFailure(call: retrofit2.Call<String?>, t: Throwable) {
                    hasError = true
                    postsResponseEvent.setErrorMessage(sanitizeErrorMessage(t.message))
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }
            })

            Api.getInstance().fetchStructPosts().enqueue(object : Callback<String?> {
                override fun onResponse(call: retrofit2.Call<String?>, response: Response<String?>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        val objectType = object : TypeToken<List<CategoryPosts>>() {}.type
                        try {
                            val otherPosts = gson.fromJson<List<CategoryPosts>>(body, objectType)
                            DataManagerDao.saveJson("struct", body)
                            postsResponseEvent.setSuccess(true)
                            postsResponseEvent.setOtherPosts(otherPosts)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            postsResponseEvent.setErrorMessage(sanitizeErrorMessage(e.message))
                            hasError = true
                        }
                    } else {
                        hasError = true
                        postsResponseEvent.setErrorMessage(sanitizeErrorMessage("Server error"))
                    }
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }

                override fun onFailure(call: retrofit2.Call<String?>, t: Throwable) {
                    hasError = true
                    postsResponseEvent.setErrorMessage(sanitizeErrorMessage(t.message))
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }
            })

            // Jobs go straight into Bootstrap.shared rather than into the event; a failed or
            // unsuccessful jobs call still counts toward the four answers.
            Api.getInstance().fetchJobs().enqueue(object : Callback<List<JobItem>?> {
                override fun onResponse(call: retrofit2.Call<List<JobItem>?>, response: Response<List<JobItem>?>) {
                    if (response.isSuccessful) {
                        val jobItems = response.body()
                        Bootstrap.shared.setJobItems(jobItems)
                    }
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }

                override fun onFailure(call: retrofit2.Call<List<JobItem>?>, t: Throwable) {
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }
            })

            // Tagged posts from this call go into Bootstrap.shared as the studio items; a null
            // body or a failure only advances the counter.
            Api.getInstance().fetchTaggedPosts("85116", 0).enqueue(object : Callback<PostsResults?> {
                override fun onResponse(call: retrofit2.Call<PostsResults?>, response: Response<PostsResults?>) {
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()
                        Bootstrap.shared.setKlixStudioItemsObject(body!!.posts)
                    }
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }

                override fun onFailure(call: retrofit2.Call<PostsResults?>, t: Throwable) {
                    responsesCount.incrementAndGet()
                    checkAndFinishRequest(responsesCount, 4, "fetchHomePosts", hasError, postsResponseEvent)
                }
            })
        }
    }

    /**
     * Completion step for fetchHomePosts: when all expected answers have arrived it releases the
     * key, then either posts the event or hands it to the cache fallback if an error was seen.
     */
    private fun checkAndFinishRequest(
        responsesCount: AtomicInteger,
        expectedResponses: Int, 
        requestKey: String,
        hasError: Boolean,
        postsResponseEvent: HomePosts
    ) {
        // Equality rather than greater-or-equal: only the callback whose increment reaches exactly
        // the expected count finishes the request, so the event is posted once. Example: three
        // callbacks leave the count at 3 and return; the fourth makes it 4 and posts.
        if (responsesCount.get() == expectedResponses) {
            // The key is released before posting, so a subscriber that calls fetchHomePosts again
            // from its handler is not rejected as a duplicate.
            markRequestEnd(requestKey)
            
            if (hasError) {
                // If there was any error, try to load from cache as fallback
                loadHomePostsFromCache(postsResponseEvent)
            } else {
                EventBus.getDefault().post(postsResponseEvent)
            }
        }
    }
    
    /**
     * Fills the network event with whatever cached dynamic and struct lists exist, so successful
     * network data already set on it is replaced only where a cache entry is present, and always
     * posts it at the end.
     */
    private fun loadHomePostsFromCache(postsResponseEvent: HomePosts) {
        try {
            val dynamicType = object : TypeToken<List<Post>>() {}.type
            val otherType = object : TypeToken<List<CategoryPosts>>() {}.type
            
            // Try to load dynamic posts from cache
            val dynamicJson = DataManagerDao.getJson("dynamic")
            // isNullOrEmpty skips both a missing and an empty stored string before parsing.
            if (!dynamicJson.isNullOrEmpty()) {
                val cachedDynamicPosts = gson.fromJson<List<Post>>(dynamicJson, dynamicType)
                postsResponseEvent.setDynamicPosts(cachedDynamicPosts)
            }
            
            // Try to load category posts from cache
            val categoryPostsJson = DataManagerDao.getJson("struct")
            if (!categoryPostsJson.isNullOrEmpty()) {
                val cachedCategoryPosts = gson.fromJson<List<CategoryPosts>>(categoryPostsJson, otherType)
                postsResponseEvent.setOtherPosts(cachedCategoryPosts)
            }
            
            // If we have any cached data, mark as success
            if ((postsResponseEvent.dynamicPosts?.isNotEmpty() == true) || 
                (postsResponseEvent.otherPosts?.isNotEmpty() == true)) {
                postsResponseEvent.setSuccess(true)
                postsResponseEvent.setFromCache(true)
                postsResponseEvent.setErrorMessage(null) // Clear error since we have cached data
                Log.i(TAG, "Loaded cached home posts successfully")
            } else {
                Log.w(TAG, "No cached home posts available")
            }
        } catch (e: Exception) {
            // A parse exception stops the remaining steps, so the event may be posted with only
            // the dynamic list replaced and the error message still set.
            Log.e(TAG, "Error loading cached home posts", e)
        }
        // Post the event regardless - either with cached data or error
        EventBus.getDefault().post(postsResponseEvent)
    }

    /**
     * Single attempt: success posts PostsTags with the body, while a non-2xx status or an
     * exception is only logged and posts nothing.
     */
    fun fetchHomeTags() {
        Log.d(TAG, "fetchHomeTags")
        if (!markRequestStart("fetchHomeTags")) {
            Log.d(TAG, "Skipping duplicate fetchHomeTags request")
            return
        }
        
        executor.execute {
            try {
                val request = Api.getInstance().fetchHomeTag()
                val response = request.execute()
                if (response.isSuccessful) {
                    EventBus.getDefault().post(Events.PostsTags(response.body()))
                } else {
                    Log.w(TAG, "fetchHomeTags failed with response code: ${response.code()}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "fetchHomeTags Error: ${e.message}")
            } finally {
                markRequestEnd("fetchHomeTags")
            }
        }
    }

    /**
     * Fetches one page of latest posts with retries; page 0 also refreshes the "latest" cache.
     * After the last failed attempt, page 0 falls back to loadLatestPosts and other pages post an
     * error event.
     */
    fun fetchLatestPosts(page: Int) {
        Log.d(TAG, "fetchLatestPosts page=$page")
        val requestKey = "fetchLatestPosts_$page"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate fetchLatestPosts request for page $page")
            return
        }
        
        executeWithRetry(
            operation = {
                try {
                    val postReq = Api.getInstance().fetchLatestPosts(page)
                    val postRes = postReq.execute()
                    if (postRes.isSuccessful) {
                        val respRaw = postRes.body()
                    // The body is a raw JSON string, so it is parsed into a JsonObject here before
                    // the post array is taken from it.
                    val respObject = gson.fromJson(respRaw, JsonObject::class.java)

                    // If the body has no "vijesti" array the call throws, which counts as a failed
                    // attempt and is retried like a server error.
                    val postsArray = respObject.get("vijesti").asJsonArray
                    // Only the first page is cached, so the offline view built by loadLatestPosts
                    // always shows page 0.
                    if (page == 0) {
                        DataManagerDao.saveJson("latest", postsArray.toString())
                    }

                    val latestPostsType = object : TypeToken<List<Post?>?>() {}.type
                    val latestPosts = Gson().fromJson<List<Post>>(postsArray, latestPostsType)
                        EventBus.getDefault().post(
                            Events.LatestPostsLoaded()
                                .setPosts(latestPosts, page)
                        )
                    } else {
                        // A non-2xx status becomes an exception so executeWithRetry retries it.
                        throw IOException("Server response error: ${postRes.code()}")
                    }
                } finally {
                    markRequestEnd(requestKey)
                }
            },
            onCacheFallback = {
                if (page == 0) {
                    // For first page, try to load from cache as fallback
                    loadLatestPosts()
                } else {
                    // For subsequent pages, report error to UI
                    EventBus.getDefault().post(
                        Events.LatestPostsLoaded()
                            .setErrorMessage(sanitizeErrorMessage(null))
                    )
                }
            }
        )
    }

    /**
     * Delegates to fetchLatestPosts with the same page, so it shares that method's request key,
     * its "latest" cache and its LatestPostsLoaded event.
     */
    fun fetchStudioPosts(page: Int) {
        Log.d(TAG, "fetchStudioPosts page=$page")
        fetchLatestPosts(page)
    }

    /**
     * Mirror of fetchLatestPosts for popular posts: same parsing, page-0 caching under "popular",
     * retries and fallback, posting PopularPostsLoaded.
     */
    fun fetchPopularPosts(page: Int) {
        val requestKey = "fetchPopularPosts_$page"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate fetchPopularPosts request for page $page")
            return
        }
        
        executeWithRetry(
            operation = {
                try {
                    val postReq = Api.getInstance().fetchPopularPosts(page)
                    val postRes = postReq.execute()
                    if (postRes.isSuccessful) {
                        val respRaw = postRes.body()
                    val respObject = gson.fromJson(respRaw, JsonObject::class.java)

                    val postsArray = respObject.get("vijesti").asJsonArray
                    if (page == 0) {
                        // Page 0 replaces the popular cache that loadPopularPosts reads.
                        DataManagerDao.saveJson("popular", postsArray.toString())
                    }

                    val popularPostsType = object : TypeToken<List<Post?>?>() {}.type
                    val popularPosts = Gson().fromJson<List<Post>>(postsArray, popularPostsType)
                        EventBus.getDefault().post(
                            Events.PopularPostsLoaded()
                                .setPosts(popularPosts, page)
                        )
                    } else {
                        throw IOException("Server response error: ${postRes.code()}")
                    }
                } finally {
                    markRequestEnd(requestKey)
                }
            },
            onCacheFallback = {
                if (page == 0) {
                    // For first page, try to load from cache as fallback
                    loadPopularPosts()
                } else {
                    // For subsequent pages, report error to UI
                    EventBus.getDefault().post(
                        Events.PopularPostsLoaded()
                            .setErrorMessage(sanitizeErrorMessage(null))
                    )
                }
            }
        )
    }

    /**
     * Fetches one page of a category with retries; the key holds both id and page, so
     * "fetchCategoryPosts_5-0" and "fetchCategoryPosts_5-1" run side by side while a repeat of
     * either is skipped.
     */
    fun fetchCategoryPosts(id: String?, page: Int) {
        val requestKey = "fetchCategoryPosts_$id-$page"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate fetchCategoryPosts request for $id-$page")
            return
        }
        
        executeWithRetry(
            operation = {
                try {
                    val postReq = Api.getInstance().fetchCategoryPosts(id, page)
                    val postRes = postReq.execute()
                    if (postRes.isSuccessful) {
                        val respObject = postRes.body()
                    // This endpoint already returns a JsonObject; a null body or a missing
                    // "vijesti" field throws and counts as a failed attempt.
                    val postsArray = respObject!!["vijesti"].asJsonArray
                    Log.d(TAG, "fetchCategoryPosts response: $postsArray")

                    if (page == 0) { //first page
                        // Saved under the same key that loadCategoryPosts reads.
                        DataManagerDao.saveJson("category_$id", postsArray.toString())
                    }

                    val listType = object : TypeToken<List<Post?>?>() {}.type
                    val categoryPosts = Gson().fromJson<List<Post>>(postsArray, listType)
                        EventBus.getDefault().post(
                            Events.CategoryPostsLoaded(id)
                                .setPosts(categoryPosts, page)
                        )
                    } else {
                        throw IOException("Server response error: ${postRes.code()}")
                    }
                } finally {
                    markRequestEnd(requestKey)
                }
            },
            onCacheFallback = {
                if (page == 0) {
                    // For first page, try to load from cache as fallback
                    loadCategoryPosts(id)
                } else {
                    // For subsequent pages, report error to UI
                    EventBus.getDefault().post(
                        Events.CategoryPostsLoaded(id)
                            .setErrorMessage(sanitizeErrorMessage(null))
                    )
                }
            }
        )
    }

    /**
     * Fetches the category list with retries and caches the whole response body under
     * "categories"; after three failures loadCategories posts the cached copy.
     */
    fun fetchCategories() {
        if (!markRequestStart("fetchCategories")) {
            Log.d(TAG, "Skipping duplicate fetchCategories request")
            return
        }
        
        executeWithRetry(
            operation = {
                try {
                    val request = Api.getInstance().fetchCategories()
                    val response = request.execute()
                    if (response.isSuccessful) {
                        val respObject = response.body()
                    Log.d(TAG, "categories response: $respObject")
                    // The cache holds the body's string form, which loadCategories later parses as
                    // a list of Category.
                    DataManagerDao.saveJson("categories", respObject.toString())

                    val listType = object : TypeToken<List<Category?>?>() {}.type
                    val categories = Gson().fromJson<List<Category>>(respObject, listType)
                        EventBus.getDefault().post(Events.CategoriesLoaded().setCategories(categories))
                    } else {
                        throw IOException("Server response error: ${response.code()}")
                    }
                } finally {
                    markRequestEnd("fetchCategories")
                }
            },
            onCacheFallback = {
                // Try to load from cache as fallback
                loadCategories()
            }
        )
    }

    /**
     * Fetches a plain-text version description and posts AppVersionFetched. The first line is the
     * version code, the second the version name, and each further line one entry of newStuff.
     */
    fun fetchAppStatus() {
        if (!markRequestStart("fetchAppStatus")) {
            Log.d(TAG, "Skipping duplicate fetchAppStatus request")
            return
        }
        
        executor.execute {
            try {
                val appInfoResponse = fetchLatestVersion()
                Log.d(TAG, "app version response:\n  $appInfoResponse")
                // A null result (request failure or a status outside 200–201) posts no event; the
                // finally still releases the key.
                if (appInfoResponse == null) return@execute

                // Example: "120\n2.3.1\nFaster loading\n" splits into "120", "2.3.1", "Faster
                // loading", "" and dropLastWhile removes the trailing empty entry, giving code
                // 120, name "2.3.1" and one newStuff item.
                val values = appInfoResponse.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val versionEvent = Events.AppVersionFetched()
                // A non-numeric first line or fewer than two lines throws; the catch posts
                // AppVersionFetched carrying the raw exception message, not the sanitized one.
                versionEvent.appVersion.setVersionCode(values[0].toInt())
                versionEvent.appVersion.setVersionName(values[1])
                for (i in 2 until values.size) {
                    versionEvent.appVersion.newStuff.add(values[i])
                }
                versionEvent.setSuccessful()
                EventBus.getDefault().post(versionEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                EventBus.getDefault().post(Events.AppVersionFetched().setErrorMessage(e.message))
            } finally {
                markRequestEnd("fetchAppStatus")
            }
        }
    }

    /**
     * Plain HttpURLConnection GET outside Retrofit; it returns the body text, or null on any
     * exception or on a status outside the accepted range.
     */
    private fun fetchLatestVersion(): String? {
        try {
            val url = URL(Injector.baseUrl(KlixApi.ENDPOINT) + "android_app_latest")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Content-length", "0")
            connection.useCaches = false
            connection.setAllowUserInteraction(false)
            // Connect and read each time out after 15 seconds; a timeout throws and becomes null
            // through the catch.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000

            connection.connect()
            val status = connection.responseCode
            // HTTP_OK is 200 and HTTP_ACCEPTED is 202, so only 200 and 201 count as success.
            if (HttpURLConnection.HTTP_OK <= status && status < HttpURLConnection.HTTP_ACCEPTED) {
                val inputStream = connection.inputStream
                // use closes the reader, and with it the input stream, after the whole body is
                // read.
                return inputStream.bufferedReader().use { it.readText() }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Asynchronous comments request; no executor task is used because enqueue already runs the
     * call off the calling thread.
     */
    fun fetchComments(postRemoteId: String?, sortOrder: String?) {
        val requestKey = "fetchComments_$postRemoteId-$sortOrder"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate fetchComments request for $postRemoteId-$sortOrder")
            return
        }
        
        val call = Api.getInstance().fetchComments(postRemoteId, sortOrder)
        call.enqueue(object : Callback<CommentsResponse?> {
            override fun onResponse(
                call: retrofit2.Call<CommentsResponse?>,
                response: Response<CommentsResponse?>
            ) {
                Log.d(TAG, "fetchComments onResponse $response")
                // The raw Retrofit Response is posted, non-2xx ones included, so subscribers check
                // the status themselves; failures post the Throwable instead, and subscribers tell
                // the two apart by type.
                EventBus.getDefault().post(response)
                markRequestEnd(requestKey)
            }

            override fun onFailure(call: retrofit2.Call<CommentsResponse?>, t: Throwable) {
                Log.d(TAG, "fetchComments onFailure: $t")
                EventBus.getDefault().post(t)
                markRequestEnd(requestKey)
            }
        })
    }

    /**
     * Follow toggle keyed by both user ids, so repeated taps for the same pair are dropped until
     * the first answer arrives.
     */
    fun toggleFollowUser(request: String?, myId: Int, myToken: String?, userId: Int) {
        val requestKey = "toggleFollowUser_$myId-$userId"
        if (!markRequestStart(requestKey)) {
            Log.d(TAG, "Skipping duplicate toggleFollowUser request for $myId-$userId")
            return
        }
        
        val call = Api.getInstance().toggleFollowUser(myId, myToken, userId)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: retrofit2.Call<JsonObject>, response: Response<JsonObject>) {
                Log.d(TAG, "toggleFollowUser onResponse")
                // The caller's request string is posted together with the response in one array so
                // a subscriber can match the answer to the action that caused it; failures post
                // the same pair with the Throwable.
                EventBus.getDefault().post(arrayOf<Any?>(request, response))
                markRequestEnd(requestKey)
            }

            override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                Log.w(TAG, "toggleFollowUser onFailure: $t")
                EventBus.getDefault().post(arrayOf<Any?>(request, t))
                markRequestEnd(requestKey)
            }
        })
    }

    /**
     * Loads a 64 dp square thumbnail, then a 512 by 256 dp large image, both center-cropped with
     * URLs built from postId, and shows the notification with whatever loaded. The large image is
     * requested only after the thumbnail succeeds, so a failed thumbnail shows the notification
     * with no images.
     */
    fun showPostNotification(context: Context, postTitle: String?, postSummary: String?, postId: String?) {
        Glide.with(context).asBitmap().centerCrop().load("https://static.newsportal.example/media/images/vijesti/m11_" + postId + ".jpg").into(object : CustomTarget<Bitmap>(
            ViewUtils.dpToPx(64),
            ViewUtils.dpToPx(64)
        ) {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                val smallIcon = resource
                // Nested inside the thumbnail callback so the thumbnail bitmap is in scope when
                // the notification is built.
                Glide.with(context).asBitmap().centerCrop().load("https://static.newsportal.example/media/images/vijesti/l21_" + postId + ".jpg").into(object : CustomTarget<Bitmap>(
                    ViewUtils.dpToPx(512),
                    ViewUtils.dpToPx(256)
                ) {
                    override fun onResourceReady(
                        bigIcon: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {

                        showNotification(context, postTitle, postSummary, postId, smallIcon, bigIcon)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed large image still shows the notification, with the thumbnail
                        // only.
                        showNotification(context, postTitle, postSummary, postId, smallIcon, null)
                    }

                    // Nothing is held that needs releasing, because each bitmap is handed to
                    // showNotification as soon as it is ready.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                showNotification(context, postTitle, postSummary, postId, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Thin pass-through to NotifManager, which receives the context and both optional bitmaps.
     */
    fun showNotification(context: Context?, postTitle: String?, postSummary: String?, postId: String?, smallImage: Bitmap?, bigImage: Bitmap?) {
        NotifManager.getInstance(context)
            .showNotification(postTitle, postSummary, postId, smallImage, bigImage)
    }

    /**
     * Refreshes the widget articles cache in a single attempt; it posts no event, so readers of
     * the "WidgetArticles" key see new data only on their next read.
     */
    fun fetchWidgetPosts() {

        if (!markRequestStart("fetchWidgetPosts")) {
            Log.d(TAG, "Skipping duplicate fetchWidgetPosts request")
            return
        }
        executor.execute {
            try {
                val postReq = Api.getInstance().fetchWidgetArticles()
                val postRes = postReq.execute()
                if (postRes.isSuccessful) {
                    val respObject = postRes.body()
                    Log.d(TAG, "fetchWidgetPosts response: $respObject")
                    // The raw body string is stored without parsing; a non-2xx response or an
                    // exception leaves the previous cached value in place.
                    DataManagerDao.saveJson("WidgetArticles", respObject)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                markRequestEnd("fetchWidgetPosts")
            }
        }
    }
}
