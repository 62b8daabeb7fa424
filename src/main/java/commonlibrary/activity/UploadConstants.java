/*
 * Holds mutable shared upload settings: a type code and relative path.
 */
package commonlibrary.activity;

/**
 * 文件上传常量
 *
 */
public class UploadConstants {

    public static int uploadType = 1;
    public static String uploadUrl = "FileUpload/FileUploadScenario.htm?";
}
