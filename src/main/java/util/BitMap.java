/*
 * Holds an eagerly created instance and a static helper that compresses a Bitmap to JPEG at
 * quality 100 and returns the bytes as Base64 text, which includes line breaks under
 * Base64.DEFAULT. A null bitmap or an IOException yields null.
 */
package util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitMap
{
    private static BitMap instance;

    static
    {   //预先加载
        instance=new BitMap();
    }
    private BitMap()
    {
    }

    public static BitMap getInstance()
    {
        return instance;
    }


    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap)
    {
        String result = null;
        ByteArrayOutputStream baos = null;
        try
        {
            if (bitmap != null)
            {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns all of the compressed bytes after close.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Flushing and closing again is harmless for an in-memory stream.
            try
            {
                if (baos != null)
                {
                    baos.flush();
                    baos.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }
}
