/*
 * Stand-in for the support library's shrunk compat radio button: the framework RadioButton.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class u extends RadioButton {

    public u(Context context) {
        super(context);
    }

    public u(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public u(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
