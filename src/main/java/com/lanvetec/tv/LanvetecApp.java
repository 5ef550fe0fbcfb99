/*
 * Application class that builds the app's shared services once in onCreate, serves them through
 * getters, and supplies Coil's image loader. onCreate wires an auth store, an API client fed by a
 * token provider, an account-status repository over that API, three context-backed stores, and a
 * live-payload store over the API and a lazily created Room database, then starts a background
 * coroutine. The getters throw until onCreate has assigned their field, so callers must not reach
 * them earlier. The image loader uses an OkHttp client with the API interceptor and caches built
 * by the static helpers here.
 */
package com.lanvetec.tv;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import app.store.DbCompanion;
import app.store.LivePayloadStore;

import app.api.AccountStatusRepository;
import app.api.ApiInterceptor;
import app.api.AuthStore;
import app.api.ItemsRepository;
import app.api.PinnedRepository;
import app.api.SelectedCodeStore;
import app.api.TvApi;

import app.nav.ImageCacheFactory;
import app.nav.StoredTokenProvider;
import app.nav.PrimeLivePayloadLambda;

import android.app.Application;
import android.content.Context;

import com.lanvetec.tv.data.cache.LanvetecDb;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LanvetecApp extends Application implements ImageLoaderFactory {
    public static final int $stable = 8;

    /**
     * Each service field stays null until onCreate assigns it; access goes through the matching
     * getter, which throws while it is null.
     */
    private TvApi api;

    private AuthStore auth;
    private SelectedCodeStore regions;

    private ItemsRepository favorites;
    private PinnedRepository countries;
    private AccountStatusRepository accountStatus;
    private LivePayloadStore livePayloadStore;

    public LanvetecApp() {
    }

    private static final MemoryCache newMemoryCache(LanvetecApp app) {
        MemoryCache.Builder builder = new MemoryCache.Builder(app);
        // Caps the in-memory image cache at a quarter of the memory Coil allows for the app.
        builder.maxSizePercent(0.25d);
        return builder.build();
    }

    private static final DiskCache newDiskCache(LanvetecApp app) {
        DiskCache.Builder builder = new DiskCache.Builder();
        File cacheDir = app.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        // Images persist under a coil_posters subdirectory of the app cache directory, which the
        // system may clear.
        File file = FilesKt.resolve(cacheDir, "coil_posters");
        builder.directory(file);
        // 134217728 bytes is 128 × 1024 × 1024, a 128 MiB disk cap.
        builder.maxSizeBytes(134217728L);
        return builder.build();
    }

    /**
     * Each call builds a new cache instance; nothing here keeps or reuses one.
     */
    public static DiskCache diskCache(LanvetecApp app) {
        return newDiskCache(app);
    }

    public static MemoryCache memoryCache(LanvetecApp app) {
        return newMemoryCache(app);
    }

    /**
     * Returns the field or throws UninitializedPropertyAccessException naming it; the trailing
     * throw null is never reached and only satisfies Java's return rules. The other getters follow
     * the same pattern.
     */
    public final AccountStatusRepository getAccountStatus() {
        AccountStatusRepository repository = this.accountStatus;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountStatus");
        throw null;
    }

    public final TvApi getApi() {
        TvApi tvApi = this.api;
        if (tvApi != null) {
            return tvApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("api");
        throw null;
    }

    public final AuthStore getAuth() {
        AuthStore authStore = this.auth;
        if (authStore != null) {
            return authStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("auth");
        throw null;
    }

    public final PinnedRepository getCountries() {
        PinnedRepository pinnedRepository = this.countries;
        if (pinnedRepository != null) {
            return pinnedRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("countries");
        throw null;
    }

    public final ItemsRepository getFavorites() {
        ItemsRepository itemsRepository = this.favorites;
        if (itemsRepository != null) {
            return itemsRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favorites");
        throw null;
    }

    public final LivePayloadStore getLivePayloadStore() {
        LivePayloadStore liveStore = livePayloadStore;
        if (liveStore != null) {
            return liveStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("livePayloadStore");
        throw null;
    }

    public final SelectedCodeStore getRegions() {
        SelectedCodeStore selectedCodeStore = this.regions;
        if (selectedCodeStore != null) {
            return selectedCodeStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("regions");
        throw null;
    }

    @Override
    public ImageLoader newImageLoader() {
        // Image requests use their own OkHttp client carrying the API interceptor, with an 8
        // second connect and a 20 second read timeout.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        ApiInterceptor apiInterceptor = new ApiInterceptor(this);
        httpBuilder.addInterceptor(apiInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        httpBuilder.connectTimeout(8L, unit);
        httpBuilder.readTimeout(20L, unit);
        OkHttpClient httpClient = httpBuilder.build();
        ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(this);
        loaderBuilder.callFactory(httpClient);
        // Both caches are passed as factories, so they are created on demand rather than here.
        loaderBuilder.memoryCache(new ImageCacheFactory(this, 0));
        loaderBuilder.diskCache(new ImageCacheFactory(this, 1));
        // Swaps only the transition of the default request options for a 100 ms crossfade.
        loaderBuilder.crossfade(100);
        return loaderBuilder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.auth = new AuthStore(applicationContext);
        StoredTokenProvider tokenProvider = new StoredTokenProvider(this);
        this.api = new TvApi(tokenProvider);
        // api was assigned just above; calling getApi any earlier would throw because the field
        // would still be null.
        this.accountStatus = new AccountStatusRepository(getApi());
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        this.favorites = new ItemsRepository(applicationContext2);
        Context applicationContext3 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
        this.regions = new SelectedCodeStore(applicationContext3);
        Context applicationContext4 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
        this.countries = new PinnedRepository(applicationContext4);
        TvApi api = getApi();
        // The companion object doubles as the lock for database creation.
        DbCompanion companion = LanvetecDb.Companion;
        Context applicationContext5 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
        // Double-checked creation of the shared database instance
        LanvetecDb db = LanvetecDb.instance;
        if (db == null) {
            synchronized (companion) {
                // Re-reading inside the lock stops a second thread that waited here from building
                // another database after the first has stored one.
                db = LanvetecDb.instance;
                if (db == null) {
                    Context appContext = applicationContext5.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    // The database is a Room database in the file streamapp.db, built from the
                    // application context.
                    RoomDatabase.Builder<LanvetecDb> builder = Room.databaseBuilder(appContext, LanvetecDb.class, "streamapp.db");
                    // With migrations not required and a destructive fallback that drops all
                    // tables, a schema change may wipe the stored tables instead of failing.
                    builder.fallbackToDestructiveMigration(true);
                    LanvetecDb built = builder.build();
                    // Storing the built database in the static field lets every later call skip
                    // the lock.
                    LanvetecDb.instance = built;
                    db = built;
                }
            }
        }
        // The live payload store gets the API client and the DAO from the shared database; it must
        // exist before the launch below.
        this.livePayloadStore = new LivePayloadStore(api, db.livePayloadDao());
        // Started last, once all seven fields are set, so work in the launched coroutine can call
        // any getter without the uninitialized error. It runs on the IO dispatcher in a new scope
        // whose Job is not kept here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimeLivePayloadLambda(this));
    }
}
