/*
 * Checks whether an image's width and height both reach 2048 after each is scaled by about four
 * thirds and truncated to an int; the EncodedImage overload chooses the side order from the
 * rotation angle.
 */
package com.calbelor.ui.fragment;

import com.facebook.imagepipeline.image.EncodedImage;

public final class ImageSizes {
    private static final float SCALE_FACTOR = 1.3333334f;
    private static final int MIN_REQUIRED_SIZE = 2048;

    public static boolean isImageBigEnough(final int width, final int height) {
        // Both sides must pass: 1536 scales to 2048 and passes, while 1535 scales to 2046 and
        // fails.
        return getAcceptableSize(width) >= MIN_REQUIRED_SIZE && getAcceptableSize(height) >= MIN_REQUIRED_SIZE;
    }

    public static final boolean isImageBigEnough(final EncodedImage encodedImage) {
        // A missing image counts as too small.
        if (encodedImage == null) {
            return false;
        }

        switch (encodedImage.getRotationAngle()) {
            case 90:
            case 270: {
                // Rotated images swap width and height
                int height = encodedImage.getHeight();
                return isImageBigEnough(height, encodedImage.getWidth());
            }
            default: {
                int width = encodedImage.getWidth();
                return isImageBigEnough(width, encodedImage.getHeight());
            }
        }
    }

    public static int getAcceptableSize(int size) {
        return (int) (size * SCALE_FACTOR);
    }
}
