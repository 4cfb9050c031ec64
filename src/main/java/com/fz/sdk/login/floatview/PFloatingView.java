/*
 * A frame layout that inflates the float layout, or a given layout id, into itself. It puts the
 * shared Global.floatIcon bitmap into the "icon" image view when both exist, and otherwise the
 * layout's own image stays.
 */
package com.fz.sdk.login.floatview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.sdk.common.config.Global;
import com.htsd.sdk.utils.ResourcesUtils;

public class PFloatingView extends FrameLayout {

    public PFloatingView(Context context) {
        this(context, ResourcesUtils.getLayoutId(context,"htsd_float_layout"));
    }

    public PFloatingView(Context context, int layoutId) {
        super(context, null);

        View view = inflate(context, layoutId, this);
        ImageView iv = view.findViewById(ResourcesUtils.getId(context, "icon"));
        if (Global.floatIcon != null && iv != null) {
            iv.setImageBitmap(Global.floatIcon);
        }
    }
}
