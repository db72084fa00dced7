/*
 * Groups request codes and save-location names for taking, picking and cropping a photo as
 * constants.
 */
package com.jalsalin.lenovo.g_clerk.photo;

public class Configs {
	/**
	 * The three request codes are distinct, so a result callback can tell camera, gallery and crop
	 * results apart.
	 */
	public class SystemPicture{
		public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照  
	    public static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择  
		public static final int PHOTO_REQUEST_CUT = 3;// 结果  
		public static final String SAVE_PIC_NAME = "head.jpg";// 保存的图片名称
		public static final String SAVE_DIRECTORY = "/zym";// 保存的图片路径  
	}
}
