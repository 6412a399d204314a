/*
 * Gives the absolute path of a folder named after the package in external storage, for example
 * <storage>/com.ixsafen.dznews.
 */
package mobile.xinhuamm.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * 应用在SD卡上的根目录,create为true时创建
     */
    public static String getAppSDRoot(Context context, boolean create) {
        File root = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        // With create false, the path is returned whether or not the folder exists.
        if (create && !root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }
}
