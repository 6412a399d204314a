/*
 * Robolectric checks on the application object DZApp. At startup it must be the instance that
 * DZApp.getInstance returns, must have made the package folder in external storage and must hold a
 * push client id. A network fix changes DZApp.areaName only when the geocoder yields a district.
 * Low memory must empty Fresco's bitmap memory cache. Manifest meta-data, package info and the
 * opened flag are read back, and onTerminate must clear the flag.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DZAppTest {

    /**
     * The cast only works when the manifest makes the test application a DZApp.
     */
    private final DZApp app = (DZApp) RuntimeEnvironment.getApplication();

    @Test
    public void startMakesTheAppFolderAndRegistersPush() {
        assertEquals(app, DZApp.getInstance());
        // The folder is expected at <storage>/<package>, the same path that FileUtils.getAppSDRoot
        // builds.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getPackageName()).isDirectory());
        // The stub PushManager has a null id until initialize runs, so a non-null id shows that
        // startup called it.
        assertNotNull(PushManager.getInstance().getClientid(app));
    }

    @Test
    public void fixWithoutAnAddressLeavesTheDistrict() {
        // A known value lets the test tell that a fix without an address left the field untouched.
        DZApp.areaName = "old";
        // Without the AddressGeocoder shadow, the test relies on the geocoder giving no address,
        // so the stub reports 167 with a null district.
        simulateFix();
        assertEquals("old", DZApp.areaName);
    }

    @Test
    @Config(shadows = AddressGeocoder.class)
    public void fixWithAnAddressSetsTheDistrict() {
        simulateFix();
        assertEquals("嵩明县", DZApp.areaName);
    }

    /**
     * Replaces Geocoder.getFromLocation for one test. Any coordinates give a single address whose
     * sub-locality, the field the stub LocationClient reads, is 嵩明县.
     */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setSubLocality("嵩明县");
            return Collections.singletonList(address);
        }
    }

    private void simulateFix() {
        // Only the provider is set; latitude and longitude stay 0, which is harmless because the
        // shadow geocoder ignores them.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // Delivers the fix to requests on the shadow LocationManager, including the stub client's
        // NETWORK_PROVIDER request made in start.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The stub asked for updates on the main looper, so queued work is run here; without this
        // the listener may not have fired before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lowMemoryEmptiesFrescoMemoryCaches() {
        MemoryCache<CacheKey, CloseableImage> cache = Fresco.getImagePipeline().getBitmapMemoryCache();
        CacheKey key = new SimpleCacheKey("image");
        // A 1x1 bitmap under a known key is put straight into the cache so that its removal can be
        // seen.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The releaser does nothing, so the bitmap is not recycled when the reference closes;
        // rotation is 0.
        cache.cache(key, CloseableReference.of(new CloseableStaticBitmap(bitmap, b -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
        assertTrue(cache.contains(key));
        // Called directly, as the system would call it under memory pressure; the entry must be
        // gone afterwards.
        app.onLowMemory();
        assertFalse(cache.contains(key));
    }

    @Test
    public void metaDataPackageInfoAndOpenedFlag() {
        // The expected values must match the manifest meta-data and the build's version name and
        // code; changing either means updating these lines.
        assertEquals("YOUR_UMENG_APPKEY", app.getMetaData("UMENG_APPKEY"));
        assertEquals("2.0.1", app.getPackageInfo().versionName);
        assertEquals(201, app.getPackageInfo().versionCode);
        // Sets the flag first so that the test can show onTerminate clears it.
        app.setHasOpenApp(true);
        app.onTerminate();
        assertFalse(app.isHasOpenApp());
    }
}
