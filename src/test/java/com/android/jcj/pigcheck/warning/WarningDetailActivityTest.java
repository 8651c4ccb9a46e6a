/*
 * Checks that WarningDetailActivity shows the title, date and content of the NoticeBean passed as
 * the "data" extra.
 */
package com.android.jcj.pigcheck.warning;

import android.content.Intent;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.beans.NoticeBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class WarningDetailActivityTest extends AppTest {

    @Test
    public void showsPassedWarning() {
        NoticeBean bean = new NoticeBean();
        bean.setTitle("温度：40.5");
        bean.setDate("2024-05-01 06:00");
        bean.setContent("3号栏体温偏高");
        // putExtra takes the bean only if NoticeBean is Serializable or Parcelable.
        WarningDetailActivity a = launch(WarningDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarningDetailActivity.class).putExtra("data", bean));
        assertEquals("温度：40.5", a.tvTitle.getText().toString());
        assertEquals("2024-05-01 06:00", a.tvDate.getText().toString());
        assertEquals("3号栏体温偏高", a.tvContent.getText().toString());
    }
}
