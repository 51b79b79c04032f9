/*
 * Gives an emoji drawable square bounds at the origin, using the app-wide monkey size when
 * isMonkey is set and the normal size otherwise.
 */
package com.selnetix.community.ui.utils;

import android.graphics.drawable.Drawable;

import com.selnetix.community.ui.app.SampleApplicationLike;

public class EmojiDrawableUtils {
	
	public static void setEmojiBounds(Drawable drawable, boolean isMonkey) {
		int size = SampleApplicationLike.sEmojiNormal;
		if (isMonkey) {
			size = SampleApplicationLike.sEmojiMonkey;
		}
		drawable.setBounds(0, 0, size, size);
	}

}
