/*
 * Holds one captured frame together with its format, texture handles, raw bytes, transform matrix,
 * timestamp, rotation and mirror flag.
 */
package video.capture;

import android.graphics.SurfaceTexture;

import java.util.Arrays;

public class VideoCaptureFrame {

    public VideoCaptureFormat format;
    public int textureId;
    public SurfaceTexture surfaceTexture;
    public byte[] data;
    public float[] texMatrix;
    public long timestamp;
    public int rotation;
    public boolean mirror;

    public VideoCaptureFrame(VideoCaptureFormat format,
                             SurfaceTexture surfaceTexture,
                             int textureId,
                             byte[] data,
                             float[] texMatrix,
                             long timestamp,
                             int rotation,
                             boolean mirror) {
        // The format, data and matrix references are stored as given, so later changes to those
        // objects by the caller show up in this frame.
        this.format = format;
        this.textureId = textureId;
        this.surfaceTexture = surfaceTexture;
        this.data = data;
        this.texMatrix = texMatrix;
        this.timestamp = timestamp;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    @Override
    public String toString() {
        // The byte data and SurfaceTexture are not printed; Arrays.toString prints "null" when
        // texMatrix is null.
        return "VideoCaptureFrame{" +
                "mFormat=" + format +
                ", mRotation=" + rotation +
                ", mMirror=" + mirror +
                ", mTimeStamp=" + timestamp +
                ", mTextureId=" + textureId +
                ", mTexMatrix=" + Arrays.toString(texMatrix) +
                '}';
    }
}
