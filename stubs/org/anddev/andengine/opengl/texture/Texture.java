package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine GLES1's Texture: a width x height area that images are placed in, loaded
 * or not. Nothing reaches a GPU.
 */
public class Texture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	boolean mLoadedToHardware;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}

	/** An image placed at pX, pY must fit inside the texture. */
	public void addTextureSource(final String pSource, final int pX, final int pY, final int pWidth, final int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight) {
			throw new IllegalArgumentException("Supplied TextureSource must not exceed bounds of Texture: " + pSource);
		}
	}
}
