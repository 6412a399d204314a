/*
 * Builds Fresco's disk-cache config so that images are cached in a folder named by
 * BuildConfig.Disk_Cache_Path under the app's external-storage root.
 */
package mobile.xinhuamm.common.freso;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.ixsafen.dznews.BuildConfig;

import java.io.File;

import mobile.xinhuamm.common.util.FileUtils;

public class FresoHelper {

    /**
     * 图片磁盘缓存放在应用文件夹下
     */
    public static DiskCacheConfig getDisCacheConfig(Context context) {
        // create is false, so this only computes the base path; the folder is not made here.
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(FileUtils.getAppSDRoot(context, false)))
                .setBaseDirectoryName(BuildConfig.Disk_Cache_Path)
                .build();
    }
}
