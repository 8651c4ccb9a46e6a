/*
 * Checks that MyApplication's decimal helpers give exact results and that MyHttps's three image
 * loaders fall back to the default icon when loading fails.
 */
package com.android.jcj.pigcheck;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.https.MyHttps;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelpersTest extends AppTest {

    @Test
    public void decimalsAreExact() {
        // A delta of 0 demands exact equality. Plain doubles give 0.30000000000000004 and
        // 3.3000000000000003, so these pass only if the helpers correct for binary rounding.
        assertEquals(0.3, MyApplication.doubleAdd(0.1, 0.2), 0);
        assertEquals(3.3, MyApplication.doubleMulti(1.1, 3.0), 0);
    }

    @Test
    public void imageLoadersShowDefaultOnFailure() throws Exception {
        final ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
        final ImageView none = new ImageView(RuntimeEnvironment.getApplication());
        final ImageView local = new ImageView(RuntimeEnvironment.getApplication());
        for (ImageView view : new ImageView[]{missing, none, local}) {
            // Gives every view a fixed 64 by 64 pixel size before loading.
            view.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        }
        // Covers three failure sources: a missing image URL, resource id 0, and a nonexistent
        // local file.
        MyHttps.getInstance().loadBitmap(MyHttps.getInstance().getImgUrl() + "/missing.png", missing);
        MyHttps.getInstance().loadResBitmap(0, none);
        MyHttps.getInstance().loadBitmapUri("/no/such/file.png", local);
        for (ImageView view : new ImageView[]{missing, none, local}) {
            // Loading is asynchronous, so each view is polled until its drawable was created from
            // R.mipmap.icon_default.
            waitFor(() -> view.getDrawable() != null
                    && shadowOf(view.getDrawable()).getCreatedFromResId() == R.mipmap.icon_default);
        }
    }
}
