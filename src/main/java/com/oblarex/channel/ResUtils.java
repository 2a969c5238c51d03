package com.oblarex.channel;

import android.content.Context;
import android.content.res.Resources;

public class ResUtils {

    /**
     * 通过资源名资源类型获取资源ID
     *
     * @param name 资源名
     * @param type 资源类型
     * @return 资源ID
     */
    public static int getResById(Context context, String name, String type) {
        Resources resources = context.getResources();
        // Returns 0 when no resource with that name and type exists in this package.
        return resources.getIdentifier(name, type, context.getPackageName());
    }
}
