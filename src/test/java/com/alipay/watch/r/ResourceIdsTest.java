/*
 * Checks that every static int field in the listed holder classes names the packaged resource its
 * value points to. Each value is resolved through the application's Resources, and the resulting
 * entry name must equal the field name. A count of the fields checked makes sure the run covers
 * more than a handful.
 */
package com.alipay.watch.r;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fixed numbers in the first commit's id holders name the packaged resources of the same name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /**
     * Holder classes from several packages, plus the R inner classes of one resource package. A
     * holder is checked only if it is listed here.
     */
    private static final Class<?>[] HOLDERS = {
        IdRes.class, LayoutRes.class, DrawableRes.class,
        com.alipay.watch.res.ViewIds.class, com.alipay.watch.res.LayoutIds.class, com.alipay.watch.res.DrawableIds.class,
        com.alipay.watch.res2.Id.class, com.alipay.watch.res2.Layout.class, com.alipay.watch.res2.Drawable.class,
        com.alipay.watch.resid.ViewIds.class, com.alipay.watch.resid.LayoutIds.class,
        com.alipay.watch.resource.IdRes.class, com.alipay.watch.resource.LayoutRes.class,
        com.alipay.watch.resource.DrawableRes.class, com.alipay.watch.resource.StyleRes.class,
        com.alipay.watch.resource2.ViewIds.class, com.alipay.watch.resource2.LayoutIds.class,
        com.alipay.watch.resource2.DrawableIds.class, com.alipay.watch.resource2.RawIds.class,
        com.alipay.watch.resources.IdResources.class, com.alipay.watch.resources.LayoutResources.class,
        com.alipay.watch.resources.DrawableResources.class, com.alipay.watch.resources.AnimResources.class,
        com.huawei.alipay.R.id.class, com.huawei.alipay.R.layout.class, com.huawei.alipay.R.drawable.class,
        com.huawei.alipay.R.string.class, com.huawei.alipay.R.style.class, com.huawei.alipay.R.dimen.class,
    };

    @Test
    public void everyHolderIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> holder : HOLDERS) {
            for (Field f : holder.getDeclaredFields()) {
                // Only static int fields are treated as ids. Instance fields and fields of any
                // other type are skipped and are not counted.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                // Lets getInt read fields that are private or that belong to classes which are not
                // public.
                f.setAccessible(true);
                // If a field named tv_next_step holds a number whose entry is named otherwise, the
                // test fails with the holder and field in the message. A number with no resource
                // makes getResourceEntryName throw NotFoundException, which also fails the test.
                assertEquals(holder.getName() + "." + f.getName(), f.getName(),
                    res.getResourceEntryName(f.getInt(null)));
                checked++;
            }
        }
        // More than 1000 fields must have been checked, so an emptied holder list or a filter that
        // skips everything cannot pass.
        assertEquals(true, checked > 1000);
    }
}
