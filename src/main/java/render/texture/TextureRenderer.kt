/*
 * Draws one external (OES) texture into a freshly made RGBA texture attached to a framebuffer,
 * then copies the pixels into the caller's buffer with glReadPixels. Each renderToBuffer call
 * compiles and links the program, creates the texture and framebuffer, and draws a full-viewport
 * quad. It then deletes all of these before returning, so no GL objects outlive a call. The
 * caller's matrix is re-centred first so it acts around the texture centre.
 */
package render.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws an external (OES) camera texture through a transform matrix into an offscreen RGBA
 * framebuffer of the asked size and reads the pixels back. Needs a current GL context.
 */
class TextureRenderer {

    /**
     * Passes each quad position through unchanged. Each texture coordinate is multiplied by
     * uTexMatrix, and only x and y are kept.
     */
    private val vertexShader = """
        attribute vec4 aPosition;
        attribute vec4 aTexCoord;
        uniform mat4 uTexMatrix;
        varying vec2 vTexCoord;
        void main() {
            gl_Position = aPosition;
            vTexCoord = (uTexMatrix * aTexCoord).xy;
        }
    """.trimIndent()

    /**
     * The extension directive must come before any other code. It enables samplerExternalOES,
     * which an external texture needs instead of sampler2D.
     */
    private val fragmentShader = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTexCoord;
        uniform samplerExternalOES sTexture;
        void main() {
            gl_FragColor = texture2D(sTexture, vTexCoord);
        }
    """.trimIndent()

    /**
     * Four corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     * Together they cover the whole viewport.
     */
    private val vertices = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    /**
     * Read as four floats per vertex, matching size 4 in glVertexAttribPointer. The x,y pairs
     * (0,0), (1,0), (0,1), (1,1) line up with the quad corners in the same order, and w is 1 so
     * the matrix translation applies.
     */
    private val texCoords = floatBuffer(floatArrayOf(0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f, 0f, 1f, 0f, 1f, 1f, 1f, 0f, 1f))

    /**
     * Renders [textureId] with [stMatrix] (the matrix applied to texture coordinates, around the
     * centre) into a width x height framebuffer and copies it into [outBuffer] as RGBA.
     * [rotation] and [imageBuffer] are already folded into the matrix by the caller.
     */
    fun renderToBuffer(
        width: Int,
        height: Int,
        rotation: Int,
        imageBuffer: ByteBuffer,
        textureId: Int,
        stMatrix: FloatArray,
        outBuffer: ByteBuffer
    ) {
        val program = buildProgram()
        // A failed compile or link returns before any texture or framebuffer exists, leaving
        // outBuffer untouched.
        if (program == 0) return
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        val colorTexture = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, colorTexture)
        // Null data only allocates width x height storage, and the draw fills it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glGenFramebuffers(1, ids, 0)
        val frameBuffer = ids[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, colorTexture, 0)

        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(program)
        // The matrix turns around the texture centre: shift to the centre, apply, shift back.
        val centred = FloatArray(16)
        val shift = FloatArray(16)
        val back = FloatArray(16)
        android.opengl.Matrix.setIdentityM(shift, 0)
        android.opengl.Matrix.translateM(shift, 0, 0.5f, 0.5f, 0f)
        android.opengl.Matrix.setIdentityM(back, 0)
        android.opengl.Matrix.translateM(back, 0, -0.5f, -0.5f, 0f)
        val tmp = FloatArray(16)
        // centred = shift * stMatrix * back, so a coordinate is first moved by -0.5, then
        // transformed, then moved back. Example: a 180-degree turn maps corner (0,0) to
        // (-0.5,-0.5), then to (0.5,0.5), then to (1,1), the opposite corner. Turning about the
        // origin would instead send (1,1) to (-1,-1).
        android.opengl.Matrix.multiplyMM(tmp, 0, shift, 0, stMatrix, 0)
        android.opengl.Matrix.multiplyMM(centred, 0, tmp, 0, back, 0)

        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        // GLES 2.0 requires transpose false. android.opengl.Matrix builds its arrays in
        // column-major order, as the shader expects.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, centred, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        // The sampler reads texture unit 0, where the external texture was just bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0)
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glVertexAttribPointer(texCoord, 4, GLES20.GL_FLOAT, false, 0, texCoords)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(texCoord)

        outBuffer.position(0)
        // The buffer is rewound so the pixels start at byte 0 and again afterwards for the caller.
        // It needs at least width*height*4 bytes, and rows arrive bottom row first.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, outBuffer)
        outBuffer.position(0)

        // Rebinding framebuffer 0 restores the default target before the framebuffer and its
        // texture are deleted.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glDeleteFramebuffers(1, intArrayOf(frameBuffer), 0)
        GLES20.glDeleteTextures(1, intArrayOf(colorTexture), 0)
        GLES20.glDeleteProgram(program)
    }

    private fun buildProgram(): Int {
        val vs = compile(GLES20.GL_VERTEX_SHADER, vertexShader)
        val fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
        if (vs == 0 || fs == 0) return 0
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vs)
        GLES20.glAttachShader(program, fs)
        GLES20.glLinkProgram(program)
        // Deleting the shaders right after linking is allowed, because the program keeps them
        // until the program itself is deleted.
        GLES20.glDeleteShader(vs)
        GLES20.glDeleteShader(fs)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program)
            return 0
        }
        return program
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    /**
     * Client-side vertex arrays must be direct and in native byte order. The position is reset to
     * 0 so GL reads from the first float.
     */
    private fun floatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
