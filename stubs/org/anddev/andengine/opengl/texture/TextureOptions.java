package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine GLES1's TextureOptions: how a texture would be filtered and blended.
 */
public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
