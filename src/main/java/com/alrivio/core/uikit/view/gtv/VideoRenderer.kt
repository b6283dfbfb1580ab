package com.alrivio.core.uikit.view.gtv

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws a gift video that carries its own alpha: each decoded frame holds the colour picture in
 * its left half and the alpha mask (as grey) in its right half. The renderer makes the video
 * surface ([OnSurfaceCreatedListener]), reports each new frame ([OnFrameAvailableListener]) and
 * draws colour with the mask as alpha, scaled to fit the view.
 */
class VideoRenderer : GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    interface OnFrameAvailableListener {
        fun onFrameAvailable()
    }

    interface OnSurfaceCreatedListener {
        fun onSurfaceCreated(surface: Surface?)
    }

    private var frameListener: OnFrameAvailableListener? = null
    private var surfaceListener: OnSurfaceCreatedListener? = null

    private var surfaceTexture: SurfaceTexture? = null
    private var textureId = 0
    private var program = 0
    private var aPosition = 0
    private var aTexCoord = 0
    private var uMvp = 0
    private var uSt = 0

    private val mvp = FloatArray(16)
    private val st = FloatArray(16)
    @Volatile
    private var updateSurface = false
    @Volatile
    private var mirror = false

    private var videoWidth = 0
    private var videoHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0

    private val vertices: FloatBuffer = floatBuffer(
        floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f
        )
    )

    fun setOnFrameAvailableListener(listener: OnFrameAvailableListener?) {
        frameListener = listener
    }

    fun setOnSurfaceCreatedListener(listener: OnSurfaceCreatedListener?) {
        surfaceListener = listener
    }

    fun setMirror(enabled: Boolean) {
        mirror = enabled
    }

    /** The size of one half of the frame (the picture itself) and of the view it is fitted into. */
    fun updateVideoSize(videoWidth: Int, videoHeight: Int, viewWidth: Int, viewHeight: Int) {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = buildProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        aPosition = GLES20.glGetAttribLocation(program, "aPosition")
        aTexCoord = GLES20.glGetAttribLocation(program, "aTextureCoord")
        uMvp = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        uSt = GLES20.glGetUniformLocation(program, "uSTMatrix")

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        surfaceTexture?.release()
        val texture = SurfaceTexture(textureId)
        texture.setOnFrameAvailableListener(this)
        surfaceTexture = texture
        surfaceListener?.onSurfaceCreated(Surface(texture))
        synchronized(this) { updateSurface = false }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = width
            viewHeight = height
        }
    }

    override fun onDrawFrame(gl: GL10?) {
        synchronized(this) {
            if (updateSurface) {
                surfaceTexture?.updateTexImage()
                surfaceTexture?.getTransformMatrix(st)
                updateSurface = false
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        vertices.position(0)
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(aPosition)
        vertices.position(2)
        GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(aTexCoord)

        fitMatrix()
        GLES20.glUniformMatrix4fv(uMvp, 1, false, mvp, 0)
        GLES20.glUniformMatrix4fv(uSt, 1, false, st, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        synchronized(this) { updateSurface = true }
        frameListener?.onFrameAvailable()
    }

    /** Scales the picture to fit inside the view keeping its aspect ratio (and mirrors it if set). */
    private fun fitMatrix() {
        Matrix.setIdentityM(mvp, 0)
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            val videoRatio = videoWidth.toFloat() / videoHeight
            val viewRatio = viewWidth.toFloat() / viewHeight
            if (videoRatio > viewRatio) {
                Matrix.scaleM(mvp, 0, 1f, viewRatio / videoRatio, 1f)
            } else {
                Matrix.scaleM(mvp, 0, videoRatio / viewRatio, 1f, 1f)
            }
        }
        if (mirror) Matrix.scaleM(mvp, 0, -1f, 1f, 1f)
    }

    private fun buildProgram(vertex: String, fragment: String): Int {
        val vs = compile(GLES20.GL_VERTEX_SHADER, vertex)
        val fs = compile(GLES20.GL_FRAGMENT_SHADER, fragment)
        val p = GLES20.glCreateProgram()
        GLES20.glAttachShader(p, vs)
        GLES20.glAttachShader(p, fs)
        GLES20.glLinkProgram(p)
        return p
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    init {
        Matrix.setIdentityM(st, 0)
        Matrix.setIdentityM(mvp, 0)
    }

    companion object {
        private fun floatBuffer(data: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(data)
                position(0)
            }

        private const val VERTEX_SHADER = """
            uniform mat4 uMVPMatrix;
            uniform mat4 uSTMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            varying vec2 vTextureCoord;
            void main() {
                gl_Position = uMVPMatrix * aPosition;
                vTextureCoord = (uSTMatrix * aTextureCoord).xy;
            }
        """

        // Colour from the left half of the frame, alpha from the right half.
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTextureCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                vec2 colorCoord = vec2(vTextureCoord.x * 0.5, vTextureCoord.y);
                vec2 alphaCoord = vec2(vTextureCoord.x * 0.5 + 0.5, vTextureCoord.y);
                vec4 color = texture2D(sTexture, colorCoord);
                float alpha = texture2D(sTexture, alphaCoord).r;
                gl_FragColor = vec4(color.rgb, alpha);
            }
        """
    }
}
