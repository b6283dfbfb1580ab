/*
 * Mutable holder for one capture configuration: facing, size, frame rate, pixel format and
 * orientation.
 */
package video.capture;

import androidx.annotation.NonNull;

public class VideoCaptureFormat {

  public int mCameraFacing;
  public int mWidth;
  public int mHeight;
  public int mFrameRate;
  public int mFormat;
  public int mOrientation;

  public VideoCaptureFormat(int cameraFacing, int width, int height, int frameRate, int format, int orientation) {
    mCameraFacing = cameraFacing;
    mWidth = width;
    mHeight = height;
    mFrameRate = frameRate;
    mFormat = format;
    mOrientation = orientation;
  }

  /**
   * All fields are primitives, so the copy can be changed without affecting this instance.
   */
  public VideoCaptureFormat copy() {
    return new VideoCaptureFormat(
            mCameraFacing,
            mWidth,
            mHeight,
            mFrameRate,
            mFormat,
            mOrientation);
  }

  public int getHeight() {
    return mHeight;
  }

  /**
   * Facing and frame rate have no accessors here and are reached through the public fields.
   */
  public int getFormat() {
    return mFormat;
  }

  public int getOrientation() {
    return mOrientation;
  }

  public int getWidth() {
    return mWidth;
  }

  public void setHeight(int height) {
    this.mHeight = height;
  }

  public void setFormat(int format) {
    this.mFormat = format;
  }

  public void setOrientation(int orientation) {
    this.mOrientation = orientation;
  }

  public void setWidth(int width) {
    this.mWidth = width;
  }

  @NonNull
  @Override
  public String toString() {
    // Orientation is left out of this text even though it is a field.
    return "VideoCaptureFormat{" +
            "mFormat=" + mFormat +
            ", mCameraFacing=" + mCameraFacing +
            ", mFrameRate=" + mFrameRate +
            ", mWidth=" + mWidth +
            ", mHeight=" + mHeight +
            '}';
  }
}
