package co.galtefen.alsma.presentation.media;

import android.app.ActivityManager;
import android.content.Context;

import co.galtefen.alsma.utils.AndroidVersionHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide module that routes GlideUrl, ImageData and VideoFrameData models to stream loaders and
 * picks the bitmap decode format per device.
 */
public class GlideConfiguration implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Each registration builds its own factory, but all of them share the single internal
        // OkHttp client.
        glide.register(GlideUrl.class, InputStream.class, (new GlideOkHttpLoadFactory()).provideUrlLoadFactory());
        glide.register(ImageData.class, InputStream.class, (new GlideOkHttpLoadFactory()).provideImageDataLoadFactory());
	    glide.register(VideoFrameData.class, InputStream.class, (new GlideOkHttpLoadFactory()).provideVideoFrameLoadFactory());
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        //Формат RGB565 потребляет в 2 раза меньше памяти,
        //но цвет не всегда отображается корректно (например это заметно на картинках с градиентами)

        //На KitKat и выше используется ARGB8888,
        //но для устройств с малым объемом доступной RAM и ниже KitKat используется RGB565
        
        DecodeFormat defaultDecodeFormat = DecodeFormat.PREFER_RGB_565;
        
        // Starts at RGB565; only a KitKat-or-later device that is not low-RAM switches to
        // ARGB8888, since isLowRamDevice needs KitKat.
        DecodeFormat decodeFormat = defaultDecodeFormat;
        if (AndroidVersionHelper.hasKitKat()) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            boolean isLowRamDevice = am.isLowRamDevice();
            decodeFormat = isLowRamDevice ? defaultDecodeFormat : DecodeFormat.PREFER_ARGB_8888;
        }

        builder.setDecodeFormat(decodeFormat);
    }
}
