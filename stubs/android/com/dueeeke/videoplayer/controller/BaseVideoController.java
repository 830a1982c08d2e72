// Stand-in for DKPlayer's BaseVideoController (no registry serves that library here): the view laid
// over a VideoView; it holds the controller's layout and its components.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    /**
     * Each component with whether it is private: a private one stays where its owner put it,
     * the others are shown inside this controller.
     */
    private final Map<IControlComponent, Boolean> controlComponents = new LinkedHashMap<>();
    private final ControlWrapper controlWrapper = new ControlWrapper(this);

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /**
     * The controller's own layout, or 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Whether to warn before playing over a mobile network.
     */
    public boolean showNetWarning() {
        return false;
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        controlComponents.put(component, isPrivate);
        component.attach(controlWrapper);
        if (!isPrivate) {
            addView(component.getView(), 0);
        }
    }
}
