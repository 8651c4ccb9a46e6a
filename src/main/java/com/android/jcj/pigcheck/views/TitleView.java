/*
 * Title bar that inflates view_title into itself. Its setters look up the left, title and right
 * child views by id and set their images, text or click handlers.
 */
package com.android.jcj.pigcheck.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jcj.pigcheck.R;

/**
 * 标题栏：左边图片，中间标题，右边图片或文字
 */
public class TitleView extends RelativeLayout {

    /**
     * The only constructor takes an AttributeSet, so it matches inflation from XML layouts.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Each setter runs findViewById on every call instead of caching the child views.
     */
    public void setLeftImageViewImage(int resId) {
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(resId);
    }

    public void setLeftRelativeLayoutClick(OnClickListener listener) {
        // Click listeners go on the rl_left and rl_right containers, so the whole side area
        // responds to taps, not just the icon or text.
        findViewById(R.id.rl_left).setOnClickListener(listener);
    }

    public void setTitleName(String name) {
        ((TextView) findViewById(R.id.tv_name)).setText(name);
    }

    public void setRightImageViewImage(int resId) {
        ((ImageView) findViewById(R.id.iv_right)).setImageResource(resId);
    }

    public void setRightTextViewName(String name) {
        ((TextView) findViewById(R.id.tv_right)).setText(name);
    }

    public void setRightRelativeLayoutClick(OnClickListener listener) {
        findViewById(R.id.rl_right).setOnClickListener(listener);
    }
}
