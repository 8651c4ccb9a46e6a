// Stand-in for QBadgeView: a small red label laid over its target view that shows a number.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A TextView with a flat red background here; the library's QBadgeView is a plain View that draws
 * its own rounded badge.
 */
public class QBadgeView extends TextView {

    private int badgeGravity = Gravity.END | Gravity.TOP;
    private int offset;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        setBackgroundColor(0xFFE53935);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setVisibility(GONE);
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        updateLayoutParams();
    }

    public void setGravityOffset(float offset, boolean isDpValue) {
        this.offset = isDpValue ? dp(offset) : Math.round(offset);
        updateLayoutParams();
    }

    public void bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        if (!(parent instanceof BadgeContainer)) {
            BadgeContainer container = new BadgeContainer(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent = container;
        }
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof QBadgeView && child != this) {
                parent.removeViewAt(i);
            }
        }
        if (getParent() != parent) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            parent.addView(this, badgeLayoutParams());
        }
    }

    public void setBadgeNumber(int number) {
        badgeNumber = number;
        // Any number below one hides the badge; the library shows a dot for negative numbers and,
        // by default, 99+ above 99.
        setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void updateLayoutParams() {
        if (getParent() != null) {
            setLayoutParams(badgeLayoutParams());
        }
    }

    private FrameLayout.LayoutParams badgeLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity);
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        params.setMargins(horizontal == Gravity.LEFT ? offset : 0, vertical == Gravity.TOP ? offset : 0,
                horizontal == Gravity.RIGHT ? offset : 0, vertical == Gravity.BOTTOM ? offset : 0);
        return params;
    }

    private static class BadgeContainer extends FrameLayout {

        BadgeContainer(Context context) {
            super(context);
        }
    }
}
