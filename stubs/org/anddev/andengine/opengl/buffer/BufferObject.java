package org.anddev.andengine.opengl.buffer;

/**
 * Stand-in for AndEngine GLES1's BufferObject: the vertex or texture buffer of a shape or region.
 * There is no GL context, so it holds no data.
 */
public class BufferObject {
}
