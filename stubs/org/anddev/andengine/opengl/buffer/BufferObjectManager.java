package org.anddev.andengine.opengl.buffer;

/**
 * Stand-in for AndEngine GLES1's BufferObjectManager. Buffers hold no GL data here, so unloading
 * one frees nothing.
 */
public class BufferObjectManager {
	private static final BufferObjectManager sActiveInstance = new BufferObjectManager();

	public static BufferObjectManager getActiveInstance() {
		return sActiveInstance;
	}

	public void unloadBufferObject(final BufferObject pBufferObject) {
	}
}
