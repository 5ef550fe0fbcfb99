package com.lanvetec.tv;

import loading.LoaderBuilder;

import streams.FilePath;

import runtime.Checks;

import persistence.Database;
import persistence.DatabaseBuilder;

import app.store.DbCompanion;
import app.store.LivePayloadStore;

import app.api.ApiClientFactory;
import app.api.ApiInterceptor;
import app.api.AuthStore;
import app.api.ItemsRepository;
import app.api.PinnedRepository;
import app.api.SelectedCodeStore;
import app.api.TvApi;

import app.nav.AppProviderLambda;
import app.nav.BackendParams;
import app.nav.StartupTask;

import base.Helpers;
import base.ReadyValue;

import diskcache.DiskCacheBuilder;
import diskcache.DiskCacheStore;

import files.FileUtil;

import paths.PathConverter;

import requests.RequestDefaults;

import text.Strings;

import timing.TimeoutUtil;

import transitions.FadeTransitionFactory;

import android.app.Application;
import android.content.Context;

import tasks.Coroutines;
import tasks.Schedulers;
import tasks.TaskDispatcher;

import com.lanvetec.tv.data.cache.LanvetecDb;

import java.io.File;
import java.util.concurrent.TimeUnit;

import imaging.Loader;
import imaging.LoaderFactory;

import v4.HttpClient;
import v4.HttpClientBuilder;

import memcache.MemoryCacheBuilder;
import memcache.MemoryCacheStore;

/**
 * onCreate fills every service field, and each getter below throws if it is read before that.
 */
public final class LanvetecApp extends Application implements LoaderFactory {
    public static final int $stable = 8;

    private TvApi api;

    private AuthStore auth;
    private SelectedCodeStore regions;

    private ItemsRepository favorites;
    private PinnedRepository countries;
    private ApiClientFactory accountStatus;
    private LivePayloadStore livePayloadStore;

    public LanvetecApp() {
    }

    /**
     * The memory image cache is limited by sizePercent 0.25, a quarter of whatever budget the
     * builder derives.
     */
    private static final MemoryCacheStore newImageLoader$lambda$0(LanvetecApp this$0) {
        MemoryCacheBuilder builder = new MemoryCacheBuilder(this$0);
        builder.sizePercent = 0.25d;
        return builder.build();
    }

    /**
     * Poster disk cache under cacheDir/coil_posters, bounded by a fixed byte count rather than a
     * percentage.
     */
    private static final DiskCacheStore newImageLoader$lambda$1(LanvetecApp this$0) {
        DiskCacheBuilder builder = new DiskCacheBuilder();
        File cacheDir = this$0.getCacheDir();
        Checks.checkValue(cacheDir, "getCacheDir(...)");
        File file = FileUtil.resolve(cacheDir, "coil_posters");
        String str = FilePath.SEPARATOR;
        builder.directory = PathConverter.fromFile(file);
        builder.sizePercent = 0.0d;
        // 134217728 = 128 × 1024 × 1024 bytes, which is 128 MiB.
        builder.maxSizeBytes = 134217728L;
        return builder.build();
    }

    public static DiskCacheStore diskCache(LanvetecApp this$0) {
        return newImageLoader$lambda$1(this$0);
    }

    public static MemoryCacheStore memoryCache(LanvetecApp this$0) {
        return newImageLoader$lambda$0(this$0);
    }

    /**
     * Throws through throwUninitialized while the field is still null, as the other getters do;
     * onCreate must run first.
     */
    public final ApiClientFactory getAccountStatus() {
        ApiClientFactory apiClientFactory = this.accountStatus;
        if (apiClientFactory != null) {
            return apiClientFactory;
        }
        Checks.throwUninitialized("accountStatus");
        throw null;
    }

    public final TvApi getApi() {
        TvApi tvApi = this.api;
        if (tvApi != null) {
            return tvApi;
        }
        Checks.throwUninitialized("api");
        throw null;
    }

    public final AuthStore getAuth() {
        AuthStore authStore = this.auth;
        if (authStore != null) {
            return authStore;
        }
        Checks.throwUninitialized("auth");
        throw null;
    }

    public final PinnedRepository getCountries() {
        PinnedRepository pinnedRepository = this.countries;
        if (pinnedRepository != null) {
            return pinnedRepository;
        }
        Checks.throwUninitialized("countries");
        throw null;
    }

    public final ItemsRepository getFavorites() {
        ItemsRepository itemsRepository = this.favorites;
        if (itemsRepository != null) {
            return itemsRepository;
        }
        Checks.throwUninitialized("favorites");
        throw null;
    }

    public final LivePayloadStore getLivePayloadStore() {
        LivePayloadStore liveStore = livePayloadStore;
        if (liveStore != null) {
            return liveStore;
        }
        Checks.throwUninitialized("livePayloadStore");
        throw null;
    }

    public final SelectedCodeStore getRegions() {
        SelectedCodeStore selectedCodeStore = this.regions;
        if (selectedCodeStore != null) {
            return selectedCodeStore;
        }
        Checks.throwUninitialized("regions");
        throw null;
    }

    @Override
    public Loader newImageLoader() {
        // Image requests also go through ApiInterceptor.
        HttpClientBuilder httpBuilder = new HttpClientBuilder();
        ApiInterceptor apiInterceptor = new ApiInterceptor();
        httpBuilder.interceptors.add(apiInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Checks.checkParam(unit, "unit");
        // 8 s to connect and 20 s to read, which is 8000 ms and 20000 ms.
        httpBuilder.connectTimeoutMillis = TimeoutUtil.toMillis(8L, unit);
        httpBuilder.readTimeoutMillis = TimeoutUtil.toMillis(20L, unit);
        HttpClient httpClient = new HttpClient(httpBuilder);
        LoaderBuilder loaderBuilder = new LoaderBuilder(this);
        loaderBuilder.callFactory = new ReadyValue(httpClient);
        // Both caches are passed through Helpers.lazy, so they are created on demand rather than
        // here.
        loaderBuilder.memoryCache = Helpers.lazy(new AppProviderLambda(this, 0));
        loaderBuilder.diskCache = Helpers.lazy(new AppProviderLambda(this, 1));
        FadeTransitionFactory transitionFactory = new FadeTransitionFactory(100);
        RequestDefaults config = (RequestDefaults) loaderBuilder.defaults;
        TaskDispatcher dispatcher = config.interceptorDispatcher;
        // Copies every field of the current defaults and swaps only the transition for the fade.
        // The arguments follow the constructor's order, so a shifted field would silently land in
        // the wrong slot.
        loaderBuilder.defaults = new RequestDefaults(dispatcher, config.fetcherDispatcher, config.decoderDispatcher, config.transformationDispatcher, transitionFactory, config.precision, config.bitmapConfig, config.allowHardware, config.allowRgb565, config.placeholder, config.error, config.fallback, config.memoryCachePolicy, config.diskCachePolicy, config.networkCachePolicy);
        return loaderBuilder.build();
    }

    /**
     * Order matters: api must exist before accountStatus, which reads it through getApi. Both api
     * and the database must exist before livePayloadStore.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        Checks.checkValue(applicationContext, "getApplicationContext(...)");
        this.auth = new AuthStore(applicationContext);
        BackendParams params = new BackendParams(this, null);
        this.api = new TvApi(params);
        this.accountStatus = new ApiClientFactory(getApi());
        Context applicationContext2 = getApplicationContext();
        Checks.checkValue(applicationContext2, "getApplicationContext(...)");
        this.favorites = new ItemsRepository(applicationContext2);
        Context applicationContext3 = getApplicationContext();
        Checks.checkValue(applicationContext3, "getApplicationContext(...)");
        this.regions = new SelectedCodeStore(applicationContext3);
        Context applicationContext4 = getApplicationContext();
        Checks.checkValue(applicationContext4, "getApplicationContext(...)");
        this.countries = new PinnedRepository(applicationContext4);
        TvApi api = getApi();
        DbCompanion companion = LanvetecDb.Companion;
        Context applicationContext5 = getApplicationContext();
        Checks.checkValue(applicationContext5, "getApplicationContext(...)");
        // Double-checked creation of the shared database instance
        LanvetecDb db = LanvetecDb.instance;
        if (db == null) {
            synchronized (companion) {
                // Read again under the lock, so a caller that waited reuses the instance built in
                // the meantime.
                db = LanvetecDb.instance;
                if (db == null) {
                    Context appContext = applicationContext5.getApplicationContext();
                    Checks.checkValue(appContext, "getApplicationContext(...)");
                    if (Strings.isBlank("streamapp.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    DatabaseBuilder builder = new DatabaseBuilder(appContext);
                    // With migrationRequired off and destructiveFallback and dropAllTables on, a
                    // schema change may wipe the stored tables instead of failing.
                    builder.migrationRequired = false;
                    builder.destructiveFallback = true;
                    builder.dropAllTables = true;
                    Database built = builder.build();
                    // Stored in the shared field so later callers find it without taking the lock.
                    LanvetecDb.instance = (LanvetecDb) built;
                    db = (LanvetecDb) built;
                }
            }
        }
        this.livePayloadStore = new LivePayloadStore(api, db.livePayloadDao());
        // Launched last on the background scheduler, so every field already holds its value before
        // the task starts.
        Coroutines.launchDefault(Coroutines.scopeOf(Schedulers.BACKGROUND), null, null, new StartupTask(this, null), 3);
    }
}
