package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.listeners.ActionClickListener2;

/**
 * Home's add-photo button. It turns 45 degrees when the tools sheet opens (state 2) and back when
 * the sheet closes or the permission is denied (state 1).
 */
public class RotationFloatingActionButton extends FloatingActionButton {
    /** 1 = collapsed ("+"), 2 = expanded (turned to "x"). */
    public int state = 1;

    /** True while a turn is running. */
    public boolean rotating;

    /** Listener that ActionClickListener2 (type 0) runs after starting a turn. */
    public View.OnClickListener onClickListener;

    public RotationFloatingActionButton(Context context) {
        super(context);
        super.setOnClickListener(new ActionClickListener2(this, 0));
    }

    public RotationFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new ActionClickListener2(this, 0));
    }

    public RotationFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(new ActionClickListener2(this, 0));
    }

    /** The screen's listener runs after each tap has started a turn (ActionClickListener2 type 0). */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    /** Turns the button by degrees from where it stands, animated. */
    public void rotateBy(float degrees) {
        rotating = true;
        animate().rotationBy(degrees).setDuration(200L).withEndAction(() -> rotating = false).start();
    }
}
