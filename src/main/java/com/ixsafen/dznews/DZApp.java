/*
 * Application subclass that sets up process-wide services once in onCreate and exposes them
 * through a static instance. onCreate first publishes the instance. It then starts crash
 * reporting, configures the Fresco image pipeline with a memory cache sized from the heap, creates
 * the app folder and registers the social login keys. Last, it starts push and location updates,
 * and the location listener writes the district into the static areaName. Other code reads this
 * shared state through getInstance, areaName and the hasOpenApp flag, and can close screens
 * through the finishAll broadcast.
 */
package com.ixsafen.dznews;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

import mobile.xinhuamm.common.freso.FresoHelper;
import mobile.xinhuamm.common.util.FileUtils;

/**
 * application基类
 *
 */
public class DZApp extends MultiDexApplication {

    /**
     * Set at the start of onCreate, so getInstance returns null until the application has been
     * created.
     */
    private static DZApp mInstance;
    private LocationService locationService;

    public Vibrator mVibrator;
    /**
     * Changed only by callers through setHasOpenApp and reset to false in onTerminate.
     */
    private boolean hasOpenApp = false;

    public boolean isFirstIn = true;
    /**
     * Written by the location listener on each accepted fix; it stays null until the first such
     * fix arrives.
     */
    public static String areaName;
    public static final String KILL_ACTIVITY_ACTION = "mobile.xinhuamm.simpleframework.ACTION_KILL_ACTIVITY";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.BUGLY_APPID, true);
        initFresco();
        //创建文件夹
        FileUtils.getAppSDRoot(this, true);
        //注册第三方登录
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_APPSECRET);
        PlatformConfig.setQQZone(BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY);
        PushManager.getInstance().initialize(this.getApplicationContext());
        locationService = new LocationService(getApplicationContext());
        location();
    }

    public boolean isHasOpenApp() {
        return hasOpenApp;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        hasOpenApp = false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Drops only the in-memory images held by Fresco; the disk cache set in initFresco is
        // kept.
        imagePipeline.clearMemoryCaches();
    }

    public void setHasOpenApp(boolean hasOpenApp) {
        this.hasOpenApp = hasOpenApp;
    }

    private void location() {
        // The listener is registered before start so the first fix reaches it; mListener is
        // already non-null here because field initializers run before onCreate.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that are null or of type 167 are dropped, and the previous areaName stays in
            // place.
            if (location != null && location.getLocType() != 167) {
                DZApp.areaName = location.getDistrict();
            }
        }
    };

    public static DZApp getInstance() {
        return mInstance;
    }

    public String getMetaData(String name) {
        // Stays the empty string only when the package lookup fails; a key missing from the
        // metadata gives null from Bundle.getString.
        String meta = "";
        try {
            meta = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return meta;
    }


    /**
     * Sends KILL_ACTIVITY_ACTION as a broadcast, so it only affects receivers registered for that
     * action.
     */
    public void finishAll() {
        Intent intent = new Intent();
        intent.setAction(KILL_ACTIVITY_ACTION);
        sendBroadcast(intent);
    }

    private void initFresco() {
        int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
        // A quarter of the maximum heap, e.g. 256 MB of max memory gives a 64 MB bitmap cache; the
        // entry-count limits below are Integer.MAX_VALUE, so only these byte sizes bound the
        // cache.
        final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,     // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,            // 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE,     // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,            // 内存缓存中准备清除的图片的最大数量。
                Integer.MAX_VALUE);        // 内存缓存中单个图片的最大大小。

        // Returns the same params object every time, so the cache limits stay fixed for the life
        // of the process.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };
        DiskCacheConfig disCacheConfig = FresoHelper.getDisCacheConfig(this);
        // ARGB_8888 decodes images at four bytes per pixel, which counts against the byte limit
        // above.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(disCacheConfig)
                .setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setBitmapsConfig(Bitmap.Config.ARGB_8888)
                .build();
        Fresco.initialize(this, config);
    }

    /**
     * Returns null when the app's own package cannot be found.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(this.getPackageName(), 0);

            return pi;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return pi;
    }
}
