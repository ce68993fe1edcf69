/*
 * Nulls the private static instance field of each listed class by reflection, and every test's
 * setUp here calls it. If a class has no field named instance, getDeclaredField throws and setUp
 * fails.
 */
package com.galdeza.education.util;

import com.galdeza.education.dao.GreenDaoHelper;

import java.lang.reflect.Field;

/** Each Robolectric test gets a new application and database: the app's singletons start over. */
final class LocalDataReset {
    static void singletons() throws Exception {
        for (Class<?> c : new Class<?>[]{GreenDaoHelper.class, SubscriptionManager.class, PreferenceHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
