// Stand-in for the ixrerex document-scanning SDK DataAccess (not served): models kept in memory by class.
package com.ixrerex.persistence;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DataAccess {
    private static final Map<Class<?>, Object> MODELS = new HashMap<>();

    public static <T> T load(Context context, Class<T> type) {
        return type.cast(MODELS.get(type));
    }

    public static <T> void update(Context context, Class<T> type, T model) {
        MODELS.put(type, model);
    }
}
