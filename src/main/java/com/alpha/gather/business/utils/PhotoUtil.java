/*
 * Writes a bitmap to disk as JPEG and registers it with the system gallery. saveBmp2Gallery first
 * calls saveImageToGallery, which stores a quality-100 copy in a "yingtan" folder on external
 * storage and records it in the static mPhotoFile. It then writes a quality-90 copy to
 * DCIM/Camera, inserts the bitmap into MediaStore, broadcasts a media scan for the Camera file and
 * shows a toast.
 */
package com.alpha.gather.business.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.alpha.gather.business.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {

    /**
     * Last file set, either by saveImageToGallery or through setPhotoFile; callers read it back
     * with getPhotoFile.
     */
    private static File mPhotoFile ;

    public static void setPhotoFile(File photoFile) {
        mPhotoFile = photoFile;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }


  public static  void  saveImageToGallery(Bitmap bmp,String path){

      File fil =  new File(Environment.getExternalStorageDirectory(),"yingtan");//缓存图片路径
      if (!fil.exists()) {
          // mkdir creates only this one folder, so its parent, the external storage root, must
          // already exist.
          fil.mkdir();
      }

      String pathStr = path+".jpg";
      File photoFile = new File(fil,pathStr);
      FileOutputStream fos = null;
      try {
          fos = new FileOutputStream(photoFile);
          bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
          fos.flush();
          fos.close();
      } catch (FileNotFoundException e) {
          e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      }


        // Set even if writing failed, since the exceptions above are only printed.
        setPhotoFile(photoFile);
  }

    /**
     * 保存图片到图库
     *
     * @param image      图片
     * @param shareText  图片文件名（不含扩展名）
     */
    public static void saveBmp2Gallery(Context context, Bitmap image, String shareText) {

        //先保存到应用图片目录下
        saveImageToGallery(image,shareText);

        //保存到系统图库
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        String fileName = null;
        String name = shareText + ".jpg";
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(path, name);
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Inserts the bitmap itself into MediaStore, apart from the Camera file, with fileName as
        // its title.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), image, fileName, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        //提示
        XToastUtil.showToast(App.getContext(),"图片保存成功");
    }
}
