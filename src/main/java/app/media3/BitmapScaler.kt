/*
 * Decodes an image file so that it fits inside a maximum width and height, and can write the
 * result to a file. compressToFile opens the destination stream, calls decodeScaled and compresses
 * the returned bitmap into that stream. decodeScaled first reads only the image bounds and works
 * out a target size that keeps the aspect ratio. It then decodes with a power-of-two sample size
 * from calculateInSampleSize, and draws the result onto a canvas of the target size through a
 * scale matrix. canReuseBitmap and bytesPerPixel estimate whether an existing bitmap is big enough
 * to be given to the decoder as inBitmap.
 */
package app.media3

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream

object BitmapScaler {
    fun decodeScaled(file: File, maxWidth: kotlin.Float, maxHeight: kotlin.Float): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        var scaledBitmap: Bitmap? = null

        // Only the bounds are read here, so this is normally null
        @SuppressLint("Recycle") var loadedBitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)

        val actualHeight = options.outHeight
        val actualWidth = options.outWidth

        var desiredWidth = actualWidth
        var desiredHeight = actualHeight
        val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = maxWidth / maxHeight


        // Only images larger than a limit on either side are resized. The side that overflows more
        // is pinned to its limit and the other side follows the image ratio: for 4000x3000 with
        // limits 1280x720, imgRatio 1.33 is below maxRatio 1.78, so height becomes 720 and width
        // becomes 720 / 3000 * 4000 = 960.
        if (actualHeight.toFloat() > maxHeight || actualWidth.toFloat() > maxWidth) {
            when {
                imgRatio < maxRatio -> {
                    desiredWidth = (maxHeight / actualHeight * actualWidth).toInt()
                    desiredHeight = maxHeight.toInt()
                }
                imgRatio > maxRatio -> {
                    desiredHeight = (maxWidth / actualWidth * actualHeight).toInt()
                    desiredWidth = maxWidth.toInt()
                }
                else -> {
                    desiredHeight = maxHeight.toInt()
                    desiredWidth = maxWidth.toInt()
                }
            }
        }
        // The sample size is computed while options still holds the bounds, and inJustDecodeBounds
        // is cleared afterwards so that the next decode returns pixels.
        options.inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeight)
        options.inJustDecodeBounds = false
        options.inTempStorage = ByteArray(16 * 1024)

        loadedBitmap?.apply {
            if (canReuseBitmap(this, options)) {
                options.inMutable = true
                options.inBitmap = this
            }
        }

        // An OutOfMemoryError in the full decode keeps the earlier value, so the method returns
        // null below when that value is also null.
        loadedBitmap = try {
            BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
            loadedBitmap
        }
        if (loadedBitmap == null) return null

        try {
            scaledBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }
        // After the second decode, outWidth and outHeight hold the sampled size: the 4000x3000
        // example decodes at sample size 4 to 1000x750, so both ratios are 0.96.
        val ratioX: kotlin.Float = desiredWidth.toFloat() / options.outWidth
        val ratioY: kotlin.Float = desiredHeight.toFloat() / options.outHeight
        val middleX: kotlin.Float = desiredWidth / 2.0f
        val middleY: kotlin.Float = desiredHeight / 2.0f
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas: Canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        // The source is centred on the canvas midpoint, and the matrix scales about that same
        // point, so the image fills the target from its centre outward.
        canvas.drawBitmap(loadedBitmap!!, middleX - loadedBitmap.width / 2, middleY - loadedBitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        loadedBitmap.recycle()
        // The drawn result is copied into a new bitmap through an identity matrix with filtering
        // on.
        loadedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, Matrix(), true)
        return loadedBitmap
    }

    fun compressToFile(
        imageFile: File,
        compressWidth: kotlin.Float,
        compressHeight: kotlin.Float,
        compressFormat: Bitmap.CompressFormat,
        destinationPath: String
    ): File {
        val file = File(destinationPath)
        val fileParent = file.parentFile
        // Missing parent directories are created before the stream is opened.
        if (fileParent != null && !fileParent.exists()) {
            fileParent.mkdirs()
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(destinationPath)
            val bitmap = decodeScaled(
                imageFile,
                compressWidth,
                compressHeight
            )
            // Quality is 100. If decodeScaled returns null, nothing is written, and the file that
            // the stream created stays empty.
            bitmap?.compress(compressFormat, 100, fileOutputStream)
        } finally {
            // The stream is flushed and closed whether or not decoding threw.
            fileOutputStream?.run {
                flush()
                close()
            }
        }
        return File(destinationPath)
    }

    /**
     * Doubles the sample size while half of each dimension, divided by it, still meets the
     * request. For 4000x3000 with a request of 960x720 it goes 1, 2, 4 and stops, because 1500 / 4
     * = 375 is below 720.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * ARGB_8888 counts as four bytes, RGB_565 and ARGB_4444 as two, and every other config as one.
     */
    fun bytesPerPixel(config: Bitmap.Config): Int {
        return when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            else -> 1
        }
    }

    /**
     * The sampled pixel count times the candidate's bytes per pixel must fit its allocation; a
     * 1000x750 decode into an ARGB_8888 bitmap needs 3,000,000 bytes.
     */
    fun canReuseBitmap(candidate: Bitmap, options: BitmapFactory.Options): Boolean {
        return options.outWidth / options.inSampleSize * (options.outHeight / options.inSampleSize) * bytesPerPixel(candidate.config!!) <= candidate.allocationByteCount
    }
}
