/*
 * Loads the platform fade-in animation once per instance and exposes it in the public field
 * m_AniFadeIn.
 */
package com.welmera.cookbook.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtil {

    public Animation m_AniFadeIn; //淡入

    public AnimationUtil(Context context) {
        m_AniFadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }
}
