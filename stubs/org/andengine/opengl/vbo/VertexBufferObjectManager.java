// Stand-in for AndEngine's VertexBufferObjectManager: there is no OpenGL, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
