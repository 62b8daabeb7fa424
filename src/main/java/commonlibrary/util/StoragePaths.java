/*
 * Builds fixed paths under an app folder on external storage and creates the photo directory on
 * demand before handing out photo file paths.
 */
package commonlibrary.util;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 存储路径
 *
 */
public class StoragePaths {

	/** 应用程序存放在存储卡的文件根目录 **/
	public static final String ROOT_DIR =Environment.getExternalStorageDirectory().getPath() + "/YiWei";

	/** 拍照 照片目录 **/
	public static final String PHOTO_DIR = ROOT_DIR + File.separator + "photo";

	/**  ImageLoader 缓存存放 目录 **/
	public static final String IMAGE_CACHE_DIR = ROOT_DIR + File.separator + "imageloadercache";

	/**  安装包 缓存存放 目录 **/
	public static final String INSTALL_DIR = ROOT_DIR + File.separator + "install";

	private final static AtomicInteger counter = new AtomicInteger(1);

	/**
	 * 获取拍照 照片目录
	 */
	public static String getPhotoDir() {
		File filePhoto = new File(PHOTO_DIR);
		if (!filePhoto.exists()) {
			// Each photo path getter goes through here, so the folder is created before any photo
			// path is handed out.
			filePhoto.mkdirs();
		}
		return PHOTO_DIR;
	}

	/**
	 * 获取拍照照片的路径
	 * 
	 * @return
	 */
	public static String getPhotoPath(String fileName) {
		return getPhotoDir() + File.separator + fileName;
	}

	/**
	 * 临时的拍照照片保存路径
	 * @return
     */
	public static String getTempPhotoPath(){
		// Same file name on every call, so each new temporary photo replaces the last.
		return getPhotoDir()+File.separator+"temp"+".jpg";
	}

}
