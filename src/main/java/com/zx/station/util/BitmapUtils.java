/*
 * Static helpers for camera frames, images and files, sharing no state. NV21 frames can be cropped
 * with clipNV21 and turned into rotated Bitmaps with nv21ToBitmap. Bitmaps and asset images are
 * written out as PNG files, and asset images can be read as raw pixel bytes. Text can be appended
 * to a private file, and a directory tree is deleted recursively through deleteDirectory and
 * deleteFile.
 */
package com.zx.station.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;

public class BitmapUtils {

    /**
     * Converts an NV21 frame to a Bitmap by going through a JPEG at quality 80. If decoding fails,
     * null is returned.
     */
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        Bitmap bitmap = null;
        try {
            // The frame is encoded to an in-memory JPEG at quality 80 and decoded back, which
            // gives an RGB Bitmap through a lossy round trip. Null strides mean rows are packed at
            // width bytes.
            YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 80, stream);
            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            stream.close();
        } catch (Exception ex) {
            Log.e("Sys", "Error:" + ex.getMessage());
        }
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        matrix.setRotate(90);
        // The result is the full frame rotated by 90 degrees and filtered, so a 640×480 frame
        // comes back 480×640.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    public static String saveImage2SD(Context context, Bitmap bitmap, String image_name) {
        // Writes into an "image" folder under the app's external cache directory, creating it if
        // needed, and overwrites any file of the same name. Returns the full path, or null on an
        // I/O error.
        File upFolder = new File(context.getExternalCacheDir().getAbsolutePath()
                + File.separator + "image");
        if (!upFolder.exists()) {
            upFolder.mkdirs();
        }

        String tmpPath = upFolder.getAbsoluteFile() + File.separator
                + image_name;

        File tmppicture = new File(tmpPath);

        try {
            FileOutputStream tmpout = new FileOutputStream(tmppicture);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, tmpout);
            tmpout.flush();
            tmpout.close();

            return tmpPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String saveImage2SD(Context context, String image_name) {
        // Copies the asset named image_name, decoded and re-encoded as PNG, to a file of the same
        // name in the fixed folder /sdcard/111. Returns its path, or null on an I/O error.
        File upFolder = new File("/sdcard/", "111");
        if (!upFolder.exists()) {
            upFolder.mkdirs();
        }

        String tmpPath = upFolder.getAbsoluteFile() + File.separator
                + image_name;
        Log.e("pfj", tmpPath);
        File tmppicture = new File(tmpPath);

        InputStream is;
        try {
            is = context.getResources().getAssets().open(image_name);
            Bitmap frontBitmap = BitmapFactory.decodeStream(is);
            FileOutputStream tmpout = new FileOutputStream(tmppicture);
            frontBitmap.compress(Bitmap.CompressFormat.PNG, 100, tmpout);
            tmpout.flush();
            tmpout.close();
            is.close();

            return tmpPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the decoded asset's raw pixels in the bitmap's own config, with no width, height or
     * format header. An ARGB_8888 image of 100×50 gives 20000 bytes. Returns null when the asset
     * can't be opened.
     */
    public static byte[] getbytesfrombitmap(Context context, String filename) {
        byte[] is = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(filename);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            is = buffer.array();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return is;
    }

    public static void write2File(Context context, String fileName, String text) {

        BufferedWriter bw = null;
        try {
            //以追加模式写入私有文件
            FileOutputStream fileOutputStream = context.openFileOutput(fileName, Context.MODE_APPEND);
            bw = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            bw.write(text);
            bw.flush();
            bw.newLine();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Crops an NV21 frame: full-size Y rows come first, then interleaved VU rows at half height
     * starting at row srcHeight. Sizes larger than the source are clamped, and a crop of the whole
     * frame returns the input array itself.
     */
    public static byte[] clipNV21(byte[] nv21Bytes, int srcWidth, int srcHeight, int left, int top, int clipWidth, int clipHeight) {
        if (clipHeight > srcHeight) {
            clipHeight = srcHeight;
        }
        if (clipWidth > srcWidth) {
            clipWidth = srcWidth;
        }
        if (srcWidth == clipWidth && srcHeight == clipHeight) {
            return nv21Bytes;
        }

        long time = System.nanoTime();

        // copy Y
        if (left % 2 == 1) {
            left = left - 1;
        }
        if (top % 2 == 1) {
            top = top - 1;
        }
        int bottom = top + clipHeight;

        //[0, top)
        //[top, bottom)
        //[bottom, srcHeight)
        int dstOffsetY = 0;
        // Y takes clipWidth*clipHeight bytes and VU half that. Take a 640×480 source cropped at
        // left 101, top 51 to 200×100: left becomes 100, top 50 and bottom 150. Y rows 50..149
        // give 20000 bytes, VU rows 505..554 give 10000, for 30000 in total.
        byte[] nv21BytesCut = new byte[clipWidth * clipHeight * 3 / 2];
        for (int i = top; i < bottom; i++) {
            int srcOffset = i * srcWidth + left;
            System.arraycopy(nv21Bytes, srcOffset, nv21BytesCut, dstOffsetY, clipWidth);
            dstOffsetY += clipWidth;
        }

        //[srcHeight, srcHeight + top / 2)
        //[srcHeight + top / 2, srcHeight + bottom / 2)
        //[srcHeight + bottom / 2, srcHeight + srcHeight / 2)
        //copy V & U
        int dstOffsetVU = dstOffsetY;
        int startVUIndex = srcHeight + top / 2;
        int endVUIndex = srcHeight + bottom / 2;
        for (int i = startVUIndex; i < endVUIndex; i++) {
            // Each VU row holds width bytes serving two Y rows, so clipWidth bytes from the even
            // left offset are clipWidth/2 V/U pairs.
            int srcOffset = i * srcWidth + left;
            System.arraycopy(nv21Bytes, srcOffset, nv21BytesCut, dstOffsetVU, clipWidth);
            dstOffsetVU += clipWidth;
        }

        Log.e("NV21Utils", "clip use: " + (System.nanoTime() - time) + "ns");
        return nv21BytesCut;
    }


    /**
     * 删除指定目录下文件及目录
     *
     * @param dirPath 删除目录的路径
     * @return 删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String dirPath) {
        // A path that is not an existing directory returns false. Files and subdirectories are
        // deleted depth-first, and the loop stops at the first failure, leaving the rest in place.
        // The directory itself is removed only once all its contents are gone.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dirFile = new File(dirPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + dirPath + "不存在！");
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i]
                        .getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + dirPath + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // True only for an existing regular file that was deleted. A directory or missing path
        // returns false without a delete attempt.
        return file.isFile() && file.exists() && file.delete();
    }
}
