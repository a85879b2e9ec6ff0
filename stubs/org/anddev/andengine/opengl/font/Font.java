package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stand-in for AndEngine GLES1's Font: a typeface, size and colour whose glyphs would be drawn
 * into a texture. Nothing is drawn.
 */
public class Font {
	protected final Texture mTexture;
	protected final Typeface mTypeface;
	protected final float mSize;
	protected final int mColor;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mTexture = pTexture;
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}
}
